/*
 * Hands each threat list from the observed data to the table activity's threat adapter, replacing
 * its items and telling it that every row may have changed.
 */
package app.lanvozo.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.data.model.Threat;
import app.lanvozo.adapter.ThreatAdapter;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotThreatsObserver implements Observer<List<Threat>> {

    public final TabelaSwotActivity activity;

    public TabelaSwotThreatsObserver(TabelaSwotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Threat> threats) {
        ThreatAdapter adapter = activity.threatsAdapter;
        adapter.items = threats;
        adapter.notifyDataSetChanged();
    }

}
