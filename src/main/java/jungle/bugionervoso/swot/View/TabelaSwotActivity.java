/*
 * Shows one SWOT table, picked by the parent id passed in the launching intent, as four lists of
 * strengths, weaknesses, opportunities and threats, each with a running total of its item
 * priorities. In onCreate it binds that id into Room queries run through the repository's DAO. It
 * observes four sum queries that fill the total labels and four row queries whose observers are
 * handed this activity. The add buttons launch CreateSwotTableActivity for a result with a request
 * code per list. onActivityResult then turns the returned title and priority into an insert, or,
 * for the edit codes, an update of the item held in the matching field.
 */
package jungle.bugionervoso.swot.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.google.android.material.snackbar.Snackbar;

import app.data.OpportunitiesCount;
import app.data.OpportunitiesList;
import app.data.SwotDao_Impl;
import app.data.SwotRepository;
import app.data.StrengthList;
import app.data.StrengthSumLiveData;
import app.data.ThreatsCount;
import app.data.ThreatsList;
import app.data.WeaknessesCount;
import app.data.WeaknessesList;
import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;
import app.lanvozo.adapter.OpportunityAdapter;
import app.lanvozo.adapter.StrengthAdapter;
import app.lanvozo.adapter.ThreatAdapter;
import app.lanvozo.adapter.WeaknessAdapter;
import app.lanvozo.ui.TabelaSwotOpportunitiesObserver;
import app.lanvozo.ui.TabelaSwotOpportunityCallbacks;
import app.lanvozo.ui.TabelaSwotOpportunitySwipeDeleteCallback;
import app.lanvozo.ui.TabelaSwotStrengthCallbacks;
import app.lanvozo.ui.TabelaSwotStrengthSwipeDeleteCallback;
import app.lanvozo.ui.TabelaSwotStrengthsObserver;
import app.lanvozo.ui.TabelaSwotThreatCallbacks;
import app.lanvozo.ui.TabelaSwotThreatSwipeDeleteCallback;
import app.lanvozo.ui.TabelaSwotThreatsObserver;
import app.lanvozo.ui.TabelaSwotWeaknessCallbacks;
import app.lanvozo.ui.TabelaSwotWeaknessSwipeDeleteCallback;
import app.lanvozo.ui.TabelaSwotWeaknessesObserver;
import app.lanvozo.viewmodel.ItemViewModel;

import jungle.bugionervoso.swot.R;

/**
 * Views, adapters and the items under edit are public fields, and the observer and callback
 * objects created in onCreate are each constructed with this activity.
 */
public class TabelaSwotActivity extends AppCompatActivity {

    /**
     * Request codes for adding a new item. Each list has its own value so onActivityResult can
     * tell which table the returned data belongs to, and none of them may equal one of the edit
     * codes 15 to 18.
     */
    private static final int ADD_OPPORTUNITIES_REQUEST =11;
    private static final int ADD_STRENGTH_REQUEST =14;
    private static final int ADD_WEAKNESSES_REQUEST =13;
    private static final int ADD_THREATS_REQUEST =12;

    /**
     * Request codes for editing an existing item. Unlike the add codes they are public, so they
     * can be used from outside this class; onActivityResult pairs each with the item field of the
     * same kind.
     */
    public static final int EDIT_OPPORTUNITIES_REQUEST =15;
    public static final int EDIT_STRENGTH_REQUEST =18;
    public static final int EDIT_WEAKNESSES_REQUEST =16;
    public static final int EDIT_THREATS_REQUEST =17;

    public View tableView;
    public TextView weaknessSumView;
    public TextView strengthSumView;
    public TextView opportunitiesSumView;
    public TextView threatsSumView;
    /**
     * Id of the parent SWOT table; every query binds it to keyNameTable and every new item is
     * created with it.
     */
    public int fatherId;

    /**
     * Supplies the repository and its DAO, which all queries, inserts and updates below go
     * through.
     */
    public ItemViewModel swotViewModel;

    public RecyclerView strengthRecycler;
    public RecyclerView weaknessRecycler;
    public RecyclerView opportunitiesRecycler;
    public RecyclerView threatsRecycler;

