/*
 * Room's implementation of SquareDatabase. createOpenHelper wires a RoomOpenHelper delegate that
 * creates the praise, comment and reward tables at version 1, records IDENTITY_HASH, and checks
 * each table against its expected form through validate. onOpen keeps the database and starts the
 * invalidation tracker over TABLES. The DAO getters build each DAO lazily, once per instance, and
 * clearAllTables empties every table in one transaction.
 */
package com.sysavik.module_av.square.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.square.dao.CommentDao;
import app.square.dao.PraiseDao;
import app.square.dao.RewardDao;
import app.square.dao.SquareCommentDaoImpl;
import app.square.dao.SquarePraiseDaoImpl;
import app.square.dao.SquareRewardDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up for SquareDatabase (schema version 1): table
 * creation, schema validation after migrations, invalidation tracking and the three DAOs. Each
 * table holds the SquareNotificationEntity columns (its row id as `id`, as the DAOs' queries name
 * it) after its entity's own.
 */
public final class SquareDatabase_Impl extends SquareDatabase {
  /**
   * Written into room_master_table on create and passed to RoomOpenHelper, which compares it with
   * the stored hash on open.
   */
  private static final String IDENTITY_HASH = "5c1e0b7a2f4d9e3861a0c7b5d2e4f613";

  /**
   * The single list of tables used by dropAllTables, the invalidation tracker and clearAllTables,
   * so a new table has to be added here as well.
   */
  private static final String[] TABLES = {"square_praise", "square_comment", "square_reward"};

  /**
   * Volatile so that the double-checked getters never hand another thread a half-built DAO.
   */
  private volatile PraiseDao _praiseDao;

  private volatile CommentDao _commentDao;

