/*
 * Stores and reads budget rows through Room. The constructor wraps the given database in an insert
 * adapter, a delete adapter, an update adapter and a shared delete-by-book statement, and each
 * write method runs its adapter inside a transaction. Reads come in two kinds: Flowable queries
 * that re-run their SELECT whenever the budget table changes, and getBudgetsSync, which queries
 * once on the calling thread. Every read maps a row the same way: classification id, budget and
 * ranking go to the BudgetEntry constructor, the other columns are set as fields, and the budget
 * value passes between BigDecimal and a nullable double via Converter.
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

import com.lanrimex.hab.database.converter.Converter;
import com.lanrimex.hab.database.entry.BudgetEntry;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BudgetDao_Impl implements BudgetDao {
  /**
   * Database that every adapter and query runs against; it also owns the transactions the write
   * methods begin and end.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BudgetEntry> __insertionAdapterOfBudgetEntry;

  private final EntityDeletionOrUpdateAdapter<BudgetEntry> __deletionAdapterOfBudgetEntry;

  private final EntityDeletionOrUpdateAdapter<BudgetEntry> __updateAdapterOfBudgetEntry;

  /**
   * Compiled once and shared, so each use must acquire it, bind bookId and release it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBudgets;

  public BudgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBudgetEntry = new EntityInsertionAdapter<BudgetEntry>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key and then writes the new
        // one. nullif(?, 0) turns an id of 0 into NULL, so an entry that has not been saved yet is
        // not stored with the key 0.
        return "INSERT OR REPLACE INTO `budget` (`id`,`book_id`,`classification_id`,`budget`,`ranking`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BudgetEntry value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.classificationId);
        final Double _tmp;
        // The budget becomes a nullable Double; a null result is bound as SQL NULL, any other
        // value as a REAL.
        _tmp = Converter.bigToString(value.budget);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, _tmp);
        }
        stmt.bindLong(5, value.ranking);
        stmt.bindLong(6, value.createdAt);
        stmt.bindLong(7, value.updatedAt);
      }
    };
    this.__deletionAdapterOfBudgetEntry = new EntityDeletionOrUpdateAdapter<BudgetEntry>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row; the entry's other fields play no part in a delete.
        return "DELETE FROM `budget` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BudgetEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfBudgetEntry = new EntityDeletionOrUpdateAdapter<BudgetEntry>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE removes another row when the new values would collide with that row's
        // unique key, instead of failing the update.
        return "UPDATE OR REPLACE `budget` SET `id` = ?,`book_id` = ?,`classification_id` = ?,`budget` = ?,`ranking` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BudgetEntry value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.classificationId);
        final Double _tmp;
        _tmp = Converter.bigToString(value.budget);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, _tmp);
        }
        stmt.bindLong(5, value.ranking);
        stmt.bindLong(6, value.createdAt);
        stmt.bindLong(7, value.updatedAt);
        // The WHERE id gets the same value as the SET id, so an update never changes a key. Entry
        // id 7 runs SET id = 7 ... WHERE id = 7, and an entry whose id matches no row changes
        // nothing.
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteBudgets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `budget` WHERE  `book_id` = ?";
        return _query;
      }
    };
  }

  /**
   * Converter is only called through static methods, so no converter instances need to be supplied
   * and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertBudget(final BudgetEntry budget) {
    // Room check that throws if this is called from inside a suspending transaction; the write
    // methods and getBudgetsSync run it before they touch the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row; for an entry with id 0 this is the key the
      // database chose.
      final long _result = __insertionAdapterOfBudgetEntry.insertAndReturnId(budget);
      // Marking success before endTransaction is what commits. If the insert throws, this line is
      // skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBudgets(final BudgetEntry... budgets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries go in within one transaction, so a failure on any entry also undoes the
      // entries written before it.
      __insertionAdapterOfBudgetEntry.insert(budgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBudgets(final BudgetEntry... budgets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entry. An entry whose id matches no row affects zero rows and
      // raises no error.
      __deletionAdapterOfBudgetEntry.handleMultiple(budgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBudgets(final BudgetEntry... budgets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per entry in the same transaction, so the batch either commits whole
      // or not at all.
      __updateAdapterOfBudgetEntry.handleMultiple(budgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBudgets(final long bookId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if the shared one is already
    // in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBudgets.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used, so deleting from a book with no budgets is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the statement is returned even when the
      // delete throws.
      __preparedStmtOfDeleteBudgets.release(_stmt);
    }
  }

  @Override
  public Flowable<List<BudgetEntry>> getBudgets(final long bookId) {
    // Sorts by ranking ascending, with newer ids first when rankings tie. Rankings 2, 1, 1 on ids
    // 3, 4, 8 come back as ids 8, 4, 3.
    final String _sql = "SELECT * from budget WHERE book_id = ? ORDER BY ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Watches the budget table. The callable runs once on subscribe and again after each change to
    // "budget", emitting a fresh list each time.
    return RxRoom.createFlowable(__db, false, new String[]{"budget"}, new Callable<List<BudgetEntry>>() {
      @Override
      public List<BudgetEntry> call() throws Exception {
        // Each run reuses the same bound statement, and the cursor is closed in finally even if
        // mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
          final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized to the row count; a book with no budgets yields an empty list.
          final List<BudgetEntry> _result = new ArrayList<BudgetEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BudgetEntry _item;
            final long _tmpClassificationId;
            _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
            final BigDecimal _tmpBudget;
            final Double _tmp;
            // A NULL budget column reaches stringToBig as null rather than being read with
            // getDouble.
            if (_cursor.isNull(_cursorIndexOfBudget)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfBudget);
            }
            _tmpBudget = Converter.stringToBig(_tmp);
            final long _tmpRanking;
            _tmpRanking = _cursor.getLong(_cursorIndexOfRanking);
            // The constructor sets classificationId, budget and ranking; id, bookId and both
            // timestamps are assigned from their columns afterwards.
            _item = new BudgetEntry(_tmpClassificationId,_tmpBudget,_tmpRanking);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.bookId = _tmpBookId;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.createdAt = _tmpCreatedAt;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.updatedAt = _tmpUpdatedAt;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays acquired for as long as the Flowable lives, because every re-run
        // needs it. It is released only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<BudgetEntry> getBudgetsSync(final long bookId) {
    // Same query and ordering as getBudgets, but it runs once and blocks the caller.
    final String _sql = "SELECT * from budget WHERE book_id = ? ORDER BY ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
      final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<BudgetEntry> _result = new ArrayList<BudgetEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BudgetEntry _item;
        final long _tmpClassificationId;
        _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
        final BigDecimal _tmpBudget;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfBudget)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfBudget);
        }
        _tmpBudget = Converter.stringToBig(_tmp);
        final long _tmpRanking;
        _tmpRanking = _cursor.getLong(_cursorIndexOfRanking);
        _item = new BudgetEntry(_tmpClassificationId,_tmpBudget,_tmpRanking);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.bookId = _tmpBookId;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.createdAt = _tmpCreatedAt;
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.updatedAt = _tmpUpdatedAt;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single run, because nothing queries this statement again.
      _statement.release();
    }
  }

  @Override
  public Flowable<BudgetEntry> getClassificationBudget(final long bookId, final long classificationId) {
    // LIMIT 1 returns at most one row per book and classification pair, even if more than one
    // exists.
    final String _sql = "SELECT * from budget WHERE book_id = ? AND classification_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, classificationId);
    // Re-runs this lookup each time the budget table changes, so subscribers see edits to the
    // matching budget.
    return RxRoom.createFlowable(__db, false, new String[]{"budget"}, new Callable<BudgetEntry>() {
      @Override
      public BudgetEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
          final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final BudgetEntry _result;
          // moveToFirst is false when no row matches, and the result is then null.
          if(_cursor.moveToFirst()) {
            final BudgetEntry _item;
            final long _tmpClassificationId;
            _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
            final BigDecimal _tmpBudget;
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfBudget)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfBudget);
            }
            _tmpBudget = Converter.stringToBig(_tmp);
            final long _tmpRanking;
            _tmpRanking = _cursor.getLong(_cursorIndexOfRanking);
            _item = new BudgetEntry(_tmpClassificationId,_tmpBudget,_tmpRanking);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.bookId = _tmpBookId;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.createdAt = _tmpCreatedAt;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.updatedAt = _tmpUpdatedAt;
            _result = _item;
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
  public Flowable<List<BudgetEntry>> getTotalBudget(final long bookId) {
    // Selects the book's row whose classification_id is -1. It returns a list, so a missing row
    // gives an empty list rather than no value.
    final String _sql = "SELECT * from budget WHERE book_id = ? AND classification_id = -1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(__db, false, new String[]{"budget"}, new Callable<List<BudgetEntry>>() {
      @Override
      public List<BudgetEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
          final int _cursorIndexOfBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "budget");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Because of LIMIT 1, the list holds either zero or one entry.
          final List<BudgetEntry> _result = new ArrayList<BudgetEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BudgetEntry _item;
            final long _tmpClassificationId;
            _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
            final BigDecimal _tmpBudget;
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfBudget)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfBudget);
            }
            _tmpBudget = Converter.stringToBig(_tmp);
            final long _tmpRanking;
            _tmpRanking = _cursor.getLong(_cursorIndexOfRanking);
            _item = new BudgetEntry(_tmpClassificationId,_tmpBudget,_tmpRanking);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.bookId = _tmpBookId;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.createdAt = _tmpCreatedAt;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.updatedAt = _tmpUpdatedAt;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same lifetime rule as in getBudgets: the statement is freed only once the callable is
        // finalized.
        _statement.release();
      }
    });
  }
}
