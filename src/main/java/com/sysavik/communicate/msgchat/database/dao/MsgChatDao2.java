/*
 * Reads and writes chat messages in the msgchat table. Every write runs inside a transaction
 * passed to CoroutinesRoom.execute. Every read acquires a RoomSQLiteQuery, runs it with a
 * cancellation signal, turns rows into ChatMessage objects through readMsg and releases the query
 * in finally. The two insertion adapters differ only in their conflict mode: insertMsg and
 * insertMsgs replace a row that has the same unique msgId, while insertMsgsIfAbsent keeps the
 * stored row. loadAndSaveMsg runs the interface's default body inside a Room transaction.
 */
package com.sysavik.communicate.msgchat.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.ChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room DAO for the msgchat table, in the form Room's generator writes it: suspend methods take a
 * Continuation and run through CoroutinesRoom.
 */
public final class MsgChatDao2 implements MsgChatDao {
  private final RoomDatabase database;

  /**
   * OR REPLACE: when the msgId already exists, the old row is deleted and the new one written, so
   * every column takes the new values.
   */
  private final EntityInsertionAdapter<ChatMessage> insertionAdapter;

  /**
   * OR IGNORE: a row whose msgId or localId is already stored is skipped, and the stored row stays
   * as it was.
   */
  private final EntityInsertionAdapter<ChatMessage> insertionAdapterIgnore;

  /**
   * One compiled delete statement reused across calls; each use brackets it with acquire and
   * release.
   */
  private final SharedSQLiteStatement deleteByPeerStatement;

