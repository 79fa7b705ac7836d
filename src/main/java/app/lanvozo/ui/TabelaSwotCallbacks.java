package app.lanvozo.ui;

import app.lanvozo.adapter.OpportunityAdapter.OpportunityListener;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

/**
 * Holds the table activity for listener callbacks; adds no methods of its own.
 */
public class TabelaSwotCallbacks implements OpportunityListener {

    public final TabelaSwotActivity activity;

    public TabelaSwotCallbacks(TabelaSwotActivity activity) {
        this.activity = activity;
    }

}
