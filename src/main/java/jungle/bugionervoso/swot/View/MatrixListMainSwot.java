/*
 * Lists the user's SWOT tables and starts the app's actions on them. onCreate binds a vertical
 * RecyclerView and SwotListAdapter to the view model's allTables, attaches a swipe helper and
 * adapter callbacks, and seeds an example table on first run. Results returned with request codes
 * 1 and 2 either add a new table or update selectedTable in place. Export actions go through
 * pendingAction: the action name is stored, an interstitial ad is shown if one is ready, and
 * performPendingAction runs right away or when the ad closes, then loads the next ad.
 */
package jungle.bugionervoso.swot.View;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.SwotRepository;
import app.data.model.Item;
import app.export.PdfExporter;
import app.export.ReportBuilder;
import app.export.StoragePermission;
import app.lanvozo.adapter.SwotListAdapter;
import app.lanvozo.ui.AddMatrixClickListener;
import app.lanvozo.ui.MatrixListObserver;
import app.lanvozo.ui.MatrixSwipeDeleteCallback;
import app.lanvozo.ui.MatrixSwotCallbacks;
import app.lanvozo.ui.ToolbarBoundsProvider;
import app.lanvozo.viewmodel.ItemViewModel;

import java.io.IOException;
import java.util.List;
import java.util.Stack;

import jungle.bugionervoso.swot.R;

public class MatrixListMainSwot extends AppCompatActivity {

    public View mainView;
    public AdView mAdView;
    public RecyclerView recyclerView;
    public SwotListAdapter matrixAdapter;
    public ItemViewModel tableViewModel;
    /**
     * This is changed in place when an edit result with request code 2 arrives, so it must be set
     * before that result comes back.
     */
    public Item selectedTable; //matrix edited
    public ShowcaseView showcaseView;
    public View cardView;
    /**
     * performPendingAction exports this table when pendingAction is anything other than
     * "exportCsv".
     */
    public Item currentTable;
    public Activity activity;
    public Toolbar toolbar;
    /**
     * Names the action to run after the interstitial closes; performPendingAction reads it and
     * needs it non-null.
     */
    public String pendingAction;
    public InterstitialAd mInterstitialAd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so no view-model change and no snackbar happen.
        if (resultCode != RESULT_OK) return;

