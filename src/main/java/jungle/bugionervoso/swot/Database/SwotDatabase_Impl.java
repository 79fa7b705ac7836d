/*
 * Room's concrete database class. It builds the open helper with SwotDatabaseCallback at version 8
 * and an identity hash, and lists the five tables the invalidation tracker watches. It also
 * empties those tables in one transaction, creates the dao lazily, and passes create and open
 * events on to the registered callbacks.
 */
package jungle.bugionervoso.swot.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.ItemDao;
import app.data.SwotDao_Impl;
import app.data.SwotDatabaseCallback;

public final class SwotDatabase_Impl extends SwotDatabase {
    public volatile ItemDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 8 given to SwotDatabaseCallback matches migration7To8's end version. The hash
        // strings are compared with the identity stored in the database file when it opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new SwotDatabaseCallback(this, 8), "4526ddf1073cc8bb34dd71adf9d2bde5", "4526ddf1073cc8bb34dd71adf9d2bde5");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the tables listed here cause observing queries to refresh when they change.
        return new InvalidationTracker(this, "names_swot_tables", "strength_swot_table", "oportunities_swot_table", "threats_swot_table", "Weaknesses_swot_table");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread. The single transaction empties all five tables or none of
        // them. Because names rows are deleted first, the delete triggers that fire afterwards
        // match no names row.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `names_swot_tables`");
            _db.execSQL("DELETE FROM `strength_swot_table`");
            _db.execSQL("DELETE FROM `oportunities_swot_table`");
            _db.execSQL("DELETE FROM `threats_swot_table`");
            _db.execSQL("DELETE FROM `Weaknesses_swot_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ItemDao dao() {
        // The dao field is volatile, so this double check creates at most one SwotDao_Impl.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new SwotDao_Impl(this);
                }
            }
        }
        return dao;
    }

    // RoomDatabase's callbacks, database field and tracker are protected: SwotDatabaseCallback reaches them here
    public void dispatchOnCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
            }
        }
    }

    public void dispatchOnOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the tracker are set before the callbacks run, so onOpen handlers see an
        // initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
            }
        }
    }
}
