/*
 * Puts each new item list from the observed data into the list activity's adapter, replacing its
 * list reference and telling it that every row may have changed.
 */
package app.lanvozo.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.data.model.Item;
import app.lanvozo.adapter.SwotListAdapter;

import jungle.bugionervoso.swot.View.MatrixListMainSwot;

public class MatrixListObserver implements Observer<List<Item>> {

    public final MatrixListMainSwot swot;

    public MatrixListObserver(MatrixListMainSwot swot) {
        this.swot = swot;
    }

    @Override
    public void onChanged(List<Item> swotList) {
        SwotListAdapter adapter = swot.matrixAdapter;
        adapter.swotList = swotList;
        adapter.notifyDataSetChanged();
    }

}
