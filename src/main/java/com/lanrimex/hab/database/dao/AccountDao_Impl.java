/*
 * Maps rows of the account table to AccountEntry objects and back, and also sums amounts from the
 * record table, all on the RoomDatabase passed to the constructor. Writes go through three entity
 * adapters and one shared DELETE statement, all built once in the constructor. Each write method
 * wraps its work in its own transaction, so a whole varargs batch commits together or rolls back
 * together. Methods returning Flowable give RxRoom a Callable that reruns its query whenever the
 * account table changes, while the Sync methods and the record sum run once on the calling thread.
 * Each row-reading method copies cursor columns field by field, turning REAL money columns into
 * BigDecimal through Converter and nullable 0/1 columns into nullable Booleans.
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
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl extends AccountDao {
  // The one database used by every adapter, statement, query and transaction in this class; the
  // statements built in the constructor are tied to it and cannot be used with another database.
  private final RoomDatabase __db;

  // Backs insertAccounts. For an array it acquires one compiled statement, rebinds it for each
  // entry in turn and executes it once per entry.
  private final EntityInsertionAdapter<AccountEntry> __insertionAdapterOfAccountEntry;

  // Deletes by primary key alone. Only each entry's id is bound, so every other field of the
  // passed entries is ignored.
  private final EntityDeletionOrUpdateAdapter<AccountEntry> __deletionAdapterOfAccountEntry;

  // Overwrites every column of the row whose id equals the entry's id. An entry with no matching
  // row changes nothing and is not inserted.
  private final EntityDeletionOrUpdateAdapter<AccountEntry> __updateAdapterOfAccountEntry;

  // Compiled once and lent out through acquire and release. Each acquire must be paired with a
  // release, or the statement cannot be reused and a new one is compiled on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountByBook;

  // Only builds SQL text and binding callbacks. Nothing is compiled or run against the database
  // until a DAO method first acquires a statement, so constructing this object is cheap and does
  // no I/O.
  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountEntry = new EntityInsertionAdapter<AccountEntry>(__db) {
      @Override
      public String createQuery() {
        // The twenty placeholders follow the column list in order. nullif(?, 0) turns an id of 0
        // into NULL, so SQLite assigns a new row key instead of storing 0. Any nonzero id is kept,
        // and OR REPLACE then deletes an existing row that has the same id or clashes on another
        // unique column, then inserts the new values.
        return "INSERT OR REPLACE INTO `account` (`id`,`user_id`,`book_id`,`name`,`icon`,`type`,`amount`,`is_total_assets`,`remark`,`card_number`,`credits`,`billing_day`,`repayment_day`,`ranking`,`is_hide`,`borrow_at`,`return_at`,`created_at`,`updated_at`,`deleted_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountEntry value) {
        // The id is bound even when it is 0, because the nullif in the SQL, not this code, decides
        // whether a new key is assigned.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.bookId);
        // Nullable strings get an explicit bindNull, because passing a null String to bindString
        // throws instead of storing NULL.
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.icon);
        }
        // type is a primitive int, so it is always bound as a number and has no NULL case.
        stmt.bindLong(6, value.type);
        // Converter.bigToString yields a Double here, so the amount is written as a REAL. When it
        // yields null, the column is set to NULL rather than 0.
        final Double _tmp = Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmp);
        }
        // Three-state flag: null stays NULL, true becomes 1 and false becomes 0. For example,
        // isTotalAssets = false stores 0, which is not the 1 that getSumAmount filters on.
        final Integer _tmp_1;
        if (value.isTotalAssets == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isTotalAssets ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.remark == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.remark);
        }
        if (value.cardNumber == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.cardNumber);
        }
        // credits takes the same Double path as amount, including the NULL case.
        final Double _tmp_2 = Converter.bigToString(value.credits);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, _tmp_2);
        }
        // billingDay, repaymentDay and ranking are primitives, so an unset value is stored as 0,
        // never NULL.
        stmt.bindLong(12, value.billingDay);
        stmt.bindLong(13, value.repaymentDay);
        stmt.bindLong(14, value.ranking);
        // isHide uses the same null/1/0 mapping as isTotalAssets. The list queries treat both NULL
        // and 0 as visible.
        final Integer _tmp_3;
        if (value.isHide == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isHide ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        // The five time fields are primitive longs and are bound unchanged, so an unset time is
        // stored as 0. The read paths return the same numbers through getLong.
        stmt.bindLong(16, value.borrowAt);
        stmt.bindLong(17, value.returnAt);
        stmt.bindLong(18, value.createdAt);
        stmt.bindLong(19, value.updatedAt);
        stmt.bindLong(20, value.deletedAt);
      }
    };
    this.__deletionAdapterOfAccountEntry = new EntityDeletionOrUpdateAdapter<AccountEntry>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used, so a row whose other columns differ from the passed entry is still
        // removed. An id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `account` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfAccountEntry = new EntityDeletionOrUpdateAdapter<AccountEntry>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the row located by the trailing WHERE id. OR REPLACE means that if the new
        // values clash with another row on a unique column, that other row is deleted instead of
        // the update failing.
        return "UPDATE OR REPLACE `account` SET `id` = ?,`user_id` = ?,`book_id` = ?,`name` = ?,`icon` = ?,`type` = ?,`amount` = ?,`is_total_assets` = ?,`remark` = ?,`card_number` = ?,`credits` = ?,`billing_day` = ?,`repayment_day` = ?,`ranking` = ?,`is_hide` = ?,`borrow_at` = ?,`return_at` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountEntry value) {
        // Positions 1 to 20 follow the SET list order. Reordering the SQL or these binds without
        // the other would write values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.bookId);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.icon);
        }
        stmt.bindLong(6, value.type);
        // Same REAL conversion as the insert path, so an update stores money exactly as an insert
        // would.
        final Double _tmp = Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.isTotalAssets == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isTotalAssets ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.remark == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.remark);
        }
        if (value.cardNumber == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.cardNumber);
        }
        final Double _tmp_2 = Converter.bigToString(value.credits);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, _tmp_2);
        }
        // As with insert, the primitive day and ranking fields can only store numbers; they cannot
        // express an unset value.
        stmt.bindLong(12, value.billingDay);
        stmt.bindLong(13, value.repaymentDay);
        stmt.bindLong(14, value.ranking);
        final Integer _tmp_3;
        if (value.isHide == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isHide ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        stmt.bindLong(16, value.borrowAt);
        stmt.bindLong(17, value.returnAt);
        stmt.bindLong(18, value.createdAt);
        stmt.bindLong(19, value.updatedAt);
        stmt.bindLong(20, value.deletedAt);
        // Parameter 21 feeds the WHERE clause. It is the same id as parameter 1, so the row keeps
        // its key, and updating an entry that was never inserted affects zero rows.
        stmt.bindLong(21, value.id);
      }
    };
    this.__preparedStmtOfDeleteAccountByBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every account of one book in a single statement, without loading the entries
        // first.
        final String _query = "DELETE FROM `account` WHERE `book_id` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAccounts(final AccountEntry... accounts) {
    // Room check that makes this blocking call fail when it is made inside a coroutine-based
    // transaction, which this call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only when every insert succeeds. If any entry throws,
    // endTransaction in the finally block rolls back the earlier entries of the same call too.
    try {
      __insertionAdapterOfAccountEntry.insert(accounts);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so an exception never leaves the transaction open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAccounts(final AccountEntry... accounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entry and returns the total number of affected
      // rows, which this method discards.
      __deletionAdapterOfAccountEntry.handleMultiple(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAccounts(final AccountEntry... accounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded, so the caller cannot tell whether a given id
      // matched a row.
      __updateAdapterOfAccountEntry.handleMultiple(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAccountByBook(final long bookId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken and bound before the transaction begins. Binding does not
    // touch table data, so the order is safe.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountByBook.acquire();
    _stmt.bindLong(1, bookId);
    __db.beginTransaction();
    try {
      // Zero affected rows, for a book with no accounts, is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back only after the transaction has ended, on both the success and
      // the failure path, so the next caller gets it unbound and ready.
      __preparedStmtOfDeleteAccountByBook.release(_stmt);
    }
  }

  @Override
  public Flowable<AccountEntry> getAccountById(final long bookId, final long id) {
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND account.id=?";
    // Takes a pooled query object sized for two parameters. It stays bound for the life of the
    // Flowable, because every rerun reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    // false means the query is not wrapped in a transaction. The table list ["account"] means only
    // writes to account trigger a rerun.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<AccountEntry>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public AccountEntry call() throws Exception {
        // The final arguments ask for no cursor copy and no cancellation signal. The cursor is
        // closed in the finally block even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of account.* does not matter. A missing column
          // throws IllegalArgumentException instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
          final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
          final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final AccountEntry _result;
          // Only the first row is read. A row that matches both book_id and id is single when id
          // is the table's key.
          if(_cursor.moveToFirst()) {
            _result = new AccountEntry();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
            // getInt on a NULL type column gives 0, so an absent type reads as 0.
            _result.type = _cursor.getInt(_cursorIndexOfType);
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              // isNull is checked first because getDouble on NULL gives 0.0, which would turn a
              // missing amount into a zero amount.
              _tmp = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _result.amount = Converter.stringToBig(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
            }
            final Boolean _tmp_2;
            if(_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              // Any nonzero stored value counts as true. For example, 1 or 2 both read as true, 0
              // as false and NULL as null.
              _tmp_2 = _tmp_1 != 0;
            }
            _result.isTotalAssets = _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _result.remark = null;
            } else {
              _result.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _result.cardNumber = null;
            } else {
              _result.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
            }
            _result.credits = Converter.stringToBig(_tmp_3);
            _result.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
            _result.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
            _result.ranking = _cursor.getLong(_cursorIndexOfRanking);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _result.isHide = _tmp_5;
            _result.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
            _result.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
          } else {
            // No matching row gives null. RxRoom wraps the Callable in a Maybe, so that run emits
            // no item instead of failing the stream on a null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public AccountEntry getAccountByIdSync(final long bookId, final long id) {
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND account.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    // The check comes after binding but before the query, so a forbidden call fails before any
    // database work.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly on this thread, so calling this from the main thread blocks it
    // for the length of the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
      final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
      final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
      final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final AccountEntry _result;
      // A single lookup needs only the first row, and the method returns as soon as that row is
      // mapped.
      if(_cursor.moveToFirst()) {
        _result = new AccountEntry();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
        }
        // Reverse of the write path: the stored REAL becomes a Double, then a BigDecimal through
        // Converter.stringToBig.
        _result.amount = Converter.stringToBig(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
        }
        final Boolean _tmp_2;
        if(_tmp_1 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_1 != 0;
        }
        _result.isTotalAssets = _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _result.remark = null;
        } else {
          _result.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _result.cardNumber = null;
        } else {
          _result.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCredits)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
        }
        _result.credits = Converter.stringToBig(_tmp_3);
        _result.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
        _result.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
        _result.ranking = _cursor.getLong(_cursorIndexOfRanking);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsHide)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _result.isHide = _tmp_5;
        _result.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
        _result.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
        _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
      } else {
        // Unlike the Flowable form, the caller receives null directly and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are both released here, since nothing reruns this query
      // after it returns.
      _statement.release();
    }
  }

  @Override
  public Flowable<AccountEntry> getAccountByName(final long bookId, final String name) {
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND account.name = ? ORDER BY ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // A null name is bound as SQL NULL. Because name = NULL is never true in SQL, that query
    // matches no row, and the Flowable emits nothing on each run.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Watches only the account table, so renaming any account in any book reruns this query.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<AccountEntry>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public AccountEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
          final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
          final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final AccountEntry _result;
          // moveToFirst takes the top row of the ordered result, so the ORDER BY decides which
          // duplicate name is returned.
          if(_cursor.moveToFirst()) {
            _result = new AccountEntry();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfAmount);
            }
            // A NULL amount reaches Converter.stringToBig as null, and the field is set to
            // whatever Converter.stringToBig returns for null.
            _result.amount = Converter.stringToBig(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
            }
            final Boolean _tmp_2;
            if(_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _result.isTotalAssets = _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _result.remark = null;
            } else {
              _result.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _result.cardNumber = null;
            } else {
              _result.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
            }
            _result.credits = Converter.stringToBig(_tmp_3);
            _result.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
            _result.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
            _result.ranking = _cursor.getLong(_cursorIndexOfRanking);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _result.isHide = _tmp_5;
            _result.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
            _result.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
          } else {
            // No account with that name in the book gives null, which RxRoom does not emit.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<AccountEntry>> getAccounts(final long bookId) {
    // is_hide IS NULL is spelled out because NULL = 0 is not true in SQL. Without it, accounts
    // whose flag was never set would disappear from the list.
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND (is_hide IS NULL OR is_hide = 0)  ORDER BY type ASC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // The list is rebuilt from scratch on each change to the account table and emitted as a new
    // list, including an empty list when the book has no visible accounts.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<List<AccountEntry>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AccountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
          final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
          final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // The list is presized to the cursor's row count, so adding rows never grows it.
          final List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once and
          // skips the body entirely for an empty result.
          while(_cursor.moveToNext()) {
            final AccountEntry _item;
            _item = new AccountEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item.amount = Converter.stringToBig(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
            }
            final Boolean _tmp_2;
            if(_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.isTotalAssets = _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _item.cardNumber = null;
            } else {
              _item.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
            }
            _item.credits = Converter.stringToBig(_tmp_3);
            _item.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
            _item.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            // Visible rows can still read back isHide = false or null here, because the filter
            // admits both 0 and NULL.
            _item.isHide = _tmp_5;
            _item.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
            _item.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            // Each row gets its own new AccountEntry, so the emitted entries share no mutable
            // state between rows or between emissions.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<AccountEntry>> getAccountsWithoutDebts(final long bookId) {
    // account.type <= 3 is a plain numeric cutoff, so adding a new type value below 4 would make
    // it appear in this list.
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND (is_hide IS NULL OR is_hide = 0) AND account.type <=3  ORDER BY type ASC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<List<AccountEntry>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AccountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
          final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
          final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // Rows arrive already sorted by SQL, so list order is the display order and no sorting
          // happens in Java.
          final List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntry _item;
            _item = new AccountEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item.amount = Converter.stringToBig(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
            }
            final Boolean _tmp_2;
            if(_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.isTotalAssets = _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _item.cardNumber = null;
            } else {
              _item.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
            }
            // credits follows the same null-aware conversion as amount for every row.
            _item.credits = Converter.stringToBig(_tmp_3);
            _item.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
            _item.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _item.isHide = _tmp_5;
            _item.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
            _item.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<AccountEntry> getAccountsSync(final long bookId) {
    // This is the only list query without a visibility filter, so counts taken from it can exceed
    // what getAccounts emits.
    final String _sql = "SELECT account.* from account WHERE account.book_id = ?  ORDER BY type ASC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // The assertion runs before any query work, so a misuse fails before the database is touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
      final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
      final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
      final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      // Built and returned in one pass on the caller's thread. Later changes to the table do not
      // update the returned list.
      final List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountEntry _item;
        _item = new AccountEntry();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.amount = Converter.stringToBig(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
        }
        final Boolean _tmp_2;
        if(_tmp_1 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_1 != 0;
        }
        _item.isTotalAssets = _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _item.cardNumber = null;
        } else {
          _item.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCredits)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
        }
        _item.credits = Converter.stringToBig(_tmp_3);
        _item.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
        _item.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
        _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsHide)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        // Hidden accounts appear here with isHide read back as true.
        _item.isHide = _tmp_5;
        _item.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
        _item.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to the pool only after the cursor is closed, so the two are
      // never released out of order.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<AccountEntry>> getAccountsByType(final long bookId, final int type) {
    // The type parameter is bound as a long. A type with no visible rows yields an empty list
    // rather than nothing.
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND account.type = ?  AND (is_hide IS NULL OR is_hide = 0)  ORDER BY type ASC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<List<AccountEntry>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AccountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
          final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
          final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // An empty result produces an empty list that is still emitted, unlike the single-row
          // queries, which emit nothing.
          final List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntry _item;
            _item = new AccountEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item.amount = Converter.stringToBig(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
            }
            final Boolean _tmp_2;
            if(_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.isTotalAssets = _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _item.cardNumber = null;
            } else {
              _item.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
            }
            // Money columns keep the difference between NULL and zero, because isNull is checked
            // before getDouble.
            _item.credits = Converter.stringToBig(_tmp_3);
            _item.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
            _item.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _item.isHide = _tmp_5;
            _item.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
            _item.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public BigDecimal getAccountTbrSumAmount(final long bookId, final long accountId,
      final Date startTime) {
    // billing_at > ? is strict, so a record billed exactly at startTime is excluded. sum ignores
    // NULL values, but when no row matches, or every matched refund_amount is NULL, that sum is
    // NULL and the whole difference becomes NULL.
    final String _sql = "SELECT sum(amount)-sum(refund_amount) AS sum_amount FROM record WHERE book_id = ? AND type=0 AND from_account_id = ? AND billing_at > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 3;
    // The Date is turned into a Long through Converter.dateToTimestamp. If that gives null, the
    // parameter is bound as NULL, billing_at > NULL is never true, no record matches, and the sum
    // column comes back NULL.
    final Long _tmp = Converter.dateToTimestamp(startTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The check sits just before the query, after all three parameters are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BigDecimal _result;
      // An aggregate without GROUP BY always returns exactly one row, so this branch is the normal
      // path. The null branch is reached only if the cursor is empty.
      if(_cursor.moveToFirst()) {
        final Double _tmp_1;
        // The single column is read by position 0, so the sum_amount alias does not affect the
        // mapping.
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(0);
        }
        // A NULL sum, for example when no records match, reaches Converter.stringToBig as null,
        // and the caller receives whatever it returns.
        _result = Converter.stringToBig(_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released even if reading the column throws.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<AccountEntry>> getDebts(final long bookId, final int type) {
    // The filter is the same visibility test used by the other list queries, so the hidden
    // versions of these rows come only from getHideDebts.
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND (is_hide IS NULL OR is_hide = 0) AND account.type = ? ORDER BY type ASC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<List<AccountEntry>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AccountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
          final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
          final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // Rebuilt in full after each account-table change, so the caller always receives a
          // complete new snapshot.
          final List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntry _item;
            _item = new AccountEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item.amount = Converter.stringToBig(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
            }
            final Boolean _tmp_2;
            if(_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.isTotalAssets = _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _item.cardNumber = null;
            } else {
              _item.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
            }
            _item.credits = Converter.stringToBig(_tmp_3);
            _item.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
            _item.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            // Only visible rows pass the filter, so isHide here is false or null.
            _item.isHide = _tmp_5;
            _item.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
            _item.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<AccountEntry>> getHideAccounts(final long bookId) {
    // Matches only a stored is_hide of exactly 1. Rows holding NULL or 0 belong to getAccounts
    // instead.
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND account.is_hide = 1  ORDER BY type ASC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Hiding or unhiding an account writes to the account table, so both this list and the visible
    // list rerun and move the account between them.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<List<AccountEntry>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AccountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
          final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
          final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // An empty list is emitted when the book has no hidden accounts.
          final List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntry _item;
            _item = new AccountEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item.amount = Converter.stringToBig(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
            }
            final Boolean _tmp_2;
            if(_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.isTotalAssets = _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _item.cardNumber = null;
            } else {
              _item.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
            }
            _item.credits = Converter.stringToBig(_tmp_3);
            _item.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
            _item.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            // Every row here was stored with is_hide 1, so isHide reads back as true.
            _item.isHide = _tmp_5;
            _item.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
            _item.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<AccountEntry>> getHideAccountsWithoutDebts(final long bookId) {
    // Combines the exact is_hide = 1 test with the same numeric type cutoff of 3.
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND account.is_hide = 1 AND account.type <=3  ORDER BY type ASC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<List<AccountEntry>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AccountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
          final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
          final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // Presizing uses the cursor count, which is the number of hidden rows of type 3 or
          // lower.
          final List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntry _item;
            _item = new AccountEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item.amount = Converter.stringToBig(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
            }
            final Boolean _tmp_2;
            if(_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.isTotalAssets = _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _item.cardNumber = null;
            } else {
              _item.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
            }
            // Stored REAL values are turned into BigDecimal only after the isNull check, so a NULL
            // never becomes a zero credit.
            _item.credits = Converter.stringToBig(_tmp_3);
            _item.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
            _item.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _item.isHide = _tmp_5;
            _item.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
            _item.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<AccountEntry>> getHideDebts(final long bookId, final int type) {
    // Together with getDebts, this covers every row of the type whose is_hide is NULL, 0 or 1.
    final String _sql = "SELECT account.* from account WHERE account.book_id = ? AND account.is_hide = 1 AND account.type = ? ORDER BY type ASC, ranking ASC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<List<AccountEntry>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AccountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfIsTotalAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "is_total_assets");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfBillingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_day");
          final int _cursorIndexOfRepaymentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment_day");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfIsHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfBorrowAt = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_at");
          final int _cursorIndexOfReturnAt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // The list may be empty. RxRoom still emits it, so a subscriber can clear a previous
          // result.
          final List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntry _item;
            _item = new AccountEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
            final Double _tmp;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item.amount = Converter.stringToBig(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
            }
            final Boolean _tmp_2;
            if(_tmp_1 == null) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _tmp_1 != 0;
            }
            _item.isTotalAssets = _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _item.cardNumber = null;
            } else {
              _item.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfCredits);
            }
            _item.credits = Converter.stringToBig(_tmp_3);
            _item.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
            _item.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
            _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsHide)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsHide);
            }
            final Boolean _tmp_5;
            if(_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            // isHide is always true here, because the SQL admits only is_hide = 1.
            _item.isHide = _tmp_5;
            _item.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
            _item.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<AccountSumAmountEntry>> getSumAmount(final long bookId) {
    // is_total_assets = 1 excludes NULL and 0, so an account whose flag was never set is left out
    // of the totals. sum skips NULL amounts, and a group whose amounts are all NULL gets a NULL
    // sum.
    final String _sql = "SELECT type, sum(amount) AS sum_amount FROM account WHERE book_id = ? AND is_total_assets = 1 AND (is_hide IS NULL OR is_hide = 0) GROUP BY type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Reruns on any change to the account table, so totals follow every insert, update, delete or
    // hide.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, new Callable<List<AccountSumAmountEntry>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AccountSumAmountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // GROUP BY yields one row per distinct type, so the list size equals the number of types
          // present.
          final List<AccountSumAmountEntry> _result = new ArrayList<AccountSumAmountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountSumAmountEntry _item;
            _item = new AccountSumAmountEntry();
            // Columns are read by position: 0 is type and 1 is sum_amount, matching the SELECT
            // order. Swapping them in the SQL would silently mix up the fields.
            _item.type = _cursor.getInt(0);
            final Double _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(1);
            }
            // A NULL group sum reaches Converter.stringToBig as null, and the entry receives
            // whatever it returns.
            _item.sumAmount = Converter.stringToBig(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Empty because Converter is called through static methods rather than supplied as an instance,
  // so the database builder needs no converter objects for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
