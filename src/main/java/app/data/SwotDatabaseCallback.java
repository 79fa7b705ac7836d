package app.data;

import b.t.a.f.a_2;

import jungle.bugionervoso.swot.Database.SwotDatabase_Impl;

public class SwotDatabaseCallback extends b.s.f.a_2 {
    public final SwotDatabase_Impl database;

    public SwotDatabaseCallback(final SwotDatabase_Impl database,
                                     final int version) {
        super(version);
        this.database = database;
    }

    /**
     * Every table uses IF NOT EXISTS, so running this on a database that already has them changes
     * nothing. Only title and text may hold NULL; every other column is NOT NULL.
     */
    @Override
    public void a(final b.t.a.b_2 _db) {
        ((a_2) _db).b
                .execSQL("CREATE TABLE IF NOT EXISTS `names_swot_tables` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `priority` INTEGER NOT NULL, `sum_strength` INTEGER NOT NULL, `sum_weaknesses` INTEGER NOT NULL, `sum_opportunities` INTEGER NOT NULL, `sum_threats` INTEGER NOT NULL)");
        final a_2 frameworkDb = (a_2) _db;
        // The four item tables share one column layout, which the list readers look up by name.
        frameworkDb.b
                .execSQL("CREATE TABLE IF NOT EXISTS `strength_swot_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `priority` INTEGER NOT NULL, `keyNameTable` INTEGER NOT NULL)");
        frameworkDb.b
                .execSQL("CREATE TABLE IF NOT EXISTS `oportunities_swot_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `priority` INTEGER NOT NULL, `keyNameTable` INTEGER NOT NULL)");
        frameworkDb.b
                .execSQL("CREATE TABLE IF NOT EXISTS `threats_swot_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `priority` INTEGER NOT NULL, `keyNameTable` INTEGER NOT NULL)");
        frameworkDb.b
                .execSQL("CREATE TABLE IF NOT EXISTS `Weaknesses_swot_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `priority` INTEGER NOT NULL, `keyNameTable` INTEGER NOT NULL)");
        frameworkDb.b
                .execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table holds one row with id 42. INSERT OR REPLACE overwrites it, so a second
        // run does not fail on the primary key.
        frameworkDb.b
                .execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4526ddf1073cc8bb34dd71adf9d2bde5\")");
    }
}
