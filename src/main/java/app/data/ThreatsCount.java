/*
 * Keeps one nullable Integer, taken from the first column of the first row of a Room query, and
 * refreshes it on the given executor whenever threats_swot_table changes. compute() registers an
 * invalidation observer on its first run, and that observer's invalidate() triggers each later
 * compute().
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Executor;

public class ThreatsCount extends ComputableLiveData {
    public final RoomSQLiteQuery query;
    public final SwotDao_Impl database;
    public InvalidationTracker.Observer observer;

    @Override
    public Object compute() {
        // The observer is set up once. The field keeps it alive because the tracker references it
        // only weakly.
        if (observer == null) {
            observer =
                    new ThreatsCountObserver
                            (this, "threats_swot_table");
            database.__db.getInvalidationTracker().addWeakObserver(observer);
        }
        Integer _result = null;
        final Cursor _cursor =
                database.__db.query(query);
        try {
            // No row gives null, a NULL value gives null, and a row holding 5 gives 5.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (!_cursor.isNull(0)) {
                    _tmp = _cursor.getInt(0);
                } else {
                    _tmp = null;
                }
                _result = _tmp;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Hands the query object back to Room's pool when this LiveData is collected.
        query.release();
    }

    public ThreatsCount(final SwotDao_Impl database,
                             final Executor queryExecutor, final RoomSQLiteQuery query) {
        super(queryExecutor);
        this.database = database;
        this.query = query;
    }
}
