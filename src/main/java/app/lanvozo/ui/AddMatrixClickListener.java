/*
 * Opens the table-creation screen when the bound view is clicked, launching it through the list
 * activity so that the result comes back to that activity.
 */
package app.lanvozo.ui;

import android.content.Intent;
import android.view.View;

import jungle.bugionervoso.swot.View.CreateSwotTableActivity;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;

public class AddMatrixClickListener implements View.OnClickListener {

    public final MatrixListMainSwot swot;

    public AddMatrixClickListener(MatrixListMainSwot swot) {
        this.swot = swot;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), CreateSwotTableActivity.class);
        // The list activity's onActivityResult sees request code 1 with the result.
        swot.startActivityForResult(intent, 1);
    }

}
