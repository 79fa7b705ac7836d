/*
 * Removes a strength row on swipe and offers an undo snackbar that inserts it again. Dragging is
 * disabled because onMove returns false. The removal reaches the repository's dao through a task,
 * while the undo reinsert goes through swotViewModel.
 */
package app.lanvozo.ui;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.data.SwotRepository;
import app.data.model.Strength;
import app.lanvozo.adapter.StrengthAdapter;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotStrengthSwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public final TabelaSwotActivity activity;

    public TabelaSwotStrengthSwipeDeleteCallback(TabelaSwotActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        StrengthAdapter adapter = activity.strengthAdapter;
        // The position indexes adapter.items directly, so the list must still line up with the
        // displayed rows when the swipe ends.
        int adapterPosition = viewHolder.getAdapterPosition();
        Strength item = adapter.items.get(adapterPosition);
        SwotRepository repository = activity.swotViewModel.repository;
        // The task gets the repository's dao and null, and execute receives the strength wrapped
        // in a one-element array.
        new SwotRepository.DeleteStrengthsTask(repository.dao, null).execute(new Strength[]{item});
        Snackbar snackbar = Snackbar.make(activity.tableView, this.activity.getResources().getText(R.string.table_deleted), Snackbar.LENGTH_LONG);
        snackbar.setAction(activity.getResources().getText(R.string.undo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo inserts the very object captured at swipe time.
                activity.swotViewModel.insertStrength(item);
            }
        });
        snackbar.show();
    }

}
