/*
 * Implements the strength adapter's listener interface and keeps the table activity, so that
 * adapter callbacks can reach that screen.
 */
package app.lanvozo.ui;

import app.lanvozo.adapter.StrengthAdapter.StrengthListener;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotStrengthCallbacks implements StrengthListener {

    public final TabelaSwotActivity activity;

    public TabelaSwotStrengthCallbacks(TabelaSwotActivity activity) {
        this.activity = activity;
    }

}
