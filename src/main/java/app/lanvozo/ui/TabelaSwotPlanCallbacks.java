package app.lanvozo.ui;

import app.lanvozo.adapter.StrengthAdapter.ItemListener;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

/**
 * Holds the table activity for item callbacks; adds no methods of its own.
 */
public class TabelaSwotPlanCallbacks implements ItemListener {

    public final TabelaSwotActivity activity;

    public TabelaSwotPlanCallbacks(TabelaSwotActivity activity) {
        this.activity = activity;
    }

}
