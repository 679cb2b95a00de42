/*
 * Maps ClassificationEntry objects to rows of the classification table through Room's SQLite
 * statement API. The constructor builds three entity adapters and one shared delete statement
 * once, and the write methods borrow them inside a begin/setSuccessful/end transaction sequence.
 * Reads come in two forms. Synchronous methods query on the calling thread and release their
 * RoomSQLiteQuery in a finally block. Flowable methods bind a query once and hand it to a Callable
 * that RxRoom re-runs, releasing it only when that Callable is finalized. Every read turns cursor
 * rows into entries column by column and maps SQL NULL to Java null for the three string fields
 * only.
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

import com.lanrimex.hab.database.entry.ClassificationEntry;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ClassificationDao; every write runs in its own transaction and every
 * Flowable re-runs its query when the classification table changes.
 */
@SuppressWarnings("unchecked")
public final class ClassificationDao_Impl implements ClassificationDao {
  /**
   * Database passed in by Room; every transaction, cursor query and adapter in this class goes
   * through this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Caches the compiled INSERT statement and binds an entry's ten columns to it; it is reused by
   * both insert methods.
   */
  private final EntityInsertionAdapter<ClassificationEntry> __insertionAdapterOfClassificationEntry;

  /**
   * Compiles the delete-by-id statement shared by the single and batch delete methods.
   */
  private final EntityDeletionOrUpdateAdapter<ClassificationEntry> __deletionAdapterOfClassificationEntry;

  /**
   * Compiles the full-row update keyed by id, used by updateClassifications.
   */
  private final EntityDeletionOrUpdateAdapter<ClassificationEntry> __updateAdapterOfClassificationEntry;

