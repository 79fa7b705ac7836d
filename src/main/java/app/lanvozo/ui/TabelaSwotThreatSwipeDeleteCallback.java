/*
 * Deletes a threat row when it is swiped, then shows a snackbar with an action that inserts it
 * back. onMove returns false, so no row can be dragged to a new place. The delete uses a task on
 * the repository's dao, and the undo uses swotViewModel.insertThreat.
 */
package app.lanvozo.ui;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.data.SwotRepository;
import app.data.model.Threat;
import app.lanvozo.adapter.ThreatAdapter;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

public class TabelaSwotThreatSwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public final TabelaSwotActivity activity;

    public TabelaSwotThreatSwipeDeleteCallback(TabelaSwotActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        ThreatAdapter adapter = activity.threatsAdapter;
        // adapter.items is read at this position, so it must still correspond to the visible rows
        // when the swipe finishes.
        int adapterPosition = viewHolder.getAdapterPosition();
        Threat threat = adapter.items.get(adapterPosition);
        SwotRepository repository = activity.swotViewModel.repository;
        // The task is built from the dao and null, then executed with the threat as its only array
        // element.
        new SwotRepository.DeleteThreatTask(repository.dao, null).execute(new Threat[]{threat});

        Snackbar snackbar = Snackbar.make(activity.tableView, this.activity.getResources().getText(R.string.table_deleted), Snackbar.LENGTH_LONG);
        snackbar.setAction(activity.getResources().getText(R.string.undo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts back the same threat object that was captured when the row was swiped.
                activity.swotViewModel.insertThreat(threat);
            }
        });
        snackbar.show();
    }

}
