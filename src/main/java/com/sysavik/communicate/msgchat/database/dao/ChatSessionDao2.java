/*
 * Stores and reads chat session rows of the `ChatSession` table for the `ChatSessionDao`
 * interface, running every query through Room's coroutine bridge so each method returns its result
 * through the supplied `Continuation`. Writes go through a reusable insert adapter or a shared
 * delete statement inside an explicit transaction. Reads bind their arguments up front, map cursor
 * rows to `ChatSession` or `ChatSessionSummary` objects, and close the cursor and release the
 * query in `finally`. The two load-and-save methods wrap the interface's default bodies in
 * `withTransaction`, so any calls those bodies make back into this DAO share a single transaction.
 */
package com.sysavik.communicate.msgchat.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.ChatSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ChatSessionDao2 implements ChatSessionDao {
  /**
   * Every adapter, statement and query below is bound to this database, and the write methods open
   * and close their transactions on it.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ChatSession> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ChatSession> deletionOrUpdateAdapter;

  private final SharedSQLiteStatement deleteByPeerUidStatement;

  public ChatSessionDao2(RoomDatabase __db) {
    
    this.database = __db;
    // Built once and reused for every insert, so `insertSessions` and `insertSession` share the
    // same compiled statement.
    this.insertionAdapter = new EntityInsertionAdapter<ChatSession>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns a `sessionId` of 0 into NULL for `id`, so an entity with no id yet
        // is not stored as id 0; a `sessionId` of 7 is written as 7. Because of OR REPLACE, that
        // row then replaces any existing row it conflicts with on a unique key, such as the row
        // with id 7.
        return "INSERT OR REPLACE INTO `ChatSession` (`id`,`peerUid`,`unReadCount`,`lastDate`,`lastMsg`,`lastMsgType`,`lastMsgId`,`sessionType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatSession entity) {
        // Parameter numbers follow the column list of the INSERT above: 1 is `id` and 8 is
        // `sessionType`. Nullable strings are bound as NULL, because binding a null string is not
        // allowed.
        statement.bindLong(1, entity.sessionId);
        if (entity.peerUid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.peerUid);
        }
        statement.bindLong(3, entity.unReadCount);
        statement.bindLong(4, entity.lastDate);
        if (entity.lastMsg == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.lastMsg);
        }
        statement.bindLong(6, entity.lastMsgType);
        if (entity.lastMsgId == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.lastMsgId);
        }
        statement.bindLong(8, entity.sessionType);
      }
    };
    // Deletes by primary key only, so only `sessionId` is bound; the other fields of the entity
    // passed in are ignored.
    this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<ChatSession>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatSession` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatSession entity) {
        statement.bindLong(1, entity.sessionId);
      }
    };
    // One compiled statement is shared across calls; `acquire` and `release` in `deleteSession`
    // hand it out and give it back so that calls don't rebind it at the same time.
    this.deleteByPeerUidStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from chatsession where peerUid=?";
        return _query;
      }
    };
  }

  /**
   * Returns an immutable empty list, so callers cannot add to it.
   */
  public static List<Class<?>> getEmptyClassList() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Object insertSessions(final List<ChatSession> sessions,
      final Continuation<? super Unit> continuation) {
    // `true` tells Room this block writes inside a transaction; the explicit begin, success and
    // end steps make all rows of the list commit together.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // If any row throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls
          // back the rows already inserted, so the list is stored whole or not at all.
          insertionAdapter.insert(sessions);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSession(final String peerUid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        // The shared statement is acquired inside the callable and released in `finally` only
        // after `endTransaction`, so it stays held until the delete has committed or rolled back.
        final SupportSQLiteStatement _stmt = deleteByPeerUidStatement.acquire();
        int _argIndex = 1;
        // A null `peerUid` binds NULL, and `peerUid = NULL` is never true in SQL, so that call
        // deletes nothing.
        if (peerUid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, peerUid);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByPeerUidStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getSessionSummaries(final Continuation<? super List<ChatSessionSummary>> continuation) {
    // Selects only six columns and has no WHERE clause, so it returns one summary per row; an
    // empty table gives an empty list.
    final String _sql = "select peerUid,unReadCount,lastDate,lastMsg,lastMsgType,sessionType from ChatSession";
    // The query is acquired on the caller's thread with zero arguments and released in the
    // callable's `finally`, so it is returned once the read finishes or fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` runs the read without a transaction; the cancellation signal lets Room stop the
    // query when the coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatSessionSummary>>() {
      public List<ChatSessionSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ChatSessionSummary> _result = new ArrayList<ChatSessionSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatSessionSummary _item;
            _item = new ChatSessionSummary();
            // Columns are read by position, so indexes 0 to 5 must keep matching the order of the
            // SELECT list above.
            if (_cursor.isNull(0)) {
              _item.peerUid = null;
            } else {
              _item.peerUid = _cursor.getString(0);
            }
            // `unReadCount` is read as a long here, while `getSessionsByType` and `getSession`
            // read it with `getInt`.
            _item.unReadCount = _cursor.getLong(1);
            _item.lastDate = _cursor.getLong(2);
            if (_cursor.isNull(3)) {
              _item.lastMsg = null;
            } else {
              _item.lastMsg = _cursor.getString(3);
            }
            _item.lastMsgType = _cursor.getInt(4);
            _item.sessionType = _cursor.getInt(5);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Runs the interface's default `loadAndSaveSession` body with this DAO as the receiver; it is
   * called only from inside the transaction that `loadAndSaveSession` opens.
   */
  private Object transformSessionByPeerUidInTransaction(String peerUid,
      final Function1<? super ChatSession, ChatSession> transform,
      final Continuation<? super ChatSession> continuation) {
    return ChatSessionDao.DefaultImpls.loadAndSaveSession(this, peerUid, transform, continuation);
  }

  /**
   * Runs the interface's default `loadAndSaveSessionsByType` body with this DAO as the receiver;
   * it is called only from inside `withTransaction`.
   */
  private Object transformSessionsByTypeInTransaction(int sessionType,
      final Function1<? super List<ChatSession>, ? extends List<ChatSession>> transform,
      final Continuation<? super List<ChatSession>> continuation) {
    return ChatSessionDao.DefaultImpls.loadAndSaveSessionsByType(this, sessionType, transform, continuation);
  }

  @Override
  public Object loadAndSaveSession(final String peerUid,
      final Function1<? super ChatSession, ChatSession> transform,
      final Continuation<? super ChatSession> continuation) {
    // `withTransaction` suspends until it holds a transaction and then runs the default body
    // inside it, so any DAO calls that body makes share one commit or rollback.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> transformSessionByPeerUidInTransaction(peerUid, transform, __cont), continuation);
  }

  @Override
  public Object getSessionsByType(final int sessionType,
      final Continuation<? super List<ChatSession>> continuation) {
    // Uses `select *`, so columns are looked up by name below instead of by position.
    final String _sql = "select * from ChatSession where sessionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatSession>>() {
      public List<ChatSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // `getColumnIndexOrThrow` throws if a column is missing from the result, so a renamed
          // column fails here instead of being read from the wrong index.
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPeerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUid");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
          final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
          final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
          final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final List<ChatSession> _result = new ArrayList<ChatSession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatSession _item;
            _item = new ChatSession();
            // `sessionId` is read with `getInt`, so only the low 32 bits of the stored id are
            // kept.
            _item.sessionId = _cursor.getInt(_cursorIndexOfSessionId);
            if (_cursor.isNull(_cursorIndexOfPeerUid)) {
              _item.peerUid = null;
            } else {
              _item.peerUid = _cursor.getString(_cursorIndexOfPeerUid);
            }
            _item.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _item.lastDate = _cursor.getLong(_cursorIndexOfLastDate);
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
              _item.lastMsg = null;
            } else {
              _item.lastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }
            _item.lastMsgType = _cursor.getInt(_cursorIndexOfLastMsgType);
            if (_cursor.isNull(_cursorIndexOfLastMsgId)) {
              _item.lastMsgId = null;
            } else {
              _item.lastMsgId = _cursor.getString(_cursorIndexOfLastMsgId);
            }
            _item.sessionType = _cursor.getInt(_cursorIndexOfSessionType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSession(final String peerUid, final Continuation<? super ChatSession> continuation) {
    // A null `peerUid` binds NULL, which matches no row, so the call then returns null.
    final String _sql = "select * from ChatSession where peerUid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (peerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, peerUid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChatSession>() {
      public ChatSession call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPeerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUid");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
          final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
          final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgType");
          final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final ChatSession _result;
          // Only the first matching row is read; if several rows share the `peerUid`, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new ChatSession();
            _result.sessionId = _cursor.getInt(_cursorIndexOfSessionId);
            if (_cursor.isNull(_cursorIndexOfPeerUid)) {
              _result.peerUid = null;
            } else {
              _result.peerUid = _cursor.getString(_cursorIndexOfPeerUid);
            }
            _result.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _result.lastDate = _cursor.getLong(_cursorIndexOfLastDate);
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
              _result.lastMsg = null;
            } else {
              _result.lastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }
            _result.lastMsgType = _cursor.getInt(_cursorIndexOfLastMsgType);
            if (_cursor.isNull(_cursorIndexOfLastMsgId)) {
              _result.lastMsgId = null;
            } else {
              _result.lastMsgId = _cursor.getString(_cursorIndexOfLastMsgId);
            }
            _result.sessionType = _cursor.getInt(_cursorIndexOfSessionType);
          } else {
            // With no matching row the result is null, not an empty `ChatSession`.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadAndSaveSessionsByType(final int sessionType,
      final Function1<? super List<ChatSession>, ? extends List<ChatSession>> transform,
      final Continuation<? super List<ChatSession>> continuation) {
    // Same pattern as `loadAndSaveSession`: the transform and any DAO reads and writes made
    // through the default body run in one transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> transformSessionsByTypeInTransaction(sessionType, transform, __cont), continuation);
  }

  @Override
  public Object insertSession(final ChatSession session, final Continuation<? super Unit> continuation) {
    // Inserts one row through the same adapter as `insertSessions`, including the `nullif` id rule
    // and replace on conflict.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(session);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
