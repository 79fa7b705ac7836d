/*
 * Tests the CSV export screen reached from the main menu. Each test stores two tables through the
 * DAO, grants or withholds the storage permission, presses the export menu item and then checks
 * the file in Downloads or the message shown. The CSV field is set again before each test, under
 * the Downloads folder that downloadsFolder() puts on the storage FileProvider serves.
 * openFromMainMenu is shared by all three tests and returns only once both stored tables are shown
 * as rows.
 */
package jungle.bugionervoso.swot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import jungle.bugionervoso.swot.View.ExportToCsvActivity;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ExportToCsvActivityTest extends AppTestBase {

    private File CSV;

    @Before
    public void downloads() {
        CSV = new File(downloadsFolder(), "SwotExported.csv");
    }

    /**
     * Starts the export screen the way a user does: it checks that the menu item's intent targets
     * ExportToCsvActivity, then builds that activity from the same intent so any extras reach it.
     * The wait for exactly 2 rows matches the two tables each caller stores; with any other count
     * it times out after ten seconds.
     */
    private static ExportToCsvActivity openFromMainMenu() {
        MatrixListMainSwot main = Robolectric.buildActivity(MatrixListMainSwot.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.export_matrix_to_csv);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ExportToCsvActivity.class.getName(), started.getComponent().getClassName());
        ExportToCsvActivity export = Robolectric.buildActivity(ExportToCsvActivity.class, started).setup().get();
        waitFor("the tables", () -> export.recyclerView.getChildCount() == 2);
        return export;
    }

    /**
     * Returns null for a missing file so that an assertion can compare it. An IOException becomes
     * an AssertionError so callers need no throws clause.
     */
    private String csv() {
        try {
            return CSV.exists() ? new String(Files.readAllBytes(CSV.toPath())) : null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void exportsTheCheckedTablesAndOpensTheFile() throws Exception {
        // Without this, the first-run example table would be stored as a third row and the wait
        // for two rows would time out.
        skipFirstRun();
        int alpha = storeTable("Alpha", 8);
        int beta = storeTable("Beta", 4);
        // Alpha gets two strengths, one entry in the second list, one opportunity and two threats.
        // Beta's entries are never checked, so none of them may show up in the file.
        background(() -> {
            dao().insertStrength(new Strength("brand", 3, alpha));
            dao().insertStrength(new Strength("team", 4, alpha));
            dao().insertWeakness(new Weakness("debt", 2, alpha));
            dao().insertOpportunity(new Opportunity("export", 5, alpha));
            dao().insertThreat(new Threat("rival", 1, alpha));
            dao().insertThreat(new Threat("tax", 6, alpha));
            dao().insertStrength(new Strength("other", 9, beta));
            dao().insertThreat(new Threat("storm", 7, beta));
            return null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExportToCsvActivity export = openFromMainMenu();
        Toolbar toolbar = export.findViewById(R.id.toolbar_export_to_csv);
        assertEquals("Export to CSV", toolbar.getTitle().toString());
        RecyclerView list = export.recyclerView;
        // Both boxes start unchecked.
        for (int i = 0; i < 2; i++) {
            assertFalse(((CheckBox) list.getChildAt(i).findViewById(R.id.selected)).isChecked());
        }

        // Exporting with nothing checked still writes a file, holding only the heading line, and
        // shows the snackbar.
        shadowOf(export).clickMenuItem(R.id.export_menu_swot);
        waitFor("the file", () -> CSV.exists() && "Saved in Downloads".equals(snackbarText(export.mainView)));
        assertEquals("access https://download.example/ \n", csv());
        // Deleted so that the CSV.exists() wait below sees the second export, not this file.
        CSV.delete();

        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.titulo_swot)).getText().toString());
        // Clicking the row toggles its checkbox; only Alpha is selected.
        list.getChildAt(0).performClick();
        waitFor("the box checked", () -> ((CheckBox) list.getChildAt(0).findViewById(R.id.selected)).isChecked());
        shadowOf(export).clickMenuItem(R.id.export_menu_swot);
        waitFor("the file", () -> CSV.exists());
        // Each block pairs the two lists row by row. Strengths 3 and 4 sit beside the single entry
        // 2, so the second row is "team,4,,". On the threats side there is one opportunity and two
        // threats, so the second row is ",,tax,6". A blank line ends the table.
        assertEquals("access https://download.example/ \n"
                + "Alpha\n"
                + "Strengths,,Weaknesses,\n"
                + "brand,3,debt,2\n"
                + "team,4,,\n"
                + "Opportunities,,Threats,\n"
                + "export,5,rival,1\n"
                + ",,tax,6\n"
                + "\n", csv());

        // The snackbar action opens the file by ACTION_VIEW with a content URI from the app's
        // FileProvider authority.
        clickSnackbarAction(export.mainView);
        Intent open = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/csv", open.getType());
        assertEquals("content", open.getData().getScheme());
        assertEquals("jungle.bugionervoso.swot.fileprovider", open.getData().getAuthority());
        assertTrue(open.getData().getPath().endsWith("/SwotExported.csv"));

        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // app's "No app can open this file" path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickSnackbarAction(export.mainView);
        assertEquals("No app can open this file", ShadowToast.getTextOfLatestToast());

        // The toolbar's navigation button is its ImageButton child; pressing it finishes the
        // screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(export.isFinishing());
    }

    @Test
    public void withoutStoragePermissionNothingIsWritten() throws Exception {
        skipFirstRun();
        storeTable("Alpha", 8);
        storeTable("Beta", 4);
        ExportToCsvActivity export = openFromMainMenu();
        export.recyclerView.getChildAt(0).performClick();

        shadowOf(export).clickMenuItem(R.id.export_menu_swot);
        // The expected outcome is that no file appears, so the test idles for a fixed 500 ms
        // instead of waiting for a condition.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(CSV.exists());
        assertEquals("Storage permission is needed", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(export).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aFileThatCannotBeWrittenIsReportedAsNotSaved() throws Exception {
        skipFirstRun();
        storeTable("Alpha", 8);
        storeTable("Beta", 4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A directory at the file's path makes writing the CSV fail. The app then shows the
        // failure toast and no snackbar.
        assertTrue(CSV.mkdirs());
        ExportToCsvActivity export = openFromMainMenu();

        shadowOf(export).clickMenuItem(R.id.export_menu_swot);
        waitFor("the message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Saving the document failed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, snackbarText(export.mainView));
    }
}
