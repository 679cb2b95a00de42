/*
 * Implements BookUserDao with Room for the book_user table, one row per BookUserEntry with
 * profile, VIP, role and timestamp columns. Writes go through adapters built once in the
 * constructor, and each call runs in one transaction, so a batch is committed or rolled back as a
 * whole. The two reads return RxJava Flowables from RxRoom. Their SQL is bound once up front, and
 * a Callable re-runs it each time Room reports that book_user changed. Each run maps every cursor
 * row into a new BookUserEntry.
 */
package com.lanrimex.hab.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrimex.hab.database.entry.BookUserEntry;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BookUserDao_Impl implements BookUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookUserEntry> __insertionAdapterOfBookUserEntry;

  private final EntityDeletionOrUpdateAdapter<BookUserEntry> __deletionAdapterOfBookUserEntry;

  private final EntityDeletionOrUpdateAdapter<BookUserEntry> __updateAdapterOfBookUserEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookUserByBook;

  public BookUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a row whose key already exists. nullif(?, 0) sends NULL when id
    // is 0, so an entry that was never stored is inserted with a NULL id rather than an explicit
    // 0.
    this.__insertionAdapterOfBookUserEntry = new EntityInsertionAdapter<BookUserEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_user` (`id`,`user_id`,`book_id`,`nickname`,`avatar`,`wx_openid`,`phone`,`referrer`,`is_vip`,`vip_expiration`,`role`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookUserEntry value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.bookId);
        // Nullable text fields are bound with bindNull when null, because bindString does not
        // accept a null value.
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        if (value.wxOpenid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.wxOpenid);
        }
        if (value.phone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phone);
        }
        stmt.bindLong(8, value.referrer);
        final int _tmp;
        // SQLite has no boolean type, so isVip is stored as 1 for true and 0 for false; the
        // readers turn it back with != 0.
        _tmp = value.isVip ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.vipExpiration);
        stmt.bindLong(11, value.role);
        stmt.bindLong(12, value.createdAt);
        stmt.bindLong(13, value.updatedAt);
      }
    };
    // Deletion matches on id alone, so the other fields of the passed entry play no part.
    this.__deletionAdapterOfBookUserEntry = new EntityDeletionOrUpdateAdapter<BookUserEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `book_user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookUserEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Rewrites all 13 columns of the row found by id. The id is bound at both 1 and 14, so it
    // never changes, and OR REPLACE drops any other row the new values would clash with on a
    // unique constraint.
    this.__updateAdapterOfBookUserEntry = new EntityDeletionOrUpdateAdapter<BookUserEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `book_user` SET `id` = ?,`user_id` = ?,`book_id` = ?,`nickname` = ?,`avatar` = ?,`wx_openid` = ?,`phone` = ?,`referrer` = ?,`is_vip` = ?,`vip_expiration` = ?,`role` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookUserEntry value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.bookId);
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        if (value.wxOpenid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.wxOpenid);
        }
        if (value.phone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.phone);
        }
        stmt.bindLong(8, value.referrer);
        final int _tmp;
        _tmp = value.isVip ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.vipExpiration);
        stmt.bindLong(11, value.role);
        stmt.bindLong(12, value.createdAt);
        stmt.bindLong(13, value.updatedAt);
        stmt.bindLong(14, value.id);
      }
    };
    // One compiled statement shared by every call to deleteBookUserByBook, which acquires it and
    // releases it again.
    this.__preparedStmtOfDeleteBookUserByBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every book_user row that belongs to the given book.
        final String _query = "DELETE FROM `book_user` WHERE `book_id` = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps to a long, int, boolean or String that Room binds without a
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertBookUsers(final BookUserEntry... bookUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw on any entry skips setTransactionSuccessful, so endTransaction rolls back the
      // whole batch.
      __insertionAdapterOfBookUserEntry.insert(bookUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookUsers(final BookUserEntry... bookUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entry is deleted by its id. An id with no row changes nothing, and the affected-row
      // total from handleMultiple is dropped.
      __deletionAdapterOfBookUserEntry.handleMultiple(bookUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookUsers(final BookUserEntry... bookUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entry whose id matches no row is skipped without error, because the UPDATE affects zero
      // rows.
      __updateAdapterOfBookUserEntry.handleMultiple(bookUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookUserByBook(final long bookId) {
    __db.assertNotSuspendingTransaction();
    // Binding before beginTransaction is fine, since nothing runs until executeUpdateDelete.
    // Release in finally returns the statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookUserByBook.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // Removes every row for the book at once, for example all rows with book_id 3, and affects
      // zero rows when the book has none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookUserByBook.release(_stmt);
    }
  }

  @Override
  public Flowable<List<BookUserEntry>> getAllBookUsers() {
    final String _sql = "SELECT * from book_user";
    // The query is acquired once per call of this method and reused by every re-run of the
    // Callable below, so it is not released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom emits the result on subscription and again whenever a write invalidates book_user.
    // The false flag means each run is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"book_user"}, new Callable<List<BookUserEntry>>() {
      @Override
      public List<BookUserEntry> call() throws Exception {
        // Runs on every re-query. The cursor lives only for this run, while _statement stays alive
        // across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column makes getColumnIndexOrThrow throw.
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
          final List<BookUserEntry> _result = new ArrayList<BookUserEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookUserEntry _item;
            _item = new BookUserEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
            // isNull is checked first so that a NULL column stays null on the entry.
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
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<BookUserEntry>> getBookUsers(final long bookId) {
    // ORDER BY role DESC puts higher roles first, so rows with roles 0, 2 and 1 come out as 2, 1,
    // 0. Rows with equal roles have no fixed order.
    final String _sql = "SELECT * from book_user WHERE book_id = ? ORDER BY role DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bookId is bound once here, so this Flowable follows the one book for its whole life; another
    // book needs a new call.
    _statement.bindLong(_argIndex, bookId);
    // Only the table is watched, not the book, so a write to book_user for any book re-runs this
    // query.
    return RxRoom.createFlowable(__db, false, new String[]{"book_user"}, new Callable<List<BookUserEntry>>() {
      @Override
      public List<BookUserEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // The mapping matches getAllBookUsers; a book with no rows yields an empty list, not
          // null.
          final List<BookUserEntry> _result = new ArrayList<BookUserEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookUserEntry _item;
            _item = new BookUserEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
