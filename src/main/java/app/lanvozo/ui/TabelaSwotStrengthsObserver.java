/*
 * Replaces the table activity's strength adapter list with each list that the observed data
 * delivers, then notifies the adapter so that all rows are rebound.
 */
package app.lanvozo.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.data.model.Strength;
import app.lanvozo.adapter.StrengthAdapter;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class  TabelaSwotStrengthsObserver implements Observer<List<Strength>>  {

    public final TabelaSwotActivity activity;

    public TabelaSwotStrengthsObserver(TabelaSwotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Strength> strengths) {
        StrengthAdapter adapter = activity.strengthAdapter;
        adapter.items = strengths;
        adapter.notifyDataSetChanged();
    }

}
