/*
 * Lets the user tick SWOT tables in a list and exports the ticked ones as one CSV text. onCreate
 * wires a vertical RecyclerView to an ExportCsvAdapter and feeds it the view model's allTables
 * through CheckedListObserver, then tries to show an interstitial ad. When the export menu item is
 * chosen, the adapter's items and selection flags are read together and each chosen table is
 * turned into CSV by ReportBuilder. The joined text goes to CsvExportTask if storage permission is
 * granted; otherwise a toast is shown.
 */
package jungle.bugionervoso.swot.View;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.data.model.Item;
import app.export.CsvExportTask;
import app.export.ReportBuilder;
import app.export.StoragePermission;
import app.lanvozo.adapter.ExportCsvAdapter;
import app.lanvozo.ui.CheckedListObserver;
import app.lanvozo.ui.CloseActivityClickListener;
import app.lanvozo.viewmodel.ItemViewModel;

import java.util.ArrayList;

import jungle.bugionervoso.swot.R;

public class ExportToCsvActivity extends AppCompatActivity {
    public ExportCsvAdapter adapter;
    public View mainView;
    public RecyclerView recyclerView;
    public ItemViewModel viewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_to_csv);
        mainView = findViewById(R.id.main_view_export_to_csv);

        Toolbar toolbar = findViewById(R.id.toolbar_export_to_csv);
        setSupportActionBar(toolbar);
        toolbar.setSubtitle(getResources().getText(R.string.export_to_csv_subtitle));
        toolbar.setTitle(R.string.export_to_csv_title);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_keyboard_backspace_24px);
        toolbar.setNavigationOnClickListener(new CloseActivityClickListener(this));


        //criar o recycle view e o adapter
        recyclerView = findViewById(R.id.RecyclerViewToExportCsv);
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new ExportCsvAdapter(this);

        recyclerView.setAdapter(adapter);

        //obter referencia do viewModel
        //fazer o recycleview observar o viewModel
        viewModel = ViewModelProviders.of(this).get(ItemViewModel.class);

        // The observer is tied to this activity's lifecycle, so it stops receiving table lists
        // once the activity is destroyed.
        viewModel.allTables.observe(this, new CheckedListObserver(this));

        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The ad is shown only if isLoaded already reports true right after loadAd; otherwise
        // nothing is shown here.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.export_to_csv_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.export_menu_swot:
                // Collect the tables the user checked in the list
                ArrayList<Item> selectedItems = new ArrayList<>();
                // selectedStates is indexed in step with adapter.items, one flag per listed table.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.selectedStates.get(i)) {
                        selectedItems.add(adapter.items.get(i));
                    }
                }
                // The export text starts with a fixed header line, then gets one block per
                // selected table; with nothing selected it holds only that header.
                String res = "access https://download.example/ \n";

                for (Item itemTable : selectedItems) {
                    // ReportBuilder separates fields with the ";delimiter;" marker, which becomes
                    // a comma here, and each table's block ends with a newline.
                    res += ReportBuilder.buildCsv(itemTable, viewModel, getResources()).replace(";delimiter;",",") +"\n";
                }
                if(StoragePermission.check(this))
                    new CsvExportTask(this).execute(res);

                else
                    Toast.makeText(this, getResources().getText(R.string.failedPermission), Toast.LENGTH_SHORT).show();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
