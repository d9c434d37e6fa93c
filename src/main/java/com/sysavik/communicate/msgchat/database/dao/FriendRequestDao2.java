/*
 * Persists and queries friend requests in the `friend_request` table for the `FriendRequestDao`
 * interface, with each method running through Room's coroutine bridge and returning through its
 * `Continuation`. Inserts share one reusable replace-on-conflict adapter inside explicit
 * transactions. The reads fetch a date-bounded page ordered newest first, the single newest
 * request, and a count of requests with status 0. Each read binds its arguments before execution,
 * maps columns by name or position, and closes the cursor and releases the query in `finally`.
 */
package com.sysavik.communicate.msgchat.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.FriendRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FriendRequestDao2 implements FriendRequestDao {
  /**
   * Every insert and query below runs against this database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<FriendRequest> insertionAdapter;

  public FriendRequestDao2(RoomDatabase __db) {
    
    this.database = __db;
    // Created once in the constructor and reused by both `insertRequests` and `insertRequest`.
    this.insertionAdapter = new EntityInsertionAdapter<FriendRequest>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores a `requestId` of 0 as NULL for `id`; OR REPLACE makes a row that
        // conflicts on a unique key replace the existing row instead of failing.
        return "INSERT OR REPLACE INTO `friend_request` (`id`,`msgId`,`servicerMsgId`,`peerUid`,`peerAvatar`,`peerNickname`,`msgType`,`msg`,`status`,`receiveDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FriendRequest entity) {
        // Parameter numbers follow the INSERT column list, from 1 for `id` to 10 for
        // `receiveDate`; each nullable string binds NULL when null.
        statement.bindLong(1, entity.requestId);
        if (entity.msgId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.msgId);
        }
        // `servicerMsgId` and `receiveDate` are bound as longs, and `requestId`, `msgType` and
        // `status` are widened to long.
        statement.bindLong(3, entity.servicerMsgId);
        if (entity.peerUid == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.peerUid);
        }
        if (entity.peerAvatar == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.peerAvatar);
        }
        if (entity.peerNickname == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.peerNickname);
        }
        statement.bindLong(7, entity.msgType);
        if (entity.msg == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.msg);
        }
        statement.bindLong(9, entity.status);
        statement.bindLong(10, entity.receiveDate);
      }
    };
  }

  /**
   * Returns an immutable empty list.
   */
  public static List<Class<?>> getEmptyClassList() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Object insertRequests(final List<FriendRequest> requests,
      final Continuation<? super Unit> continuation) {
    // All requests in the list are inserted in one transaction; an exception skips
    // `setTransactionSuccessful`, so `endTransaction` rolls back every row.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(requests);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRequestPage(final long startDate, final int pageSize, final int offset,
      final Continuation<? super List<FriendRequest>> continuation) {
    // Keeps rows with `receiveDate` at or before `startDate`, newest first, then skips `offset`
    // rows and returns at most `pageSize`. Example: startDate 1000, pageSize 20, offset 40 yields
    // the 41st to 60th such rows. In SQLite a negative LIMIT means no limit.
    final String _sql = "select * from friend_request where ? >= receiveDate order by receiveDate desc limit ? offset ?";
    // Three arguments bound in the order they appear in the SQL: `startDate`, `pageSize`,
    // `offset`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FriendRequest>>() {
      public List<FriendRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name because `select *` does not fix their order; a missing
          // column throws here.
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfServicerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicerMsgId");
          final int _cursorIndexOfPeerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUid");
          final int _cursorIndexOfPeerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "peerAvatar");
          final int _cursorIndexOfPeerNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "peerNickname");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReceiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveDate");
          final List<FriendRequest> _result = new ArrayList<FriendRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FriendRequest _item;
            _item = new FriendRequest();
            // `requestId` is read with `getInt`, so only the low 32 bits of the stored id are
            // kept.
            _item.requestId = _cursor.getInt(_cursorIndexOfRequestId);
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _item.msgId = null;
            } else {
              _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.servicerMsgId = _cursor.getLong(_cursorIndexOfServicerMsgId);
            if (_cursor.isNull(_cursorIndexOfPeerUid)) {
              _item.peerUid = null;
            } else {
              _item.peerUid = _cursor.getString(_cursorIndexOfPeerUid);
            }
            if (_cursor.isNull(_cursorIndexOfPeerAvatar)) {
              _item.peerAvatar = null;
            } else {
              _item.peerAvatar = _cursor.getString(_cursorIndexOfPeerAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfPeerNickname)) {
              _item.peerNickname = null;
            } else {
              _item.peerNickname = _cursor.getString(_cursorIndexOfPeerNickname);
            }
            _item.msgType = _cursor.getInt(_cursorIndexOfMsgType);
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _item.msg = null;
            } else {
              _item.msg = _cursor.getString(_cursorIndexOfMsg);
            }
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.receiveDate = _cursor.getLong(_cursorIndexOfReceiveDate);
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
  public Object getLatestRequest(final Continuation<? super FriendRequest> continuation) {
    // The subquery finds the largest `receiveDate`; on an empty table it yields NULL, which
    // matches no row.
    final String _sql = "select * from friend_request where receiveDate = (select max(receiveDate) from friend_request)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<FriendRequest>() {
      public FriendRequest call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfServicerMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicerMsgId");
          final int _cursorIndexOfPeerUid = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUid");
          final int _cursorIndexOfPeerAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "peerAvatar");
          final int _cursorIndexOfPeerNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "peerNickname");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReceiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveDate");
          final FriendRequest _result;
          // If several requests share the newest `receiveDate`, only the first row the cursor
          // returns is used.
          if(_cursor.moveToFirst()) {
            _result = new FriendRequest();
            _result.requestId = _cursor.getInt(_cursorIndexOfRequestId);
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _result.msgId = null;
            } else {
              _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _result.servicerMsgId = _cursor.getLong(_cursorIndexOfServicerMsgId);
            if (_cursor.isNull(_cursorIndexOfPeerUid)) {
              _result.peerUid = null;
            } else {
              _result.peerUid = _cursor.getString(_cursorIndexOfPeerUid);
            }
            if (_cursor.isNull(_cursorIndexOfPeerAvatar)) {
              _result.peerAvatar = null;
            } else {
              _result.peerAvatar = _cursor.getString(_cursorIndexOfPeerAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfPeerNickname)) {
              _result.peerNickname = null;
            } else {
              _result.peerNickname = _cursor.getString(_cursorIndexOfPeerNickname);
            }
            _result.msgType = _cursor.getInt(_cursorIndexOfMsgType);
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _result.msg = null;
            } else {
              _result.msg = _cursor.getString(_cursorIndexOfMsg);
            }
            _result.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.receiveDate = _cursor.getLong(_cursorIndexOfReceiveDate);
          } else {
            // No rows, such as on an empty table, gives a null result.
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
  public Object insertRequest(final FriendRequest request, final Continuation<? super Unit> continuation) {
    // Inserts one request in its own transaction through the shared adapter, so the `nullif` id
    // rule and replace on conflict apply here too.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(request);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object countPendingRequests(final long startDate, final Continuation<? super Integer> continuation) {
    // Counts rows with status 0 received at or after `startDate`, the opposite bound from
    // `getRequestPage`. Example: startDate 1000 counts status 0 rows with `receiveDate` of 1000 or
    // later.
    final String _sql = "SELECT COUNT(*) FROM friend_request WHERE status = 0 and receiveDate >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even when nothing matches, so a query with no matching
          // requests gives 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen even when the read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
