/*
 * Builds one Room database for SWOT data and keeps a per-name total of item priorities in the
 * names_swot_tables table. Four item tables carry a priority and a keyNameTable that points at a
 * names row, and SQL triggers fold each insert, update and delete into that row's sum_* column. A
 * new database gets the triggers from the onCreate callback. Older databases upgrade in order: 5
 * to 6 adds the sum columns, 6 to 7 adds the triggers, and 7 to 8 recomputes every sum from the
 * stored rows.
 */
package jungle.bugionervoso.swot.Database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.ItemDao;

/**
 * Room supplies the concrete subclass, SwotDatabase_Impl, and callers reach it through
 * getINSTANCE.
 */
public abstract class SwotDatabase extends RoomDatabase {



    /**
     * Shared instance that getINSTANCE fills on first use; nothing here resets it.
     */
    public static SwotDatabase db;



    // A new database gets the triggers here; an upgraded one gets them from migration6To7
    public static RoomDatabase.Callback callback = new RoomDatabase.Callback(){
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase database) {
            // Room calls onCreate after it has created the tables, so the item and name tables the
            // triggers refer to already exist.
            createTriggers(database);
        }
    };

    public abstract ItemDao dao();

    /**
     * The first null check skips the lock once the database exists. The second check, inside the
     * lock, stops two threads that both saw null from building two databases.
     */
    public static SwotDatabase getINSTANCE(final Context context) {
        if (db == null) {
            synchronized (SwotDatabase.class) {
                if (db == null) {
                    // The application context is used so that the singleton does not hold on to
                    // the Context passed in. A database at version 5 runs all three migrations in
                    // turn to reach 8.
                    db = Room.databaseBuilder(context.getApplicationContext(), SwotDatabase.class, "swot_database")
                            .addMigrations(migration5To6, migration6To7, migration7To8)
                            .addCallback(callback)
                            .build();
                }
            }
        }
        return db;
    }


    // Triggers that keep the sum_* columns of names_swot_tables in step with the priorities of each table
    public static void createTriggers(SupportSQLiteDatabase database)
    {
        SupportSQLiteDatabase db = database;
        // Worked example: name row 3 has sum_strength 5. Inserting a strength with priority 2 for
        // keyNameTable 3 makes it 7. Changing that priority to 4 gives 7 + 4 - 2 = 9, and deleting
        // the row gives 9 - 4 = 5. Update triggers apply the difference only to the row matching
        // NEW.keyNameTable. IF NOT EXISTS lets this method run again on a database that already
        // has the triggers.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS strength_added  " +
                "  AFTER INSERT  ON strength_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_strength = (SELECT NEW.priority + sum_strength)" +
                "WHERE NEW.keyNameTable == names_swot_tables.id; " +
                "    END; ");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS strength_updated " +
                "  AFTER UPDATE  ON strength_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_strength = (SELECT NEW.priority + sum_strength - OLD.priority)" +
                "WHERE NEW.keyNameTable == names_swot_tables.id; " +
                "    END; ");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS strength_deleted " +
                "  AFTER DELETE  ON strength_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_strength = (SELECT sum_strength - OLD.priority)" +
                        "WHERE OLD.keyNameTable == names_swot_tables.id; " +
                "    END; ");

        // Weaknesses use the same insert, update and delete pattern, writing to sum_weaknesses.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS weakness_added  " +
                "  AFTER INSERT  ON Weaknesses_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_weaknesses = (SELECT NEW.priority + sum_weaknesses)" +
                "WHERE NEW.keyNameTable == names_swot_tables.id; " +
                "    END; ");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS weakness_updated " +
                "  AFTER UPDATE  ON Weaknesses_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_weaknesses = (SELECT NEW.priority + sum_weaknesses - OLD.priority)" +
                "WHERE NEW.keyNameTable == names_swot_tables.id; " +
                "    END; ");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS weakness_deleted " +
                "  AFTER DELETE  ON Weaknesses_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_weaknesses = (SELECT sum_weaknesses - OLD.priority)" +
                "WHERE OLD.keyNameTable == names_swot_tables.id; " +
                "    END; ");

        // The table name oportunities_swot_table must match the spelling used by the invalidation
        // tracker and clearAllTables.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS opportunities_added  " +
                "  AFTER INSERT  ON oportunities_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_opportunities = (SELECT NEW.priority + sum_opportunities)" +
                "WHERE NEW.keyNameTable == names_swot_tables.id; " +
                "    END; ");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS opportunities_updated " +
                "  AFTER UPDATE  ON oportunities_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_opportunities = (SELECT NEW.priority + sum_opportunities - OLD.priority)" +
                "WHERE NEW.keyNameTable == names_swot_tables.id; " +
                "    END; ");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS opportunities_deleted " +
                "  AFTER DELETE  ON oportunities_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_opportunities = (SELECT sum_opportunities - OLD.priority)" +
                "WHERE OLD.keyNameTable == names_swot_tables.id; " +
                "    END; ");

        db.execSQL("CREATE TRIGGER IF NOT EXISTS threats_added  " +
                "  AFTER INSERT  ON threats_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_threats = (SELECT NEW.priority + sum_threats)" +
                "WHERE NEW.keyNameTable == names_swot_tables.id; " +
                "    END; ");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS threats_updated " +
                "  AFTER UPDATE  ON threats_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_threats = (SELECT NEW.priority + sum_threats - OLD.priority)" +
                "WHERE NEW.keyNameTable == names_swot_tables.id; " +
                "    END; ");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS threats_deleted " +
                "  AFTER DELETE  ON threats_swot_table " +
                "    BEGIN " +
                "        UPDATE names_swot_tables SET sum_threats = (SELECT sum_threats - OLD.priority)" +
                "WHERE OLD.keyNameTable == names_swot_tables.id; " +
                "    END; ");

    }


    /**
     * The columns need DEFAULT 0, because SQLite only adds a NOT NULL column when a non-null
     * default is given. The trigger arithmetic also relies on non-null sums, since NULL plus a
     * priority stays NULL.
     */
    public static Migration migration5To6 = new Migration(5,6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            SupportSQLiteDatabase db = database;
            db.execSQL("ALTER TABLE names_swot_tables ADD COLUMN sum_strength INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE names_swot_tables ADD COLUMN sum_weaknesses INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE names_swot_tables ADD COLUMN sum_opportunities INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE names_swot_tables ADD COLUMN sum_threats INTEGER NOT NULL DEFAULT 0");

        }
    };

    /**
     * Triggers only count changes made after they exist, so rows stored before this step leave the
     * sums at 0 until migration7To8 recomputes them.
     */
    public static Migration migration6To7 = new Migration(6,7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            createTriggers(database);
        }
    };



    public static Migration migration7To8= new Migration(7,8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Each call makes its own pass over all name rows for one item table and column pair.
            this.updateSumColumn(database,"strength_swot_table","sum_strength");
            this.updateSumColumn(database,"oportunities_swot_table","sum_opportunities");
            this.updateSumColumn(database,"threats_swot_table","sum_threats");
            this.updateSumColumn(database,"Weaknesses_swot_table","sum_weaknesses");

        }

        // Recomputes one sum_* column of names_swot_tables from the priorities stored in tableWithTodo
        public void updateSumColumn(@NonNull SupportSQLiteDatabase database,final String tableWithTodo,String columnName){
            SupportSQLiteDatabase db = database;
            // If names_swot_tables is empty, moveToFirst is false and no update runs.
            final Cursor query = db.query(new SimpleSQLiteQuery("SELECT * FROM names_swot_tables"));
            if(query!= null && query.moveToFirst()) {

                do {
                    final int ID = query.getInt(query.getColumnIndex("id"));

                    Log.d("migrate", "onOpen: " + ID);

                    // SUM always returns one row, so moveToFirst succeeds even for a name with no
                    // items. In that case the value read by getInt comes from a NULL sum. Example:
                    // strengths with priorities 2 and 4 for id 3 give "UPDATE names_swot_tables
                    // SET sum_strength = 6 WHERE id == 3".
                    Cursor query1 = db.query("Select SUM(priority) FROM " + tableWithTodo + " WHERE keyNameTable = " + String.valueOf(ID));

                    String k;
                    if(query1.moveToFirst())
                        k = "UPDATE names_swot_tables SET " + columnName + " = " + query1.getInt(0) + " WHERE id == " + String.valueOf(ID);
                    else
                        k="UPDATE names_swot_tables SET " +columnName+ " = 0  WHERE id == "+String.valueOf(ID);
                    // The inner cursor is closed on each pass, so no open cursor is left behind
                    // for each name row.
                    query1.close();

                    // This update writes names_swot_tables, while the triggers watch only the item
                    // tables, so it fires none of them.
                    db.execSQL(k);

                } while (query.moveToNext());

            }
            query.close();

        }
    };


}
