package app.lanvozo.ui;

import java.util.List;

import app.data.model.Threat;
import app.lanvozo.adapter.ThreatAdapter;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotItemObserver implements b.n.q<List<Threat>> {

    public final TabelaSwotActivity activity;

    public TabelaSwotItemObserver(TabelaSwotActivity activity) {
        this.activity = activity;
    }

    /**
     * Each received list replaces the threatsAdapter items wholesale; nothing is merged with the
     * previous list.
     */
    @Override
    public void a(List<Threat> threats) {
        ThreatAdapter adapter = activity.threatsAdapter;
        adapter.items = threats;
        adapter.a.a();
    }

}
