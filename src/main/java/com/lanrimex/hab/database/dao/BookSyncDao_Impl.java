/*
 * Implements BookSyncDao on Room for the book_sync table, which pairs a book_id with a
 * last_sync_id. The constructor builds one statement adapter per kind of write, all bound to the
 * same RoomDatabase. Each write method runs its adapter inside a database transaction, so a batch
 * of entries is committed or rolled back as a whole. Reads take a pooled RoomSQLiteQuery, run it
 * through DBUtil.query and copy each cursor row into a new BookSyncEntry. They then close the
 * cursor and hand the query back to its pool.
 */
package com.lanrimex.hab.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrimex.hab.database.entry.BookSyncEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BookSyncDao_Impl implements BookSyncDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookSyncEntry> __insertionAdapterOfBookSyncEntry;

  private final EntityDeletionOrUpdateAdapter<BookSyncEntry> __deletionAdapterOfBookSyncEntry;

  private final EntityDeletionOrUpdateAdapter<BookSyncEntry> __updateAdapterOfBookSyncEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookSyncByBook;

  public BookSyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a row whose key already exists instead of failing. For example,
    // inserting (7, 40) when (7, 12) is stored leaves the single row (7, 40), since book_id is the
    // column the delete and update adapters use to find a row.
    this.__insertionAdapterOfBookSyncEntry = new EntityInsertionAdapter<BookSyncEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_sync` (`book_id`,`last_sync_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSyncEntry value) {
        // Placeholders are 1-based and bound in the order the columns appear in the INSERT.
        stmt.bindLong(1, value.bookId);
        stmt.bindLong(2, value.lastSyncId);
      }
    };
    this.__deletionAdapterOfBookSyncEntry = new EntityDeletionOrUpdateAdapter<BookSyncEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `book_sync` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSyncEntry value) {
        stmt.bindLong(1, value.bookId);
      }
    };
    // book_id is bound twice, once as the new value and once in WHERE to find the row, so an
    // update never moves an entry to another book. OR REPLACE drops any other row the write would
    // clash with.
    this.__updateAdapterOfBookSyncEntry = new EntityDeletionOrUpdateAdapter<BookSyncEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `book_sync` SET `book_id` = ?,`last_sync_id` = ? WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSyncEntry value) {
        stmt.bindLong(1, value.bookId);
        stmt.bindLong(2, value.lastSyncId);
        stmt.bindLong(3, value.bookId);
      }
    };
    // Runs the same SQL as the deletion adapter, but takes a bare book id so callers need no
    // entry. The statement is compiled once and reused across calls.
    this.__preparedStmtOfDeleteBookSyncByBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `book_sync` WHERE `book_id` = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because both columns are plain longs.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertBookSyncs(final BookSyncEntry... bookSyncs) {
    // Room check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped, and endTransaction rolls back
      // the rows this call had already written.
      __insertionAdapterOfBookSyncEntry.insert(bookSyncs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookSyncs(final BookSyncEntry... bookSyncs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each entry by its book_id and sums the affected rows; that count is
      // dropped here. An entry with no matching row changes nothing.
      __deletionAdapterOfBookSyncEntry.handleMultiple(bookSyncs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookSyncs(final BookSyncEntry... bookSyncs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entry whose book_id has no row is skipped without error, because the UPDATE affects
      // zero rows.
      __updateAdapterOfBookSyncEntry.handleMultiple(bookSyncs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookSyncByBook(final long bookId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookSyncByBook.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookSyncByBook.release(_stmt);
    }
  }

  @Override
  public BookSyncEntry getBookSyncByBookId(final long bookId) {
    final String _sql = "SELECT * from book_sync WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfLastSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_id");
      final BookSyncEntry _result;
      // Only the first matching row is read. When no row matches, the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new BookSyncEntry();
        _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _result.lastSyncId = _cursor.getLong(_cursorIndexOfLastSyncId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to RoomSQLiteQuery's shared pool, and both
      // happen even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookSyncEntry> getBookSyncs() {
    final String _sql = "SELECT * from book_sync";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfLastSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_id");
      // Capacity comes from the row count; an empty table gives an empty list, not null.
      final List<BookSyncEntry> _result = new ArrayList<BookSyncEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookSyncEntry _item;
        _item = new BookSyncEntry();
        _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.lastSyncId = _cursor.getLong(_cursorIndexOfLastSyncId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
