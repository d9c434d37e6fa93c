/*
 * For each DAO class in the order given, migrate reads the existing column names, moves the old
 * table to a _TEMP name, lets the DAO's static createTable build the current schema, copies the
 * shared columns back and drops the temp table. Tables that did not exist are only created.
 */
package migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade of greenDAO tables that keeps their rows: each table is renamed aside, created anew
 * by its DAO and refilled from the columns both versions have (new NOT NULL columns get 0).
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Wraps the raw database so DaoConfig and the DAO's createTable can use it.
        Database database = new StandardDatabase(db);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(database, daoClass);
            String table = "\"" + config.tablename + "\"";
            String temp = "\"" + config.tablename + "_TEMP\"";
            // Read before renaming; empty means the table does not exist, so nothing is renamed or
            // copied.
            List<String> oldColumns = columnsOf(db, config.tablename);
            if (!oldColumns.isEmpty()) {
                // Clears a temp table left by an earlier run that stopped midway, so the rename
                // cannot collide with it.
                db.execSQL("DROP TABLE IF EXISTS " + temp);
                db.execSQL("ALTER TABLE " + table + " RENAME TO " + temp);
            }
            try {
                // true asks for CREATE TABLE IF NOT EXISTS; the method is static, hence the null
                // receiver.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, database, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("createTable of " + daoClass.getName(), e);
            }
            if (oldColumns.isEmpty()) {
                continue;
            }
            List<String> columns = new ArrayList<>();
            List<String> values = new ArrayList<>();
            // Example: old columns _id and NAME, new properties _id, NAME, AGE (int) and NICK
            // (String) give INSERT (_id,NAME,AGE) SELECT _id,NAME,0, leaving NICK unset.
            for (Property property : config.properties) {
                String column = "\"" + property.columnName + "\"";
                if (oldColumns.contains(property.columnName)) {
                    columns.add(column);
                    values.add(column);
                } else if (property.type.isPrimitive()) {
                    columns.add(column);
                    values.add("0");
                }
            }
            if (!columns.isEmpty()) {
                db.execSQL("INSERT INTO " + table + " (" + TextUtils.join(",", columns) + ") SELECT "
                        + TextUtils.join(",", values) + " FROM " + temp);
            }
            // Runs even when no column was copied, so the old rows are then gone.
            db.execSQL("DROP TABLE " + temp);
        }
    }

    /** The column names of the table, empty when it does not exist. */
    private static List<String> columnsOf(SQLiteDatabase db, String tablename) {
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + tablename + "\" LIMIT 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        } catch (android.database.SQLException e) {
            return new ArrayList<>();
        }
    }
}
