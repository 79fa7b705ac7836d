/*
 * Forwards a click to the list activity's onClickShowCaseDelete, reaching it through the owner's
 * swot field and passing the clicked view along.
 */
package app.lanvozo.ui;

import android.view.View;

public class ShowCaseDeleteClickListener implements View.OnClickListener {

    public final MatrixSwotCallbacks owner;

    public ShowCaseDeleteClickListener(MatrixSwotCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.swot.onClickShowCaseDelete(v);
    }

}