    public StrengthAdapter strengthAdapter;
    public WeaknessAdapter weaknessAdapter;
    public OpportunityAdapter opportunitiesAdapter;
    public ThreatAdapter threatsAdapter;

    /**
     * Item under edit, one per kind. Nothing in this class assigns these, so the matching field
     * must be set before an edit request code comes back, because onActivityResult writes into it
     * directly.
     */
    public Strength strengthItem;
    public Weakness weaknessItem;
    public Opportunity opportunityItem;
    public Threat threatItem;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabela_swot);

        tableView= findViewById(R.id.table_swot);
        strengthSumView= findViewById(R.id.strengthRelevanceSum);
        opportunitiesSumView= findViewById(R.id.opportunitiesRelevanceSum);
        threatsSumView= findViewById(R.id.threatsRelevanceSum);
        weaknessSumView= findViewById(R.id.weaknessesRelevanceSum);

        // Falls back to -1 when the launching intent has no idFather extra; the queries then match
        // only rows whose keyNameTable is -1.
        fatherId= getIntent().getIntExtra("idFather",-1);
        // ViewModelProviders scopes the ItemViewModel to this activity, so the same instance is
        // returned after a configuration change instead of a new one.
        swotViewModel = ViewModelProviders.of(this).get(ItemViewModel.class);

        //Query the sum of the items relevance
        SwotDao_Impl strengthSumDao = (SwotDao_Impl) swotViewModel.repository.dao;
        // acquire takes the SQL and the number of ? arguments, here one, and bindLong index 1
        // fills that first placeholder. The cast above is what reaches __db and its query executor
        // for the LiveData wrapper; it throws ClassCastException if the repository's dao is not a
        // SwotDao_Impl.
        RoomSQLiteQuery strengthSumQuery = RoomSQLiteQuery.acquire("SELECT SUM(priority) FROM strength_swot_table WHERE keyNameTable == ?", 1);
        strengthSumQuery.bindLong(1, fatherId);
        // The observer is tied to this activity's lifecycle, so it receives values only while the
        // activity is started and is removed on destroy; each later change delivered by the
        // wrapper refreshes the label.
        new StrengthSumLiveData(strengthSumDao, strengthSumDao.__db.getQueryExecutor(), strengthSumQuery).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Integer integer = (Integer) value;
                // SUM over no matching rows yields NULL, which arrives as a null Integer and is
                // shown as 0. Otherwise the total is padded with one space on each side, so
                // priorities 3 and 5 display as " 8 ".
                if(integer==null)
                strengthSumView.setText(" 0 ");
                else
                    strengthSumView.setText(" " + String.valueOf(integer) + " ");

            }
        });
        // Same pattern as the strength total. The wrapper class is named as a count, but the query
        // is again a sum of priority, not a row count.
        SwotDao_Impl weaknessSumDao = (SwotDao_Impl) swotViewModel.repository.dao;
        RoomSQLiteQuery weaknessSumQuery = RoomSQLiteQuery.acquire("SELECT SUM(priority) FROM weaknesses_swot_table WHERE keyNameTable == ?", 1);
        weaknessSumQuery.bindLong(1, fatherId);
        new WeaknessesCount(weaknessSumDao, weaknessSumDao.__db.getQueryExecutor(), weaknessSumQuery).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Integer integer = (Integer) value;
                if(integer==null)
                    weaknessSumView.setText(" 0 ");
                else
                    weaknessSumView.setText(" " + String.valueOf(integer) + " ");

            }
        });
        SwotDao_Impl opportunitiesSumDao = (SwotDao_Impl) swotViewModel.repository.dao;
        // The table name here must stay identical to the one in the opportunities row query below,
        // or the total and the list would read different tables.
        RoomSQLiteQuery opportunitiesSumQuery = RoomSQLiteQuery.acquire("SELECT SUM(priority) FROM oportunities_swot_table WHERE keyNameTable == ?", 1);
        opportunitiesSumQuery.bindLong(1, fatherId);
        new OpportunitiesCount(opportunitiesSumDao, opportunitiesSumDao.__db.getQueryExecutor(), opportunitiesSumQuery).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Integer integer = (Integer) value;
                if(integer==null)
                    opportunitiesSumView.setText(" 0 ");
                else
                    opportunitiesSumView.setText(" " + String.valueOf(integer) + " ");

            }
        });
        SwotDao_Impl threatsSumDao = (SwotDao_Impl) swotViewModel.repository.dao;
        RoomSQLiteQuery threatsSumQuery = RoomSQLiteQuery.acquire("SELECT SUM(priority) FROM threats_swot_table WHERE keyNameTable == ?", 1);
        threatsSumQuery.bindLong(1, fatherId);
        new ThreatsCount(threatsSumDao, threatsSumDao.__db.getQueryExecutor(), threatsSumQuery).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Integer integer = (Integer) value;
                if(integer==null)
                    threatsSumView.setText(" 0 ");
                else
                    threatsSumView.setText(" " + String.valueOf(integer) + " ");

            }
        });


        // OPPORTUNITIES Recycler and ViewModel
        // Faccio un puntatore alla ciclarwView che farà il display dei dati
        opportunitiesRecycler= findViewById(R.id.recyclerViewOportunities);
        // Vertical, non-reversed layout, so rows appear top to bottom in adapter order.
        opportunitiesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Create an adapter and supply the data to be displayed.


        opportunitiesAdapter= new OpportunityAdapter(this);
        // Connect the adapter with the recycler view
        opportunitiesRecycler.setAdapter(opportunitiesAdapter);

        SwotDao_Impl opportunitiesDao = (SwotDao_Impl) swotViewModel.repository.dao;
        RoomSQLiteQuery opportunitiesQuery = RoomSQLiteQuery.acquire("SELECT * FROM oportunities_swot_table WHERE keyNameTable == ?", 1);
        opportunitiesQuery.bindLong(1, fatherId);
        // Unlike the sum queries, this selects every column of each opportunity linked to the
        // parent. The result goes to an observer built with this activity rather than with the
        // adapter.
        new OpportunitiesList(opportunitiesDao, opportunitiesDao.__db.getQueryExecutor(), opportunitiesQuery).getLiveData().observe(this, new TabelaSwotOpportunitiesObserver(this));

        // WEAKNESSES Recycler and ViewModel
        // Faccio un puntatore alla ciclarwView che farà il display dei dati
        weaknessRecycler= findViewById(R.id.recyclerViewWeakenesses);
        weaknessRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Create an adapter and supply the data to be displayed.
        weaknessAdapter= new WeaknessAdapter(this);
        // Connect the adapter with the recycler view
        weaknessRecycler.setAdapter(weaknessAdapter);
        // Observe the items of this table
        SwotDao_Impl weaknessDao = (SwotDao_Impl) swotViewModel.repository.dao;
        RoomSQLiteQuery weaknessQuery = RoomSQLiteQuery.acquire("SELECT * FROM weaknesses_swot_table WHERE keyNameTable == ?", 1);
        weaknessQuery.bindLong(1, fatherId);
        // Same row query and observer pattern for weaknesses, bound to the same parent id.
        new WeaknessesList(weaknessDao, weaknessDao.__db.getQueryExecutor(), weaknessQuery).getLiveData().observe(this,new TabelaSwotWeaknessesObserver(this));

        // THREATS Recycler and ViewModel
        // Faccio un puntatore alla ciclarwView che farà il display dei dati
        threatsRecycler= findViewById(R.id.recyclerViewThreats);
        threatsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Create an adapter and supply the data to be displayed.
        threatsAdapter= new ThreatAdapter(this);
        // Connect the adapter with the recycler view
        threatsRecycler.setAdapter(threatsAdapter);
        // Observe the items of this table
        SwotDao_Impl threatsDao = (SwotDao_Impl) swotViewModel.repository.dao;
        RoomSQLiteQuery threatsQuery = RoomSQLiteQuery.acquire("SELECT * FROM threats_swot_table WHERE keyNameTable == ?", 1);
        threatsQuery.bindLong(1, fatherId);
        // Same row query and observer pattern for threats.
        new ThreatsList(threatsDao, threatsDao.__db.getQueryExecutor(), threatsQuery).getLiveData().observe(this,new TabelaSwotThreatsObserver(this));

        // STRENGTH Recycler and ViewModel
        // Faccio un puntatore alla ciclarwView che farà il display dei dati
        strengthRecycler= findViewById(R.id.recyclerViewStrength);
        strengthRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Create an adapter and supply the data to be displayed.
        strengthAdapter= new StrengthAdapter(this);
        // Agganci ladapter ron la ricycler view
        strengthRecycler.setAdapter(strengthAdapter);
        // Observe the items of this table
        SwotDao_Impl strengthDao = (SwotDao_Impl) swotViewModel.repository.dao;
        RoomSQLiteQuery strengthQuery = RoomSQLiteQuery.acquire("SELECT * FROM strength_swot_table WHERE keyNameTable == ?", 1);
        strengthQuery.bindLong(1, fatherId);
        // Same row query and observer pattern for strengths, the last of the four lists.
        new StrengthList(strengthDao, strengthDao.__db.getQueryExecutor(), strengthQuery).getLiveData().observe(this,new TabelaSwotStrengthsObserver(this));


        // Add touch helper for swiping and rearrange the list
        new ItemTouchHelper(new TabelaSwotOpportunitySwipeDeleteCallback(this, 2, 4)).attachToRecyclerView(opportunitiesRecycler);
        // Each list gets a swipe helper attached to its recycler, plus a callback object built
        // with this activity and stored in the adapter's listener field. All of this runs inside
        // onCreate, before the user can touch any row.
        opportunitiesAdapter.listener = new TabelaSwotOpportunityCallbacks(this);

        // Add the helper for the weakness swipe view
        new ItemTouchHelper(new TabelaSwotWeaknessSwipeDeleteCallback(this, 2, 4)).attachToRecyclerView(weaknessRecycler);
        weaknessAdapter.listener = new TabelaSwotWeaknessCallbacks(this);




        // Add the helper for the Threats swipe view
        new ItemTouchHelper(new TabelaSwotThreatSwipeDeleteCallback(this, 2, 4)).attachToRecyclerView(threatsRecycler);
        threatsAdapter.listener = new TabelaSwotThreatCallbacks(this);

        // Add the helper for the strength swipe view
        new ItemTouchHelper(new TabelaSwotStrengthSwipeDeleteCallback(this, 2, 4)).attachToRecyclerView(strengthRecycler);
        strengthAdapter.listener = new TabelaSwotStrengthCallbacks(this);

    }

    /**
     * One click handler serves all four add buttons. It tells them apart by view id and sends the
     * target list as the table extra. A view whose id matches no case starts nothing, because the
     * intent is launched only inside a case.
     */
    public void onClickButtonAdd(View view) {
        // Create a new intent to open the {@link CreateSwotTableActivity}
        Intent intent = new Intent(this, CreateSwotTableActivity.class);

        switch(view.getId()) {
            case R.id.buttonAddOportunities:
                intent.putExtra("table","opportunities");
                // Start the new activity
                startActivityForResult(intent, ADD_OPPORTUNITIES_REQUEST);
                break;
            case R.id.buttonAddStrength:
                intent.putExtra("table","strength");
                // Start the new activity
                startActivityForResult(intent, ADD_STRENGTH_REQUEST);
                break;
            case R.id.buttonAddThreats:
                intent.putExtra("table","threats");
                // Start the new activity
                startActivityForResult(intent, ADD_THREATS_REQUEST);
                break;
            case R.id.buttonAddWeaknesses:
                intent.putExtra("table","weaknesses");
                // Start the new activity
                startActivityForResult(intent, ADD_WEAKNESSES_REQUEST);
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result carries data
        if (resultCode != RESULT_OK) return;

        // Dispatches on the request code. title and priority are declared in the first case and
        // reused by the later ones; this is legal because a switch body is one scope and each case
        // assigns them before reading them. A code this activity never issued falls to the empty
        // default and has no effect.
        switch (requestCode) {
            case ADD_OPPORTUNITIES_REQUEST:
                // Create a new item with the data from the intent
                String title=data.getStringExtra("title");
                // A missing priority extra becomes 0; a missing title reaches the constructor as
                // null.
                int priority=data.getIntExtra("priority",0);
                // The new item is tied to the parent through fatherId, which is what puts it into
                // this screen's row and sum queries once inserted.
                Opportunity oppo = new Opportunity(title,priority,fatherId);
                swotViewModel.insertOpportunity(oppo);
                // Set up the snackbar
                Snackbar.make(tableView, getResources().getText(R.string.table_added), Snackbar.LENGTH_LONG).show();
                break;
            case ADD_STRENGTH_REQUEST:
                // Create a new item with the data from the intent
                title=data.getStringExtra("title");
                priority=data.getIntExtra("priority",0);
                Strength strength = new Strength(title,priority,fatherId);
                swotViewModel.insertStrength(strength);
                // Set up the snackbar
                Snackbar.make(tableView, getResources().getText(R.string.table_added), Snackbar.LENGTH_LONG).show();
                break;
            case ADD_THREATS_REQUEST:
                // Create a new item with the data from the intent
                title=data.getStringExtra("title");
                priority=data.getIntExtra("priority",0);
                Threat threat = new Threat(title,priority,fatherId);
                swotViewModel.insertThreat(threat);
                // Set up the snackbar
                Snackbar.make(tableView, getResources().getText(R.string.table_added), Snackbar.LENGTH_LONG).show();
                break;
            case ADD_WEAKNESSES_REQUEST:
                // Create a new item with the data from the intent
                title=data.getStringExtra("title");
                priority=data.getIntExtra("priority",0);
                Weakness weakness = new Weakness(title,priority,fatherId);
                swotViewModel.insertWeakness(weakness);
                // Set up the snackbar
                Snackbar.make(tableView, getResources().getText(R.string.table_added), Snackbar.LENGTH_LONG).show();
                break;
            case EDIT_OPPORTUNITIES_REQUEST:
                // Modify the selected item with the edited data
                title=data.getStringExtra("title");
                priority=data.getIntExtra("priority",0);
                // temp is the same object as opportunityItem, not a copy, so the field itself now
                // carries the edited text and score. A null field here raises a
                // NullPointerException.
                Opportunity temp = opportunityItem;
                temp.text=title;
                temp.score=priority;
                // AsyncTask.execute returns at once, so the snackbar below can appear before the
                // update has finished; the null second argument is passed through unchanged.
                new SwotRepository.UpdateOpportunityTask(swotViewModel.repository.dao, null).execute(temp);
                Snackbar.make(tableView, getResources().getText(R.string.table_updated), Snackbar.LENGTH_LONG).show();
                break;
            case EDIT_STRENGTH_REQUEST:
                // Modify the selected item with the edited data
                title=data.getStringExtra("title");
                priority=data.getIntExtra("priority",0);
                // Same in-place edit as for opportunities: strengthtemp aliases strengthItem,
                // which must be non-null.
                Strength strengthtemp = strengthItem;
                strengthtemp.text=title;
                strengthtemp.score=priority;
                new SwotRepository.UpdateStrengthTask(swotViewModel.repository.dao, null).execute(strengthtemp);
                Snackbar.make(tableView, getResources().getText(R.string.table_updated), Snackbar.LENGTH_LONG).show();
                break;
            case EDIT_THREATS_REQUEST:
                // Modify the selected item with the edited data
                title=data.getStringExtra("title");
                priority=data.getIntExtra("priority",0);
                // temp3 aliases threatItem and is updated in place before the asynchronous write.
                Threat temp3 = threatItem;
                temp3.text=title;
                temp3.score=priority;
                new SwotRepository.UpdateThreatTask(swotViewModel.repository.dao, null).execute(temp3);
                Snackbar.make(tableView, getResources().getText(R.string.table_updated), Snackbar.LENGTH_LONG).show();
                break;
            case EDIT_WEAKNESSES_REQUEST:
                // Modify the selected item with the edited data
                title=data.getStringExtra("title");
                priority=data.getIntExtra("priority",0);
                // temp2 aliases weaknessItem; as in the other edit branches, only text and score
                // change, so the item's other fields, including its parent link, are sent back
                // unchanged.
                Weakness temp2 = weaknessItem;
                temp2.text=title;
                temp2.score=priority;
                new SwotRepository.UpdateWeaknessTask(swotViewModel.repository.dao, null).execute(temp2);
                Snackbar.make(tableView, getResources().getText(R.string.table_updated), Snackbar.LENGTH_LONG).show();
                break;
            default:
        }


    }
}
