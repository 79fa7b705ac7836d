package app.lanvozo.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.data.model.Strength;
import app.lanvozo.adapter.WeaknessAdapter;

import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class  TabelaSwotListObserver implements Observer<List<Strength>>  {

    public final TabelaSwotActivity activity;

    public TabelaSwotListObserver(TabelaSwotActivity activity) {
        this.activity = activity;
    }

    /**
     * Each received list replaces the strengthAdapter items wholesale; nothing is merged with the
     * previous list.
     */
    @Override
    public void onChanged(List<Strength> strengths) {
        WeaknessAdapter adapter = activity.strengthAdapter;
        adapter.items = strengths;
        adapter.notifyDataSetChanged();
    }

}
