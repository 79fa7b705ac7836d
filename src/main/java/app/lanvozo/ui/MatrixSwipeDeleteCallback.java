/*
 * Deletes a table row from the main list when it is swiped, then shows a snackbar whose action
 * puts the same item back. onMove always returns false, so dragging never reorders rows. Both the
 * delete and the reinsert go through the activity's tableViewModel, and the adapter's list is not
 * edited here.
 */
package app.lanvozo.ui;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.data.model.Item;
import app.lanvozo.adapter.SwotListAdapter;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;

public class MatrixSwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public final MatrixListMainSwot swot;

    public MatrixSwipeDeleteCallback(MatrixListMainSwot swot, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.swot = swot;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        SwotListAdapter adapter = swot.matrixAdapter;
        // The holder's adapter position indexes swotList, so the list must still match the rows on
        // screen when the swipe ends.
        int adapterPosition = viewHolder.getAdapterPosition();
        Item item = adapter.swotList.get(adapterPosition);
        swot.tableViewModel.delete(item);

        // A one-element array lets the anonymous undo listener set the flag, because a captured
        // local must stay effectively final.
        Boolean[] undone = {false};
        Snackbar snackbar = Snackbar.make(swot.mainView, this.swot.getResources().getText(R.string.table_deleted), Snackbar.LENGTH_LONG);
        snackbar.setAction(swot.getResources().getText(R.string.undo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undone[0] = true;
                // Reinserts the same captured item object that was deleted.
                swot.tableViewModel.insertItem(item);
            }
        });

        BaseTransientBottomBar.BaseCallback callback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {};

        // Registers the (empty) callback on the snackbar
        snackbar.addCallback(callback);
        snackbar.show();
    }

}
