/*
 * greenDAO entry point for the two tables this module stores: IM notifications and video drafts. A
 * DaoMaster wraps an open Database and registers both DAO classes, which fills the config map that
 * every DaoSession clones. The OpenHelper subclasses open the file at SCHEMA_VERSION and create
 * both tables on first use. The development helper rebuilds everything whenever the stored version
 * is older. newDevSession chains these together: open through DevOpenHelper, wrap in a DaoMaster,
 * then start a session-scoped DaoSession.
 */
package com.sysavik.lib_showme.greendao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to every helper and to the base DaoMaster. When a database file carries a lower
     * version, onUpgrade runs before any session is handed out.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The two tables are independent, so the order of these calls does not matter. Passing
        // true skips a table that already exists instead of failing.
        ImNotificationEntityDao.createTable(db, ifNotExists);
        VideoDraftDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ImNotificationEntityDao.dropTable(db, ifExists);
        VideoDraftDao.dropTable(db, ifExists);
    }

    /**
     * Opening through DevOpenHelper means an older database file on disk loses all rows on
     * upgrade. The session it returns uses the Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap. DaoSession looks up both classes
        // there, so removing a registration here would leave it a null config to clone.
        registerDaoClass(ImNotificationEntityDao.class);
        registerDaoClass(VideoDraftDao.class);
    }

    @Override
    public DaoSession newSession() {
        // By default a session caches entities per session, so repeated loads of the same key
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Creation without IF NOT EXISTS is enough here, because onCreate runs only for a
            // database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so a partly built database does not fail. The onCreate call
            // after it leaves both tables empty, so every stored notification and draft is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