  public MsgChatDao2(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new MsgInsertionAdapter(__db, "REPLACE");
    this.insertionAdapterIgnore = new MsgInsertionAdapter(__db, "IGNORE");
    this.deleteByPeerStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from `msgchat` where peerUid=?";
      }
    };
  }

  /**
   * The conflict word is placed straight into the SQL, so it has to be an SQLite conflict keyword
   * such as the REPLACE and IGNORE passed above.
   */
  private static final class MsgInsertionAdapter extends EntityInsertionAdapter<ChatMessage> {
    private final String conflict;

    MsgInsertionAdapter(RoomDatabase db, String conflict) {
      super(db);
      this.conflict = conflict;
    }

    @Override
    public String createQuery() {
      // nullif(?, 0) turns a localId of 0 into NULL so that SQLite assigns the next autoincrement
      // id; a nonzero localId is stored as given. Example: a new message with localId 0 gets a
      // fresh id, while a message read back with localId 7 and inserted again keeps 7.
      return "INSERT OR " + conflict + " INTO `msgchat` (`localId`,`servicerMsgId`,`peerUid`,`msgType`,`msg`,`msgSendDate`,`msgReceiveDate`,`isSendByMe`,`sendStatus`,`sendFailCode`,`msgId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
      // Bind positions 1 to 11 follow the column list in createQuery; the nullable columns
      // peerUid, msg and sendFailCode bind NULL when they have no value.
      statement.bindLong(1, entity.getLocalId());
      statement.bindLong(2, entity.getServicerMsgId());
      if (entity.getPeerUid() == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.getPeerUid());
      }
      statement.bindLong(4, entity.getMsgType());
      if (entity.getMsg() == null) {
        statement.bindNull(5);
      } else {
        statement.bindString(5, entity.getMsg());
      }
      statement.bindLong(6, entity.getMsgSendDate());
      statement.bindLong(7, entity.getMsgReceiveDate());
      // The boolean is stored as 1 or 0 in an INTEGER column; readMsg maps any nonzero value back
      // to true.
      statement.bindLong(8, entity.isSendByMe() ? 1 : 0);
      statement.bindLong(9, entity.getSendStatus());
      if (entity.getSendFailCode() == null) {
        statement.bindNull(10);
      } else {
        statement.bindLong(10, entity.getSendFailCode());
      }
      // msgId is NOT NULL in the schema, so it has no null branch.
      statement.bindString(11, entity.getMsgId());
    }
  }

  /**
   * Shared by the three insert methods. All rows go into one transaction on Room's write path, so
   * an exception on any row rolls back the whole batch.
   */
  private Object insert(final EntityInsertionAdapter<ChatMessage> adapter, final Iterable<? extends ChatMessage> datas,
      final Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          adapter.insert(datas);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object insertMsg(final ChatMessage data, final Continuation<? super Unit> continuation) {
    return insert(insertionAdapter, java.util.Collections.singletonList(data), continuation);
  }

  @Override
  public Object insertMsgs(final List<? extends ChatMessage> datas, final Continuation<? super Unit> continuation) {
    return insert(insertionAdapter, datas, continuation);
  }

  @Override
  public Object insertMsgsIfAbsent(final List<? extends ChatMessage> datas, final Continuation<? super Unit> continuation) {
    return insert(insertionAdapterIgnore, datas, continuation);
  }

  @Override
  public Object deleteMsgsByPeer(final String peerUid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts and is released in
        // finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByPeerStatement.acquire();
        _stmt.bindString(1, peerUid);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByPeerStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object loadAndSaveMsg(final String msgId,
      final Function1<? super ChatMessage, ? extends ChatMessage> onInit,
      final Continuation<? super ChatMessage> continuation) {
    // withTransaction suspends until it holds a transaction and then runs the interface's default
    // loadAndSaveMsg on this DAO, so the lookup and the save inside it are committed together.
    return RoomDatabaseKt.withTransaction(database,
        (__cont) -> MsgChatDao.DefaultImpls.loadAndSaveMsg(MsgChatDao2.this, msgId, onInit, __cont), continuation);
  }

  /**
   * Finds each column by name, so it works with select * whatever the column order. Nullable
   * columns are tested with isNull first, so that NULL comes back as null rather than a default
   * value.
   */
  private static ChatMessage readMsg(Cursor c) {
    final ChatMessage item = new ChatMessage();
    item.setLocalId(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "localId")));
    item.setServicerMsgId(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "servicerMsgId")));
    final int peerUid = CursorUtil.getColumnIndexOrThrow(c, "peerUid");
    item.setPeerUid(c.isNull(peerUid) ? null : c.getString(peerUid));
    item.setMsgType(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "msgType")));
    final int msg = CursorUtil.getColumnIndexOrThrow(c, "msg");
    item.setMsg(c.isNull(msg) ? null : c.getString(msg));
    item.setMsgSendDate(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "msgSendDate")));
    item.setMsgReceiveDate(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "msgReceiveDate")));
    item.setSendByMe(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "isSendByMe")) != 0);
    item.setSendStatus(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "sendStatus")));
    final int failCode = CursorUtil.getColumnIndexOrThrow(c, "sendFailCode");
    // Keeps NULL apart from a real fail code of 0.
    item.setSendFailCode(c.isNull(failCode) ? null : c.getInt(failCode));
    item.setMsgId(c.getString(CursorUtil.getColumnIndexOrThrow(c, "msgId")));
    return item;
  }

  @Override
  public Object getMsgPage(final String uid, final long beforeDate, final int count, final int offset,
      final Continuation<? super List<? extends ChatMessage>> continuation) {
    // One page of a peer's messages, newest first, sent no later than beforeDate (inclusive).
    // Example: count 20 and offset 40 give the third page of 20 within that range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "select * from MsgChat where peerUid=? and ? >= msgSendDate order by msgSendDate desc limit ? offset ?", 4);
    _statement.bindString(1, uid);
    _statement.bindLong(2, beforeDate);
    _statement.bindLong(3, count);
    _statement.bindLong(4, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read, so no write transaction is opened; the cancellation signal lets a
    // cancelled coroutine stop the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readMsg(_cursor));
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
  public Object getMsg(final String msgId, final Continuation<? super ChatMessage> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from MsgChat where msgId=?", 1);
    _statement.bindString(1, msgId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChatMessage>() {
      public ChatMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Returns null when no row has this msgId; msgId is unique, so at most one row can
          // match.
          return _cursor.moveToFirst() ? readMsg(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getExistingMsgIds(final List<String> msgIds, final Continuation<? super List<String>> continuation) {
    // The IN list gets one placeholder per id, and the query is acquired with that many arguments.
    // Example: three ids give in (?,?,?); an empty list gives in (), which SQLite accepts and
    // which matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select msgId from MsgChat where msgId in (");
    StringUtil.appendPlaceholders(_stringBuilder, msgIds.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), msgIds.size());
    int _argIndex = 1;
    for (String _item : msgIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Only ids that are already stored come back, in cursor order rather than input order;
            // SaveMsgsSuspend filters the incoming messages against them.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
