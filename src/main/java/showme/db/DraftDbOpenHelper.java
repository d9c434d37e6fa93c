/*
 * SQLite open helper for the draft database, whose upgrade step migrates the video draft table
 * through MigrationHelper.
 */
package showme.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sysavik.lib_showme.greendao.entity.DaoMaster;
import com.sysavik.lib_showme.greendao.entity.VideoDraftDao;

import migration.MigrationHelper;

public class DraftDbOpenHelper extends DaoMaster.OpenHelper {

    public DraftDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the same migration for any version change, since oldVersion and newVersion are not
        // consulted.
        MigrationHelper.migrate(db, VideoDraftDao.class);
    }
}
