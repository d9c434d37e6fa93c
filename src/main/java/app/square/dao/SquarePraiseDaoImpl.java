/*
 * Stores the square's like notices in the square_praise table and reads them back as a
 * newest-first page or as an unread count. The constructor sets up each write once: an insert
 * adapter, a delete adapter keyed by row id, and three shared statements for marking all rows
 * read, deleting one id and emptying the table. Each suspend method wraps its work in a Callable
 * that CoroutinesRoom.execute runs before resuming the caller's continuation. The four write
 * methods open and commit their own transaction. The two read methods take a pooled query, walk
 * the cursor, and release both cursor and query in a finally block.
 */
package app.square.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import square.SquarePraiseEntity;

/**
 * This is the Room data access object for the square_praise table. Writes run on Room's write
 * path inside a transaction, and reads run on the query path with a cancellation signal.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SquarePraiseDaoImpl implements PraiseDao {
  // The single database that every adapter and shared statement is built on, and that each method
  // opens its transaction or query against.
  private final RoomDatabase db;

  // Writes a whole entity with INSERT OR REPLACE, so a row that clashes on a unique key is
  // replaced instead of the insert failing.
  private final EntityInsertionAdapter<SquarePraiseEntity> insertAdapter;

  // Removes one entity by its row id alone; none of the entity's other fields take part.
  private final EntityDeletionOrUpdateAdapter<SquarePraiseEntity> deleteAdapter;

  // A shared statement compiles its SQL once and hands that same statement out on acquire, so each
  // caller must release it after use for the next call to reuse it.
  private final SharedSQLiteStatement markAllReadStatement;

  // Takes one argument, the row id, which deleteById binds afresh on every call because the
  // acquired statement may still hold the value from the previous call.
  private final SharedSQLiteStatement deleteByIdStatement;

  // Takes no arguments and removes every row in the table.
  private final SharedSQLiteStatement deleteAllStatement;

  // Only builds the adapters and statements and runs no SQL here; each createQuery is asked for
  // its text when its statement is first compiled.
  public SquarePraiseDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<SquarePraiseEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders in column order. The first is wrapped in nullif, so an entity
        // whose row id is 0 stores NULL in id, which lets SQLite assign a fresh integer key; any
        // other id is written as given.
        return "INSERT OR REPLACE INTO `square_praise` (`id`,`hasRead`,`eventTime`,`userId`,`nickname`,`level`,`avatar`,`contentId`,`contentUserId`,`content`,`img`,`duration`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SquarePraiseEntity entity) {
        // Placeholder indexes start at 1 and follow the column list above: id is 1, hasRead 2,
        // eventTime 3, and so on up to type at 13. Reordering the columns means renumbering every
        // bind.
        statement.bindLong(1, entity.getRowId());
        final int _tmp;
        // The boolean is stored as 1 or 0. getPage reads any nonzero value back as true, and
        // countUnread counts only rows where hasRead is exactly 0.
        _tmp = entity.getHasRead() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getEventTime());
        // bindString does not accept null, so each nullable text field goes in through bindNull
        // when it is absent.
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserId());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNickname());
        }
        // Level is a plain int, so it is always written as a number and never as NULL.
        statement.bindLong(6, entity.getLevel());
        if (entity.getAvatar() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAvatar());
        }
        if (entity.getContentId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContentId());
        }
        if (entity.getContentUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getContentUserId());
        }
        if (entity.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContent());
        }
        if (entity.getImg() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImg());
        }
        // Duration and type are boxed and may be null. They are bound as SQL NULL rather than 0,
        // so getPage can hand back null instead of a default number.
        if (entity.getDuration() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDuration());
        }
        if (entity.getType() == null) {
          statement.bindNull(13);
        } else {
          // Type is stored through its int value, and getPage reads it back with getInt into an
          // Integer.
          statement.bindLong(13, entity.getType().intValue());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SquarePraiseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `square_praise` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SquarePraiseEntity entity) {
        // The row id is the only value bound, so two entities with the same id delete the same
        // row.
        statement.bindLong(1, entity.getRowId());
      }
    };
    this.markAllReadStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row becomes read whatever its current value, and
        // countUnread returns 0 right afterwards.
        final String _query = "UPDATE square_praise SET hasRead=1";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM square_praise WHERE id=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM square_praise";
        return _query;
      }
    };
  }

  // Inserts or replaces one like notice in its own transaction. The continuation resumes after the
  // commit, and any exception thrown by the insert is passed back to the caller.
  @Override
  public Object insert(final SquarePraiseEntity entity,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertAdapter.insert(entity);
          // Marking success comes only after the insert, so if the insert throws, endTransaction
          // in the finally rolls the change back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs whether or not the insert succeeded; without it the transaction would stay open
          // on the connection.
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released only after it ends, in the finally,
        // so the statement returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
          // The number of deleted rows that executeUpdateDelete returns is dropped, so the caller
          // cannot tell an empty table from a full one.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, p0);
  }

  // Counts like notices whose hasRead is 0. COUNT(*) always yields exactly one row and never NULL, so
  // the null branches below do not trigger and an empty table gives 0.
  @Override
  public Object countUnread(Continuation<? super Integer> p0) {
    // Rows with hasRead 1 are skipped, so a notice written as already read never adds to the
    // count.
    final String _sql = "SELECT COUNT(*) FROM square_praise WHERE hasRead=0";
    // The 0 is the number of bound arguments; the pooled query has to be released, which the
    // finally below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // Example: three rows with hasRead 0, 0 and 1 give one result row holding 2, which
          // getInt reads and boxes.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool, on both the normal and
          // the throwing path.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object deleteById(final int id, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        // The id is matched against the stored id column; an id with no row deletes nothing and
        // raises no error.
        _stmt.bindLong(1, id);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteByIdStatement.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object markAllRead(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = markAllReadStatement.acquire();
        db.beginTransaction();
        try {
          // Rows already read are set to 1 again, so calling this twice leaves the table as one
          // call does.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          markAllReadStatement.release(_stmt);
        }
      }
    }, p0);
  }

  // Reads one page of like notices into new entities. A page past the end of the table returns an
  // empty list, not null.
  @Override
  public Object getPage(final int pageSize, final int offset,
      Continuation<? super List<SquarePraiseEntity>> p2) {
    // Rows are sorted newest first by eventTime, then LIMIT takes pageSize rows after skipping
    // offset rows: with pageSize 20 and offset 40 the call returns the 41st to 60th newest
    // notices.
    final String _sql = "SELECT * FROM square_praise ORDER BY eventTime desc LIMIT ? OFFSET ?";
    // Two arguments, bound below in the order they appear in the SQL: LIMIT as 1, then OFFSET as
    // 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Created before the call and handed to CoroutinesRoom, which can cancel it if the caller's
    // coroutine is cancelled while the query runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SquarePraiseEntity>>() {
      @Override
      public List<SquarePraiseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, because SELECT * fixes
          // no order; a missing column makes getColumnIndexOrThrow throw instead of a wrong field
          // being read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfContentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUserId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count so adding entities never grows the list; with no rows the
          // capacity is 0 and the empty list is returned.
          final List<SquarePraiseEntity> _result = new ArrayList<SquarePraiseEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on it and the
          // loop stops after the last row.
          while(_cursor.moveToNext()) {
            final SquarePraiseEntity _item;
            _item = new SquarePraiseEntity();
            final int _tmpId;
            // Id, eventTime and level are primitives and are read without a null check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setRowId(_tmpId);
            final boolean _tmpHasRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasRead);
            // Any nonzero value reads as true, which matches the 1 written by insert and by
            // markAllRead.
            _tmpHasRead = _tmp != 0;
            _item.setHasRead(_tmpHasRead);
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            _item.setEventTime(_tmpEventTime);
            final String _tmpUserId;
            // Each nullable column is checked with isNull first, so a stored NULL stays null on
            // the entity.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            _item.setNickname(_tmpNickname);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setLevel(_tmpLevel);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _item.setContentId(_tmpContentId);
            final String _tmpContentUserId;
            if (_cursor.isNull(_cursorIndexOfContentUserId)) {
              _tmpContentUserId = null;
            } else {
              _tmpContentUserId = _cursor.getString(_cursorIndexOfContentUserId);
            }
            _item.setContentUserId(_tmpContentUserId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            _item.setImg(_tmpImg);
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              // A non-null duration is read with getLong and boxed into a Long for setDuration.
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            _item.setDuration(_tmpDuration);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here also covers the case where getColumnIndexOrThrow throws before any row is
          // read.
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  // No type converters are needed, since every field is stored as a number, as a boolean written 0
  // or 1, or as text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
