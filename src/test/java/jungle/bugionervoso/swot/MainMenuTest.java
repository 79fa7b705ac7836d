/*
 * Tests three items of the main screen's menu and the interstitial ad's close handler. Each test
 * skips the first run and starts the main screen with no tables, so neither the example nor the
 * tutorial gets in the way. Intents are read back from Robolectric's record of started activities.
 * Setting checkActivities makes starting an intent fail when nothing resolves it, which covers the
 * app's toast for that case.
 */
package jungle.bugionervoso.swot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.ads.InterstitialAd;

import jungle.bugionervoso.swot.View.ExportToCsvActivity;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainMenuTest extends AppTestBase {

    @Test
    public void privacyPolicyOpensItsAddress() {
        skipFirstRun();
        MatrixListMainSwot main = startMain(0);

        // The privacy item opens its address with ACTION_VIEW.
        shadowOf(main).clickMenuItem(R.id.open_privacy_politic);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://privacy.example/privacy-policy.html", started.getDataString());
    }

    @Test
    public void feedbackOffersOnlyTheMailApps() {
        skipFirstRun();
        // Registers two activities for a SENDTO mailto intent. The app offers one ACTION_SEND
        // intent per package it resolves, and this test checks that those are all it offers.
        for (String mailApp : new String[]{"org.mail.one", "org.mail.two"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = mailApp;
            info.activityInfo.name = mailApp + ".Compose";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@domain.com", null)), info);
        }
        MatrixListMainSwot main = startMain(0);

        shadowOf(main).clickMenuItem(R.id.send_feedback);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the first mail intent in EXTRA_INTENT and the rest in
        // EXTRA_INITIAL_INTENTS, so two apps give one extra intent, in registration order.
        Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, others.length);
        Intent second = (Intent) others[0];
        assertEquals("org.mail.one org.mail.two", first.getPackage() + " " + second.getPackage());
        for (Intent mail : new Intent[]{first, second}) {
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals("SWOT App Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }

        // Now the chooser cannot be started, and the app answers with a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.send_feedback);
        assertEquals("No mail app is installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheInterstitialRunsThePendingActionAndPreparesANewOne() {
        skipFirstRun();
        MatrixListMainSwot main = startMain(0);
        // The ad object exposes its listener and unitId as fields, so the test can call onAdClosed
        // directly.
        InterstitialAd shown = main.mInterstitialAd;
        // Sets the action the ad was shown in front of. Closing the ad must start the export
        // screen and load a new ad with the same unit id and a listener.
        main.pendingAction = "exportCsv";

        shown.listener.onAdClosed();
        assertEquals(ExportToCsvActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNotSame(shown, main.mInterstitialAd);
        assertEquals(main.getString(R.string.interstitial_ad_unit_id), main.mInterstitialAd.unitId);
        assertNotNull(main.mInterstitialAd.listener);
    }
}
