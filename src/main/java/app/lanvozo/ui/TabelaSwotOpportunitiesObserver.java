/*
 * Copies each opportunities list that a LiveData delivers into the table activity's
 * opportunitiesAdapter and has every row redrawn.
 */
package app.lanvozo.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.data.model.Opportunity;
import app.lanvozo.adapter.OpportunityAdapter;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotOpportunitiesObserver implements Observer<List<Opportunity>> {

    public final TabelaSwotActivity activity;

    public TabelaSwotOpportunitiesObserver(TabelaSwotActivity activity) {
        this.activity = activity;
    }

    /**
     * Each received list replaces the opportunitiesAdapter items wholesale; nothing is merged with
     * the previous list.
     */
    @Override
    public void onChanged(List<Opportunity> opportunities) {
        // The adapter is read from the activity on each change, so a replaced adapter receives the
        // list.
        OpportunityAdapter adapter = activity.opportunitiesAdapter;
        adapter.items = opportunities;
        // No diff is computed against the old list, so all rows are rebound.
        adapter.notifyDataSetChanged();
    }

}
