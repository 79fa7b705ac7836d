/*
 * Drives the factor screen of one table under Robolectric, opening it with the table id in the
 * "idFather" extra and then reading back its four lists and four sum views after adding,
 * cancelling, editing and swiping. List contents come from each adapter's public items field
 * through reflection, and the sums come from the text of the sum views. Forms are started for a
 * result, so a test builds the started form from the captured intent and then hands the screen a
 * result. Each test waits after that, because the lists and sums refresh after background work.
 */
package jungle.bugionervoso.swot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import jungle.bugionervoso.swot.View.CreateSwotTableActivity;
import jungle.bugionervoso.swot.View.MatrixListMainSwot;
import jungle.bugionervoso.swot.View.TabelaSwotActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Each job runs for the four kinds in the order strengths, weaknesses, opportunities, threats.
 */
public class TabelaSwotActivityTest extends AppTestBase {

    /**
     * Indexed by kind in the same order as list() and the sum views, so one loop index picks a
     * button, a list and a sum.
     */
    private static final int[] ADD_BUTTONS =
            {R.id.buttonAddStrength, R.id.buttonAddWeaknesses, R.id.buttonAddOportunities, R.id.buttonAddThreats};

    /**
     * Set by each test; JUnit makes a new instance for every test, so the value never carries
     * over.
     */
    private int table;

