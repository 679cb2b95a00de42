/*
 * Maps BookEntry objects to and from rows of the book table. Each write method opens a
 * transaction, runs one of three prepared adapters (insert, delete by id, or update by id) over
 * the given books, and commits only if no exception occurs, so a batch is all or nothing. The two
 * list reads and two single-row reads each bind their parameters into a pooled statement. All four
 * turn cursor rows into BookEntry objects the same way, keeping is_hide as a three-state Boolean.
 * The Flowable reads re-run whenever the book table changes.
 */
package com.lanrimex.hab.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrimex.hab.database.entry.BookEntry;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of BookDao for the book table; writes replace rows with the same id.
 */
@SuppressWarnings("unchecked")
public final class BookDao_Impl implements BookDao {
  /**
   * Shared by every method for both transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter compiles its SQL once and is reused on every call, binding one entity at a time.
   */
  private final EntityInsertionAdapter<BookEntry> __insertionAdapterOfBookEntry;

  private final EntityDeletionOrUpdateAdapter<BookEntry> __deletionAdapterOfBookEntry;

  private final EntityDeletionOrUpdateAdapter<BookEntry> __updateAdapterOfBookEntry;

  /**
   * All three adapters are created here, so the DAO can serve any call as soon as it is
   * constructed.
   */
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookEntry = new EntityInsertionAdapter<BookEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row with a clashing key and inserts the new one. nullif lets an id
        // of 0 take the next free rowid, so a fresh book with id 0 gets a new id.
        return "INSERT OR REPLACE INTO `book` (`id`,`user_id`,`name`,`remark`,`admin`,`background_image`,`start_day`,`is_hide`,`ranking`,`created_at`,`updated_at`,`deleted_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookEntry value) {
        // Positions 1 to 12 follow the column list above; changing one requires changing the
        // other.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        // A null string is bound as SQL NULL, since every placeholder needs a value.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.remark == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remark);
        }
        stmt.bindLong(5, value.admin);
        if (value.backgroundImage == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.backgroundImage);
        }
        stmt.bindLong(7, value.startDay);
        // isHide has three states: null is stored as NULL, true as 1, and false as 0.
        final Integer _tmp;
        if (value.isHide == null) {
          _tmp = null;
        } else {
          _tmp = value.isHide ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        stmt.bindLong(9, value.ranking);
        stmt.bindLong(10, value.createdAt);
        stmt.bindLong(11, value.updatedAt);
        // deletedAt is a primitive long, so it is always stored as a number, never as NULL.
        stmt.bindLong(12, value.deletedAt);
      }
    };
    this.__deletionAdapterOfBookEntry = new EntityDeletionOrUpdateAdapter<BookEntry>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used, so the other fields of the passed books do not matter.
        return "DELETE FROM `book` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfBookEntry = new EntityDeletionOrUpdateAdapter<BookEntry>(__db) {
      @Override
      public String createQuery() {
        // The 13th placeholder is the WHERE id, and the 1st sets id to the same value, so the key
        // stays unchanged. OR REPLACE lets the update delete another row that would clash on a
        // unique constraint.
        return "UPDATE OR REPLACE `book` SET `id` = ?,`user_id` = ?,`name` = ?,`remark` = ?,`admin` = ?,`background_image` = ?,`start_day` = ?,`is_hide` = ?,`ranking` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookEntry value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.remark == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remark);
        }
        stmt.bindLong(5, value.admin);
        if (value.backgroundImage == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.backgroundImage);
        }
        stmt.bindLong(7, value.startDay);
        final Integer _tmp;
        if (value.isHide == null) {
          _tmp = null;
        } else {
          _tmp = value.isHide ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        stmt.bindLong(9, value.ranking);
        stmt.bindLong(10, value.createdAt);
        stmt.bindLong(11, value.updatedAt);
        stmt.bindLong(12, value.deletedAt);
        // Binds the id a second time for the WHERE clause.
        stmt.bindLong(13, value.id);
      }
    };
  }

  /**
   * No type converters are needed, because Boolean is mapped by hand and every other field is a
   * primitive or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertBook(final BookEntry book) {
    // Throws if called from inside a suspending transaction, where a blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row written, which is the new id when the book's id was 0.
      final long _result = __insertionAdapterOfBookEntry.insertAndReturnId(book);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits if success was marked and rolls back otherwise, so an exception
      // leaves the table unchanged.
      __db.endTransaction();
    }
  }

  /**
   * Because inserts replace rows with the same id, this can also overwrite stored books.
   */
  @Override
  public void insertBooks(final BookEntry... books) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All books go in under one transaction, so a failure part way through keeps none of them.
      __insertionAdapterOfBookEntry.insert(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBooks(final BookEntry... books) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per book; a book with no matching id changes nothing.
      __deletionAdapterOfBookEntry.handleMultiple(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBooks(final BookEntry... books) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each book by id; a book with no stored row is not inserted.
      __updateAdapterOfBookEntry.handleMultiple(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<BookEntry>> getBooks() {
    final String _sql = "SELECT * from book ORDER BY ranking ASC, id DESC";
    // The query has no arguments, so the statement is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the read outside a transaction. Naming the book table lets Room re-run call after
    // any write to that table.
    return RxRoom.createFlowable(__db, false, new String[]{"book"}, new Callable<List<BookEntry>>() {
      @Override
      public List<BookEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by column name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
          final int _cursorIndexOfStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "start_day");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // Sized to the row count so the list never has to grow.
          final List<BookEntry> _result = new ArrayList<BookEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookEntry _item;
            _item = new BookEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            // Nullable text columns are checked first, so a NULL stays null instead of being read
            // as text.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.admin = _cursor.getLong(_cursorIndexOfAdmin);
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _item.backgroundImage = null;
            } else {
              _item.backgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            _item.startDay = _cursor.getInt(_cursorIndexOfStartDay);
            final Integer _tmp;
            // is_hide is read in two steps: NULL stays null, and any nonzero number means true, so
            // a stored 2 also reads as true.
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_1;
            if(_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.isHide = _tmp_1;
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run; the statement stays for the next run and is
          // freed in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since the Flowable may query many times.
        _statement.release();
      }
    });
  }

  @Override
  public List<BookEntry> getBooksSync() {
    final String _sql = "SELECT * from book ORDER BY ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread and blocks until all rows are read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
      final int _cursorIndexOfStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "start_day");
      final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final List<BookEntry> _result = new ArrayList<BookEntry>(_cursor.getCount());
      // Uses the same row mapping as getBooks, run once without watching the table.
      while(_cursor.moveToNext()) {
        final BookEntry _item;
        _item = new BookEntry();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.admin = _cursor.getLong(_cursorIndexOfAdmin);
        if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
          _item.backgroundImage = null;
        } else {
          _item.backgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
        }
        _item.startDay = _cursor.getInt(_cursorIndexOfStartDay);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsHide)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsHide);
        }
        final Boolean _tmp_1;
        if(_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.isHide = _tmp_1;
        _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once, so it returns to the pool right after the cursor closes, even
      // on failure.
      _statement.release();
    }
  }

  @Override
  public Flowable<BookEntry> getBookById(final long id) {
    final String _sql = "SELECT * from book WHERE id = ?";
    // One placeholder, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"book"}, new Callable<BookEntry>() {
      @Override
      public BookEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
          final int _cursorIndexOfStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "start_day");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final BookEntry _result;
          // Only the first row is read. With no row the result is null, and the Flowable then
          // emits nothing for that run.
          if(_cursor.moveToFirst()) {
            _result = new BookEntry();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _result.remark = null;
            } else {
              _result.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _result.admin = _cursor.getLong(_cursorIndexOfAdmin);
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _result.backgroundImage = null;
            } else {
              _result.backgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            _result.startDay = _cursor.getInt(_cursorIndexOfStartDay);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_1;
            if(_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _result.isHide = _tmp_1;
            _result.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
          } else {
            _result = null;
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
  public Flowable<BookEntry> getBookByName(final String name) {
    final String _sql = "SELECT * from book WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and because name = NULL is never true in SQL, the query then finds
    // no book.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"book"}, new Callable<BookEntry>() {
      @Override
      public BookEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
          final int _cursorIndexOfStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "start_day");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final BookEntry _result;
          // The query has no ORDER BY, so when several books share a name, SQLite decides which
          // one comes first.
          if(_cursor.moveToFirst()) {
            _result = new BookEntry();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _result.remark = null;
            } else {
              _result.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _result.admin = _cursor.getLong(_cursorIndexOfAdmin);
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _result.backgroundImage = null;
            } else {
              _result.backgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            _result.startDay = _cursor.getInt(_cursorIndexOfStartDay);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_1;
            if(_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _result.isHide = _tmp_1;
            _result.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed after each run so cursors do not pile up while the Flowable stays subscribed.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the statement with its bound name once the callable is no longer referenced.
        _statement.release();
      }
    });
  }
}
