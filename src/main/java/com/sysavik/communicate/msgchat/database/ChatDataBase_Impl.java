/*
 * Backs ChatDataBase with four tables (msgchat, ChatSession, friend_request and relationship) and
 * hands out their DAOs. createOpenHelper gives Room a RoomOpenHelper whose delegate creates the
 * tables and indices on a new file and drops them all on a destructive migration. After migrations
 * it checks each table against the expected columns and indices, stopping at the first mismatch.
 * TABLES is shared by drop, clear and invalidation tracking, so a new table must go there as well
 * as into createAllTables and onValidateSchema. Each DAO is built on first request and kept for
 * the life of this database, using double-checked locking on this.
 */
package com.sysavik.communicate.msgchat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sysavik.communicate.msgchat.database.dao.ChatSessionDao;
import com.sysavik.communicate.msgchat.database.dao.ChatSessionDao2;
import com.sysavik.communicate.msgchat.database.dao.FriendRequestDao;
import com.sysavik.communicate.msgchat.database.dao.FriendRequestDao2;
import com.sysavik.communicate.msgchat.database.dao.MsgChatDao;
import com.sysavik.communicate.msgchat.database.dao.MsgChatDao2;
import com.sysavik.communicate.msgchat.database.dao.RelationshipDao;
import com.sysavik.communicate.msgchat.database.dao.RelationshipDao2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up for ChatDataBase (schema version 5): table
 * creation, schema validation after migrations, invalidation tracking and the four DAOs.
 */
public final class ChatDataBase_Impl extends ChatDataBase {
  /**
   * Written into room_master_table when the tables are created and passed to RoomOpenHelper as
   * both identity hashes; Room compares it with the stored value on open to catch a schema that
   * changed under the same version.
   */
  private static final String IDENTITY_HASH = "0996c43117deda238ea0652737315f47";

  /**
   * dropAllTables, clearAllTables and the invalidation tracker all iterate this list, so a table
   * left out would be neither dropped, emptied nor observed.
   */
  private static final String[] TABLES = {"msgchat", "ChatSession", "friend_request", "relationship"};

  /**
   * Volatile so that the unlocked first null check in the getter sees a DAO fully built by another
   * thread; the three fields below work the same way.
   */
  private volatile ChatSessionDao _chatSessionDao;

  private volatile RelationshipDao _relationshipDao;

  private volatile MsgChatDao _msgChatDao;

  private volatile FriendRequestDao _friendRequestDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 5 is the schema version: opening an older file makes Room run migrations up to it and then
    // call onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // localId is the autoincrement row key, while msgId is the message id kept unique by the
        // index two lines down; that unique index is what makes the INSERT OR REPLACE and INSERT
        // OR IGNORE statements in MsgChatDao2 replace or skip a message with the same msgId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `msgchat` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `servicerMsgId` INTEGER NOT NULL, `peerUid` TEXT, `msgType` INTEGER NOT NULL, `msg` TEXT, `msgSendDate` INTEGER NOT NULL, `msgReceiveDate` INTEGER NOT NULL, `isSendByMe` INTEGER NOT NULL, `sendStatus` INTEGER NOT NULL, `sendFailCode` INTEGER, `msgId` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_msgchat_peerUid_msgReceiveDate` ON `msgchat` (`peerUid`, `msgReceiveDate`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_msgchat_msgId` ON `msgchat` (`msgId`)");
        // The unique peerUid index allows one session row per peer; SQLite treats NULL values as
        // distinct, so rows with a null peerUid are not limited this way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `peerUid` TEXT, `unReadCount` INTEGER NOT NULL, `lastDate` INTEGER NOT NULL, `lastMsg` TEXT NOT NULL, `lastMsgType` INTEGER NOT NULL, `lastMsgId` TEXT NOT NULL, `sessionType` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatSession_peerUid` ON `ChatSession` (`peerUid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatSession_unReadCount` ON `ChatSession` (`unReadCount`)");
        // As with sessions, the unique peerUid index allows at most one friend request row per
        // peer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `friend_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `servicerMsgId` INTEGER NOT NULL, `peerUid` TEXT, `peerAvatar` TEXT, `peerNickname` TEXT, `msgType` INTEGER NOT NULL, `msg` TEXT, `status` INTEGER NOT NULL, `receiveDate` INTEGER NOT NULL, `msgId` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_friend_request_peerUid` ON `friend_request` (`peerUid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_friend_request_receiveDate` ON `friend_request` (`receiveDate`)");
        // Keyed by userId, so an INSERT OR REPLACE of a known user overwrites that user's row
        // instead of adding one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `relationship` (`userId` TEXT NOT NULL, `nickName` TEXT, `image` TEXT, `id` INTEGER NOT NULL, `specialNum` TEXT, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // With a fixed id, INSERT OR REPLACE keeps a single hash row even if this runs more than
        // once.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs only on a destructive migration: every row in these tables is lost, and then each
        // registered callback is told.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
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
        // Set before the invalidation tracker is initialized, because the tracker sets itself up
        // on this connection.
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
        // Removes FTS sync triggers before migrations run; none of the tables here are FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks the tables in a fixed order and returns the first failure, so a report names only
      // one table even when several differ.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Columns as {name, type, notNull, primaryKeyPosition}.
        RoomOpenHelper.ValidationResult result = validate(db, "msgchat", new String[][]{
            {"localId", "INTEGER", "1", "1"}, {"servicerMsgId", "INTEGER", "1", "0"}, {"peerUid", "TEXT", "0", "0"},
            {"msgType", "INTEGER", "1", "0"}, {"msg", "TEXT", "0", "0"}, {"msgSendDate", "INTEGER", "1", "0"},
            {"msgReceiveDate", "INTEGER", "1", "0"}, {"isSendByMe", "INTEGER", "1", "0"}, {"sendStatus", "INTEGER", "1", "0"},
            {"sendFailCode", "INTEGER", "0", "0"}, {"msgId", "TEXT", "1", "0"}},
            index("index_msgchat_peerUid_msgReceiveDate", false, "peerUid", "msgReceiveDate"),
            index("index_msgchat_msgId", true, "msgId"));
        if (!result.isValid) {
          return result;
        }
        result = validate(db, "ChatSession", new String[][]{
            {"id", "INTEGER", "1", "1"}, {"peerUid", "TEXT", "0", "0"}, {"unReadCount", "INTEGER", "1", "0"},
            {"lastDate", "INTEGER", "1", "0"}, {"lastMsg", "TEXT", "1", "0"}, {"lastMsgType", "INTEGER", "1", "0"},
            {"lastMsgId", "TEXT", "1", "0"}, {"sessionType", "INTEGER", "1", "0"}},
            index("index_ChatSession_peerUid", true, "peerUid"),
            index("index_ChatSession_unReadCount", false, "unReadCount"));
        if (!result.isValid) {
          return result;
        }
        result = validate(db, "friend_request", new String[][]{
            {"id", "INTEGER", "1", "1"}, {"servicerMsgId", "INTEGER", "1", "0"}, {"peerUid", "TEXT", "0", "0"},
            {"peerAvatar", "TEXT", "0", "0"}, {"peerNickname", "TEXT", "0", "0"}, {"msgType", "INTEGER", "1", "0"},
            {"msg", "TEXT", "0", "0"}, {"status", "INTEGER", "1", "0"}, {"receiveDate", "INTEGER", "1", "0"},
            {"msgId", "TEXT", "1", "0"}},
            index("index_friend_request_peerUid", true, "peerUid"),
            index("index_friend_request_receiveDate", false, "receiveDate"));
        if (!result.isValid) {
          return result;
        }
        // relationship is checked with its columns only; no index is passed for it.
        return validate(db, "relationship", new String[][]{
            {"userId", "TEXT", "1", "1"}, {"nickName", "TEXT", "0", "0"}, {"image", "TEXT", "0", "0"},
            {"id", "INTEGER", "1", "0"}, {"specialNum", "TEXT", "0", "0"}});
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder configuration; the callback above is invoked when the
    // helper first opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Every column is given the order ASC. Example: index("i", false, "a", "b") gives columns [a, b]
   * and orders [ASC, ASC].
   */
  private static TableInfo.Index index(String name, boolean unique, String... columns) {
    final List<String> orders = Arrays.asList(new String[columns.length]);
    java.util.Collections.fill(orders, "ASC");
    return new TableInfo.Index(name, unique, Arrays.asList(columns), orders);
  }