        CharSequence text;
        switch (requestCode) {
            // Request code 1 builds a new Item from the returned title and priority and passes it
            // to updateItem.
            case 1: {
                String newTitle = data.getStringExtra("title");
                int priority = data.getIntExtra("priority", 5);
                Item t = new Item(newTitle, priority);
                tableViewModel.updateItem(t);
                text = getResources().getText(R.string.table_added);
            }
            break;

            case 2: {
                String title = data.getStringExtra("title");
                // A missing title is stored as an empty string rather than null.
                String newTitle = title == null ? "" : title;
                int priority = data.getIntExtra("priority", 5);
                selectedTable.title = newTitle;
                selectedTable.priority = priority;
                SwotRepository repository = tableViewModel.repository;
                // The edited selectedTable object is saved through SaveKeyNameTask using the
                // repository's dao.
                new SwotRepository.SaveKeyNameTask(repository.dao, null).execute(new Item[]{selectedTable});
                text = getResources().getText(R.string.table_updated);


            }
            break;

            // Unknown request codes return before the snackbar, since no message was chosen.
            default:
                return;
        }
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(mainView, text, 0).show();

    }

    /**
     * Hides the current showcase and animates the card as if it were swiped away. It then brings
     * the card back and passes the example table to insertItem if that table is still first in the
     * list.
     */
    public void onClickShowCaseDelete(View view) {
        showcaseView.hide();
        // The card slides 500 px left while fading out over one second; the end action snaps it
        // back at once with a zero-length animation.
        cardView.animate().translationX(-500).alpha(0.0f).setDuration(1000).withEndAction(new Runnable() {
            @Override
            public void run() {
                cardView.animate().alpha(1.0f).translationX(0).setDuration(0).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ItemViewModel viewModel = ViewModelProviders.of((FragmentActivity) activity).get(ItemViewModel.class);
                        List<Item> tables = viewModel.allTables.getValue();
                        // This relies on allTables already holding a list with at least one entry.
                        Item t = tables.get(0);
                        // The example table is recognised by its exact title and priority 1000,
                        // the values it is seeded with in onCreate.
                        if (t.title.equals("example SWOT table") && t.priority == 1000) {
                            viewModel.insertItem(t);
                        }
                    }
                });

            }
        });
        // Point the user to the menu with a showcase overlay
        ViewGroup content = activity.findViewById(android.R.id.content);
        int childCount = content.getChildCount();
        // Passing childCount as the index appends the overlay after every existing child of the
        // content view, so it is drawn on top.
        new ShowcaseView.Builder(activity)
                .setParent(content, childCount)
                .setTarget(new ToolbarBoundsProvider(this))
                .setContentTitle(getResources().getText(R.string.menu))
                .setContentText(getResources().getText(R.string.menu_description))
                .blockAllTouches()
                .hideOnTouchOutside()
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lista_swot);

        FirebaseAnalytics.getInstance(this);
        activity = this;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference defaults to true, so an install with no stored flag gets the example
        // table.
        Boolean isFirstRun = prefs.getBoolean("FirstOpenApplicationMainListSwot", true);
        if (isFirstRun) {
            //adicionar uma tabela exemplo
            Item t = new Item("example SWOT table", 1000);
            ItemViewModel viewModel = ViewModelProviders.of(this).get(ItemViewModel.class);
            viewModel.updateItem(t);
        }

        mainView = findViewById(R.id.main_view);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setSubtitle(getResources().getText(R.string.main_toolbar_title));

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //criar o recycle view e o adapter
        recyclerView = findViewById(R.id.RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        matrixAdapter = new SwotListAdapter(this);

        recyclerView.setAdapter(matrixAdapter);

        //obter referencia do viewModel
        //fazer o recycleview observar o viewModel
        tableViewModel = ViewModelProviders.of(this).get(ItemViewModel.class);

        tableViewModel.allTables.observe(this, new MatrixListObserver(this));


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new AddMatrixClickListener(this));

        ItemTouchHelper i = new ItemTouchHelper(new MatrixSwipeDeleteCallback(this, 2, 4));
        i.attachToRecyclerView(recyclerView);

        // Adapter events are routed to MatrixSwotCallbacks, which is given this activity.
        matrixAdapter.listener = new MatrixSwotCallbacks(this);

        //Create Adbownload

        loadInterstitialAd();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.export_matrix_to_csv:


                pendingAction = "exportCsv";
                // With no loaded ad the export runs at once; otherwise it runs from onAdClosed
                // after the user dismisses the ad.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    performPendingAction();
                }
                return true;

            case R.id.open_privacy_politic:
                Uri webpage = Uri.parse("https://privacy.example/privacy-policy.html");
                Intent intentOpeBrowser = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intentOpeBrowser);
                break;


            case R.id.send_feedback:
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("*/*");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "SWOT App Feedback");
                try {
                    startActivity(createEmailChooser(emailIntent, "email"));

                } catch (ActivityNotFoundException ex) {
                    // An ActivityNotFoundException from startActivity is turned into a toast
                    // rather than a crash.
                    Toast.makeText(MatrixListMainSwot.this, R.string.no_mail_client, Toast.LENGTH_SHORT).show();
                }

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces mInterstitialAd with a new ad object and starts loading it; its listener forwards
     * onAdClosed to onInterstitialClosed, which runs the pending action.
     */
    public final void loadInterstitialAd() {
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                MatrixListMainSwot.onInterstitialClosed(MatrixListMainSwot.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest mAdRequest = builder.build();
        mInterstitialAd.loadAd(mAdRequest);
        // Begin loading your interstitial.
    }

    /**
     * Static bridge the ad listener uses to run the pending action on the given activity.
     */
    public static void onInterstitialClosed(MatrixListMainSwot mainActivity) {
        mainActivity.performPendingAction();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_lista_swot, menu);
        return true;
    }

    /**
     * Builds a chooser that offers only apps answering a mailto SENDTO query, each with its own
     * copy of emailIntent. With three such apps, the first copy becomes the chooser's main target
     * and the other two go into EXTRA_INITIAL_INTENTS. With none, a plain chooser over emailIntent
     * is returned.
     */
    public Intent createEmailChooser(Intent emailIntent, CharSequence chooserTitle) {
        Stack<Intent> intents = new Stack<Intent>();
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "info@domain.com", null));
        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(i, 0);
        for (ResolveInfo ri : activities) {
            Intent target = new Intent(emailIntent);
            target.setPackage(ri.activityInfo.packageName);
            intents.add(target);
        }

        if (!intents.isEmpty()) {
            // remove(0) takes the first-added intent from the bottom of the Stack, leaving the
            // rest in query order.
            Intent chooserIntent = Intent.createChooser(intents.remove(0), chooserTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
            emailIntent = chooserIntent;
        } else {
            emailIntent = Intent.createChooser(emailIntent, chooserTitle);
        }
        return emailIntent;
    }

    /**
     * Runs the action named by pendingAction. "exportCsv" opens ExportToCsvActivity; any other
     * value exports currentTable through PdfExporter when storage permission is granted. It needs
     * pendingAction non-null and, for the second branch, currentTable set.
     */
    public final void performPendingAction() {
        if (pendingAction.equals("exportCsv")) {
            startActivity(new Intent(getApplicationContext(), ExportToCsvActivity.class));
        } else {
            try {

                ItemViewModel viewModel = ViewModelProviders.of((FragmentActivity) activity).get(ItemViewModel.class);
                Log.d("nada", "clicouuu no" + currentTable);

                if (StoragePermission.check(activity)) {
                    PdfExporter pdfExporter = new PdfExporter(activity);
                    // The same ReportBuilder.buildCsv text used for CSV export is handed to
                    // exportPdf here, with its delimiter markers left unchanged.
                    pdfExporter.exportPdf(ReportBuilder.buildCsv(currentTable, viewModel, activity.getResources()));
                } else {
                    Toast.makeText(activity, activity.getResources().getText(R.string.failedPermission), Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                // An IOException from the export is printed and shown; the next interstitial still
                // loads below.
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getText(R.string.failedSavingDocument), Toast.LENGTH_SHORT).show();
            }
        }
        // A new ad is loaded after every run, so the next action can show a fresh interstitial.
        loadInterstitialAd();
    }
}
