package app.lanvozo.ui;

import app.lanvozo.adapter.WeaknessAdapter.WeaknessListener;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

/**
 * Holds the table activity for row callbacks; adds no methods of its own.
 */
public class TabelaSwotRowCallbacks implements WeaknessListener {

    public final TabelaSwotActivity activity;

    public TabelaSwotRowCallbacks(TabelaSwotActivity activity) {
        this.activity = activity;
    }

}
