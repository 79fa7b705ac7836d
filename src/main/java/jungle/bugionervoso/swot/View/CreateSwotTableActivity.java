/*
 * Collects a title and a priority for a SWOT table and returns them to the caller as an activity
 * result. onCreate fills the title field and rating bar from the starting intent's "title" and
 * "priority" extras. The save menu item packs the edited values into the same two extras with
 * RESULT_OK and finishes. Priority travels as an integer twice the star rating.
 */
package jungle.bugionervoso.swot.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

import jungle.bugionervoso.swot.R;

public class CreateSwotTableActivity extends AppCompatActivity {
    public TextView titleText;
    public RatingBar priorityBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_swot_table);
        //android toolbar for adding functionalities like menu, actions and Navigation drawer

        Toolbar toolbar = findViewById(R.id.toolbarAddTable);
        toolbar.setSubtitle(R.string.create_toolbar_description);
        setSupportActionBar(toolbar);

        AdView mAdViewCreate = findViewById(R.id.adViewCreateTable);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewCreate.loadAd(adRequest);
        titleText = findViewById(R.id.TitleSwot);
        priorityBar = findViewById(R.id.priority);
        String title = getIntent().getStringExtra("title");
        // Priority defaults to 5 when the extra is absent, which the bar shows as 2.5 stars after
        // halving.
        int ratingPriority = getIntent().getIntExtra("priority", 5);

        if (titleText != null) {
            titleText.setText(title);
            priorityBar.setRating(ratingPriority/2.0f);
        }
        // A non-null "table" extra swaps the input hint for a different string, so the same screen
        // serves a second kind of entry.
        if (getIntent().getStringExtra("table") != null) {
            TextInputLayout text = findViewById(R.id.textInputLayout);
            text.setHint(getResources().getString(R.string.InsertFactorName));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.create_swot_table_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.create_save_menu_swot:
                Intent data = new Intent();
                data.putExtra("title", titleText.getText().toString());
                // The rating is doubled back to the integer scale of the incoming extra, so 3.5
                // stars becomes 7; the cast drops any fraction left after doubling.
                data.putExtra("priority", (int) (priorityBar.getRating()*2));
                setResult(RESULT_OK, data);
                finish();

        }
        return super.onOptionsItemSelected(item);
    }


}
