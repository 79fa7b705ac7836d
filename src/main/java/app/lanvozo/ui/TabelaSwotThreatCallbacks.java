/*
 * Implements the threat adapter's listener interface and holds the table activity, so callbacks
 * from that adapter can reach the screen.
 */
package app.lanvozo.ui;

import app.lanvozo.adapter.ThreatAdapter.ThreatListener;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotThreatCallbacks implements ThreatListener {

    public final TabelaSwotActivity activity;

    public TabelaSwotThreatCallbacks(TabelaSwotActivity activity) {
        this.activity = activity;
    }

}
