/*
 * Tests the main list screen: the first-run example and tutorial, adding through the floating
 * button, editing by long press, deleting by swipe with undo, and opening a table by tap. Tables
 * and entries are stored through the DAO before startMain shows them. Forms are filled by
 * saveForm, and their result is fed back to the list with receiveResult. A star rating becomes a
 * stored priority of twice its value, and back again.
 */
package jungle.bugionervoso.swot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.data.model.Item;
import app.data.model.Strength;
import app.data.model.Threat;

import com.github.amlcurran.showcaseview.ShowcaseView;

import java.time.Duration;

import jungle.bugionervoso.swot.View.CreateSwotTableActivity;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MatrixListMainSwotTest extends AppTestBase {

    /**
     * Finds a table by title rather than by position, because saving an edit can reorder the list;
     * null when absent.
     */
    private static Item row(MatrixListMainSwot main, String title) {
        return main.matrixAdapter.swotList.stream().filter(t -> title.equals(t.title)).findFirst().orElse(null);
    }

    @Test
    public void startsOnANewDatabaseWithToolbarListAndAddButton() {
        // No skipFirstRun here, so the single row is the example table stored on first start.
        MatrixListMainSwot main = startMain(1);

        assertEquals("Your SWOT tables", main.toolbar.getSubtitle().toString());
        assertEquals("example SWOT table", main.matrixAdapter.swotList.get(0).title);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void addButtonSavesANewTableAboveThoseOfLowerPriority() throws Exception {
        skipFirstRun();
        storeTable("Low", 2);
        MatrixListMainSwot main = startMain(1);
        main.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CreateSwotTableActivity.class.getName(), started.intent.getComponent().getClassName());
        // Request code 1 marks adding; editing uses 2.
        assertEquals(1, started.requestCode);

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, saveForm(started.intent, "Launch", 3.5f));
        waitFor("the new row", () -> main.matrixAdapter.getItemCount() == 2);
        // The new table is first because its priority 7, from 3.5 stars × 2, beats Low's 2. Its
        // four sums are 0, since it has no entries.
        Item added = main.matrixAdapter.swotList.get(0);
        assertEquals("Launch 7 0 0 0 0", added.title + " " + added.priority + " " + added.strengthSum + " "
                + added.weaknessSum + " " + added.opportunitySum + " " + added.threatSum);
        assertEquals("table added", snackbarText(main.mainView));
    }

    @Test
    public void leavingTheFormWithoutSavingChangesNothing() throws Exception {
        skipFirstRun();
        storeTable("Kept", 4);
        MatrixListMainSwot main = startMain(1);
        main.findViewById(R.id.fab).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;

        // A cancelled form returns null data. After 500 ms the list, the database count and the
        // snackbar must all be unchanged.
        shadowOf(main).receiveResult(started, Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, main.matrixAdapter.getItemCount());
        assertEquals("1", row("SELECT COUNT(*) FROM names_swot_tables"));
        assertNull(snackbarText(main.mainView));
    }

    @Test
    public void longPressEditsTheTableInItsRow() throws Exception {
        skipFirstRun();
        int id = storeTable("Draft", 6);
        storeTable("Other", 2);
        MatrixListMainSwot main = startMain(2);
        View pressed = main.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // A long press is simulated as a down event, then a clock advance past the long-press
        // timeout plus 100 ms, then an up event at the same point.
        long down = SystemClock.uptimeMillis();
        pressed.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        pressed.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // Exactly one start is recorded, the form. Its for-result record carries request code 2,
        // so the result is handled as an edit.
        assertEquals(CreateSwotTableActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        CreateSwotTableActivity form = Robolectric.buildActivity(CreateSwotTableActivity.class, started.intent).setup().get();
        assertEquals("Draft", form.titleText.getText().toString());
        // The stored priority 6 opens as 3 stars, half its value.
        assertEquals(3f, form.priorityBar.getRating(), 0f);

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, saveForm(started.intent, "Final", 4.5f));
        waitFor("the edited row", () -> row(main, "Final") != null);
        assertEquals(2, main.matrixAdapter.getItemCount());
        // The edit keeps the table's id, and 4.5 stars are stored as 9.
        assertEquals(id, row(main, "Final").id);
        assertEquals(9, row(main, "Final").priority);
        assertEquals("table updated", snackbarText(main.mainView));
    }

    @Test
    public void swipeDeletesATableAndUndoPutsItBack() throws Exception {
        skipFirstRun();
        int id = storeTable("Gone", 5);
        // Entries are added so that undo can be shown to restore the sums too (strength 4, threat
        // 6), not just the table row with its id.
        background(() -> {
            dao().insertStrength(new Strength("brand", 4, id));
            dao().insertThreat(new Threat("rival", 6, id));
            return null;
        });
        MatrixListMainSwot main = startMain(1);

        // swipe() calls the list's ItemTouchHelper callback directly, as a left swipe on row 0.
        swipe(main.recyclerView, 0);
        waitFor("the row to go", () -> main.matrixAdapter.getItemCount() == 0);
        assertEquals("table deleted", snackbarText(main.mainView));

        clickSnackbarAction(main.mainView);
        waitFor("the row to come back", () -> main.matrixAdapter.getItemCount() == 1);
        Item back = main.matrixAdapter.swotList.get(0);
        assertEquals(id + " Gone 5 4 6", back.id + " " + back.title + " " + back.priority + " " + back.strengthSum + " " + back.threatSum);
    }

    @Test
    public void tapOpensTheTableScreenWithItsId() throws Exception {
        skipFirstRun();
        int id = storeTable("Open me", 5);
        MatrixListMainSwot main = startMain(1);

        main.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TabelaSwotActivity.class.getName(), started.getComponent().getClassName());
        // -1 as the default tells a missing idFather apart from a real id.
        assertEquals(id, started.getIntExtra("idFather", -1));
    }

    @Test
    public void firstRunStoresTheExampleAndRunsTheTutorialOnce() throws Exception {
        // On first run the example is stored with priority 1000, and the tutorial is shown around
        // the first row's card.
        MatrixListMainSwot main = startMain(1);
        Item example = main.matrixAdapter.swotList.get(0);
        assertEquals("example SWOT table 1000", example.title + " " + example.priority);
        assertTrue(main.showcaseView.isShowing());
        assertTrue(main.cardView == main.recyclerView.findViewHolderForAdapterPosition(0).itemView);

        // Pressing the tutorial's button and idling three seconds lets its animations end. The
        // card is back at translation 0 and full alpha, and a second ShowcaseView, the menu hint,
        // is added to the content view.
        main.showcaseView.findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(main.showcaseView.isShowing());
        assertEquals(0f, main.cardView.getTranslationX(), 0f);
        assertEquals(1f, main.cardView.getAlpha(), 0f);
        ShowcaseView menuHint = null;
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ShowcaseView && content.getChildAt(i) != main.showcaseView) {
                menuHint = (ShowcaseView) content.getChildAt(i);
            }
        }
        assertTrue(menuHint.isShowing());
        // After the tutorial the example is stored again. The database still counts one table, so
        // it is not duplicated.
        waitFor("the example re-stored", () -> main.matrixAdapter.getItemCount() == 1);
        assertEquals("1", row("SELECT COUNT(*) FROM names_swot_tables"));

        // A second start finds the first run recorded: no tutorial, and still one table.
        MatrixListMainSwot second = startMain(1);
        assertNull(second.showcaseView);
        assertEquals("1", row("SELECT COUNT(*) FROM names_swot_tables"));
    }
}
