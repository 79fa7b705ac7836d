/*
 * Sets each weakness list from the observed data as the table activity's weakness adapter items,
 * then asks the adapter to rebind every row, because no finer change is reported.
 */
package app.lanvozo.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.data.model.Weakness;
import app.lanvozo.adapter.WeaknessAdapter;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotWeaknessesObserver implements Observer<List<Weakness>> {

    public final TabelaSwotActivity activity;

    public TabelaSwotWeaknessesObserver(TabelaSwotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Weakness> weaknesses) {
        WeaknessAdapter adapter = activity.weaknessAdapter;
        adapter.items = weaknesses;
        adapter.notifyDataSetChanged();
    }

}