    private TabelaSwotActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabelaSwotActivity.class).putExtra("idFather", id);
        TabelaSwotActivity screen = Robolectric.buildActivity(TabelaSwotActivity.class, intent).setup().get();
        // An empty sum view reads as "null", so this waits until all four views have text before
        // any test reads them.
        waitFor("the sums", () -> !sums(screen).contains("null"));
        return screen;
    }

    /** Stores one factor of each kind with these priorities in the table. */
    private void storeFactors(int id, String text, int strength, int weakness, int opportunity, int threat) throws Exception {
        background(() -> {
            dao().insertStrength(new Strength(text, strength, id));
            dao().insertWeakness(new Weakness(text, weakness, id));
            dao().insertOpportunity(new Opportunity(text, opportunity, id));
            dao().insertThreat(new Threat(text, threat, id));
            return null;
        });
    }

    private static RecyclerView list(TabelaSwotActivity screen, int kind) {
        // Kind 0 to 3 picks strengths, weaknesses, opportunities or threats; any other kind throws
        // ArrayIndexOutOfBoundsException.
        return new RecyclerView[]{screen.strengthRecycler, screen.weaknessRecycler, screen.opportunitiesRecycler, screen.threatsRecycler}[kind];
    }

    /** What a list shows: each row's text, priority and table. */
    private static String shown(TabelaSwotActivity screen, int kind) {
        try {
            RecyclerView.Adapter<?> adapter = list(screen, kind).getAdapter();
            // Reads the adapter's public field items by name; if an adapter lacks it, the
            // reflective failure is turned into an assertion failure.
            return adapter.getClass().getField("items").get(adapter).toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String sums(TabelaSwotActivity screen) {
        String shown = "";
        for (TextView sum : new TextView[]{screen.strengthSumView, screen.weaknessSumView, screen.opportunitiesSumView, screen.threatsSumView}) {
            // The texts are joined with nothing between them, so the expected strings carry each
            // view's own surrounding spaces, as in " 6  3  5  7 ".
            shown += sum.getText().length() == 0 ? "null" : sum.getText().toString();
        }
        return shown;
    }

    private static int size(TabelaSwotActivity screen, int kind) {
        return list(screen, kind).getAdapter().getItemCount();
    }

    @Test
    public void showsOnlyItsOwnFactorsAndSums() throws Exception {
        table = storeTable("Mine", 5);
        int other = storeTable("Theirs", 5);
        storeFactors(table, "first", 4, 3, 5, 1);
        storeFactors(table, "second", 2, 0, 0, 6);
        storeFactors(other, "foreign", 9, 9, 9, 9);
        TabelaSwotActivity screen = open(table);

        // The third number of each row is 1, the id of Mine, so this needs Mine to be the first
        // table stored; the foreign factors of 9 never show.
        assertEquals("[first 4 1, second 2 1]", shown(screen, 0));
        assertEquals("[first 3 1, second 0 1]", shown(screen, 1));
        assertEquals("[first 5 1, second 0 1]", shown(screen, 2));
        assertEquals("[first 1 1, second 6 1]", shown(screen, 3));
        // The sums are 4+2=6, 3+0=3, 5+0=5 and 1+6=7.
        assertEquals(" 6  3  5  7 ", sums(screen));

        TabelaSwotActivity empty = open(storeTable("Empty", 1));
        // A table with no factors shows zero rather than an empty view.
        assertEquals(" 0  0  0  0 ", sums(empty));
    }

    @Test
    public void addButtonsAddAFactorToTheirOwnList() throws Exception {
        skipFirstRun();
        table = storeTable("Plan", 5);
        storeFactors(table, "old", 1, 1, 1, 1);
        TabelaSwotActivity screen = open(table);

        for (int kind = 0; kind < 4; kind++) {
            screen.findViewById(ADD_BUTTONS[kind]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            CreateSwotTableActivity form = Robolectric.buildActivity(CreateSwotTableActivity.class, started.intent).setup().get();
            assertEquals("Factor", ((TextInputLayout) form.findViewById(R.id.textInputLayout)).getHint().toString());

            // Kind k is saved as "new k" with k+1 and shows priority 2k+2; for example, kind 2
            // saved with 3 shows 6.
            shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, saveForm(started.intent, "new " + kind, kind + 1));
            // Copied into an effectively final local so the lambda below can read it.
            int current = kind;
            waitFor("the new factor", () -> size(screen, current) == 2);
            assertEquals("[old 1 " + table + ", new " + kind + " " + (2 * kind + 2) + " " + table + "]", shown(screen, kind));
            assertEquals("table added", snackbarText(screen.tableView));
        }
        // The old 1 plus 2, 4, 6 and 8 gives 3 5 7 9.
        waitFor("the sums", () -> sums(screen).equals(" 3  5  7  9 "));

        // The launcher screen must show the same 3 5 7 9 for its only table, so the new sums reach
        // beyond this screen.
        MatrixListMainSwot main = Robolectric.buildActivity(MatrixListMainSwot.class).setup().get();
        waitFor("the main list", () -> main.matrixAdapter.getItemCount() == 1);
        app.data.model.Item row = main.matrixAdapter.swotList.get(0);
        assertEquals("3 5 7 9", row.strengthSum + " " + row.weaknessSum + " " + row.opportunitySum + " " + row.threatSum);
    }

    @Test
    public void leavingTheFormWithoutSavingChangesNothing() throws Exception {
        table = storeTable("Plan", 5);
        storeFactors(table, "old", 1, 2, 3, 4);
        TabelaSwotActivity screen = open(table);
        screen.findViewById(R.id.buttonAddThreats).performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;

        // A cancelled result carries no data.
        shadowOf(screen).receiveResult(started, Activity.RESULT_CANCELED, null);
        // Half a second of main looper time lets any work the result might have started finish
        // before checking that nothing changed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, size(screen, 3));
        assertEquals(" 1  2  3  4 ", sums(screen));
        assertNull(snackbarText(screen.tableView));
    }

    @Test
    public void longPressEditsAFactorInPlace() throws Exception {
        table = storeTable("Plan", 5);
        storeFactors(table, "draft", 2, 4, 6, 8);
        TabelaSwotActivity screen = open(table);

        for (int kind = 0; kind < 4; kind++) {
            list(screen, kind).findViewHolderForAdapterPosition(0).itemView.performLongClick();
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            CreateSwotTableActivity form = Robolectric.buildActivity(CreateSwotTableActivity.class, started.intent).setup().get();
            // The form opens filled with the factor's text and a rating of half the stored
            // priority, so 2, 4, 6 and 8 show as 1 to 4.
            assertEquals("draft", form.titleText.getText().toString());
            assertEquals(kind + 1, form.priorityBar.getRating(), 0f);

            shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, saveForm(started.intent, "final " + kind, 5));
            // Saving with 5 stores 10, and each list then holds only the edited factor.
            String edited = "[final " + kind + " 10 " + table + "]";
            int current = kind;
            waitFor("the edited factor", () -> shown(screen, current).equals(edited));
            assertEquals("table updated", snackbarText(screen.tableView));
        }
        // With one factor of 10 per kind, each sum is 10.
        waitFor("the sums", () -> sums(screen).equals(" 10  10  10  10 "));
    }

    @Test
    public void swipeDeletesAFactorAndUndoBringsItBack() throws Exception {
        table = storeTable("Plan", 5);
        storeFactors(table, "drop", 5, 5, 5, 5);
        storeFactors(table, "keep", 1, 2, 3, 4);
        TabelaSwotActivity screen = open(table);

        for (int kind = 0; kind < 4; kind++) {
            // Kept for the check after the undo, which must bring back the same rows in the same
            // order.
            String before = shown(screen, kind);
            swipe(list(screen, kind), 0);
            int current = kind;
            waitFor("the factor to go", () -> size(screen, current) == 1);
            // Splitting " 1  7  8  9 " at double spaces gives " 1", "7", "8" and "9 ". After
            // trimming, kind k must read k+1, the value of keep once drop's 5 is gone.
            waitFor("the lower sum", () -> sums(screen).split("  ")[current].trim().equals(String.valueOf(current + 1)));
            assertEquals("table deleted", snackbarText(screen.tableView));

            clickSnackbarAction(screen.tableView);
            waitFor("the factor to come back", () -> shown(screen, current).equals(before));
        }
        // With every drop restored, the sums go back to 5+1, 5+2, 5+3 and 5+4.
        waitFor("the sums", () -> sums(screen).equals(" 6  7  8  9 "));
    }
}