  private volatile RewardDao _rewardDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `square_praise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hasRead` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `userId` TEXT, `nickname` TEXT, `level` INTEGER NOT NULL, `avatar` TEXT, `contentId` TEXT, `contentUserId` TEXT, `content` TEXT, `img` TEXT, `duration` INTEGER, `type` INTEGER)");
        // The entity's own columns come before the shared ones. The names, types and nullability
        // here must agree with validate below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `square_comment` (`commentId` TEXT, `comment` TEXT, `targetCommentId` TEXT, `targetComment` TEXT, `targetUserId` TEXT, `targetNickname` TEXT, `targetAvatar` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hasRead` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `userId` TEXT, `nickname` TEXT, `level` INTEGER NOT NULL, `avatar` TEXT, `contentId` TEXT, `contentUserId` TEXT, `content` TEXT, `img` TEXT, `duration` INTEGER, `type` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `square_reward` (`quantity` INTEGER, `giftIcon` TEXT, `amount` REAL, `coinType` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hasRead` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `userId` TEXT, `nickname` TEXT, `level` INTEGER NOT NULL, `avatar` TEXT, `contentId` TEXT, `contentUserId` TEXT, `content` TEXT, `img` TEXT, `duration` INTEGER, `type` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, however often this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only TABLES; room_master_table is not dropped here.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Callbacks hear of the destructive migration only after the tables are gone.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stored before the callbacks run, so they see an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Columns as {name, type, notNull, primaryKeyPosition}.
        RoomOpenHelper.ValidationResult result = validate(db, "square_praise", new String[][]{
            {"id", "INTEGER", "1", "1"}, {"hasRead", "INTEGER", "1", "0"}, {"eventTime", "INTEGER", "1", "0"},
            {"userId", "TEXT", "0", "0"}, {"nickname", "TEXT", "0", "0"}, {"level", "INTEGER", "1", "0"},
            {"avatar", "TEXT", "0", "0"}, {"contentId", "TEXT", "0", "0"}, {"contentUserId", "TEXT", "0", "0"},
            {"content", "TEXT", "0", "0"}, {"img", "TEXT", "0", "0"}, {"duration", "INTEGER", "0", "0"}, {"type", "INTEGER", "0", "0"}});
        // Stops at the first mismatching table, so the failure message names only that table.
        if (!result.isValid) {
          return result;
        }
        result = validate(db, "square_comment", new String[][]{
            {"commentId", "TEXT", "0", "0"}, {"comment", "TEXT", "0", "0"}, {"targetCommentId", "TEXT", "0", "0"},
            {"targetComment", "TEXT", "0", "0"}, {"targetUserId", "TEXT", "0", "0"}, {"targetNickname", "TEXT", "0", "0"},
            {"targetAvatar", "TEXT", "0", "0"}, {"id", "INTEGER", "1", "1"}, {"hasRead", "INTEGER", "1", "0"}, {"eventTime", "INTEGER", "1", "0"},
            {"userId", "TEXT", "0", "0"}, {"nickname", "TEXT", "0", "0"}, {"level", "INTEGER", "1", "0"},
            {"avatar", "TEXT", "0", "0"}, {"contentId", "TEXT", "0", "0"}, {"contentUserId", "TEXT", "0", "0"},
            {"content", "TEXT", "0", "0"}, {"img", "TEXT", "0", "0"}, {"duration", "INTEGER", "0", "0"}, {"type", "INTEGER", "0", "0"}});
        if (!result.isValid) {
          return result;
        }
        return validate(db, "square_reward", new String[][]{
            {"quantity", "INTEGER", "0", "0"}, {"giftIcon", "TEXT", "0", "0"}, {"amount", "REAL", "0", "0"},
            {"coinType", "INTEGER", "0", "0"}, {"id", "INTEGER", "1", "1"}, {"hasRead", "INTEGER", "1", "0"}, {"eventTime", "INTEGER", "1", "0"},
            {"userId", "TEXT", "0", "0"}, {"nickname", "TEXT", "0", "0"}, {"level", "INTEGER", "1", "0"},
            {"avatar", "TEXT", "0", "0"}, {"contentId", "TEXT", "0", "0"}, {"contentUserId", "TEXT", "0", "0"},
            {"content", "TEXT", "0", "0"}, {"img", "TEXT", "0", "0"}, {"duration", "INTEGER", "0", "0"}, {"type", "INTEGER", "0", "0"}});
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /** Compares the table found in the database with the one the entity describes. */
  private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table,
      String[][] columns, TableInfo.Index... indices) {
    final Map<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (String[] c : columns) {
      // c[2] "1" means NOT NULL, and c[3] is the primary key position with 0 for a non-key column.
      // For example {"id","INTEGER","1","1"} is a NOT NULL column and the first key.
      _columns.put(c[0], new TableInfo.Column(c[0], c[1], "1".equals(c[2]), Integer.parseInt(c[3]), null,
          TableInfo.CREATED_FROM_ENTITY));
    }
    // Every caller here passes no indices, so this set is empty and no foreign keys are expected.
    final Set<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(Arrays.asList(indices));
    final TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), _indices);
    final TableInfo _existing = TableInfo.read(db, table);
    // Any difference fails validation, and the message prints the expected and the found form of
    // that one table.
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, table + "(" + SquareDatabase.class.getName() + ").\n"
          + " Expected:\n" + _info + "\n" + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so the tracker watches just the three tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the delete fails. A full WAL checkpoint is followed by VACUUM, which is
      // skipped while still inside a transaction because SQLite refuses VACUUM there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PraiseDao praiseDao() {
    // Double-checked: the unlocked read avoids the lock once built, and the second check stops two
    // threads from each building one.
    if (_praiseDao == null) {
      synchronized (this) {
        if (_praiseDao == null) {
          _praiseDao = new SquarePraiseDaoImpl(this);
        }
      }
    }
    return _praiseDao;
  }

  @Override
  public CommentDao commentDao() {
    if (_commentDao == null) {
      synchronized (this) {
        if (_commentDao == null) {
          _commentDao = new SquareCommentDaoImpl(this);
        }
      }
    }
    return _commentDao;
  }

  @Override
  public RewardDao rewardDao() {
    if (_rewardDao == null) {
      synchronized (this) {
        if (_rewardDao == null) {
          _rewardDao = new SquareRewardDaoImpl(this);
        }
      }
    }
    return _rewardDao;
  }
}
