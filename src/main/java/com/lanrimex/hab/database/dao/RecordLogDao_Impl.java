/*
 * Stores and reads rows of the record_log table as RecordLogEntry objects through one
 * RoomDatabase. The constructor builds five reusable statement holders once. Each write method
 * wraps one of them in its own database transaction, so a throwing statement leaves the table
 * unchanged. The read methods bind their arguments into a pooled query, walk the cursor and
 * rebuild entries column by column. Money columns travel through Converter as Double values and
 * dates as Long values in both directions, and the two getRecordLog overloads work as a pair to
 * page through one book's rows in ascending id order.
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

import com.lanrimex.hab.database.converter.Converter;
import com.lanrimex.hab.database.entry.RecordLogEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements RecordLogDao over a single RoomDatabase. Every field is final and set in the
 * constructor, and all statement holders share that database. Every public method runs
 * synchronously on the calling thread and returns only when its statement or query has finished.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordLogDao_Impl implements RecordLogDao {
  // Database used for every transaction and query here; the five statement holders below are all
  // bound to it.
  private final RoomDatabase __db;

  // Writes every column of an entry as a new row; used only by insertRecordLog.
  private final EntityInsertionAdapter<RecordLogEntry> __insertionAdapterOfRecordLogEntry;

  // Deletes by primary key only, so the id is the only field of the entry that matters when
  // deleting.
  private final EntityDeletionOrUpdateAdapter<RecordLogEntry> __deletionAdapterOfRecordLogEntry;

  // Rewrites all columns of the row whose id equals the entry's id; shared by the single and batch
  // update methods.
  private final EntityDeletionOrUpdateAdapter<RecordLogEntry> __updateAdapterOfRecordLogEntry;

  // Reusable delete-by-uuid statement; each acquire must be paired with a release so the compiled
  // statement can serve the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordLog;

  // Reusable delete-by-book statement, used with the same acquire and release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordLogByBook;

  public RecordLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordLogEntry = new EntityInsertionAdapter<RecordLogEntry>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 21 placeholders must stay in the same order as the bind indexes
        // below. nullif(?, 0) turns an id of 0 into NULL, so a new entry whose id is still 0 does
        // not write the literal key 0, and the table can choose the key when id is its integer
        // primary key. OR ABORT makes a constraint conflict fail the statement with an exception
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `record_log` (`id`,`action`,`uuid`,`amount`,`refund_amount`,`refund_account_id`,`handling_fee`,`book_id`,`user_id`,`from_account_id`,`to_account_id`,`classification_id`,`reimbursement`,`type`,`remark`,`tag`,`photo`,`billing_at`,`created_at`,`update_user_id`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordLogEntry value) {
        // Index 1 is the id that nullif checks against 0; every other index maps one field to the
        // column at the same position in the list above.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.action);
        // Nullable object fields are bound as SQL NULL when null, because bindString and the other
        // bind calls take non-null values; primitive fields are bound directly.
        if (value.uuid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uuid);
        }
        // Amounts pass through Converter.bigToString to a Double and are stored as REAL values; a
        // null result leaves the column NULL. The readers reverse this with Converter.stringToBig,
        // so the two conversions have to change together.
        final Double _tmp = Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, _tmp);
        }
        final Double _tmp_1 = Converter.bigToString(value.refundAmount);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_1);
        }
        // The refund account id is a primitive and is always bound, even when no refund amount is
        // set.
        stmt.bindLong(6, value.refundAccountId);
        final Double _tmp_2 = Converter.bigToString(value.handlingFee);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmp_2);
        }
        stmt.bindLong(8, value.bookId);
        stmt.bindLong(9, value.userId);
        stmt.bindLong(10, value.fromAccountId);
        stmt.bindLong(11, value.toAccountId);
        stmt.bindLong(12, value.classificationId);
        stmt.bindLong(13, value.reimbursement);
        stmt.bindLong(14, value.type);
        if (value.remark == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.remark);
        }
        if (value.tag == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.tag);
        }
        if (value.photo == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.photo);
        }
        // Dates are stored as the Long from Converter.dateToTimestamp and read back through
        // Converter.fromTimestamp; a null result stores NULL.
        final Long _tmp_3 = Converter.dateToTimestamp(value.billingAt);
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final Long _tmp_4 = Converter.dateToTimestamp(value.createdAt);
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        // updateUserId sits at index 20, between created_at and updated_at, matching its place in
        // the column list.
        stmt.bindLong(20, value.updateUserId);
        final Long _tmp_5 = Converter.dateToTimestamp(value.updatedAt);
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfRecordLogEntry = new EntityDeletionOrUpdateAdapter<RecordLogEntry>(__db) {
      @Override
      public String createQuery() {
        // Only id is compared, so two entries that differ in every other field but share an id
        // delete the same row.
        return "DELETE FROM `record_log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordLogEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRecordLogEntry = new EntityDeletionOrUpdateAdapter<RecordLogEntry>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 21 set the columns in insert order and placeholder 22 selects the row.
        // Both id bindings take value.id, so this statement can rewrite every other column but
        // never moves a row to a new id. An entry whose id matches no row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `record_log` SET `id` = ?,`action` = ?,`uuid` = ?,`amount` = ?,`refund_amount` = ?,`refund_account_id` = ?,`handling_fee` = ?,`book_id` = ?,`user_id` = ?,`from_account_id` = ?,`to_account_id` = ?,`classification_id` = ?,`reimbursement` = ?,`type` = ?,`remark` = ?,`tag` = ?,`photo` = ?,`billing_at` = ?,`created_at` = ?,`update_user_id` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordLogEntry value) {
        // Bindings 1 to 21 mirror the insert adapter exactly, so a change to one bind list has to
        // be made in the other.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.action);
        if (value.uuid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uuid);
        }
        final Double _tmp = Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, _tmp);
        }
        final Double _tmp_1 = Converter.bigToString(value.refundAmount);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_1);
        }
        stmt.bindLong(6, value.refundAccountId);
        final Double _tmp_2 = Converter.bigToString(value.handlingFee);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmp_2);
        }
        stmt.bindLong(8, value.bookId);
        stmt.bindLong(9, value.userId);
        stmt.bindLong(10, value.fromAccountId);
        stmt.bindLong(11, value.toAccountId);
        stmt.bindLong(12, value.classificationId);
        stmt.bindLong(13, value.reimbursement);
        stmt.bindLong(14, value.type);
        if (value.remark == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.remark);
        }
        if (value.tag == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.tag);
        }
        if (value.photo == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.photo);
        }
        final Long _tmp_3 = Converter.dateToTimestamp(value.billingAt);
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final Long _tmp_4 = Converter.dateToTimestamp(value.createdAt);
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        stmt.bindLong(20, value.updateUserId);
        final Long _tmp_5 = Converter.dateToTimestamp(value.updatedAt);
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        // The WHERE id is bound last, at index 22, and picks which row the SET clause changes.
        stmt.bindLong(22, value.id);
      }
    };
    this.__preparedStmtOfDeleteRecordLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement text is fixed, so it is compiled once and reused; only the uuid argument
        // is rebound per call.
        final String _query = "DELETE FROM `record_log` WHERE `uuid` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordLogByBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the uuid delete; only the book id is rebound for each call.
        final String _query = "DELETE FROM `record_log` WHERE `book_id` = ?";
        return _query;
      }
    };
  }

  // Returns an empty list, so no converter instances have to be supplied to the database for this
  // DAO; every Converter method used here is called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one entry inside its own transaction. If the insert throws, for example on an OR ABORT
  // conflict, setTransactionSuccessful is skipped and endTransaction rolls back. The key the
  // database assigns is neither returned nor written back, so the caller's object keeps the id it
  // had.
  @Override
  public void insertRecordLog(final RecordLogEntry recordLog) {
    // Checks, before any work starts, that this blocking call is not made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordLogEntry.insert(recordLog);
      // Marks the work for commit; it must follow the last write and precede endTransaction, or
      // the transaction ends as a rollback.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one row by id inside its own transaction; the number of rows changed is not reported,
  // so a missing row goes unnoticed.
  @Override
  public void updateRecordLog(final RecordLogEntry recordLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecordLogEntry.handle(recordLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entries are updated in one transaction, so if any update throws, none of the earlier ones
  // from the same call are kept. An empty array runs no statements and commits an empty
  // transaction.
  @Override
  public void updateRecordLogs(final RecordLogEntry... recordLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecordLogEntry.handleMultiple(recordLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entry's id; no other field is checked, and a missing id
  // deletes nothing without error.
  @Override
  public void deleteRecordLog(final RecordLogEntry recordLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecordLogEntry.handle(recordLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id for each entry in one transaction, so a failure part way through keeps none of
  // the deletions from this call.
  @Override
  public void deleteRecordLogs(final RecordLogEntry... recordLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecordLogEntry.handleMultiple(recordLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row with this uuid, whatever its action or book, so it can remove more rows than
  // one getRecordLogByUuid call would return.
  @Override
  public void deleteRecordLog(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins and released only after
    // endTransaction in the finally block, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordLog.acquire();
    // A null uuid is bound as SQL NULL; since uuid = NULL is never true in SQL, such a call
    // deletes nothing.
    if (uuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uuid);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordLog.release(_stmt);
    }
  }

  // Removes every log row of one book in a single statement and transaction; a book with no rows
  // leaves the table unchanged.
  @Override
  public void deleteRecordLogByBook(final long bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordLogByBook.acquire();
    _stmt.bindLong(1, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordLogByBook.release(_stmt);
    }
  }

  // Finds a row by uuid and action together and returns it, or null when none matches. A null uuid
  // always yields null, since uuid = NULL matches no row. When several rows share the pair, only
  // the first row the cursor returns is used, and with no ORDER BY the database decides which one
  // that is.
  @Override
  public RecordLogEntry getRecordLogByUuid(final String uuid, final int action) {
    final String _sql = "SELECT * FROM `record_log` WHERE `uuid` = ? AND `action` = ?";
    // The pooled query is sized for exactly two arguments, bound by position in the order of the
    // placeholders: uuid first, action second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, action);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it, and null passes no cancellation signal; the
    // read runs outside any transaction begun by this class.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws when the result lacks a column, so a table without one of these columns fails here
      // rather than returning partial entries.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_amount");
      final int _cursorIndexOfRefundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_account_id");
      final int _cursorIndexOfHandlingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "handling_fee");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_account_id");
      final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_account_id");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
      final int _cursorIndexOfReimbursement = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursement");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final RecordLogEntry _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final BigDecimal _tmpAmount;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = Converter.stringToBig(_tmp);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpFromAccountId;
        _tmpFromAccountId = _cursor.getLong(_cursorIndexOfFromAccountId);
        final long _tmpToAccountId;
        _tmpToAccountId = _cursor.getLong(_cursorIndexOfToAccountId);
        final long _tmpClassificationId;
        _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Date _tmpBillingAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBillingAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBillingAt);
        }
        _tmpBillingAt = Converter.fromTimestamp(_tmp_1);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = Converter.fromTimestamp(_tmp_2);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = Converter.fromTimestamp(_tmp_3);
        // The constructor takes fourteen values, and its argument order differs from the column
        // order (user before book, billing date before amount), so a swapped argument here still
        // compiles. The other seven columns are assigned as fields right after, so a new column
        // must be read in one of these two places.
        _result = new RecordLogEntry(_tmpUuid,_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto,_tmpCreatedAt,_tmpUpdatedAt);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.action = _cursor.getInt(_cursorIndexOfAction);
        final BigDecimal _tmpRefundAmount;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfRefundAmount);
        }
        // Refund amount and handling fee take the same nullable Double path as amount, so a NULL
        // column reaches Converter.stringToBig as null.
        _tmpRefundAmount = Converter.stringToBig(_tmp_4);
        _result.refundAmount = _tmpRefundAmount;
        _result.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
        final BigDecimal _tmpHandlingFee;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfHandlingFee);
        }
        _tmpHandlingFee = Converter.stringToBig(_tmp_5);
        _result.handlingFee = _tmpHandlingFee;
        _result.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
        _result.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the query is released back to its pool on every path,
      // including the null result and any exception thrown while reading.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first page of one book's rows, lowest id first, at most limit entries; with no
  // rows the result is an empty list, never null. SQLite treats a negative LIMIT as no limit, so a
  // limit of -1 returns all of the book's rows.
  @Override
  public List<RecordLogEntry> getRecordLog(final long bookId, final int limit) {
    final String _sql = "SELECT * from record_log WHERE book_id = ? ORDER BY id ASC LIMIT ?";
    // Two arguments are bound in the order book id, then limit, matching the order of the
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_amount");
      final int _cursorIndexOfRefundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_account_id");
      final int _cursorIndexOfHandlingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "handling_fee");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_account_id");
      final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_account_id");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
      final int _cursorIndexOfReimbursement = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursement");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // The list is presized to the cursor's row count, which the LIMIT caps at limit when limit
      // is not negative.
      final List<RecordLogEntry> _result = new ArrayList<RecordLogEntry>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, including the
      // first, in ascending id order.
      while(_cursor.moveToNext()) {
        final RecordLogEntry _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final BigDecimal _tmpAmount;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = Converter.stringToBig(_tmp);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpFromAccountId;
        _tmpFromAccountId = _cursor.getLong(_cursorIndexOfFromAccountId);
        final long _tmpToAccountId;
        _tmpToAccountId = _cursor.getLong(_cursorIndexOfToAccountId);
        final long _tmpClassificationId;
        _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Date _tmpBillingAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBillingAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBillingAt);
        }
        _tmpBillingAt = Converter.fromTimestamp(_tmp_1);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = Converter.fromTimestamp(_tmp_2);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = Converter.fromTimestamp(_tmp_3);
        _item = new RecordLogEntry(_tmpUuid,_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto,_tmpCreatedAt,_tmpUpdatedAt);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.action = _cursor.getInt(_cursorIndexOfAction);
        final BigDecimal _tmpRefundAmount;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfRefundAmount);
        }
        _tmpRefundAmount = Converter.stringToBig(_tmp_4);
        _item.refundAmount = _tmpRefundAmount;
        _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
        final BigDecimal _tmpHandlingFee;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfHandlingFee);
        }
        _tmpHandlingFee = Converter.stringToBig(_tmp_5);
        _item.handlingFee = _tmpHandlingFee;
        _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
        _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
        // Each row becomes a new entry object, so no entry in the list is shared with another row.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the page after lastId: only the book's rows with id greater than lastId, in ascending
  // id, at most limit. Passing the id of the last entry from the previous page continues the walk;
  // with limit 50, a first page holding ids 1 to 50 is followed by lastId 50, which returns ids
  // from 51 on. Gaps left by deleted rows cause no skips or repeats, because the filter compares
  // ids rather than counting rows.
  @Override
  public List<RecordLogEntry> getRecordLog(final long bookId, final int lastId, final int limit) {
    final String _sql = "SELECT * from record_log WHERE book_id = ? AND id > ? ORDER BY id ASC LIMIT ?";
    // Three arguments are bound in the order book id, last id, limit, matching the three
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // With lastId 0 and only positive ids, this call returns the same rows as the two-argument
    // overload.
    _statement.bindLong(_argIndex, lastId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_amount");
      final int _cursorIndexOfRefundAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_account_id");
      final int _cursorIndexOfHandlingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "handling_fee");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_account_id");
      final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_account_id");
      final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
      final int _cursorIndexOfReimbursement = CursorUtil.getColumnIndexOrThrow(_cursor, "reimbursement");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfBillingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "billing_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<RecordLogEntry> _result = new ArrayList<RecordLogEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordLogEntry _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final BigDecimal _tmpAmount;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = Converter.stringToBig(_tmp);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpFromAccountId;
        _tmpFromAccountId = _cursor.getLong(_cursorIndexOfFromAccountId);
        final long _tmpToAccountId;
        _tmpToAccountId = _cursor.getLong(_cursorIndexOfToAccountId);
        final long _tmpClassificationId;
        _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Date _tmpBillingAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBillingAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBillingAt);
        }
        _tmpBillingAt = Converter.fromTimestamp(_tmp_1);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = Converter.fromTimestamp(_tmp_2);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = Converter.fromTimestamp(_tmp_3);
        // Rows are rebuilt the same way as in the other two readers, so any change to the column
        // set must be applied in all three methods.
        _item = new RecordLogEntry(_tmpUuid,_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto,_tmpCreatedAt,_tmpUpdatedAt);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.action = _cursor.getInt(_cursorIndexOfAction);
        final BigDecimal _tmpRefundAmount;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfRefundAmount);
        }
        _tmpRefundAmount = Converter.stringToBig(_tmp_4);
        _item.refundAmount = _tmpRefundAmount;
        _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
        final BigDecimal _tmpHandlingFee;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfHandlingFee);
        }
        _tmpHandlingFee = Converter.stringToBig(_tmp_5);
        _item.handlingFee = _tmpHandlingFee;
        _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
        _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
        _result.add(_item);
      }
      // An empty list means no rows of this book remain after lastId, which ends a paging walk.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
