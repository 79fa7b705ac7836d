/*
 * Implements the opportunity adapter's listener interface and holds the table activity, which
 * gives adapter callbacks a route back to that screen.
 */
package app.lanvozo.ui;

import app.lanvozo.adapter.OpportunityAdapter.OpportunityListener;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotOpportunityCallbacks implements OpportunityListener {

    public final TabelaSwotActivity activity;

    public TabelaSwotOpportunityCallbacks(TabelaSwotActivity activity) {
        this.activity = activity;
    }

}
