/*
 * Implements access to the book_user table on a Room database. Three entity adapters turn
 * BookUserEntry objects into INSERT OR REPLACE, DELETE-by-id and UPDATE OR REPLACE statements, and
 * one shared statement deletes all rows for a book. Each write method runs its statements in a
 * single transaction that is marked successful only after every statement finishes, so a failure
 * partway through rolls back the whole batch. The read method maps each row of a full-table select
 * into a new BookUserEntry.
 */
package com.lanrimex.hab.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrimex.hab.database.entry.BookUserEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookUserSyncDao_Impl implements BookUserSyncDao {
  /**
   * The database that every statement compiles against and every transaction begins on; all
   * adapters below share it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookUserEntry> __insertionAdapterOfBookUserEntry;

  private final EntityDeletionOrUpdateAdapter<BookUserEntry> __deletionAdapterOfBookUserEntry;

  private final EntityDeletionOrUpdateAdapter<BookUserEntry> __updateAdapterOfBookUserEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookUserByBook;

  public BookUserSyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookUserEntry = new EntityInsertionAdapter<BookUserEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; a nonzero id
        // replaces any existing row with that id. Example: id 0 inserts a new row, while id 7
        // overwrites row 7.
        return "INSERT OR REPLACE INTO `book_user` (`id`,`user_id`,`book_id`,`nickname`,`avatar`,`wx_openid`,`phone`,`referrer`,`is_vip`,`vip_expiration`,`role`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final BookUserEntry entity) {
        // Parameter positions must follow the column list in createQuery: id, user_id, book_id,
        // then four nullable strings that are bound as NULL when absent.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.userId);
        statement.bindLong(3, entity.bookId);
        if (entity.nickname == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.nickname);
        }
        if (entity.avatar == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.avatar);
        }
        if (entity.wxOpenid == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.wxOpenid);
        }
        if (entity.phone == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.phone);
        }
        statement.bindLong(8, entity.referrer);
        final int _tmp;
        // isVip is stored as 1 or 0 because SQLite has no boolean type; getBookUserSyncs reads any
        // nonzero value back as true.
        _tmp = entity.isVip ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.vipExpiration);
        statement.bindLong(11, entity.role);
        statement.bindLong(12, entity.createdAt);
        statement.bindLong(13, entity.updatedAt);
      }
    };
    this.__deletionAdapterOfBookUserEntry = new EntityDeletionOrUpdateAdapter<BookUserEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched only by primary key, so the other fields of the passed entry play no
        // part.
        return "DELETE FROM `book_user` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final BookUserEntry entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfBookUserEntry = new EntityDeletionOrUpdateAdapter<BookUserEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE resolves a constraint conflict by removing the conflicting row; id is both
        // set by parameter 1 and matched by parameter 14.
        return "UPDATE OR REPLACE `book_user` SET `id` = ?,`user_id` = ?,`book_id` = ?,`nickname` = ?,`avatar` = ?,`wx_openid` = ?,`phone` = ?,`referrer` = ?,`is_vip` = ?,`vip_expiration` = ?,`role` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final BookUserEntry entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.userId);
        statement.bindLong(3, entity.bookId);
        if (entity.nickname == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.nickname);
        }
        if (entity.avatar == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.avatar);
        }
        if (entity.wxOpenid == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.wxOpenid);
        }
        if (entity.phone == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.phone);
        }
        statement.bindLong(8, entity.referrer);
        final int _tmp;
        _tmp = entity.isVip ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.vipExpiration);
        statement.bindLong(11, entity.role);
        statement.bindLong(12, entity.createdAt);
        statement.bindLong(13, entity.updatedAt);
        // The fourteenth parameter is the WHERE id, bound from the same field as the first, so the
        // row keeps its key.
        statement.bindLong(14, entity.id);
      }
    };
    // A compiled statement reused across calls; each acquire must be paired with a release, as
    // deleteBookUserByBook does in its finally block.
    this.__preparedStmtOfDeleteBookUserByBook = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `book_user` WHERE `book_id` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBookSyncs(final BookUserEntry... bookUsers) {
    // Throws if called inside a suspending transaction, then wraps the whole varargs batch in one
    // transaction so that either all entries are stored or none.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookUserEntry.insert(bookUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookSyncs(final BookUserEntry... bookUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entry; an entry whose id has no row affects
      // nothing and is not an error.
      __deletionAdapterOfBookUserEntry.handleMultiple(bookUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookSyncs(final BookUserEntry... bookUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBookUserEntry.handleMultiple(bookUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookUserByBook(final long bookId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts; the finally block releases the
    // statement even if execution throws, so it returns for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookUserByBook.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // Removes every row whose book_id matches; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookUserByBook.release(_stmt);
    }
  }

  @Override
  public List<BookUserEntry> getBookUserSyncs() {
    // Reads the whole table with no ORDER BY, so the order of the result is whatever SQLite
    // returns.
    final String _sql = "SELECT * from book_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name and throw if a column is missing, so a schema
      // lacking any of these columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfWxOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "wx_openid");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfReferrer = CursorUtil.getColumnIndexOrThrow(_cursor, "referrer");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfVipExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_expiration");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<BookUserEntry> _result = new ArrayList<BookUserEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookUserEntry _item;
        _item = new BookUserEntry();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
        // Nullable text columns become Java null rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _item.nickname = null;
        } else {
          _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfWxOpenid)) {
          _item.wxOpenid = null;
        } else {
          _item.wxOpenid = _cursor.getString(_cursorIndexOfWxOpenid);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.referrer = _cursor.getLong(_cursorIndexOfReferrer);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVip);
        _item.isVip = _tmp != 0;
        _item.vipExpiration = _cursor.getLong(_cursorIndexOfVipExpiration);
        _item.role = _cursor.getInt(_cursorIndexOfRole);
        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the query object even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every BookUserEntry field maps directly to a long, int or string
   * column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
