package app.lanvozo.ui;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.lanvozo.adapter.ExportCsvAdapter;

import jungle.bugionervoso.swot.View.ExportToCsvActivity;

/**
 * Replaces the adapter's items with each checked list it receives, then gives it a fresh
 * selectedStates list of false values.
 */
public class CheckedListObserver implements Observer<List> {

    public final ExportToCsvActivity activity;

    public CheckedListObserver(ExportToCsvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List checked) {
        ExportCsvAdapter adapter = activity.adapter;
        adapter.items = checked;
        ArrayList<Boolean> list = new ArrayList<>();

        int i = 0;
        while(i < checked.size()) {
            list.add(false);
            i++;
        }
        adapter.selectedStates = list;
        adapter.notifyDataSetChanged();
    }

}
