package app.data;

import android.database.Cursor;

import java.util.concurrent.Executor;

public class OpportunitiesCount extends b.n.c_2 {
    public final b.s.g query;
    public final SwotDao_Impl database;
    public b.s.d_2.c_2 observer;

    /**
     * Returns the first column of the first row as an Integer, or null when the query yields no
     * row or that value is NULL.
     */
    @Override
    public Object a() {
        // Made and registered only on the first run, so later runs never add a second observer.
        if (observer == null) {
            observer =
                    new OpportunitiesObserver
                            (this, "oportunities_swot_table");
            database.__db.d.a(observer);
        }
        Integer _result = null;
        final Cursor _cursor =
                database.__db.g(query);
        try {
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
        query.e();
    }

    public OpportunitiesCount(final SwotDao_Impl database,
                                   final Executor queryExecutor, final b.s.g query) {
        super(queryExecutor);
        this.database = database;
        this.query = query;
    }
}