  /**
   * Holds one compiled delete-by-book statement that callers must acquire and release in pairs, so
   * a later caller can get it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteClassificationByBook;

  /**
   * Only builds the statement factories; nothing is compiled or run against the database until a
   * method first uses an adapter.
   */
  public ClassificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassificationEntry = new EntityInsertionAdapter<ClassificationEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL instead of an id of 0, so a new entry left at 0 is not stored with the
        // literal key 0, while any non-zero id is written as given. OR ABORT makes a constraint
        // violation throw and undo just this statement.
        return "INSERT OR ABORT INTO `classification` (`id`,`book_id`,`user_id`,`parent_id`,`name`,`icon`,`type`,`ranking`,`is_display`,`system_tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassificationEntry value) {
        // Parameter indexes are 1-based and follow the column list in createQuery one to one;
        // reordering either side without the other would put values into the wrong columns with no
        // error.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.userId);
        stmt.bindLong(4, value.parentId);
        // Only the three String fields get a null check and bindNull; the numeric fields are bound
        // directly.
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.icon);
        }
        stmt.bindLong(7, value.type);
        stmt.bindLong(8, value.ranking);
        // is_display is stored as a plain integer. The visible-only queries below match it against
        // exactly 1, so any other value, for example 2, counts as hidden there.
        stmt.bindLong(9, value.isDisplay);
        if (value.systemTag == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.systemTag);
        }
      }
    };
    this.__deletionAdapterOfClassificationEntry = new EntityDeletionOrUpdateAdapter<ClassificationEntry>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a deleted entry's other fields play no part, and an id that
        // matches no row deletes nothing without error.
        return "DELETE FROM `classification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassificationEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfClassificationEntry = new EntityDeletionOrUpdateAdapter<ClassificationEntry>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id itself, so an entry loaded earlier and changed
        // elsewhere since will overwrite the newer stored values with its own.
        return "UPDATE OR ABORT `classification` SET `id` = ?,`book_id` = ?,`user_id` = ?,`parent_id` = ?,`name` = ?,`icon` = ?,`type` = ?,`ranking` = ?,`is_display` = ?,`system_tag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassificationEntry value) {
        // Binding order mirrors the insert adapter for parameters 1 to 10; only parameter 11, the
        // WHERE key, is added.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.userId);
        stmt.bindLong(4, value.parentId);
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.icon);
        }
        stmt.bindLong(7, value.type);
        stmt.bindLong(8, value.ranking);
        stmt.bindLong(9, value.isDisplay);
        if (value.systemTag == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.systemTag);
        }
        // The WHERE key reuses value.id, the same value bound to SET id, so this adapter can never
        // move a row to a different id.
        stmt.bindLong(11, value.id);
      }
    };
    // A single compiled statement reused across calls. The ? is rebound on every acquire, so no
    // value from an earlier book carries over.
    this.__preparedStmtOfDeleteClassificationByBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `classification` WHERE `book_id` = ?";
        return _query;
      }
    };
  }

  /**
   * Empty list: every column here is read and bound as a number or String, so no type converter is
   * involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertClassifications(final ClassificationEntry... classifications) {
    // Fails fast if called from inside a suspending Room transaction, where this blocking write is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful follows the insert, so an exception on any entry skips it and
      // endTransaction rolls back the whole batch. With three entries where the second fails, none
      // of the three is kept. A zero-length array commits an empty transaction.
      __insertionAdapterOfClassificationEntry.insert(classifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertClassification(final ClassificationEntry classification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id is only returned; nothing in this method writes it back into the entry. A
      // caller that inserted with id 0 must take the id from this return value.
      final long _result = __insertionAdapterOfClassificationEntry.insertAndReturnId(classification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClassifications(final ClassificationEntry... classifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-bound delete once per entry inside this single transaction; entries whose id
      // matches no row are skipped without error.
      __deletionAdapterOfClassificationEntry.handleMultiple(classifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClassification(final ClassificationEntry classification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entry form of the delete, with the same id-only matching and rollback on failure.
      __deletionAdapterOfClassificationEntry.handle(classification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClassifications(final ClassificationEntry... classifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entry rewrites at most the one row that has its id; an entry with no stored row is
      // not inserted, and a failure on any entry rolls back the whole batch.
      __updateAdapterOfClassificationEntry.handleMultiple(classifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClassificationByBook(final long bookId) {
    __db.assertNotSuspendingTransaction();
    // Acquire and bind happen before the transaction begins. Release sits in finally after
    // endTransaction, so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClassificationByBook.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // Removes every classification of the book, parent and child rows alike, in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClassificationByBook.release(_stmt);
    }
  }

  /**
   * Emits every classification of the book, visible or hidden, sorted by ranking ascending and
   * then id descending. Rows with ranking 1 and ids 5 and 9 come out as 9, then 5.
   */
  @Override
  public Flowable<List<ClassificationEntry>> getAllClassifications(final long bookId) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? ORDER BY ranking ASC, id DESC";
    // The statement is bound once here and kept for the life of the Flowable, so every re-run
    // executes the same bookId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // false means the query is not wrapped in a transaction. The table array lists what Room's
    // invalidation tracker watches, so writes to other tables do not trigger a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<List<ClassificationEntry>>() {
      @Override
      public List<ClassificationEntry> call() throws Exception {
        // The cursor is read fully and closed within this call, so each emitted list is a
        // standalone copy that is not tied to the database.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the column order of SELECT * does
          // not matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          // Sized to the row count up front, so the list does not have to grow while it fills.
          final List<ClassificationEntry> _result = new ArrayList<ClassificationEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassificationEntry _item;
            _item = new ClassificationEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.parentId = _cursor.getLong(_cursorIndexOfParentId);
            // Only name, icon and systemTag get a null check; the numeric columns are read
            // directly with getLong or getInt.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _item.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _item.systemTag = null;
            } else {
              _item.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here rather than in finalize frees the cursor on every run, including a run
          // that throws while mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when this Callable is garbage-collected, because
        // the Flowable may re-run the query at any point until then.
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of all the book's classifications, ordered by parent_id ascending so that rows
   * with parent_id 0 come before their children's rows; the query fixes no order among rows with
   * equal parent_id.
   */
  @Override
  public List<ClassificationEntry> getClassificationsSync(final long bookId) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? ORDER BY parent_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // The check sits after binding but before the cursor opens, so a disallowed call fails before
    // touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread; calling this from a thread where Room forbids main-thread
    // queries will fail.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
      final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
      final List<ClassificationEntry> _result = new ArrayList<ClassificationEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassificationEntry _item;
        _item = new ClassificationEntry();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.parentId = _cursor.getLong(_cursorIndexOfParentId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item.icon = null;
        } else {
          _item.icon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
        _item.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
        if (_cursor.isNull(_cursorIndexOfSystemTag)) {
          _item.systemTag = null;
        } else {
          _item.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flowable reads, the statement goes back to Room's pool right after this single
      // use.
      _statement.release();
    }
  }

  /**
   * Same as getClassifications but without the is_display filter, so the book's hidden
   * classifications of this type are included.
   */
  @Override
  public Flowable<List<ClassificationEntry>> getClassificationsWithDisable(final long bookId, final int type) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  type = ? ORDER BY ranking ASC, id DESC";
    // The 2 is the number of ? placeholders; both must be bound before the Callable first runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<List<ClassificationEntry>>() {
      @Override
      public List<ClassificationEntry> call() throws Exception {
        // Same cursor-to-entry mapping as getAllClassifications; only the WHERE clause differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          final List<ClassificationEntry> _result = new ArrayList<ClassificationEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassificationEntry _item;
            _item = new ClassificationEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.parentId = _cursor.getLong(_cursorIndexOfParentId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _item.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _item.systemTag = null;
            } else {
              _item.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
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

  /**
   * Visible classifications only (is_display exactly 1) of one book and type, parents and children
   * together, in ranking then id-descending order.
   */
  @Override
  public Flowable<List<ClassificationEntry>> getClassifications(final long bookId, final int type) {
    // The type filter is a plain equality, so a type value that no row carries yields an empty
    // list, not an error.
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  type = ? AND is_display = 1 ORDER BY ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<List<ClassificationEntry>>() {
      @Override
      public List<ClassificationEntry> call() throws Exception {
        // Same mapping as the other list reads; a change to the entry's columns must be repeated
        // in every one of these copies.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          final List<ClassificationEntry> _result = new ArrayList<ClassificationEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassificationEntry _item;
            _item = new ClassificationEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.parentId = _cursor.getLong(_cursorIndexOfParentId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _item.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _item.systemTag = null;
            } else {
              _item.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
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

  /**
   * Top-level classifications (parent_id = 0) of one type, hidden ones included. is_display DESC
   * sorts visible rows (1) ahead of hidden ones (0) before ranking applies, so a hidden row with
   * ranking 1 still comes after a visible row with ranking 5.
   */
  @Override
  public Flowable<List<ClassificationEntry>> getAllParentClassifications(final long bookId, final int type) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  type = ? AND parent_id = 0 ORDER BY is_display DESC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<List<ClassificationEntry>>() {
      @Override
      public List<ClassificationEntry> call() throws Exception {
        // The sort keys live entirely in SQL; the mapping below preserves the cursor's order as
        // returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          final List<ClassificationEntry> _result = new ArrayList<ClassificationEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassificationEntry _item;
            _item = new ClassificationEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.parentId = _cursor.getLong(_cursorIndexOfParentId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _item.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _item.systemTag = null;
            } else {
              _item.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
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

  /**
   * Visible top-level classifications of one type: is_display must be exactly 1 and parent_id
   * exactly 0.
   */
  @Override
  public Flowable<List<ClassificationEntry>> getParentClassifications(final long bookId, final int type) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  type = ? AND is_display = 1 AND parent_id = 0 ORDER BY ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<List<ClassificationEntry>>() {
      @Override
      public List<ClassificationEntry> call() throws Exception {
        // An empty result emits an empty list rather than skipping the emission, since the list is
        // built even when there are no rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          final List<ClassificationEntry> _result = new ArrayList<ClassificationEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassificationEntry _item;
            _item = new ClassificationEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.parentId = _cursor.getLong(_cursorIndexOfParentId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _item.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _item.systemTag = null;
            } else {
              _item.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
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

  /**
   * Children of the classification with the given id inside the book, hidden ones included and
   * visible ones sorted first. There is no type filter, so every child whose parent_id equals id
   * is returned, whatever its type.
   */
  @Override
  public Flowable<List<ClassificationEntry>> getAllSubClassifications(final long bookId, final long id) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  parent_id = ? ORDER BY is_display DESC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // id here is matched against parent_id, not the id column; passing 0 returns the book's
    // top-level rows instead.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<List<ClassificationEntry>>() {
      @Override
      public List<ClassificationEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          final List<ClassificationEntry> _result = new ArrayList<ClassificationEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassificationEntry _item;
            _item = new ClassificationEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.parentId = _cursor.getLong(_cursorIndexOfParentId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _item.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _item.systemTag = null;
            } else {
              _item.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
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

  /**
   * Visible children of one parent within the book; as in getAllSubClassifications, type is not
   * filtered.
   */
  @Override
  public Flowable<List<ClassificationEntry>> getSubClassifications(final long bookId, final long id) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  parent_id = ? AND is_display = 1 ORDER BY ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<List<ClassificationEntry>>() {
      @Override
      public List<ClassificationEntry> call() throws Exception {
        // Same per-run cursor lifecycle: the cursor is opened and closed inside each call and
        // never shared between emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          final List<ClassificationEntry> _result = new ArrayList<ClassificationEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassificationEntry _item;
            _item = new ClassificationEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.parentId = _cursor.getLong(_cursorIndexOfParentId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _item.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _item.systemTag = null;
            } else {
              _item.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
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

  /**
   * A single row matched on both book and id, so an id that exists only under another book yields
   * no row.
   */
  @Override
  public Flowable<ClassificationEntry> getClassificationsById(final long bookId, final long id) {
    // No matching row makes the callable return null, which the Flowable skips.
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<ClassificationEntry>() {
      @Override
      public ClassificationEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          final ClassificationEntry _result;
          // Only the first cursor row is read; book_id plus id is expected to match at most one
          // row.
          if(_cursor.moveToFirst()) {
            _result = new ClassificationEntry();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            _result.parentId = _cursor.getLong(_cursorIndexOfParentId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _result.icon = null;
            } else {
              _result.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _result.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _result.systemTag = null;
            } else {
              _result.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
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

  /**
   * Finds a classification of the given type in the book by exact SQL equality on the stored name.
   * When several rows share the name, only one is emitted, and without ORDER BY the query does not
   * say which.
   */
  @Override
  public Flowable<ClassificationEntry> checkClassificationByName(final long bookId, final int type, final String name) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  type = ? AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    // A null name binds NULL, and name = NULL is never true in SQL, so the query then finds no row
    // even where a name is stored as NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<ClassificationEntry>() {
      @Override
      public ClassificationEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          final ClassificationEntry _result;
          // Only the first matching row is mapped; any other rows with the same name are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ClassificationEntry();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            _result.parentId = _cursor.getLong(_cursorIndexOfParentId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _result.icon = null;
            } else {
              _result.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _result.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _result.systemTag = null;
            } else {
              _result.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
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

  /**
   * Finds the book's row that carries the given system tag. A null tag binds NULL and matches no
   * row, because system_tag = NULL is never true, so untagged rows cannot be fetched this way.
   */
  @Override
  public Flowable<ClassificationEntry> getClassificationBySystemTag(final long bookId, final String systemTag) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  system_tag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    if (systemTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemTag);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"classification"}, new Callable<ClassificationEntry>() {
      @Override
      public ClassificationEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
          final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
          final ClassificationEntry _result;
          // As with the name lookup, only the first matching row is read if more than one row
          // carries the same tag.
          if(_cursor.moveToFirst()) {
            _result = new ClassificationEntry();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            _result.parentId = _cursor.getLong(_cursorIndexOfParentId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _result.icon = null;
            } else {
              _result.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.ranking = _cursor.getLong(_cursorIndexOfRanking);
            _result.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
            if (_cursor.isNull(_cursorIndexOfSystemTag)) {
              _result.systemTag = null;
            } else {
              _result.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
            }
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

  /**
   * Blocking count of the book's classification rows; count(classification.id) skips any row whose
   * id is NULL.
   */
  @Override
  public long getRecordClassificationCount(final long bookId) {
    final String _sql = "SELECT count(classification.id) FROM classification WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Same main-thread and suspending-transaction rules as getClassificationsSync, since this also
    // reads on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate with no GROUP BY always returns exactly one row, so a book with no
      // classifications yields 0 from SQL itself. The else branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor and statement are both freed in finally, so a failed read still returns the
      // statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