  /** Compares the table found in the database with the one the entity describes. */
  private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table,
      String[][] columns, TableInfo.Index... indices) {
    // Each row reads {name, type, notNull, primaryKeyPosition}. notNull is true only for "1", and
    // position 0 means the column is not part of the key, so {"localId", "INTEGER", "1", "1"} is a
    // non-null INTEGER that is the first key column. No default values are expected.
    final Map<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
    for (String[] c : columns) {
      _columns.put(c[0], new TableInfo.Column(c[0], c[1], "1".equals(c[2]), Integer.parseInt(c[3]), null,
          TableInfo.CREATED_FROM_ENTITY));
    }
    final Set<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(Arrays.asList(indices));
    // No foreign keys are declared, so the found table must have none either.
    final TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), _indices);
    final TableInfo _existing = TableInfo.read(db, table);
    // RoomOpenHelper turns an invalid result into an exception carrying this text, which shows the
    // expected and the found table side by side.
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, table + "(" + ChatDataBase.class.getName() + ").\n"
          + " Expected:\n" + _info + "\n" + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two maps are empty because there are no views or shadow tables; all four tables are
    // observed for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // All of the work below touches the disk (deletes, checkpoint, VACUUM), so calling this on the
    // main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Every delete runs in one transaction, so either all four tables are emptied or, if an
      // exception is thrown, none of them are.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file,
      // and VACUUM then shrinks it. SQLite does not allow VACUUM inside a transaction, so it is
      // skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatSessionDao getChatSessionDao() {
    // The unlocked check keeps later calls cheap, and the locked check stops two racing threads
    // from each building a DAO. The other three getters follow the same pattern.
    if (_chatSessionDao == null) {
      synchronized (this) {
        if (_chatSessionDao == null) {
          // The DAO keeps this database and runs all of its statements through it.
          _chatSessionDao = new ChatSessionDao2(this);
        }
      }
    }
    return _chatSessionDao;
  }

  @Override
  public RelationshipDao getRelationshipDao() {
    if (_relationshipDao == null) {
      synchronized (this) {
        if (_relationshipDao == null) {
          _relationshipDao = new RelationshipDao2(this);
        }
      }
    }
    return _relationshipDao;
  }

  @Override
  public MsgChatDao getMsgChatDao() {
    if (_msgChatDao == null) {
      synchronized (this) {
        if (_msgChatDao == null) {
          _msgChatDao = new MsgChatDao2(this);
        }
      }
    }
    return _msgChatDao;
  }

  @Override
  public FriendRequestDao getFriendRequestDao() {
    if (_friendRequestDao == null) {
      synchronized (this) {
        if (_friendRequestDao == null) {
          _friendRequestDao = new FriendRequestDao2(this);
        }
      }
    }
    return _friendRequestDao;
  }
}
