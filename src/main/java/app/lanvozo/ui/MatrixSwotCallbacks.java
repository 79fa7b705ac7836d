/*
 * Holds the list activity so that the listeners made for its rows, such as share and delete
 * clicks, can reach it.
 */
package app.lanvozo.ui;

import app.lanvozo.adapter.SwotListAdapter.SwotListener;

import jungle.bugionervoso.swot.View.MatrixListMainSwot;

public class MatrixSwotCallbacks implements SwotListener {

    public final MatrixListMainSwot swot;

    public MatrixSwotCallbacks(MatrixListMainSwot swot) {
        this.swot = swot;
    }

}
