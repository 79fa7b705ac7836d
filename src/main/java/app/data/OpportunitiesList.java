/*
 * Publishes the rows of a Room query as a list of Opportunity objects and rebuilds the list on the
 * constructor's executor each time oportunities_swot_table reports a change. compute() subscribes
 * once to the database's invalidation tracker. After that, each invalidate() from the observer
 * leads to a fresh compute(), and finalize() hands the query back when this object is collected.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.data.model.Opportunity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class OpportunitiesList extends ComputableLiveData {
    public final RoomSQLiteQuery query;
    public final SwotDao_Impl database;
    public InvalidationTracker.Observer observer;

    @Override
    public Object compute() {
        // This runs on the first compute only. The field holds the observer strongly because
        // addWeakObserver otherwise lets the tracker drop it.
        if (observer == null) {
            observer =
                    new OpportunitiesListObserver
                            (this, "oportunities_swot_table");
            database.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor =
                database.__db.query(query);
        final ArrayList<Opportunity> _result;
        try {
            // Each lookup throws IllegalArgumentException if the query lacks that column, so a
            // schema mismatch fails before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
            final int _cursorIndexOfKeyNameTable = _cursor.getColumnIndexOrThrow("keyNameTable");
            // The list is sized to the row count, so an empty result returns an empty list rather
            // than null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpText = _cursor.getString(_cursorIndexOfText);
                final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                final int _tmpKeyNameTable = _cursor.getInt(_cursorIndexOfKeyNameTable);
                final Opportunity _item = new Opportunity(_tmpText, _tmpPriority, _tmpKeyNameTable);
                // The id is not a constructor argument, so it is assigned after construction. The
                // text may be null because its column allows NULL.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }

    @Override
    public void finalize() {
        query.release();
    }

    public OpportunitiesList(final SwotDao_Impl database,
                                  final Executor queryExecutor, final RoomSQLiteQuery query) {
        super(queryExecutor);
        this.database = database;
        this.query = query;
    }
}
