/*
 * Implements ItemDao by hand against a RoomDatabase. Every write goes through execute, which
 * compiles the SQL, binds the arguments by position and runs it in its own transaction. A read of
 * one table's factors builds a bound RoomSQLiteQuery with factorsOf and calls compute() on the
 * matching list class at once, so the caller gets a plain list. getKeyNames is the only method
 * here that returns LiveData: its ComputableLiveData re-runs the query each time the
 * InvalidationTracker reports that names_swot_tables changed. The four factor kinds share
 * insertFactor and updateFactor and differ only in the table name they pass.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Item;
import app.data.model.Opportunity;
import app.data.model.Strength;
import app.data.model.Threat;
import app.data.model.Weakness;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SwotDao_Impl implements ItemDao {
    /**
     * Public because StrengthSumLiveData reads it to run its query and to register its observer
     * with the same InvalidationTracker.
     */
    public final RoomDatabase __db;

    public SwotDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Highest priority first, so the example table (priority 1000) heads the list.
     */
    @Override
    public LiveData<List<Item>> getKeyNames() {
        // The statement has no bind arguments. It is kept for the lifetime of the LiveData, so
        // every recompute reuses it, and it is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM names_swot_tables ORDER BY priority DESC, id", 0);
        return new ComputableLiveData<List<Item>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Item> compute() {
                // The observer is created on the first compute only, so later recomputes never
                // register a second one. The tracker holds it weakly, so it stays registered only
                // while this ComputableLiveData keeps the _observer reference.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("names_swot_tables") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the data stale, so compute runs again on the query executor
                            // and the LiveData gets the fresh list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // If any of these seven columns is missing, getColumnIndexOrThrow throws and
                    // the whole read fails; no partial list is returned.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfStrengthSum = _cursor.getColumnIndexOrThrow("sum_strength");
                    final int _cursorIndexOfWeaknessSum = _cursor.getColumnIndexOrThrow("sum_weaknesses");
                    final int _cursorIndexOfOpportunitySum = _cursor.getColumnIndexOrThrow("sum_opportunities");
                    final int _cursorIndexOfThreatSum = _cursor.getColumnIndexOrThrow("sum_threats");
                    // An empty table gives an empty list, never null.
                    final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor leaves id and the four sums at 0, so they are copied
                        // from the row afterwards.
                        final Item _item = new Item(_cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfPriority));
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.strengthSum = _cursor.getInt(_cursorIndexOfStrengthSum);
                        _item.weaknessSum = _cursor.getInt(_cursorIndexOfWeaknessSum);
                        _item.opportunitySum = _cursor.getInt(_cursorIndexOfOpportunitySum);
                        _item.threatSum = _cursor.getInt(_cursorIndexOfThreatSum);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement acquired in getKeyNames to RoomSQLiteQuery's pool once
                // this object is collected.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Replaces a row with the same id, so an undo puts a deleted table back as it was.
     */
    @Override
    public void insertSwotTable(Item item) {
        // The sums are written from the Item as well, so a restored table gets back the sums it
        // had when it was deleted. With id 0, nullif turns it into NULL and a new row is added;
        // with id 7, any existing row 7 is replaced.
        execute("INSERT OR REPLACE INTO names_swot_tables (id,title,priority,sum_strength,sum_weaknesses,sum_opportunities,sum_threats) VALUES (nullif(?, 0),?,?,?,?,?,?)",
                item.id, item.title, item.priority, item.strengthSum, item.weaknessSum, item.opportunitySum, item.threatSum);
    }

    /**
     * An existing table keeps its sums, which only the triggers write.
     */
    @Override
    public void saveItem(Item item) {
        // Id 0 means the Item was never stored, because the constructor leaves id at 0.
        if (item.id == 0) {
            insertSwotTable(item);
        } else {
            execute("UPDATE names_swot_tables SET title = ?, priority = ? WHERE id = ?", item.title, item.priority, item.id);
        }
    }

    @Override
    public void deleteItem(Item item) {
        // Matches on id only. An id with no row deletes nothing and does not fail.
        execute("DELETE FROM names_swot_tables WHERE id = ?", item.id);
    }

    @Override
    public List<Strength> getStrengthsforStrategy(int keyNameTable) {
        // compute() is called directly, not through LiveData, so the query runs on the calling
        // thread and the result comes back once.
        return (List<Strength>) new StrengthList(this, __db.getQueryExecutor(), factorsOf("strength_swot_table", keyNameTable)).compute();
    }

    @Override
    public void insertStrength(Strength strength) {
        insertFactor("strength_swot_table", strength.id, strength.text, strength.score, strength.keyNameTable);
    }

    @Override
    public void updateStrength(Strength strength) {
        updateFactor("strength_swot_table", strength.id, strength.text, strength.score, strength.keyNameTable);
    }

    @Override
    public void deleteStrengths(Strength strength) {
        // Matches on id alone; the row's keyNameTable is not checked.
        execute("DELETE FROM strength_swot_table WHERE id = ?", strength.id);
    }

    @Override
    public void clearStrengths(int keyNameTable) {
        // Removes every strength of one table, e.g. keyNameTable 3 deletes all rows carrying 3 and
        // leaves other tables' rows alone.
        execute("DELETE FROM strength_swot_table WHERE keyNameTable = ?", keyNameTable);
    }

    @Override
    public List<Weakness> getWeaknessesForStrategy(int keyNameTable) {
        return (List<Weakness>) new WeaknessesList(this, __db.getQueryExecutor(), factorsOf("Weaknesses_swot_table", keyNameTable)).compute();
    }

    @Override
    public void insertWeakness(Weakness weakness) {
        insertFactor("Weaknesses_swot_table", weakness.id, weakness.text, weakness.score, weakness.keyNameTable);
    }

    @Override
    public void updateWeakness(Weakness weakness) {
        updateFactor("Weaknesses_swot_table", weakness.id, weakness.text, weakness.score, weakness.keyNameTable);
    }

    @Override
    public void deleteWeakness(Weakness... weaknesses) {
        // Each delete runs in its own execute call and so its own transaction. If a later delete
        // throws, the earlier ones stay committed; an empty array deletes nothing.
        for (Weakness weakness : weaknesses) {
            execute("DELETE FROM Weaknesses_swot_table WHERE id = ?", weakness.id);
        }
    }

    @Override
    public void clearWeaknesses(int keyNameTable) {
        execute("DELETE FROM Weaknesses_swot_table WHERE keyNameTable = ?", keyNameTable);
    }

    @Override
    public List<Opportunity> getOpportunitiesForStrategy(int keyNameTable) {
        // The table name must match the schema exactly as spelled here, since it is spliced into
        // the SQL text.
        return (List<Opportunity>) new OpportunitiesList(this, __db.getQueryExecutor(), factorsOf("oportunities_swot_table", keyNameTable)).compute();
    }

    @Override
    public void insertOpportunity(Opportunity opportunity) {
        insertFactor("oportunities_swot_table", opportunity.id, opportunity.text, opportunity.score, opportunity.keyNameTable);
    }

    @Override
    public void updateOpportunity(Opportunity opportunity) {
        updateFactor("oportunities_swot_table", opportunity.id, opportunity.text, opportunity.score, opportunity.keyNameTable);
    }

    @Override
    public void deleteOpportunity(Opportunity opportunity) {
        execute("DELETE FROM oportunities_swot_table WHERE id = ?", opportunity.id);
    }

    @Override
    public void clearOpportunities(int keyNameTable) {
        execute("DELETE FROM oportunities_swot_table WHERE keyNameTable = ?", keyNameTable);
    }

    @Override
    public List<Threat> getThreatsForStrategy(int keyNameTable) {
        return (List<Threat>) new ThreatsList(this, __db.getQueryExecutor(), factorsOf("threats_swot_table", keyNameTable)).compute();
    }

    @Override
    public void insertThreat(Threat threat) {
        insertFactor("threats_swot_table", threat.id, threat.text, threat.score, threat.keyNameTable);
    }

    @Override
    public void updateThreat(Threat threat) {
        updateFactor("threats_swot_table", threat.id, threat.text, threat.score, threat.keyNameTable);
    }

    @Override
    public void deleteThreat(Threat threat) {
        execute("DELETE FROM threats_swot_table WHERE id = ?", threat.id);
    }

    @Override
    public void clearThreats(int keyNameTable) {
        execute("DELETE FROM threats_swot_table WHERE keyNameTable = ?", keyNameTable);
    }

    // One table's rows, read by the same list classes that the table screen observes
    private static RoomSQLiteQuery factorsOf(String table, int keyNameTable) {
        // Only keyNameTable is a bound parameter, at index 1; the table name is joined into the
        // SQL text. In SQLite, == means the same as =.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM " + table + " WHERE keyNameTable == ?", 1);
        _statement.bindLong(1, keyNameTable);
        return _statement;
    }

    // Id 0 lets SQLite pick a new id; an undo passes the deleted row's id and gets it back
    private void insertFactor(String table, int id, String text, int score, int keyNameTable) {
        // The score goes into the priority column. The four values bind in the same order as the
        // column list.
        execute("INSERT INTO " + table + " (id,text,priority,keyNameTable) VALUES (nullif(?, 0),?,?,?)", id, text, score, keyNameTable);
    }

    private void updateFactor(String table, int id, String text, int score, int keyNameTable) {
        // keyNameTable is rewritten too, so an update can move a factor to another table. id binds
        // last, matching the WHERE placeholder.
        execute("UPDATE " + table + " SET text = ?, priority = ?, keyNameTable = ? WHERE id = ?", text, score, keyNameTable, id);
    }

    // Inside a transaction, so the InvalidationTracker refreshes every observed list and sum
    private void execute(String sql, Object... args) {
        __db.beginTransaction();
        try {
            final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
            // SimpleSQLiteQuery.bind binds each argument by its type: ints as long, Strings as
            // text, null as SQL NULL.
            SimpleSQLiteQuery.bind(_stmt, args);
            // The count of changed rows is ignored, so a statement that matches no row is not
            // reported.
            _stmt.executeUpdateDelete();
            // Reached only if bind and execute succeed. Otherwise endTransaction rolls back, the
            // database stays unchanged and the exception reaches the caller.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
