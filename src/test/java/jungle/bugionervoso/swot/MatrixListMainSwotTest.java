package jungle.bugionervoso.swot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import jungle.bugionervoso.swot.View.MatrixListMainSwot;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MatrixListMainSwotTest extends AppTestBase {

    @Test
    public void startsOnANewDatabaseWithToolbarListAndAddButton() {
        MatrixListMainSwot main = Robolectric.buildActivity(MatrixListMainSwot.class).setup().get();
        waitFor("the example table", () -> main.matrixAdapter.getItemCount() == 1);

        assertEquals("Your SWOT tables", main.toolbar.getSubtitle().toString());
        assertEquals("example SWOT table", main.matrixAdapter.swotList.get(0).title);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
        assertTrue(main.recyclerView.getChildCount() > 0);
    }
}
