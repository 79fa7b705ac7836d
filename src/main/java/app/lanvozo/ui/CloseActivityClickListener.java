/*
 * Finishes the export activity when the bound view is clicked, returning to the screen beneath it
 * on the back stack.
 */
package app.lanvozo.ui;

import android.view.View;

import jungle.bugionervoso.swot.View.ExportToCsvActivity;

public class CloseActivityClickListener implements View.OnClickListener {

    public final ExportToCsvActivity activity;

    public CloseActivityClickListener(ExportToCsvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
