/*
 * Supplies the showcase view with a target point at the bottom-right corner of the list activity's
 * toolbar, in window coordinates.
 */
package app.lanvozo.ui;

import android.graphics.Point;
import android.view.View;

import com.github.amlcurran.showcaseview.targets.Target;

import jungle.bugionervoso.swot.R;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;

public class ToolbarBoundsProvider implements Target {

    public final MatrixListMainSwot swot;

    public ToolbarBoundsProvider(MatrixListMainSwot swot) {
        this.swot = swot;
    }

    @Override
    public Point getPoint() {
        int[] coords = new int[2];

        View toolbar = swot.findViewById(R.id.toolbar);
        toolbar.getLocationInWindow(coords);
        // A toolbar at window (0, 63) that is 1080 wide and 147 high gives the point (1080, 210).
        int x = coords[0] + toolbar.getWidth();
        int y = coords[1] + toolbar.getHeight();
        return new Point(x, y);
    }

}
