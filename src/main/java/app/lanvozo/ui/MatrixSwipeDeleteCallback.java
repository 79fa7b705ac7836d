package app.lanvozo.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.data.model.Item;
import app.lanvozo.adapter.SwotListAdapter;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;

/**
 * Swipe handler for the matrix list: deletes the swiped table and offers one undo that reinserts
 * the same item.
 */
public class MatrixSwipeDeleteCallback extends b.r.d.n.g {

    public final MatrixListMainSwot swot;

    public MatrixSwipeDeleteCallback(MatrixListMainSwot swot, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.swot = swot;
    }

    @Override
    public boolean g(RecyclerView recyclerView, RecyclerView.z viewHolder, RecyclerView.z target) {
        return false;
    }

    @Override
    public void h(RecyclerView.z viewHolder, int i) {
        SwotListAdapter adapter = swot.matrixAdapter;
        // The position must index swotList; the item is read before the delete so the undo
        // listener still holds it.
        int adapterPosition = viewHolder.e();
        Item item = adapter.swotList.get(adapterPosition);
        swot.tableViewModel.delete(item);

        // Set when undo is clicked; a one-element array lets the inner listener write to it.
        Boolean[] undone = {false};
        Snackbar snackbar = Snackbar.g(swot.mainView, this.swot.getResources().getText(R.string.table_deleted), Snackbar.LENGTH_LONG);
        snackbar.h(swot.getResources().getText(R.string.undo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undone[0] = true;
                swot.tableViewModel.insert(item);
            }
        });

        BaseTransientBottomBar.g callback = new BaseTransientBottomBar.g<Snackbar>() {};

        // Registers the (empty) callback on the snackbar
        if (snackbar.f == null) {
            snackbar.f = new ArrayList<>();
        }
        snackbar.f.add(callback);
        snackbar.i();
    }

}
