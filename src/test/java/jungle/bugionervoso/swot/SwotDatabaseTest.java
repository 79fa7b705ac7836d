/*
 * Checks the stored sum columns of the table list against the four factor tables after inserts,
 * updates, deletes, the four load tasks and an upgrade from a version 5 file. Factors are written
 * through the DAO inside background(). Sums are read back with plain SQL through row(), so each
 * assertion sees what the database keeps rather than what a screen shows. Each expected string
 * lists the strength, weakness, opportunity and threat sums in that order.
 */
package jungle.bugionervoso.swot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.data.ItemDao;
import app.data.SwotRepository;
import app.data.TaskCallback;
import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SwotDatabaseTest extends AppTestBase {

    /**
     * One row of sums for a table id; this column order fixes the order of every expected sums
     * string.
     */
    private static final String SUMS =
            "SELECT sum_strength, sum_weaknesses, sum_opportunities, sum_threats FROM names_swot_tables WHERE id = ?";

    @Test
    public void newInstallTriggersKeepEverySumEqualToItsFactors() throws Exception {
        // A second table shows that factors of one table never count towards another table's sums.
        int table = storeTable("plan", 4);
        int other = storeTable("other", 2);
        background(() -> {
            ItemDao dao = dao();
            dao.insertStrength(new Strength("s3", 3, table));
            dao.insertStrength(new Strength("s4", 4, table));
            dao.insertWeakness(new Weakness("w1", 1, table));
            dao.insertWeakness(new Weakness("w2", 2, table));
            dao.insertOpportunity(new Opportunity("o5", 5, table));
            dao.insertOpportunity(new Opportunity("o6", 6, table));
            dao.insertThreat(new Threat("t2", 2, table));
            dao.insertThreat(new Threat("t8", 8, table));
            dao.insertStrength(new Strength("elsewhere", 9, other));
            return null;
        });
        // With two factors per kind the sums are 3+4=7, 1+2=3, 5+6=11 and 2+8=10, and the other
        // table holds only its strength of 9.
        assertEquals("7 3 11 10", row(SUMS, table));
        assertEquals("9 0 0 0", row(SUMS, other));

        background(() -> {
            ItemDao dao = dao();
            // The expected sums hold only if get(1) is the second factor inserted, so the load
            // order must follow insertion.
            Strength s4 = dao.getStrengthsforStrategy(table).get(1);
            s4.score = 6;
            dao.updateStrength(s4);
            Weakness w2 = dao.getWeaknessesForStrategy(table).get(1);
            w2.score = 7;
            dao.updateWeakness(w2);
            Opportunity o6 = dao.getOpportunitiesForStrategy(table).get(1);
            o6.score = 1;
            dao.updateOpportunity(o6);
            Threat t8 = dao.getThreatsForStrategy(table).get(1);
            t8.score = 3;
            dao.updateThreat(t8);
            return null;
        });
        // Each second factor changes, so the sums become 3+6=9, 1+7=8, 5+1=6 and 2+3=5.
        assertEquals("9 8 6 5", row(SUMS, table));

        background(() -> {
            ItemDao dao = dao();
            dao.deleteStrengths(dao.getStrengthsforStrategy(table).get(0));
            dao.deleteWeakness(dao.getWeaknessesForStrategy(table).get(0));
            dao.deleteOpportunity(dao.getOpportunitiesForStrategy(table).get(0));
            dao.deleteThreat(dao.getThreatsForStrategy(table).get(0));
            return null;
        });
        // Dropping the first factor of each kind takes off 3, 1, 5 and 2, and the other table
        // stays at 9 0 0 0.
        assertEquals("6 7 1 3", row(SUMS, table));
        assertEquals("9 0 0 0", row(SUMS, other));
    }

    @Test
    public void loadTasksHandTheirFactorsToTheCallback() throws Exception {
        int table = storeTable("plan", 4);
        background(() -> {
            dao().insertStrength(new Strength("brand", 3, table));
            dao().insertWeakness(new Weakness("debt", 2, table));
            dao().insertOpportunity(new Opportunity("export", 5, table));
            dao().insertThreat(new Threat("rival", 1, table));
            return null;
        });
        List<String> loaded = new ArrayList<>();
        // Each result is kept as its string, which puts each factor's text, score and table id in
        // a row.
        TaskCallback callback = output -> loaded.add(output.toString());
        new SwotRepository.LoadStrengthsTask(dao(), callback).execute(table);
        new SwotRepository.LoadWeaknessesTask(dao(), callback).execute(table);
        new SwotRepository.LoadOpportunitiesTask(dao(), callback).execute(table);
        new SwotRepository.LoadThreatsTask(dao(), callback).execute(table);
        // The expected order needs the four callbacks to arrive in the order the tasks were
        // started.
        waitFor("four lists", () -> loaded.size() == 4);
        assertEquals("[[brand 3 T], [debt 2 T], [export 5 T], [rival 1 T]]".replace("T", String.valueOf(table)), loaded.toString());
    }

    @Test
    public void upgradeFromVersion5KeepsRowsAndRecomputesTheSums() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A version 5 file is written by hand at the path the app opens; it has the old columns
        // only and no sum columns.
        File file = context.getDatabasePath("swot_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase v5 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v5.execSQL("CREATE TABLE names_swot_tables (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, priority INTEGER NOT NULL)");
        for (String factors : new String[]{"strength_swot_table", "Weaknesses_swot_table", "oportunities_swot_table", "threats_swot_table"}) {
            v5.execSQL("CREATE TABLE " + factors + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, text TEXT, priority INTEGER NOT NULL, keyNameTable INTEGER NOT NULL)");
        }
        v5.execSQL("INSERT INTO names_swot_tables (id, title, priority) VALUES (1, 'first', 4), (2, 'second', 6), (3, 'empty', 2)");
        v5.execSQL("INSERT INTO strength_swot_table (text, priority, keyNameTable) VALUES ('a', 3, 1), ('b', 4, 1), ('c', 5, 2)");
        v5.execSQL("INSERT INTO Weaknesses_swot_table (text, priority, keyNameTable) VALUES ('d', 2, 1)");
        v5.execSQL("INSERT INTO oportunities_swot_table (text, priority, keyNameTable) VALUES ('e', 7, 2), ('f', 1, 2)");
        v5.execSQL("INSERT INTO threats_swot_table (text, priority, keyNameTable) VALUES ('g', 9, 1)");
        // The stamped version makes the next open treat the file as version 5, and the queries
        // below read sum columns that exist only if that open adds and fills them.
        v5.setVersion(5);
        v5.close();

        // Table 1 has strengths 3+4=7, a weakness of 2, no opportunity and a threat of 9; table 2
        // has a strength of 5 and opportunities 7+1=8; table 3 has no factors and gets zeros.
        assertEquals("1 first 4 7 2 0 9", row("SELECT id, title, priority, sum_strength, sum_weaknesses, sum_opportunities, sum_threats FROM names_swot_tables WHERE id = 1"));
        assertEquals("5 0 8 0", row(SUMS, 2));
        assertEquals("0 0 0 0", row(SUMS, 3));
        // Counts of 3, 3, 1, 2 and 1 show that no old row was lost.
        assertEquals("3 3 1 2 1", row("SELECT (SELECT COUNT(*) FROM names_swot_tables), (SELECT COUNT(*) FROM strength_swot_table),"
                + " (SELECT COUNT(*) FROM Weaknesses_swot_table), (SELECT COUNT(*) FROM oportunities_swot_table), (SELECT COUNT(*) FROM threats_swot_table)"));

        // After the upgrade the sums must still follow changes: a threat of 4 lands on table 3,
        // and removing the first strength, 'a' with 3, leaves 7-3=4 on table 1.
        background(() -> {
            dao().insertThreat(new Threat("h", 4, 3));
            dao().deleteStrengths(dao().getStrengthsforStrategy(1).get(0));
            return null;
        });
        assertEquals("0 0 0 4", row(SUMS, 3));
        assertEquals("4 2 0 9", row(SUMS, 1));
    }
}
