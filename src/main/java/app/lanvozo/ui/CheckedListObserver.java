package app.lanvozo.ui;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.lanvozo.adapter.ExportCsvAdapter;

import jungle.bugionervoso.swot.View.ExportToCsvActivity;

/**
 * Replaces the adapter's items with each list of tables it receives, then gives it a fresh
 * selectedStates list of false values.
 */
public class CheckedListObserver implements Observer<List> {

    public final ExportToCsvActivity activity;

    public CheckedListObserver(ExportToCsvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List tables) {
        ExportCsvAdapter adapter = activity.adapter;
        adapter.items = tables;
        ArrayList<Boolean> list = new ArrayList<>();

        int i = 0;
        while(i < tables.size()) {
            list.add(false);
            i++;
        }
        adapter.selectedStates = list;
        adapter.notifyDataSetChanged();
    }

}
