package app.lanvozo.ui;

import java.util.ArrayList;
import java.util.List;

import app.lanvozo.adapter.ExportCsvAdapter;

import jungle.bugionervoso.swot.View.ExportToCsvActivity;

/**
 * Replaces the adapter's items with each checked list it receives, then gives it a fresh
 * selectedStates list of false values.
 */
public class CheckedListObserver implements b.n.q<List> {

    public final ExportToCsvActivity activity;

    public CheckedListObserver(ExportToCsvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List checked) {
        ExportCsvAdapter adapter = activity.recyclerView;
        adapter.items = checked;
        ArrayList<Boolean> list = new ArrayList<>();

        int i = 0;
        while(i <= checked.size()) {
            list.add(false);
            i++;
        }
        adapter.selectedStates = list;
        adapter.a.a();
    }

}
