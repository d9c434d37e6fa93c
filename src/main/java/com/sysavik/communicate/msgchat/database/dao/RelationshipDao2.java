/*
 * Reads and writes contacts in the relationship table, which is keyed by userId. Every insert uses
 * one OR REPLACE adapter, so storing a userId that already exists overwrites that row. The deletes
 * and the profile update go through write, which binds its string arguments by position. Every
 * select goes through query, which maps rows to Relationship and returns either the first row or
 * the whole list, depending on single.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysavik.lib_common.service.chatservice.data.Relationship;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the relationship table, in the form Room's generator writes it.
 */
public final class RelationshipDao2 implements RelationshipDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Relationship> insertionAdapter;

  public RelationshipDao2(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Relationship>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `relationship` (`userId`,`nickName`,`image`,`id`,`specialNum`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Relationship entity) {
        // userId is the NOT NULL primary key and id is a NOT NULL integer, so neither has a null
        // branch; the three text columns can be NULL.
        statement.bindString(1, entity.userId);
        bindNullable(statement, 2, entity.nickName);
        bindNullable(statement, 3, entity.image);
        statement.bindLong(4, entity.id);
        bindNullable(statement, 5, entity.specialNum);
      }
    };
  }

  /**
   * Binds NULL for a missing value, because the nickName, image and specialNum columns allow NULL.
   */
  private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /** Runs one write statement (with args bound in order) in a transaction. */
  private Object write(final String sql, final Continuation<? super Unit> cont, final String... args) {
    // Compiles a fresh statement on each call and closes it in finally; the arguments are bound
    // before the transaction begins.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = database.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
          _stmt.bindString(i + 1, args[i]);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          _stmt.close();
        }
      }
    }, cont);
  }

  /** Runs a select on relationship rows; the statement is released after reading. */
  private Object query(final RoomSQLiteQuery _statement, final boolean single, final Continuation<?> cont) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Object>() {
      public Object call() throws Exception {
        final Cursor c = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once per cursor rather than once per row;
          // getColumnIndexOrThrow fails if the select does not return the column.
          final int userId = CursorUtil.getColumnIndexOrThrow(c, "userId");
          final int nickName = CursorUtil.getColumnIndexOrThrow(c, "nickName");
          final int image = CursorUtil.getColumnIndexOrThrow(c, "image");
          final int id = CursorUtil.getColumnIndexOrThrow(c, "id");
          final int specialNum = CursorUtil.getColumnIndexOrThrow(c, "specialNum");
          final List<Relationship> _result = new ArrayList<Relationship>(c.getCount());
          while (c.moveToNext()) {
            final Relationship item = new Relationship();
            item.userId = c.getString(userId);
            item.nickName = c.isNull(nickName) ? null : c.getString(nickName);
            item.image = c.isNull(image) ? null : c.getString(image);
            item.id = c.getInt(id);
            item.specialNum = c.isNull(specialNum) ? null : c.getString(specialNum);
            _result.add(item);
          }
          // Used by getRelationship, which gets the first row or null when nothing matches; userId
          // is the primary key, so at most one row can match there.
          if (single) {
            return _result.isEmpty() ? null : _result.get(0);
          }
          return _result;
        } finally {
          c.close();
          // Released in finally, so the pooled query is returned even if reading a row throws.
          _statement.release();
        }
      }
    }, (Continuation<Object>) cont);
  }

  @Override
  public Object getRelationship(final String userId, final Continuation<? super Relationship> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from relationship where userId=?", 1);
    _statement.bindString(1, userId);
    return query(_statement, true, continuation);
  }

  @Override
  public Object getRelationships(final List<String> userIds, final Continuation<? super List<Relationship>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from relationship where userId in (");
    StringUtil.appendPlaceholders(_stringBuilder, userIds.size());
    _stringBuilder.append(")");
    // One placeholder per userId. Example: two ids give in (?,?) with two bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), userIds.size());
    int _argIndex = 1;
    for (String _item : userIds) {
      _statement.bindString(_argIndex++, _item);
    }
    return query(_statement, false, continuation);
  }

  @Override
  public Object getAllRelationships(final Continuation<? super List<Relationship>> continuation) {
    return query(RoomSQLiteQuery.acquire("select * from relationship", 0), false, continuation);
  }

  @Override
  public Object insertRelationship(final Relationship relationship, final Continuation<? super Unit> continuation) {
    // Goes through the list insert, so a single row is also written in its own transaction with
    // the REPLACE rule.
    return insertRelationships(Collections.singletonList(relationship), continuation);
  }

  @Override
  public Object insertRelationships(final List<Relationship> relationshipList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // OR REPLACE: a userId that is already stored is overwritten with all five columns of
          // the new object.
          insertionAdapter.insert(relationshipList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteRelationship(final String userId, final Continuation<? super Unit> continuation) {
    return write("delete from relationship where userId=?", continuation, userId);
  }

  @Override
  public Object updateRelationshipProfile(final String userId, final String nickname, final String avatar,
      final Continuation<? super Unit> continuation) {
    // Arguments bind in SQL order: avatar to image, nickname to nickName and userId to the where
    // clause. Only those two columns change, and id and specialNum keep their values; a userId
    // with no row changes nothing.
    return write("update relationship set image=?, nickName=? where userId = ?", continuation, avatar, nickname, userId);
  }

  @Override
  public Object deleteAllRelationships(final Continuation<? super Unit> continuation) {
    // Empties this table only; the other chat tables are left as they are.
    return write("delete from relationship", continuation);
  }
}
