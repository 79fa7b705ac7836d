/*
 * Tells Room's open helper how to build, drop and check the SWOT schema. The schema has one table
 * of named entries, with a title, a priority and four sum columns, and four item tables that share
 * text, priority and keyNameTable columns. createAllTables runs the CREATE statements and records
 * the schema hash. onCreate and onOpen forward their events to the database object. TABLES lists
 * each table name followed by its columns and drives both dropAllTables and validateMigration, so
 * it must stay in step with the CREATE statements.
 */
package app.data;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;

import jungle.bugionervoso.swot.Database.SwotDatabase_Impl;

public class SwotDatabaseCallback extends RoomOpenHelper.Delegate {
    public final SwotDatabase_Impl database;

    public SwotDatabaseCallback(final SwotDatabase_Impl database,
                                     final int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase _db) {
        _db
                .execSQL("CREATE TABLE IF NOT EXISTS `names_swot_tables` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `priority` INTEGER NOT NULL, `sum_strength` INTEGER NOT NULL, `sum_weaknesses` INTEGER NOT NULL, `sum_opportunities` INTEGER NOT NULL, `sum_threats` INTEGER NOT NULL)");
        final SupportSQLiteDatabase frameworkDb = _db;
        frameworkDb
                .execSQL("CREATE TABLE IF NOT EXISTS `strength_swot_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `priority` INTEGER NOT NULL, `keyNameTable` INTEGER NOT NULL)");
        frameworkDb
                .execSQL("CREATE TABLE IF NOT EXISTS `oportunities_swot_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `priority` INTEGER NOT NULL, `keyNameTable` INTEGER NOT NULL)");
        frameworkDb
                .execSQL("CREATE TABLE IF NOT EXISTS `threats_swot_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `priority` INTEGER NOT NULL, `keyNameTable` INTEGER NOT NULL)");
        frameworkDb
                .execSQL("CREATE TABLE IF NOT EXISTS `Weaknesses_swot_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `priority` INTEGER NOT NULL, `keyNameTable` INTEGER NOT NULL)");
        frameworkDb
                .execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE means running this again leaves a single row instead of failing on the
        // primary key.
        frameworkDb
                .execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4526ddf1073cc8bb34dd71adf9d2bde5\")");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only the five tables in TABLES are dropped; room_master_table is left in place.
        for (String[] table : TABLES) {
            _db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase _db) {
        database.dispatchOnCreate(_db);
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase _db) {
        database.dispatchOnOpen(_db);
    }

    /**
     * After the migrations every table must hold the columns that createAllTables gives it.
     */
    @Override
    public void validateMigration(final SupportSQLiteDatabase _db) {
        // table[0] is the name and the rest are columns. For strength_swot_table the expected set
        // is {id, text, priority, keyNameTable}, so a migrated table that lacks priority or has an
        // extra column fails the equals check and throws. Only column names are compared, not
        // types or constraints.
        for (String[] table : TABLES) {
            final TableInfo _existing = TableInfo.read(_db, table[0]);
            final HashSet<String> _expected = new HashSet<>(Arrays.asList(table).subList(1, table.length));
            if (!_expected.equals(_existing.columns.keySet())) {
                throw new IllegalStateException("Migration didn't properly handle " + table[0]
                        + "(expected columns " + _expected + ", found " + _existing.columns.keySet() + ")");
            }
        }
    }

    /**
     * Each row starts with the table name, and its columns may come in any order because they are
     * compared as a set.
     */
    public static final String[][] TABLES = {
            {"names_swot_tables", "id", "title", "priority", "sum_strength", "sum_weaknesses", "sum_opportunities", "sum_threats"},
            {"strength_swot_table", "id", "text", "priority", "keyNameTable"},
            {"oportunities_swot_table", "id", "text", "priority", "keyNameTable"},
            {"threats_swot_table", "id", "text", "priority", "keyNameTable"},
            {"Weaknesses_swot_table", "id", "text", "priority", "keyNameTable"}};
}
