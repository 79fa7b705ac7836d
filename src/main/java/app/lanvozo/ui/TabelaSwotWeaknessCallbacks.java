/*
 * Implements the weakness adapter's listener interface and holds the table activity, so that
 * adapter events can reach that screen.
 */
package app.lanvozo.ui;

import app.lanvozo.adapter.WeaknessAdapter.WeaknessListener;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotWeaknessCallbacks implements WeaknessListener {

    public final TabelaSwotActivity activity;

    public TabelaSwotWeaknessCallbacks(TabelaSwotActivity activity) {
        this.activity = activity;
    }

}
