/*
 * Deletes a weakness row when it is swiped and shows a snackbar whose action reinserts it. onMove
 * returns false, so rows cannot be reordered by dragging. The deletion runs as a task on the
 * repository's dao, while the undo reinsert runs through the view model.
 */
package app.lanvozo.ui;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.data.SwotRepository;
import app.data.model.Weakness;
import app.lanvozo.adapter.WeaknessAdapter;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotWeaknessSwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public final TabelaSwotActivity activity;

    public TabelaSwotWeaknessSwipeDeleteCallback(TabelaSwotActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        WeaknessAdapter adapter = activity.weaknessAdapter;
        // This position indexes adapter.items, so the list must still match the rows on screen at
        // the end of the swipe.
        int adapterPosition = viewHolder.getAdapterPosition();
        Weakness weakness = adapter.items.get(adapterPosition);
        SwotRepository repository = activity.swotViewModel.repository;
        // The task takes the dao and null, and the swiped weakness is passed as a one-element
        // array.
        new SwotRepository.DeleteWeaknessesTask(repository.dao, null).execute(new Weakness[]{weakness});
        Snackbar snackbar = Snackbar.make(activity.tableView, this.activity.getResources().getText(R.string.table_deleted), Snackbar.LENGTH_LONG);
        snackbar.setAction(activity.getResources().getText(R.string.undo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo inserts the same captured object again.
                activity.swotViewModel.insertWeakness(weakness);
            }
        });
        snackbar.show();
    }

}
