package app.lanvozo.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.data.model.Weakness;
import app.lanvozo.adapter.OpportunityAdapter;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotFormObserver implements Observer<List<Weakness>> {

    public final TabelaSwotActivity activity;

    public TabelaSwotFormObserver(TabelaSwotActivity activity) {
        this.activity = activity;
    }

    /**
     * Each received list replaces the weaknessAdapter items wholesale; nothing is merged with the
     * previous list.
     */
    @Override
    public void onChanged(List<Weakness> weaknesses) {
        OpportunityAdapter adapter = activity.weaknessAdapter;
        adapter.items = weaknesses;
        adapter.notifyDataSetChanged();
    }

}
