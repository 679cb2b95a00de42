/*
 * Maps rows of the record table to RecordEntry objects and back, and runs the queries that list,
 * search, count and total those rows. Writes go through three entity adapters and one shared
 * delete statement, each inside a transaction on the single RoomDatabase held in __db. A few reads
 * run at once on the calling thread and return a value; most are wrapped in a Flowable that
 * re-runs its callable whenever an observed table changes and keeps its bound statement until the
 * callable is finalized. Queries returning RecordWithClassificationEntry read the record rows
 * twice: first to collect classification and account ids, then, after two private helpers fill
 * id-keyed lists in batches, to build each item and attach those lists. Amounts cross the storage
 * boundary as doubles and dates as long timestamps through Converter.
 */
package com.lanrimex.hab.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrimex.hab.database.converter.Converter;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.database.entry.SumBookRecordEntry;
import com.lanrimex.hab.database.entry.TotalAmountEntry;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RecordDao over one RoomDatabase. Every method goes through the same __db, so all
 * reads and writes share its connections, its transactions and the table-change tracking that the
 * Flowable queries rely on to re-emit.
 */
@SuppressWarnings("unchecked")
public final class RecordDao_Impl implements RecordDao {
  /**
   * The database that every statement, cursor and transaction here uses; createFlowable also
   * registers its table observers on it, so this reference ties the reactive queries to the same
   * change notifications the writes trigger.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nineteen record columns for an INSERT OR ABORT; insertRecord is its only caller in
   * this class.
   */
  private final EntityInsertionAdapter<RecordEntry> __insertionAdapterOfRecordEntry;

  /**
   * Deletes by uuid alone, so an entry with nothing but its uuid filled in is enough to remove the
   * stored row; every other field of the passed entry is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RecordEntry> __deletionAdapterOfRecordEntry;

  /**
   * Rewrites all nineteen columns of the row whose uuid matches. Nullable fields left null on the
   * entry overwrite stored values with NULL, and primitive fields left unset write their zero, so
   * callers pass a fully populated entry.
   */
  private final EntityDeletionOrUpdateAdapter<RecordEntry> __updateAdapterOfRecordEntry;

  /**
   * One compiled DELETE by book_id, reused across calls; it has to be acquired before binding and
   * released afterwards, which deleteRecordByBook does around its transaction.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordByBook;

  /**
   * Builds the four write helpers once per DAO instance. Each helper asks createQuery for its SQL
   * when it prepares a statement, and the insert and update helpers share the same bind order, so
   * a schema change touches both.
   */
  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion helper: insert() acquires the compiled statement, calls bind for the entity and
    // executes it.
    this.__insertionAdapterOfRecordEntry = new EntityInsertionAdapter<RecordEntry>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 19 follow this column list exactly, and bind below fills them
        // in the same order; adding or moving a column means editing both the list and every index
        // in bind. OR ABORT makes a constraint clash throw and undo only this statement, which
        // then aborts the caller's transaction.
        return "INSERT OR ABORT INTO `record` (`uuid`,`amount`,`refund_amount`,`refund_account_id`,`handling_fee`,`book_id`,`user_id`,`from_account_id`,`to_account_id`,`classification_id`,`reimbursement`,`type`,`remark`,`tag`,`photo`,`billing_at`,`created_at`,`update_user_id`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity. Every position is written on every call, including explicit NULLs,
      // because the compiled statement is reused from entity to entity and an unwritten position
      // would otherwise keep the previous entity's value.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntry value) {
        // A null uuid is bound as NULL rather than rejected here; whether the table accepts it is
        // up to its schema.
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        // Converter.bigToString yields a Double or null, so a BigDecimal amount is stored as a
        // double; decimal values that a double cannot hold exactly come back as the nearest
        // double, not the original digits.
        final Double _tmp = Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, _tmp);
        }
        // refundAmount follows the same path as amount: null stays NULL, anything else is stored
        // as its double.
        final Double _tmp_1 = Converter.bigToString(value.refundAmount);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, _tmp_1);
        }
        // refundAccountId is a primitive long and cannot be null, so it always binds a number; an
        // entry with no refund account carries whatever value its field holds, typically 0.
        stmt.bindLong(4, value.refundAccountId);
        // handlingFee keeps its sign through conversion; the day, month and year totals later
        // split positive and negative fees into separate sums.
        final Double _tmp_2 = Converter.bigToString(value.handlingFee);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_2);
        }
        // The five id columns are primitive longs bound without null checks; their order here,
        // book before user, follows the column list, not the constructor used when reading.
        stmt.bindLong(6, value.bookId);
        stmt.bindLong(7, value.userId);
        stmt.bindLong(8, value.fromAccountId);
        stmt.bindLong(9, value.toAccountId);
        stmt.bindLong(10, value.classificationId);
        // reimbursement and type are ints widened to long. The read queries filter reimbursement
        // on the values 0, 1 and 2 and treat type 0 specially, so the values bound here decide
        // which of those lists and totals a record appears in.
        stmt.bindLong(11, value.reimbursement);
        stmt.bindLong(12, value.type);
        // remark, tag and photo are free text; each null becomes NULL so the read paths can return
        // null rather than an empty string.
        if (value.remark == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.remark);
        }
        if (value.tag == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.tag);
        }
        if (value.photo == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.photo);
        }
        // Dates go in as Long timestamps from the converter. The aggregate queries divide
        // billing_at by 1000 before handing it to SQLite's 'unixepoch', so the stored value is
        // read there as milliseconds.
        final Long _tmp_3 = Converter.dateToTimestamp(value.billingAt);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        // createdAt uses the same date conversion; it is not set from the clock here, so the
        // caller supplies it.
        final Long _tmp_4 = Converter.dateToTimestamp(value.createdAt);
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        // update_user_id sits between the two timestamps because the column list places it there;
        // position, not name, decides which value lands in which column.
        stmt.bindLong(18, value.updateUserId);
        // updatedAt is the last of the nineteen positions; a null date binds NULL.
        final Long _tmp_5 = Converter.dateToTimestamp(value.updatedAt);
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
      }
    };
    // Deletion helper whose statement has one placeholder, the uuid.
    this.__deletionAdapterOfRecordEntry = new EntityDeletionOrUpdateAdapter<RecordEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `record` WHERE `uuid` = ?";
      }

      // Binds only position 1; the rest of the entity plays no part in which row is removed.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntry value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
      }
    };
    // Update helper: same nineteen SET bindings as the insert helper, plus the uuid once more for
    // the WHERE clause.
    this.__updateAdapterOfRecordEntry = new EntityDeletionOrUpdateAdapter<RecordEntry>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders: nineteen SET values and the WHERE key. Because SET uuid and WHERE
        // uuid both receive value.uuid, an update cannot move a row to a new uuid; an entry whose
        // uuid is not stored matches no row.
        return "UPDATE OR ABORT `record` SET `uuid` = ?,`amount` = ?,`refund_amount` = ?,`refund_account_id` = ?,`handling_fee` = ?,`book_id` = ?,`user_id` = ?,`from_account_id` = ?,`to_account_id` = ?,`classification_id` = ?,`reimbursement` = ?,`type` = ?,`remark` = ?,`tag` = ?,`photo` = ?,`billing_at` = ?,`created_at` = ?,`update_user_id` = ?,`updated_at` = ? WHERE `uuid` = ?";
      }

      // The first nineteen positions mirror the insert helper's bind; a change to one should be
      // mirrored in the other so inserts and updates store the same representation.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntry value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        // Same Double conversion as on insert, so an updated amount round-trips exactly like a
        // freshly inserted one.
        final Double _tmp = Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, _tmp);
        }
        final Double _tmp_1 = Converter.bigToString(value.refundAmount);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, _tmp_1);
        }
        stmt.bindLong(4, value.refundAccountId);
        final Double _tmp_2 = Converter.bigToString(value.handlingFee);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_2);
        }
        // Ids are rewritten too, so an update can move a record to another book, account or
        // classification by changing these fields.
        stmt.bindLong(6, value.bookId);
        stmt.bindLong(7, value.userId);
        stmt.bindLong(8, value.fromAccountId);
        stmt.bindLong(9, value.toAccountId);
        stmt.bindLong(10, value.classificationId);
        stmt.bindLong(11, value.reimbursement);
        stmt.bindLong(12, value.type);
        if (value.remark == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.remark);
        }
        if (value.tag == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.tag);
        }
        if (value.photo == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.photo);
        }
        // billingAt is rewritten with the rest; changing it moves the record within every
        // date-range and grouped query below.
        final Long _tmp_3 = Converter.dateToTimestamp(value.billingAt);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Long _tmp_4 = Converter.dateToTimestamp(value.createdAt);
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        stmt.bindLong(18, value.updateUserId);
        final Long _tmp_5 = Converter.dateToTimestamp(value.updatedAt);
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        // Position 20 is the key. If no stored row has this uuid, the UPDATE changes zero rows and
        // SQLite raises no error; handle reports the count, which the callers here drop.
        if (value.uuid == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.uuid);
        }
      }
    };
    // Shared statement for removing a whole book's records; acquire hands out the compiled
    // statement and release returns it for the next call.
    this.__preparedStmtOfDeleteRecordByBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every record of one book in a single statement; classification and account rows
        // are left as they are.
        final String _query = "DELETE FROM `record` WHERE `book_id` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertRecord(final RecordEntry record) {
    // Room's check that this blocking write is not issued from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps a single insert so a failure rolls back cleanly:
    // setTransactionSuccessful is reached only if insert returns, and endTransaction in finally
    // then commits, or rolls back when that mark is missing.
    __db.beginTransaction();
    try {
      // insert acquires the helper's statement, binds this entity and executes; a constraint clash
      // surfaces here as an exception, skipping the success mark.
      __insertionAdapterOfRecordEntry.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecord(final RecordEntry record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method drops; an entry whose uuid is
      // not stored passes silently.
      __updateAdapterOfRecordEntry.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entries are updated inside one transaction, so an exception on any of them rolls back the
   * ones already applied. An empty array runs no UPDATE and commits an empty transaction.
   */
  @Override
  public void updateRecords(final RecordEntry... record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the same statement once per entry in array order; a
      // later entry with the same uuid as an earlier one overwrites it.
      __updateAdapterOfRecordEntry.handleMultiple(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Only value.uuid is read. A null uuid binds NULL, and since `uuid = NULL` is never true in SQL,
   * nothing is deleted.
   */
  @Override
  public void deleteRecord(final RecordEntry record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns nothing to the caller; deleting an entry that is not stored changes zero rows and
      // is not treated as an error.
      __deletionAdapterOfRecordEntry.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form: every uuid is deleted inside one transaction, so either all deletions commit or,
   * if one throws, none do.
   */
  @Override
  public void deleteRecords(final RecordEntry... record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Duplicates in the array are harmless; the second DELETE for the same uuid matches nothing.
      __deletionAdapterOfRecordEntry.handleMultiple(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecordByBook(final long bookId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only after it
    // closes, so it is never handed to another caller while this delete still uses it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordByBook.acquire();
    int _argIndex = 1;
    // The only placeholder; the statement text never changes, so binding is the sole per-call
    // step.
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is discarded; a book with no
      // records is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing inside finally hands the shared statement back even when the delete throws, so
      // later calls can still acquire it.
      __preparedStmtOfDeleteRecordByBook.release(_stmt);
    }
  }

  /**
   * Synchronous lookup on the calling thread that returns one entry or null. Both bookId and uuid
   * must match, so a uuid stored under another book yields null.
   */
  @Override
  public RecordEntry getRecordByUuid(final long bookId, final String uuid) {
    final String _sql = "SELECT * from record WHERE book_id = ? AND uuid = ?";
    // The statement comes from Room's pool sized for two arguments and must be released, which the
    // finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Positions follow the order of ? in the SQL text: book_id is 1, uuid is 2.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // A null uuid binds NULL, and `uuid = NULL` never matches, so the method then returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query now with no cursor copy and no cancellation signal; the cursor is read once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name because the query uses SELECT *, whose column order is not
      // fixed here. getColumnIndexOrThrow stops with an exception if any of the nineteen columns
      // is absent, rather than reading a wrong one.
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
      final RecordEntry _result;
      // Only the first row is read; any later rows are ignored, and an empty cursor leads to the
      // null result below.
      if(_cursor.moveToFirst()) {
        final BigDecimal _tmpAmount;
        final Double _tmp;
        // The isNull check keeps a stored NULL distinct from a number, handing the converter null
        // instead of asking getDouble for a value.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
        }
        // Converter.stringToBig turns the stored double back into a BigDecimal, the reverse of the
        // conversion the write helpers use.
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
        // type is read as an int to match the entity field; the queries below treat type 0 on its
        // own in the reimbursable and account totals.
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
        // billing_at may be NULL; the converter then receives null and the entry's billing date
        // follows whatever it returns for that.
        if (_cursor.isNull(_cursorIndexOfBillingAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBillingAt);
        }
        _tmpBillingAt = Converter.fromTimestamp(_tmp_1);
        // The constructor takes eleven values with userId before bookId, the reverse of their
        // column order; keep this argument order when editing. The other eight of the nineteen
        // fields are assigned directly below.
        _result = new RecordEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
        // From here on, fields outside the constructor are set one by one, each with the same null
        // handling used for the constructor arguments.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _result.uuid = null;
        } else {
          _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final BigDecimal _tmpRefundAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
        }
        // The refund amount uses the same double-to-BigDecimal path as amount, so NULL stays null.
        _tmpRefundAmount = Converter.stringToBig(_tmp_2);
        _result.refundAmount = _tmpRefundAmount;
        // refundAccountId is a primitive and is read without an isNull check, unlike the amount
        // and date fields.
        _result.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
        final BigDecimal _tmpHandlingFee;
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
        }
        _tmpHandlingFee = Converter.stringToBig(_tmp_3);
        _result.handlingFee = _tmpHandlingFee;
        // reimbursement is read as an int; it is the field the reimbursable and reimbursed queries
        // later filter on 1 and 2.
        _result.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
        final Date _tmpCreatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // createdAt and updatedAt go through the same timestamp-to-Date conversion as billingAt.
        _tmpCreatedAt = Converter.fromTimestamp(_tmp_4);
        _result.createdAt = _tmpCreatedAt;
        _result.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
        final Date _tmpUpdatedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = Converter.fromTimestamp(_tmp_5);
        _result.updatedAt = _tmpUpdatedAt;
      } else {
        // No matching row: the caller gets null, not an empty entry.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the statement returns both to Room even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable that re-queries whenever the record table changes and emits the whole list
   * each time, newest billing time first.
   */
  @Override
  public Flowable<List<RecordEntry>> getRecord(final long bookId, final Date start,
      final Date end) {
    // BETWEEN includes both ends: with start 1000 and end 2000, records billed at 1000 and at 2000
    // are both returned. If either date converts to null, the comparison with NULL is never true
    // and the list is empty.
    final String _sql = "SELECT * from record WHERE book_id = ? AND billing_at BETWEEN ? AND ? ORDER BY billing_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound once, before the Flowable exists; every later re-run uses these same
    // values.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // Dates are converted to the same Long representation the write helpers store, so the range
    // compares like with like.
    final Long _tmp = Converter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1 = Converter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // false: no transaction is opened for this single-table read. Only record is observed, so
    // changes to classification or account do not re-run it.
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<RecordEntry>>() {
      @Override
      public List<RecordEntry> call() throws Exception {
        // The statement bound above is reused on every emission; it is not released after a run
        // because the next table change calls call again with the same bindings.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups are repeated on every run; they throw if the cursor lacks any record
          // column.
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
          // The list is sized from the cursor's row count. An empty result gives an empty list,
          // never null.
          final List<RecordEntry> _result = new ArrayList<RecordEntry>(_cursor.getCount());
          // Each row runs the same mapping as getRecordByUuid; keep the two in step when a column
          // is added.
          while(_cursor.moveToNext()) {
            final RecordEntry _item;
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
            // Same eleven-argument constructor order as in getRecordByUuid, with userId ahead of
            // bookId.
            _item = new RecordEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _item.uuid = null;
            } else {
              _item.uuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final BigDecimal _tmpRefundAmount;
            final Double _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
            }
            _tmpRefundAmount = Converter.stringToBig(_tmp_2);
            _item.refundAmount = _tmpRefundAmount;
            _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
            final BigDecimal _tmpHandlingFee;
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
            }
            _tmpHandlingFee = Converter.stringToBig(_tmp_3);
            _item.handlingFee = _tmpHandlingFee;
            _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = Converter.fromTimestamp(_tmp_4);
            _item.createdAt = _tmpCreatedAt;
            _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
            final Date _tmpUpdatedAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = Converter.fromTimestamp(_tmp_5);
            _item.updatedAt = _tmpUpdatedAt;
            // Rows are appended in cursor order, so the list keeps the DESC ordering of the SQL.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed at the end of every run; only the statement outlives it.
          _cursor.close();
        }
      }

      // finalize releases the pooled statement only when the callable is garbage-collected, since
      // the Flowable may invoke call many times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous: the oldest records of the book first, capped at limit rows. SQLite reads a
   * negative LIMIT as no upper bound, and a limit of 0 returns an empty list.
   */
  @Override
  public List<RecordEntry> getRecord(final long bookId, final int limit) {
    // ASC here, unlike the Flowable overload's DESC, so the first element is the earliest billing
    // time.
    final String _sql = "SELECT * from record WHERE book_id = ? ORDER BY billing_at ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // limit is an int widened to long; the SQL text has no other placeholders after it.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Executes at once on the calling thread; the result is not observed for later changes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<RecordEntry> _result = new ArrayList<RecordEntry>(_cursor.getCount());
      // Row mapping matches the other record readers; the eleven constructor values come first,
      // then the remaining eight fields.
      while(_cursor.moveToNext()) {
        final RecordEntry _item;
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
        // userId and bookId are passed in constructor order, not column order.
        _item = new RecordEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item.uuid = null;
        } else {
          _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final BigDecimal _tmpRefundAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
        }
        _tmpRefundAmount = Converter.stringToBig(_tmp_2);
        _item.refundAmount = _tmpRefundAmount;
        _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
        final BigDecimal _tmpHandlingFee;
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
        }
        _tmpHandlingFee = Converter.stringToBig(_tmp_3);
        _item.handlingFee = _tmpHandlingFee;
        _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
        final Date _tmpCreatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = Converter.fromTimestamp(_tmp_4);
        _item.createdAt = _tmpCreatedAt;
        _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
        final Date _tmpUpdatedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = Converter.fromTimestamp(_tmp_5);
        _item.updatedAt = _tmpUpdatedAt;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because, unlike the Flowable queries, nothing reuses it
      // after this call.
      _statement.release();
    }
  }

  /**
   * Returns a Flowable of records in a date range, each carrying lists of its classification and
   * its from, to and refund accounts; it re-emits when any of the three observed tables changes.
   */
  @Override
  public Flowable<List<RecordWithClassificationEntry>> getRecordWithClassifications(final long bookId,
      final Date start, final Date end) {
    // The LEFT JOINs add no columns, since only record.* is selected; classification and account
    // data come from the fetch helpers instead. A LEFT JOIN keeps a record even when its
    // classification or account row is missing.
    final String _sql = "SELECT record.* from record LEFT JOIN classification ON record.classification_id=classification.id LEFT JOIN account as fa ON record.from_account_id=fa.id LEFT JOIN account as ta ON record.to_account_id=ta.id LEFT JOIN account as ra ON record.refund_account_id=ra.id WHERE record.book_id = ? AND record.billing_at BETWEEN ? AND ? ORDER BY record.billing_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding order follows the ? positions: book_id, then the start and end of the BETWEEN.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // A null start or end binds NULL and the BETWEEN then matches nothing, giving an empty list.
    final Long _tmp = Converter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1 = Converter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // true marks this Flowable's callable as transactional, matching the transaction that call
    // opens itself; classification and account are observed so that renaming one re-emits the
    // list.
    return RxRoom.createFlowable(__db, true, new String[]{"classification","account","record"}, new Callable<List<RecordWithClassificationEntry>>() {
      @Override
      public List<RecordWithClassificationEntry> call() throws Exception {
        // The transaction spans the record query and every follow-up fetch, so the ids collected
        // in the first pass and the rows loaded for them come from one consistent state of the
        // database.
        __db.beginTransaction();
        try {
          // The copy flag is set here, unlike the single-pass readers; this cursor is walked twice
          // below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow makes a missing record column fail at once, before any
            // relation lists are built.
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
            // Four maps keyed by id, each value a list that starts empty; the fetch helpers fill
            // these lists in place, and the same list objects are then attached to the items.
            final LongSparseArray<ArrayList<ClassificationEntry>> _collectionClassificationEntry = new LongSparseArray<ArrayList<ClassificationEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionFromAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionToAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionRefundAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            // First pass: only the four foreign-key columns are read, registering each distinct id
            // once. Records with classification ids 7, 7 and 9 leave two keys, 7 and 9, each with
            // one empty list.
            while (_cursor.moveToNext()) {
              // The key is read with getLong, so whatever that returns for a NULL
              // classification_id becomes the key looked up later.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfClassificationId);
              ArrayList<ClassificationEntry> _tmpRelation = _collectionClassificationEntry.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ClassificationEntry>();
                _collectionClassificationEntry.put(_tmpKey, _tmpRelation);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromAccountId);
              ArrayList<AccountEntry> _tmpRelation_1 = _collectionFromAccountEntry.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<AccountEntry>();
                _collectionFromAccountEntry.put(_tmpKey_1, _tmpRelation_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfToAccountId);
              ArrayList<AccountEntry> _tmpRelation_2 = _collectionToAccountEntry.get(_tmpKey_2);
              if (_tmpRelation_2 == null) {
                _tmpRelation_2 = new ArrayList<AccountEntry>();
                _collectionToAccountEntry.put(_tmpKey_2, _tmpRelation_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRefundAccountId);
              ArrayList<AccountEntry> _tmpRelation_3 = _collectionRefundAccountEntry.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<AccountEntry>();
                _collectionRefundAccountEntry.put(_tmpKey_3, _tmpRelation_3);
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts at row one;
            // without it the second pass would see no rows and the result would be empty.
            _cursor.moveToPosition(-1);
            // The helpers need every key gathered first; each runs one IN query per batch and
            // fills lists for ids that exist, leaving the rest empty.
            __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(_collectionClassificationEntry);
            // From, to and refund maps are fetched separately even though they query the same
            // table, so an account used in two roles is loaded twice into distinct objects.
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionFromAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionToAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionRefundAccountEntry);
            // Sized after the rewind from the same row count the first pass walked.
            final List<RecordWithClassificationEntry> _result = new ArrayList<RecordWithClassificationEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecordWithClassificationEntry _item;
              final BigDecimal _tmpAmount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAmount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfAmount);
              }
              _tmpAmount = Converter.stringToBig(_tmp_2);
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
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBillingAt)) {
                _tmp_3 = null;
              } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfBillingAt);
              }
              _tmpBillingAt = Converter.fromTimestamp(_tmp_3);
              // RecordWithClassificationEntry takes the same eleven constructor values in the same
              // order as RecordEntry.
              _item = new RecordWithClassificationEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _item.uuid = null;
              } else {
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
              }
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
              final Date _tmpCreatedAt;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = Converter.fromTimestamp(_tmp_6);
              _item.createdAt = _tmpCreatedAt;
              _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
              final Date _tmpUpdatedAt;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = Converter.fromTimestamp(_tmp_7);
              _item.updatedAt = _tmpUpdatedAt;
              // Records sharing a classification id receive the very same list object, so
              // modifying one record's list changes it for the others. The empty-list fallback
              // only applies to an id the first pass never registered.
              final ArrayList<ClassificationEntry> _tmpClassificationEntryCollection = _collectionClassificationEntry.get(_cursor.getLong(_cursorIndexOfClassificationId));
              if (_tmpClassificationEntryCollection != null) {
                _item.classificationEntry = _tmpClassificationEntryCollection;
              } else {
                _item.classificationEntry = new ArrayList<ClassificationEntry>();
              }
              // The from-account list is looked up by the same id the first pass registered, so it
              // holds the account rows found for that id, or stays empty when none exist.
              final ArrayList<AccountEntry> _tmpFromAccountEntryCollection = _collectionFromAccountEntry.get(_cursor.getLong(_cursorIndexOfFromAccountId));
              if (_tmpFromAccountEntryCollection != null) {
                _item.fromAccountEntry = _tmpFromAccountEntryCollection;
              } else {
                _item.fromAccountEntry = new ArrayList<AccountEntry>();
              }
              // To-account list: attached from its own map, independent of the from-account map
              // even for the same id.
              final ArrayList<AccountEntry> _tmpToAccountEntryCollection = _collectionToAccountEntry.get(_cursor.getLong(_cursorIndexOfToAccountId));
              if (_tmpToAccountEntryCollection != null) {
                _item.toAccountEntry = _tmpToAccountEntryCollection;
              } else {
                _item.toAccountEntry = new ArrayList<AccountEntry>();
              }
              // Refund-account list: keyed by refund_account_id, which may point to an account
              // absent from the table, leaving an empty list.
              final ArrayList<AccountEntry> _tmpRefundAccountEntryCollection = _collectionRefundAccountEntry.get(_cursor.getLong(_cursorIndexOfRefundAccountId));
              if (_tmpRefundAccountEntryCollection != null) {
                _item.refundAccountEntry = _tmpRefundAccountEntryCollection;
              } else {
                _item.refundAccountEntry = new ArrayList<AccountEntry>();
              }
              _result.add(_item);
            }
            // Marking success before returning lets endTransaction commit; if mapping throws
            // first, the transaction is rolled back, which for a read simply ends it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed inside the transaction, before endTransaction runs in the outer
            // finally.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Keeps the bound statement alive for repeated emissions and releases it only when the
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<RecordWithClassificationEntry>> searchRecordWithClassifications(final long bookId,
      final String keyword) {
    // Matches when either the remark or the joined classification name satisfies LIKE; here the
    // join is used to filter, not only to mirror. The keyword is bound as given, so wildcards come
    // from the caller: 'tea' matches only a value equal to 'tea', ignoring ASCII case, while
    // '%tea%' matches any value containing it.
    final String _sql = "SELECT record.* from record LEFT JOIN classification ON record.classification_id=classification.id LEFT JOIN account as fa ON record.from_account_id=fa.id LEFT JOIN account as ta ON record.to_account_id=ta.id LEFT JOIN account as ra ON record.refund_account_id=ra.id WHERE record.book_id = ? AND (record.remark LIKE ? OR classification.name LIKE ?) ORDER BY record.billing_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // No date range here: the search covers every record of the book.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // The same keyword fills both LIKE placeholders; a null keyword makes both comparisons NULL,
    // so no row matches.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Observes the same three tables as the other relation queries, so renaming a classification
    // re-runs the search and can change which records match.
    return RxRoom.createFlowable(__db, true, new String[]{"classification","account","record"}, new Callable<List<RecordWithClassificationEntry>>() {
      @Override
      public List<RecordWithClassificationEntry> call() throws Exception {
        // One transaction covers the search and the follow-up fetches, so lists and records come
        // from the same state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final LongSparseArray<ArrayList<ClassificationEntry>> _collectionClassificationEntry = new LongSparseArray<ArrayList<ClassificationEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionFromAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionToAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionRefundAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            // First pass gathers ids only from matching records, so the helpers load just the
            // classifications and accounts those records use.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfClassificationId);
              ArrayList<ClassificationEntry> _tmpRelation = _collectionClassificationEntry.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ClassificationEntry>();
                _collectionClassificationEntry.put(_tmpKey, _tmpRelation);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromAccountId);
              ArrayList<AccountEntry> _tmpRelation_1 = _collectionFromAccountEntry.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<AccountEntry>();
                _collectionFromAccountEntry.put(_tmpKey_1, _tmpRelation_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfToAccountId);
              ArrayList<AccountEntry> _tmpRelation_2 = _collectionToAccountEntry.get(_tmpKey_2);
              if (_tmpRelation_2 == null) {
                _tmpRelation_2 = new ArrayList<AccountEntry>();
                _collectionToAccountEntry.put(_tmpKey_2, _tmpRelation_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRefundAccountId);
              ArrayList<AccountEntry> _tmpRelation_3 = _collectionRefundAccountEntry.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<AccountEntry>();
                _collectionRefundAccountEntry.put(_tmpKey_3, _tmpRelation_3);
              }
            }
            // Rewind before the second pass; the fetch calls below must run after the first pass
            // finishes and before any item is built.
            _cursor.moveToPosition(-1);
            __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(_collectionClassificationEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionFromAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionToAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionRefundAccountEntry);
            // Capacity equals the number of matches; an unmatched keyword yields an empty list.
            final List<RecordWithClassificationEntry> _result = new ArrayList<RecordWithClassificationEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecordWithClassificationEntry _item;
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
              _item = new RecordWithClassificationEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _item.uuid = null;
              } else {
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final BigDecimal _tmpRefundAmount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
              }
              _tmpRefundAmount = Converter.stringToBig(_tmp_2);
              _item.refundAmount = _tmpRefundAmount;
              _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
              final BigDecimal _tmpHandlingFee;
              final Double _tmp_3;
              if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
              }
              _tmpHandlingFee = Converter.stringToBig(_tmp_3);
              _item.handlingFee = _tmpHandlingFee;
              _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
              final Date _tmpCreatedAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = Converter.fromTimestamp(_tmp_4);
              _item.createdAt = _tmpCreatedAt;
              _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
              final Date _tmpUpdatedAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = Converter.fromTimestamp(_tmp_5);
              _item.updatedAt = _tmpUpdatedAt;
              // As in the other relation readers, items sharing an id share the list object.
              final ArrayList<ClassificationEntry> _tmpClassificationEntryCollection = _collectionClassificationEntry.get(_cursor.getLong(_cursorIndexOfClassificationId));
              if (_tmpClassificationEntryCollection != null) {
                _item.classificationEntry = _tmpClassificationEntryCollection;
              } else {
                _item.classificationEntry = new ArrayList<ClassificationEntry>();
              }
              final ArrayList<AccountEntry> _tmpFromAccountEntryCollection = _collectionFromAccountEntry.get(_cursor.getLong(_cursorIndexOfFromAccountId));
              if (_tmpFromAccountEntryCollection != null) {
                _item.fromAccountEntry = _tmpFromAccountEntryCollection;
              } else {
                _item.fromAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpToAccountEntryCollection = _collectionToAccountEntry.get(_cursor.getLong(_cursorIndexOfToAccountId));
              if (_tmpToAccountEntryCollection != null) {
                _item.toAccountEntry = _tmpToAccountEntryCollection;
              } else {
                _item.toAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpRefundAccountEntryCollection = _collectionRefundAccountEntry.get(_cursor.getLong(_cursorIndexOfRefundAccountId));
              if (_tmpRefundAccountEntryCollection != null) {
                _item.refundAccountEntry = _tmpRefundAccountEntryCollection;
              } else {
                _item.refundAccountEntry = new ArrayList<AccountEntry>();
              }
              _result.add(_item);
            }
            // Success mark before return, so the read transaction commits even for an empty
            // result.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<RecordWithClassificationEntry>> searchRecord(
      SupportSQLiteQuery internalQuery) {
    // The query is built by the caller, so columns may be absent. Their indexes come back as -1,
    // and the matching fields keep defaults of null or 0. Classification, account and record are
    // listed as observed tables.
    return RxRoom.createFlowable(__db, false, new String[]{"classification","account","record"}, new Callable<List<RecordWithClassificationEntry>>() {
      // Runs whatever query the caller built; there is no fixed SQL or bound argument list in this
      // method.
      @Override
      public List<RecordWithClassificationEntry> call() throws Exception {
        // internalQuery is created and owned by the caller, and nothing here releases it. Unlike
        // the fixed-SQL relation queries, this call runs without a transaction of its own.
        final Cursor _cursor = DBUtil.query(__db, internalQuery, true, null);
        try {
          // getColumnIndex returns -1 for a missing column instead of throwing; the -1 checks
          // further down rely on that.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
          final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndex(_cursor, "refund_amount");
          final int _cursorIndexOfRefundAccountId = CursorUtil.getColumnIndex(_cursor, "refund_account_id");
          final int _cursorIndexOfHandlingFee = CursorUtil.getColumnIndex(_cursor, "handling_fee");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndex(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
          final int _cursorIndexOfFromAccountId = CursorUtil.getColumnIndex(_cursor, "from_account_id");
          final int _cursorIndexOfToAccountId = CursorUtil.getColumnIndex(_cursor, "to_account_id");
          final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndex(_cursor, "classification_id");
          final int _cursorIndexOfReimbursement = CursorUtil.getColumnIndex(_cursor, "reimbursement");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndex(_cursor, "tag");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "photo");
          final int _cursorIndexOfBillingAt = CursorUtil.getColumnIndex(_cursor, "billing_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdateUserId = CursorUtil.getColumnIndex(_cursor, "update_user_id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final LongSparseArray<ArrayList<ClassificationEntry>> _collectionClassificationEntry = new LongSparseArray<ArrayList<ClassificationEntry>>();
          final LongSparseArray<ArrayList<AccountEntry>> _collectionFromAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
          final LongSparseArray<ArrayList<AccountEntry>> _collectionToAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
          final LongSparseArray<ArrayList<AccountEntry>> _collectionRefundAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
          // The first pass reads the four id columns directly to build the relation maps.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfClassificationId);
            ArrayList<ClassificationEntry> _tmpRelation = _collectionClassificationEntry.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ClassificationEntry>();
              _collectionClassificationEntry.put(_tmpKey, _tmpRelation);
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromAccountId);
            ArrayList<AccountEntry> _tmpRelation_1 = _collectionFromAccountEntry.get(_tmpKey_1);
            if (_tmpRelation_1 == null) {
              _tmpRelation_1 = new ArrayList<AccountEntry>();
              _collectionFromAccountEntry.put(_tmpKey_1, _tmpRelation_1);
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfToAccountId);
            ArrayList<AccountEntry> _tmpRelation_2 = _collectionToAccountEntry.get(_tmpKey_2);
            if (_tmpRelation_2 == null) {
              _tmpRelation_2 = new ArrayList<AccountEntry>();
              _collectionToAccountEntry.put(_tmpKey_2, _tmpRelation_2);
            }
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRefundAccountId);
            ArrayList<AccountEntry> _tmpRelation_3 = _collectionRefundAccountEntry.get(_tmpKey_3);
            if (_tmpRelation_3 == null) {
              _tmpRelation_3 = new ArrayList<AccountEntry>();
              _collectionRefundAccountEntry.put(_tmpKey_3, _tmpRelation_3);
            }
          }
          // Rewinds so the mapping loop below starts again at the first row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(_collectionClassificationEntry);
          __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionFromAccountEntry);
          __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionToAccountEntry);
          __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionRefundAccountEntry);
          // One item per row of the caller's query, in the order that query produced.
          final List<RecordWithClassificationEntry> _result = new ArrayList<RecordWithClassificationEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordWithClassificationEntry _item;
            final BigDecimal _tmpAmount;
            // Constructor arguments fall back to null for objects and 0 for numbers when their
            // column is missing from the caller's query.
            if (_cursorIndexOfAmount == -1) {
              _tmpAmount = null;
            } else {
              final Double _tmp;
              if (_cursor.isNull(_cursorIndexOfAmount)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getDouble(_cursorIndexOfAmount);
              }
              _tmpAmount = Converter.stringToBig(_tmp);
            }
            final long _tmpBookId;
            // A missing book_id column yields 0 rather than an exception; the same pattern follows
            // for the other numeric ids and for type.
            if (_cursorIndexOfBookId == -1) {
              _tmpBookId = 0;
            } else {
              _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            }
            final long _tmpUserId;
            if (_cursorIndexOfUserId == -1) {
              _tmpUserId = 0;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final long _tmpFromAccountId;
            if (_cursorIndexOfFromAccountId == -1) {
              _tmpFromAccountId = 0;
            } else {
              _tmpFromAccountId = _cursor.getLong(_cursorIndexOfFromAccountId);
            }
            final long _tmpToAccountId;
            if (_cursorIndexOfToAccountId == -1) {
              _tmpToAccountId = 0;
            } else {
              _tmpToAccountId = _cursor.getLong(_cursorIndexOfToAccountId);
            }
            final long _tmpClassificationId;
            if (_cursorIndexOfClassificationId == -1) {
              _tmpClassificationId = 0;
            } else {
              _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
            }
            final int _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = 0;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpRemark;
            if (_cursorIndexOfRemark == -1) {
              _tmpRemark = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
              } else {
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              }
            }
            final String _tmpTag;
            if (_cursorIndexOfTag == -1) {
              _tmpTag = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
            }
            final String _tmpPhoto;
            if (_cursorIndexOfPhoto == -1) {
              _tmpPhoto = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfPhoto)) {
                _tmpPhoto = null;
              } else {
                _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
              }
            }
            // A missing billing_at yields a null date without calling the converter; a present but
            // NULL one goes through the converter with null.
            final Date _tmpBillingAt;
            if (_cursorIndexOfBillingAt == -1) {
              _tmpBillingAt = null;
            } else {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBillingAt)) {
                _tmp_1 = null;
              } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBillingAt);
              }
              _tmpBillingAt = Converter.fromTimestamp(_tmp_1);
            }
            // Same constructor and argument order as the fixed-SQL readers.
            _item = new RecordWithClassificationEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
            // For fields set after construction, a missing column skips the assignment entirely,
            // so the field keeps whatever the entry already held instead of being reset.
            if (_cursorIndexOfUuid != -1) {
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _item.uuid = null;
              } else {
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
              }
            }
            if (_cursorIndexOfRefundAmount != -1) {
              final BigDecimal _tmpRefundAmount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
              }
              _tmpRefundAmount = Converter.stringToBig(_tmp_2);
              _item.refundAmount = _tmpRefundAmount;
            }
            // The primitive fields follow the same skip rule; no 0 is written when the column is
            // absent.
            if (_cursorIndexOfRefundAccountId != -1) {
              _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
            }
            if (_cursorIndexOfHandlingFee != -1) {
              final BigDecimal _tmpHandlingFee;
              final Double _tmp_3;
              if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
              }
              _tmpHandlingFee = Converter.stringToBig(_tmp_3);
              _item.handlingFee = _tmpHandlingFee;
            }
            if (_cursorIndexOfReimbursement != -1) {
              _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
            }
            if (_cursorIndexOfCreatedAt != -1) {
              final Date _tmpCreatedAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = Converter.fromTimestamp(_tmp_4);
              _item.createdAt = _tmpCreatedAt;
            }
            if (_cursorIndexOfUpdateUserId != -1) {
              _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
            }
            if (_cursorIndexOfUpdatedAt != -1) {
              final Date _tmpUpdatedAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = Converter.fromTimestamp(_tmp_5);
              _item.updatedAt = _tmpUpdatedAt;
            }
            final ArrayList<ClassificationEntry> _tmpClassificationEntryCollection = _collectionClassificationEntry.get(_cursor.getLong(_cursorIndexOfClassificationId));
            if (_tmpClassificationEntryCollection != null) {
              _item.classificationEntry = _tmpClassificationEntryCollection;
            } else {
              _item.classificationEntry = new ArrayList<ClassificationEntry>();
            }
            final ArrayList<AccountEntry> _tmpFromAccountEntryCollection = _collectionFromAccountEntry.get(_cursor.getLong(_cursorIndexOfFromAccountId));
            if (_tmpFromAccountEntryCollection != null) {
              _item.fromAccountEntry = _tmpFromAccountEntryCollection;
            } else {
              _item.fromAccountEntry = new ArrayList<AccountEntry>();
            }
            final ArrayList<AccountEntry> _tmpToAccountEntryCollection = _collectionToAccountEntry.get(_cursor.getLong(_cursorIndexOfToAccountId));
            if (_tmpToAccountEntryCollection != null) {
              _item.toAccountEntry = _tmpToAccountEntryCollection;
            } else {
              _item.toAccountEntry = new ArrayList<AccountEntry>();
            }
            final ArrayList<AccountEntry> _tmpRefundAccountEntryCollection = _collectionRefundAccountEntry.get(_cursor.getLong(_cursorIndexOfRefundAccountId));
            if (_tmpRefundAccountEntryCollection != null) {
              _item.refundAccountEntry = _tmpRefundAccountEntryCollection;
            } else {
              _item.refundAccountEntry = new ArrayList<AccountEntry>();
            }
            _result.add(_item);
          }
          // No transaction here, so there is no success mark to set before returning.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns a Flowable of every dated record in the book, newest first, with classification and
   * account lists attached.
   */
  @Override
  public Flowable<List<RecordWithClassificationEntry>> getAllRecordWithClassifications(
      final long bookId) {
    // `AND record.billing_at` is a truth test: rows whose billing_at is NULL or 0 are left out,
    // and every other record of the book is returned.
    final String _sql = "SELECT record.* from record LEFT JOIN classification ON record.classification_id=classification.id LEFT JOIN account as fa ON record.from_account_id=fa.id LEFT JOIN account as ta ON record.to_account_id=ta.id LEFT JOIN account as ra ON record.refund_account_id=ra.id WHERE record.book_id = ? AND record.billing_at ORDER BY record.billing_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only one placeholder; the truth test on billing_at takes no argument.
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(__db, true, new String[]{"classification","account","record"}, new Callable<List<RecordWithClassificationEntry>>() {
      @Override
      public List<RecordWithClassificationEntry> call() throws Exception {
        // Transaction around the record query and the four relation fetches, as in the ranged
        // variant.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final LongSparseArray<ArrayList<ClassificationEntry>> _collectionClassificationEntry = new LongSparseArray<ArrayList<ClassificationEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionFromAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionToAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionRefundAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            // First pass collects ids across the whole book, which can be large; the fetch helpers
            // split big key sets into batches.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfClassificationId);
              ArrayList<ClassificationEntry> _tmpRelation = _collectionClassificationEntry.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ClassificationEntry>();
                _collectionClassificationEntry.put(_tmpKey, _tmpRelation);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromAccountId);
              ArrayList<AccountEntry> _tmpRelation_1 = _collectionFromAccountEntry.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<AccountEntry>();
                _collectionFromAccountEntry.put(_tmpKey_1, _tmpRelation_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfToAccountId);
              ArrayList<AccountEntry> _tmpRelation_2 = _collectionToAccountEntry.get(_tmpKey_2);
              if (_tmpRelation_2 == null) {
                _tmpRelation_2 = new ArrayList<AccountEntry>();
                _collectionToAccountEntry.put(_tmpKey_2, _tmpRelation_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRefundAccountId);
              ArrayList<AccountEntry> _tmpRelation_3 = _collectionRefundAccountEntry.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<AccountEntry>();
                _collectionRefundAccountEntry.put(_tmpKey_3, _tmpRelation_3);
              }
            }
            // Rewind, then the four fetches, in the same order as the other relation readers.
            _cursor.moveToPosition(-1);
            __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(_collectionClassificationEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionFromAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionToAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionRefundAccountEntry);
            final List<RecordWithClassificationEntry> _result = new ArrayList<RecordWithClassificationEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecordWithClassificationEntry _item;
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
              _item = new RecordWithClassificationEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _item.uuid = null;
              } else {
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final BigDecimal _tmpRefundAmount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
              }
              _tmpRefundAmount = Converter.stringToBig(_tmp_2);
              _item.refundAmount = _tmpRefundAmount;
              _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
              final BigDecimal _tmpHandlingFee;
              final Double _tmp_3;
              if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
              }
              _tmpHandlingFee = Converter.stringToBig(_tmp_3);
              _item.handlingFee = _tmpHandlingFee;
              _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
              final Date _tmpCreatedAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = Converter.fromTimestamp(_tmp_4);
              _item.createdAt = _tmpCreatedAt;
              _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
              final Date _tmpUpdatedAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = Converter.fromTimestamp(_tmp_5);
              _item.updatedAt = _tmpUpdatedAt;
              // Lists are shared between records with the same id here too.
              final ArrayList<ClassificationEntry> _tmpClassificationEntryCollection = _collectionClassificationEntry.get(_cursor.getLong(_cursorIndexOfClassificationId));
              if (_tmpClassificationEntryCollection != null) {
                _item.classificationEntry = _tmpClassificationEntryCollection;
              } else {
                _item.classificationEntry = new ArrayList<ClassificationEntry>();
              }
              final ArrayList<AccountEntry> _tmpFromAccountEntryCollection = _collectionFromAccountEntry.get(_cursor.getLong(_cursorIndexOfFromAccountId));
              if (_tmpFromAccountEntryCollection != null) {
                _item.fromAccountEntry = _tmpFromAccountEntryCollection;
              } else {
                _item.fromAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpToAccountEntryCollection = _collectionToAccountEntry.get(_cursor.getLong(_cursorIndexOfToAccountId));
              if (_tmpToAccountEntryCollection != null) {
                _item.toAccountEntry = _tmpToAccountEntryCollection;
              } else {
                _item.toAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpRefundAccountEntryCollection = _collectionRefundAccountEntry.get(_cursor.getLong(_cursorIndexOfRefundAccountId));
              if (_tmpRefundAccountEntryCollection != null) {
                _item.refundAccountEntry = _tmpRefundAccountEntryCollection;
              } else {
                _item.refundAccountEntry = new ArrayList<AccountEntry>();
              }
              _result.add(_item);
            }
            // Commit point of the read transaction; reached only after every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flowable of the book's records that move money out of or into one account, newest
   * first, with relation lists attached.
   */
  @Override
  public Flowable<List<RecordWithClassificationEntry>> accountRecordWithClassifications(
      final long bookId, final long accountId) {
    // A record appears if the account is its source or its target; refund_account_id is not
    // compared, so a record linked to the account only as refund target is not listed.
    final String _sql = "SELECT record.* from record LEFT JOIN classification ON record.classification_id=classification.id LEFT JOIN account as fa ON record.from_account_id=fa.id LEFT JOIN account as ta ON record.to_account_id=ta.id LEFT JOIN account as ra ON record.refund_account_id=ra.id WHERE record.book_id = ? AND (record.from_account_id = ? OR record.to_account_id = ?) ORDER BY record.billing_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Positions: 1 is book_id, 2 and 3 both take accountId for the two sides of the OR.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 3;
    // Same value at both account placeholders; they must stay equal for the OR to mean either
    // side.
    _statement.bindLong(_argIndex, accountId);
    // Observes all three tables, so editing the account's name re-emits the list with the new
    // data.
    return RxRoom.createFlowable(__db, true, new String[]{"classification","account","record"}, new Callable<List<RecordWithClassificationEntry>>() {
      @Override
      public List<RecordWithClassificationEntry> call() throws Exception {
        // Transaction so the records and their account lists reflect the same moment.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final LongSparseArray<ArrayList<ClassificationEntry>> _collectionClassificationEntry = new LongSparseArray<ArrayList<ClassificationEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionFromAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionToAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionRefundAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            // A transfer between this account and another registers both ids in their respective
            // maps.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfClassificationId);
              ArrayList<ClassificationEntry> _tmpRelation = _collectionClassificationEntry.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ClassificationEntry>();
                _collectionClassificationEntry.put(_tmpKey, _tmpRelation);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromAccountId);
              ArrayList<AccountEntry> _tmpRelation_1 = _collectionFromAccountEntry.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<AccountEntry>();
                _collectionFromAccountEntry.put(_tmpKey_1, _tmpRelation_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfToAccountId);
              ArrayList<AccountEntry> _tmpRelation_2 = _collectionToAccountEntry.get(_tmpKey_2);
              if (_tmpRelation_2 == null) {
                _tmpRelation_2 = new ArrayList<AccountEntry>();
                _collectionToAccountEntry.put(_tmpKey_2, _tmpRelation_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRefundAccountId);
              ArrayList<AccountEntry> _tmpRelation_3 = _collectionRefundAccountEntry.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<AccountEntry>();
                _collectionRefundAccountEntry.put(_tmpKey_3, _tmpRelation_3);
              }
            }
            // Rewind before the fetches, so the second loop starts at row one.
            _cursor.moveToPosition(-1);
            __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(_collectionClassificationEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionFromAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionToAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionRefundAccountEntry);
            final List<RecordWithClassificationEntry> _result = new ArrayList<RecordWithClassificationEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecordWithClassificationEntry _item;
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
              _item = new RecordWithClassificationEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _item.uuid = null;
              } else {
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final BigDecimal _tmpRefundAmount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
              }
              _tmpRefundAmount = Converter.stringToBig(_tmp_2);
              _item.refundAmount = _tmpRefundAmount;
              _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
              final BigDecimal _tmpHandlingFee;
              final Double _tmp_3;
              if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
              }
              _tmpHandlingFee = Converter.stringToBig(_tmp_3);
              _item.handlingFee = _tmpHandlingFee;
              _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
              final Date _tmpCreatedAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = Converter.fromTimestamp(_tmp_4);
              _item.createdAt = _tmpCreatedAt;
              _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
              final Date _tmpUpdatedAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = Converter.fromTimestamp(_tmp_5);
              _item.updatedAt = _tmpUpdatedAt;
              // Classification and account lists are attached exactly as in the other relation
              // readers.
              final ArrayList<ClassificationEntry> _tmpClassificationEntryCollection = _collectionClassificationEntry.get(_cursor.getLong(_cursorIndexOfClassificationId));
              if (_tmpClassificationEntryCollection != null) {
                _item.classificationEntry = _tmpClassificationEntryCollection;
              } else {
                _item.classificationEntry = new ArrayList<ClassificationEntry>();
              }
              final ArrayList<AccountEntry> _tmpFromAccountEntryCollection = _collectionFromAccountEntry.get(_cursor.getLong(_cursorIndexOfFromAccountId));
              if (_tmpFromAccountEntryCollection != null) {
                _item.fromAccountEntry = _tmpFromAccountEntryCollection;
              } else {
                _item.fromAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpToAccountEntryCollection = _collectionToAccountEntry.get(_cursor.getLong(_cursorIndexOfToAccountId));
              if (_tmpToAccountEntryCollection != null) {
                _item.toAccountEntry = _tmpToAccountEntryCollection;
              } else {
                _item.toAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpRefundAccountEntryCollection = _collectionRefundAccountEntry.get(_cursor.getLong(_cursorIndexOfRefundAccountId));
              if (_tmpRefundAccountEntryCollection != null) {
                _item.refundAccountEntry = _tmpRefundAccountEntryCollection;
              } else {
                _item.refundAccountEntry = new ArrayList<AccountEntry>();
              }
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous count of one book's records.
   */
  @Override
  public long countRecord(final long book_id) {
    final String _sql = "SELECT count(*) from record WHERE book_id = ?";
    // Single placeholder for book_id; the statement is released in finally once the count is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, book_id);
    __db.assertNotSuspendingTransaction();
    // Executes on the calling thread with no cursor copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) always yields one row, so a book with no records returns 0 from that row; the 0
      // in the else branch covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        // Column 0 is the count; the SQL gives it no alias to look up.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable of per-classification net totals for one type and date range.
   */
  @Override
  public Flowable<List<SumAmountWithIdEntry>> getClassificationSumAmount(final long bookId,
      final int type, final Date start, final Date end) {
    // Groups by classification for one type and range, leaving out any record whose reimbursement
    // is not 0. The net is sum(amount) minus sum(refund_amount): amounts 50 and 30 with refunds 10
    // and NULL give 80 - 10 = 70, since sum skips NULLs. If every refund in a group is NULL, that
    // sum is NULL and so is the net.
    final String _sql = "SELECT record.classification_id AS id, record.type, classification.name AS subscript, classification.icon, sum(record.amount)-sum(refund_amount) AS sum_amount FROM record LEFT JOIN classification ON record.classification_id=classification.id where (record.book_id = ? AND record.type=? AND record.billing_at BETWEEN ? AND ? AND reimbursement = 0) GROUP BY record.classification_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Order of binding is book_id, type, start, end, matching the ? positions in the WHERE clause.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    // A null start or end binds NULL and empties the result, as in the other ranged queries.
    final Long _tmp = Converter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Long _tmp_1 = Converter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Observes record and classification, so changing a classification's name or icon re-emits the
    // totals with the new labels.
    return RxRoom.createFlowable(__db, false, new String[]{"record","classification"}, new Callable<List<SumAmountWithIdEntry>>() {
      @Override
      public List<SumAmountWithIdEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by fixed position in select-list order: id, type, subscript, icon,
          // sum_amount. Reordering the SELECT means changing these indexes too.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfType = 1;
          final int _cursorIndexOfSubscript = 2;
          final int _cursorIndexOfIcon = 3;
          final int _cursorIndexOfSumAmount = 4;
          final List<SumAmountWithIdEntry> _result = new ArrayList<SumAmountWithIdEntry>(_cursor.getCount());
          // One item per classification group; groups have no defined order because the SQL has no
          // ORDER BY.
          while(_cursor.moveToNext()) {
            final SumAmountWithIdEntry _item;
            _item = new SumAmountWithIdEntry();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpSubscript;
            // subscript and icon come through the LEFT JOIN, so a record whose classification row
            // no longer exists yields NULL for both.
            if (_cursor.isNull(_cursorIndexOfSubscript)) {
              _tmpSubscript = null;
            } else {
              _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
            }
            _item.subscript = _tmpSubscript;
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.icon = _tmpIcon;
            final BigDecimal _tmpSumAmount;
            final Double _tmp_2;
            // A NULL net, such as a group whose refunds are all NULL, reaches the converter as
            // null.
            if (_cursor.isNull(_cursorIndexOfSumAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfSumAmount);
            }
            _tmpSumAmount = Converter.stringToBig(_tmp_2);
            _item.sumAmount = _tmpSumAmount;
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
   * Returns a Flowable of net totals and fee totals grouped by day of month and type within a
   * range.
   */
  @Override
  public Flowable<List<SumAmountEntry>> getDaySumAmount(final long bookId, final Date start,
      final Date end) {
    // billing_at/1000 turns milliseconds into seconds for 'unixepoch', and '%d' yields a two-digit
    // day string such as '07'. Fees are split by sign: fees 3, -2 and 0 give an outlay sum of 3
    // and an income sum of -2. Only the day number is kept, so a range spanning two months merges
    // same-numbered days.
    final String _sql = "SELECT type, strftime('%d', datetime(billing_at/1000, 'unixepoch'), 'localtime') AS subscript, sum(amount)-sum(refund_amount) AS sum_amount, sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee FROM record where (book_id = ? AND billing_at BETWEEN ? AND ? AND reimbursement = 0) GROUP BY strftime('%d', datetime(billing_at/1000, 'unixepoch'), 'localtime'), type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Three placeholders: book_id, start and end; the strftime expressions take none.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    final Long _tmp = Converter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1 = Converter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Only record is observed; these totals use no other table.
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<SumAmountEntry>>() {
      @Override
      public List<SumAmountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions 0 to 4 follow the select list: type, subscript, sum_amount,
          // sum_outlay_handling_fee, sum_income_handling_fee.
          final int _cursorIndexOfType = 0;
          final int _cursorIndexOfSubscript = 1;
          final int _cursorIndexOfSumAmount = 2;
          final int _cursorIndexOfSumOutlayHandlingFee = 3;
          final int _cursorIndexOfSumIncomeHandlingFee = 4;
          final List<SumAmountEntry> _result = new ArrayList<SumAmountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SumAmountEntry _item;
            _item = new SumAmountEntry();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpSubscript;
            if (_cursor.isNull(_cursorIndexOfSubscript)) {
              _tmpSubscript = null;
            } else {
              _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
            }
            _item.subscript = _tmpSubscript;
            final BigDecimal _tmpSumAmount;
            final Double _tmp_2;
            // sum_amount can be NULL when a group's refunds are all NULL; the fee sums cannot,
            // since each CASE yields 0 instead of NULL.
            if (_cursor.isNull(_cursorIndexOfSumAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfSumAmount);
            }
            _tmpSumAmount = Converter.stringToBig(_tmp_2);
            _item.sumAmount = _tmpSumAmount;
            final BigDecimal _tmpSumOutlayHandlingFee;
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSumOutlayHandlingFee)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfSumOutlayHandlingFee);
            }
            _tmpSumOutlayHandlingFee = Converter.stringToBig(_tmp_3);
            _item.sumOutlayHandlingFee = _tmpSumOutlayHandlingFee;
            final BigDecimal _tmpSumIncomeHandlingFee;
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSumIncomeHandlingFee)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfSumIncomeHandlingFee);
            }
            _tmpSumIncomeHandlingFee = Converter.stringToBig(_tmp_4);
            _item.sumIncomeHandlingFee = _tmpSumIncomeHandlingFee;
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
   * Same day grouping restricted to one type; type is not in GROUP BY, so each day yields one row
   * whose type column equals the bound type.
   */
  @Override
  public Flowable<List<SumAmountEntry>> getDaySumAmountWithType(final long bookId, final int type,
      final Date start, final Date end) {
    // With type fixed in WHERE, the grouping key is only the day string.
    final String _sql = "SELECT type, strftime('%d', datetime(billing_at/1000, 'unixepoch'), 'localtime') AS subscript, sum(amount)-sum(refund_amount) AS sum_amount, sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee FROM record where (book_id = ? AND type=? AND billing_at BETWEEN ? AND ? AND reimbursement = 0) GROUP BY strftime('%d', datetime(billing_at/1000, 'unixepoch'), 'localtime')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // type binds at position 2, between book_id and the range, in ? order.
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    final Long _tmp = Converter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Long _tmp_1 = Converter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Observes record only; each emission holds at most one row per day number present.
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<SumAmountEntry>>() {
      @Override
      public List<SumAmountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = 0;
          final int _cursorIndexOfSubscript = 1;
          final int _cursorIndexOfSumAmount = 2;
          final int _cursorIndexOfSumOutlayHandlingFee = 3;
          final int _cursorIndexOfSumIncomeHandlingFee = 4;
          final List<SumAmountEntry> _result = new ArrayList<SumAmountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SumAmountEntry _item;
            _item = new SumAmountEntry();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpSubscript;
            if (_cursor.isNull(_cursorIndexOfSubscript)) {
              _tmpSubscript = null;
            } else {
              _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
            }
            _item.subscript = _tmpSubscript;
            final BigDecimal _tmpSumAmount;
            final Double _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSumAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfSumAmount);
            }
            _tmpSumAmount = Converter.stringToBig(_tmp_2);
            _item.sumAmount = _tmpSumAmount;
            final BigDecimal _tmpSumOutlayHandlingFee;
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSumOutlayHandlingFee)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfSumOutlayHandlingFee);
            }
            _tmpSumOutlayHandlingFee = Converter.stringToBig(_tmp_3);
            _item.sumOutlayHandlingFee = _tmpSumOutlayHandlingFee;
            final BigDecimal _tmpSumIncomeHandlingFee;
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSumIncomeHandlingFee)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfSumIncomeHandlingFee);
            }
            _tmpSumIncomeHandlingFee = Converter.stringToBig(_tmp_4);
            _item.sumIncomeHandlingFee = _tmpSumIncomeHandlingFee;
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
   * Returns a Flowable of net and fee totals grouped by shifted month and type.
   */
  @Override
  public Flowable<List<SumAmountEntry>> getMonthSumAmount(final long bookId, final Date start,
      final Date end, final int startDate) {
    // The first and last placeholders both take startDate; placeholders bind in text order, so the
    // SELECT's ? is 1, book_id 2, start 3, end 4 and the GROUP BY's ? is 5. Subtracting
    // (startDate-1) days makes a period begin on day startDate: with startDate 5 the shift is
    // 4*86400 = 345600 seconds, so day 5 counts as day 1 and day 3 falls into the previous month's
    // group.
    final String _sql = "SELECT type, strftime('%m', datetime(billing_at/1000-((?-1)*24*60*60), 'unixepoch'), 'localtime') AS subscript, sum(amount)-sum(refund_amount) AS sum_amount, sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee FROM record where (book_id = ? AND billing_at BETWEEN ? AND ? AND reimbursement = 0) GROUP BY strftime('%m', datetime(billing_at/1000-((?-1)*24*60*60), 'unixepoch'), 'localtime'), type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Bound here and again at position 5; the two must stay equal or the SELECT label and the
    // GROUP BY key would disagree.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    // book_id is the second placeholder, not the first, because the SELECT list's ? comes earlier
    // in the text.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    final Long _tmp = Converter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Long _tmp_1 = Converter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    // Second copy of startDate for the GROUP BY expression.
    _statement.bindLong(_argIndex, startDate);
    // Same five-column layout as the day queries, read by fixed position.
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<SumAmountEntry>>() {
      @Override
      public List<SumAmountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = 0;
          final int _cursorIndexOfSubscript = 1;
          final int _cursorIndexOfSumAmount = 2;
          final int _cursorIndexOfSumOutlayHandlingFee = 3;
          final int _cursorIndexOfSumIncomeHandlingFee = 4;
          final List<SumAmountEntry> _result = new ArrayList<SumAmountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SumAmountEntry _item;
            _item = new SumAmountEntry();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpSubscript;
            if (_cursor.isNull(_cursorIndexOfSubscript)) {
              _tmpSubscript = null;
            } else {
              _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
            }
            _item.subscript = _tmpSubscript;
            final BigDecimal _tmpSumAmount;
            final Double _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSumAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfSumAmount);
            }
            _tmpSumAmount = Converter.stringToBig(_tmp_2);
            _item.sumAmount = _tmpSumAmount;
            final BigDecimal _tmpSumOutlayHandlingFee;
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSumOutlayHandlingFee)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfSumOutlayHandlingFee);
            }
            _tmpSumOutlayHandlingFee = Converter.stringToBig(_tmp_3);
            _item.sumOutlayHandlingFee = _tmpSumOutlayHandlingFee;
            final BigDecimal _tmpSumIncomeHandlingFee;
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSumIncomeHandlingFee)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfSumIncomeHandlingFee);
            }
            _tmpSumIncomeHandlingFee = Converter.stringToBig(_tmp_4);
            _item.sumIncomeHandlingFee = _tmpSumIncomeHandlingFee;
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
   * Month grouping restricted to one type, so only the shifted month is in GROUP BY.
   */
  @Override
  public Flowable<List<SumAmountEntry>> getMonthSumAmountWithType(final long bookId, final int type,
      final Date start, final Date end, final int startDate) {
    // Six placeholders: startDate, book_id, type, start, end, startDate. The range filters on the
    // unshifted billing_at, while the grouping uses the shifted one.
    final String _sql = "SELECT type, strftime('%m', datetime(billing_at/1000-((?-1)*24*60*60), 'unixepoch'), 'localtime') AS subscript, sum(amount)-sum(refund_amount) AS sum_amount, sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee FROM record where (book_id = ? AND type=? AND billing_at BETWEEN ? AND ? AND reimbursement = 0) GROUP BY strftime('%m', datetime(billing_at/1000-((?-1)*24*60*60), 'unixepoch'), 'localtime')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // First startDate, for the SELECT's subscript.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    // type sits at position 3, after book_id, following the text order of the WHERE clause.
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    final Long _tmp = Converter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 5;
    final Long _tmp_1 = Converter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    // Last startDate, for GROUP BY; it must equal position 1.
    _statement.bindLong(_argIndex, startDate);
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<SumAmountEntry>>() {
      @Override
      public List<SumAmountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = 0;
          final int _cursorIndexOfSubscript = 1;
          final int _cursorIndexOfSumAmount = 2;
          final int _cursorIndexOfSumOutlayHandlingFee = 3;
          final int _cursorIndexOfSumIncomeHandlingFee = 4;
          final List<SumAmountEntry> _result = new ArrayList<SumAmountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SumAmountEntry _item;
            _item = new SumAmountEntry();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpSubscript;
            if (_cursor.isNull(_cursorIndexOfSubscript)) {
              _tmpSubscript = null;
            } else {
              _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
            }
            _item.subscript = _tmpSubscript;
            final BigDecimal _tmpSumAmount;
            final Double _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSumAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfSumAmount);
            }
            _tmpSumAmount = Converter.stringToBig(_tmp_2);
            _item.sumAmount = _tmpSumAmount;
            final BigDecimal _tmpSumOutlayHandlingFee;
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSumOutlayHandlingFee)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfSumOutlayHandlingFee);
            }
            _tmpSumOutlayHandlingFee = Converter.stringToBig(_tmp_3);
            _item.sumOutlayHandlingFee = _tmpSumOutlayHandlingFee;
            final BigDecimal _tmpSumIncomeHandlingFee;
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSumIncomeHandlingFee)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfSumIncomeHandlingFee);
            }
            _tmpSumIncomeHandlingFee = Converter.stringToBig(_tmp_4);
            _item.sumIncomeHandlingFee = _tmpSumIncomeHandlingFee;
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
   * Returns a Flowable of net and fee totals per shifted year and type over the whole book.
   */
  @Override
  public Flowable<List<SumAmountEntry>> getYearSumAmount(final long bookId, final int startDate) {
    // No date range: every record of the book with reimbursement 0 is grouped by shifted year and
    // type. The shift matters only near a year's start: with startDate 10, a record in the first
    // nine days of January counts toward the previous year, and startDate 1 applies no shift.
    final String _sql = "SELECT type, strftime('%Y', datetime(billing_at/1000-((?-1)*24*60*60), 'unixepoch'), 'localtime') AS subscript, sum(amount)-sum(refund_amount) AS sum_amount, sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee FROM record WHERE book_id = ? AND reimbursement = 0 GROUP BY strftime('%Y', datetime(billing_at/1000-((?-1)*24*60*60), 'unixepoch'), 'localtime'), type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // startDate fills positions 1 and 3, around book_id at 2.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    // Re-runs on any record change, since the whole book is summarised.
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<SumAmountEntry>>() {
      @Override
      public List<SumAmountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = 0;
          final int _cursorIndexOfSubscript = 1;
          final int _cursorIndexOfSumAmount = 2;
          final int _cursorIndexOfSumOutlayHandlingFee = 3;
          final int _cursorIndexOfSumIncomeHandlingFee = 4;
          final List<SumAmountEntry> _result = new ArrayList<SumAmountEntry>(_cursor.getCount());
          // One row per year and type present; years without records produce no row.
          while(_cursor.moveToNext()) {
            final SumAmountEntry _item;
            _item = new SumAmountEntry();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpSubscript;
            if (_cursor.isNull(_cursorIndexOfSubscript)) {
              _tmpSubscript = null;
            } else {
              _tmpSubscript = _cursor.getString(_cursorIndexOfSubscript);
            }
            _item.subscript = _tmpSubscript;
            final BigDecimal _tmpSumAmount;
            final Double _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSumAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfSumAmount);
            }
            _tmpSumAmount = Converter.stringToBig(_tmp_2);
            _item.sumAmount = _tmpSumAmount;
            final BigDecimal _tmpSumOutlayHandlingFee;
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSumOutlayHandlingFee)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfSumOutlayHandlingFee);
            }
            _tmpSumOutlayHandlingFee = Converter.stringToBig(_tmp_3);
            _item.sumOutlayHandlingFee = _tmpSumOutlayHandlingFee;
            final BigDecimal _tmpSumIncomeHandlingFee;
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSumIncomeHandlingFee)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfSumIncomeHandlingFee);
            }
            _tmpSumIncomeHandlingFee = Converter.stringToBig(_tmp_4);
            _item.sumIncomeHandlingFee = _tmpSumIncomeHandlingFee;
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
   * Returns a Flowable of net totals per type within a range, counting only records with
   * reimbursement 0.
   */
  @Override
  public Flowable<List<TotalAmountEntry>> getSumAmount(final long bookId, final Date start,
      final Date end) {
    // One row per type present in the range; a type with no records is absent from the list, not
    // reported as zero.
    final String _sql = "SELECT type, sum(amount)-sum(refund_amount) AS sum_amount FROM record WHERE book_id = ? AND reimbursement = 0 AND billing_at BETWEEN ? AND ? GROUP BY type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    final Long _tmp = Converter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1 = Converter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Observes record only; two columns per row, read by position.
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<TotalAmountEntry>>() {
      @Override
      public List<TotalAmountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = 0;
          final int _cursorIndexOfSumAmount = 1;
          final List<TotalAmountEntry> _result = new ArrayList<TotalAmountEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TotalAmountEntry _item;
            _item = new TotalAmountEntry();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final BigDecimal _tmpSumAmount;
            final Double _tmp_2;
            // A NULL net, from a type whose refunds are all NULL, becomes a null sumAmount.
            if (_cursor.isNull(_cursorIndexOfSumAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfSumAmount);
            }
            _tmpSumAmount = Converter.stringToBig(_tmp_2);
            _item.sumAmount = _tmpSumAmount;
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
   * Returns a Flowable with the net total of the book's type-0 records marked reimbursement 1.
   */
  @Override
  public Flowable<List<TotalAmountEntry>> getReimbursableSumAmount(final long bookId) {
    // Without GROUP BY the aggregate always returns exactly one row. With no matches, the type
    // column is NULL and sum_amount is NULL, which reaches the converter as null.
    final String _sql = "SELECT type, sum(amount)-sum(refund_amount) AS sum_amount FROM record WHERE book_id = ? AND reimbursement = 1 AND type=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder; type 0 and reimbursement 1 are fixed in the SQL text.
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<TotalAmountEntry>>() {
      @Override
      public List<TotalAmountEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = 0;
          final int _cursorIndexOfSumAmount = 1;
          final List<TotalAmountEntry> _result = new ArrayList<TotalAmountEntry>(_cursor.getCount());
          // The loop runs once for the single aggregate row.
          while(_cursor.moveToNext()) {
            final TotalAmountEntry _item;
            _item = new TotalAmountEntry();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final BigDecimal _tmpSumAmount;
            final Double _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSumAmount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getDouble(_cursorIndexOfSumAmount);
            }
            _tmpSumAmount = Converter.stringToBig(_tmp_2);
            _item.sumAmount = _tmpSumAmount;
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
   * Returns a Flowable of the book's records with reimbursement 1, newest first, with relation
   * lists attached.
   */
  @Override
  public Flowable<List<RecordWithClassificationEntry>> reimbursableRecordWithClassifications(
      final long bookId) {
    // Filters on reimbursement 1, the same value the reimbursable total uses, but for any type, so
    // this list can include records that total leaves out.
    final String _sql = "SELECT record.* from record LEFT JOIN classification ON record.classification_id=classification.id LEFT JOIN account as fa ON record.from_account_id=fa.id LEFT JOIN account as ta ON record.to_account_id=ta.id LEFT JOIN account as ra ON record.refund_account_id=ra.id WHERE record.book_id = ? AND reimbursement = 1 ORDER BY record.billing_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(__db, true, new String[]{"classification","account","record"}, new Callable<List<RecordWithClassificationEntry>>() {
      @Override
      public List<RecordWithClassificationEntry> call() throws Exception {
        // Transaction around the list query and its fetches, as in the other relation readers.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final LongSparseArray<ArrayList<ClassificationEntry>> _collectionClassificationEntry = new LongSparseArray<ArrayList<ClassificationEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionFromAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionToAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionRefundAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            // First pass gathers ids only from records with reimbursement 1.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfClassificationId);
              ArrayList<ClassificationEntry> _tmpRelation = _collectionClassificationEntry.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ClassificationEntry>();
                _collectionClassificationEntry.put(_tmpKey, _tmpRelation);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromAccountId);
              ArrayList<AccountEntry> _tmpRelation_1 = _collectionFromAccountEntry.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<AccountEntry>();
                _collectionFromAccountEntry.put(_tmpKey_1, _tmpRelation_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfToAccountId);
              ArrayList<AccountEntry> _tmpRelation_2 = _collectionToAccountEntry.get(_tmpKey_2);
              if (_tmpRelation_2 == null) {
                _tmpRelation_2 = new ArrayList<AccountEntry>();
                _collectionToAccountEntry.put(_tmpKey_2, _tmpRelation_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRefundAccountId);
              ArrayList<AccountEntry> _tmpRelation_3 = _collectionRefundAccountEntry.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<AccountEntry>();
                _collectionRefundAccountEntry.put(_tmpKey_3, _tmpRelation_3);
              }
            }
            // Rewind so the mapping pass starts at the first row, after the fetches fill the
            // lists.
            _cursor.moveToPosition(-1);
            __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(_collectionClassificationEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionFromAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionToAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionRefundAccountEntry);
            final List<RecordWithClassificationEntry> _result = new ArrayList<RecordWithClassificationEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecordWithClassificationEntry _item;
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
              _item = new RecordWithClassificationEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _item.uuid = null;
              } else {
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final BigDecimal _tmpRefundAmount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
              }
              _tmpRefundAmount = Converter.stringToBig(_tmp_2);
              _item.refundAmount = _tmpRefundAmount;
              _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
              final BigDecimal _tmpHandlingFee;
              final Double _tmp_3;
              if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
              }
              _tmpHandlingFee = Converter.stringToBig(_tmp_3);
              _item.handlingFee = _tmpHandlingFee;
              _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
              final Date _tmpCreatedAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = Converter.fromTimestamp(_tmp_4);
              _item.createdAt = _tmpCreatedAt;
              _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
              final Date _tmpUpdatedAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = Converter.fromTimestamp(_tmp_5);
              _item.updatedAt = _tmpUpdatedAt;
              // Shared list objects per id, as elsewhere.
              final ArrayList<ClassificationEntry> _tmpClassificationEntryCollection = _collectionClassificationEntry.get(_cursor.getLong(_cursorIndexOfClassificationId));
              if (_tmpClassificationEntryCollection != null) {
                _item.classificationEntry = _tmpClassificationEntryCollection;
              } else {
                _item.classificationEntry = new ArrayList<ClassificationEntry>();
              }
              final ArrayList<AccountEntry> _tmpFromAccountEntryCollection = _collectionFromAccountEntry.get(_cursor.getLong(_cursorIndexOfFromAccountId));
              if (_tmpFromAccountEntryCollection != null) {
                _item.fromAccountEntry = _tmpFromAccountEntryCollection;
              } else {
                _item.fromAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpToAccountEntryCollection = _collectionToAccountEntry.get(_cursor.getLong(_cursorIndexOfToAccountId));
              if (_tmpToAccountEntryCollection != null) {
                _item.toAccountEntry = _tmpToAccountEntryCollection;
              } else {
                _item.toAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpRefundAccountEntryCollection = _collectionRefundAccountEntry.get(_cursor.getLong(_cursorIndexOfRefundAccountId));
              if (_tmpRefundAccountEntryCollection != null) {
                _item.refundAccountEntry = _tmpRefundAccountEntryCollection;
              } else {
                _item.refundAccountEntry = new ArrayList<AccountEntry>();
              }
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flowable of the book's records with reimbursement 2, newest first, with relation
   * lists attached.
   */
  @Override
  public Flowable<List<RecordWithClassificationEntry>> reimbursedRecordWithClassifications(
      final long bookId) {
    // Same shape as the reimbursable list, but selecting reimbursement 2.
    final String _sql = "SELECT record.* from record LEFT JOIN classification ON record.classification_id=classification.id LEFT JOIN account as fa ON record.from_account_id=fa.id LEFT JOIN account as ta ON record.to_account_id=ta.id LEFT JOIN account as ra ON record.refund_account_id=ra.id WHERE record.book_id = ?  AND reimbursement = 2 ORDER BY record.billing_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(__db, true, new String[]{"classification","account","record"}, new Callable<List<RecordWithClassificationEntry>>() {
      @Override
      public List<RecordWithClassificationEntry> call() throws Exception {
        __db.beginTransaction();
        try {
          // Cursor opened with the copy flag, since it is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            final LongSparseArray<ArrayList<ClassificationEntry>> _collectionClassificationEntry = new LongSparseArray<ArrayList<ClassificationEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionFromAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionToAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            final LongSparseArray<ArrayList<AccountEntry>> _collectionRefundAccountEntry = new LongSparseArray<ArrayList<AccountEntry>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfClassificationId);
              ArrayList<ClassificationEntry> _tmpRelation = _collectionClassificationEntry.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ClassificationEntry>();
                _collectionClassificationEntry.put(_tmpKey, _tmpRelation);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromAccountId);
              ArrayList<AccountEntry> _tmpRelation_1 = _collectionFromAccountEntry.get(_tmpKey_1);
              if (_tmpRelation_1 == null) {
                _tmpRelation_1 = new ArrayList<AccountEntry>();
                _collectionFromAccountEntry.put(_tmpKey_1, _tmpRelation_1);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfToAccountId);
              ArrayList<AccountEntry> _tmpRelation_2 = _collectionToAccountEntry.get(_tmpKey_2);
              if (_tmpRelation_2 == null) {
                _tmpRelation_2 = new ArrayList<AccountEntry>();
                _collectionToAccountEntry.put(_tmpKey_2, _tmpRelation_2);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfRefundAccountId);
              ArrayList<AccountEntry> _tmpRelation_3 = _collectionRefundAccountEntry.get(_tmpKey_3);
              if (_tmpRelation_3 == null) {
                _tmpRelation_3 = new ArrayList<AccountEntry>();
                _collectionRefundAccountEntry.put(_tmpKey_3, _tmpRelation_3);
              }
            }
            // Rewind, then fetch classifications and the three account roles before building
            // items.
            _cursor.moveToPosition(-1);
            __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(_collectionClassificationEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionFromAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionToAccountEntry);
            __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_collectionRefundAccountEntry);
            final List<RecordWithClassificationEntry> _result = new ArrayList<RecordWithClassificationEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecordWithClassificationEntry _item;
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
              _item = new RecordWithClassificationEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _item.uuid = null;
              } else {
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final BigDecimal _tmpRefundAmount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
              }
              _tmpRefundAmount = Converter.stringToBig(_tmp_2);
              _item.refundAmount = _tmpRefundAmount;
              _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
              final BigDecimal _tmpHandlingFee;
              final Double _tmp_3;
              if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
              }
              _tmpHandlingFee = Converter.stringToBig(_tmp_3);
              _item.handlingFee = _tmpHandlingFee;
              _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
              final Date _tmpCreatedAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = Converter.fromTimestamp(_tmp_4);
              _item.createdAt = _tmpCreatedAt;
              _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
              final Date _tmpUpdatedAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = Converter.fromTimestamp(_tmp_5);
              _item.updatedAt = _tmpUpdatedAt;
              final ArrayList<ClassificationEntry> _tmpClassificationEntryCollection = _collectionClassificationEntry.get(_cursor.getLong(_cursorIndexOfClassificationId));
              if (_tmpClassificationEntryCollection != null) {
                _item.classificationEntry = _tmpClassificationEntryCollection;
              } else {
                _item.classificationEntry = new ArrayList<ClassificationEntry>();
              }
              final ArrayList<AccountEntry> _tmpFromAccountEntryCollection = _collectionFromAccountEntry.get(_cursor.getLong(_cursorIndexOfFromAccountId));
              if (_tmpFromAccountEntryCollection != null) {
                _item.fromAccountEntry = _tmpFromAccountEntryCollection;
              } else {
                _item.fromAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpToAccountEntryCollection = _collectionToAccountEntry.get(_cursor.getLong(_cursorIndexOfToAccountId));
              if (_tmpToAccountEntryCollection != null) {
                _item.toAccountEntry = _tmpToAccountEntryCollection;
              } else {
                _item.toAccountEntry = new ArrayList<AccountEntry>();
              }
              final ArrayList<AccountEntry> _tmpRefundAccountEntryCollection = _collectionRefundAccountEntry.get(_cursor.getLong(_cursorIndexOfRefundAccountId));
              if (_tmpRefundAccountEntryCollection != null) {
                _item.refundAccountEntry = _tmpRefundAccountEntryCollection;
              } else {
                _item.refundAccountEntry = new ArrayList<AccountEntry>();
              }
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flowable with the net total of type-0 records paid from one account after a given
   * time.
   */
  @Override
  public Flowable<BigDecimal> getAccountTbrSumAmount(final long book_id,
      final long account_id, final Date start) {
    // Only records billed strictly after start count, so one billed exactly at start is left out.
    // Unlike the other totals, reimbursement is not filtered, so reimbursable and reimbursed
    // records are included.
    final String _sql = "SELECT sum(amount)-sum(refund_amount) AS sum_amount FROM record WHERE book_id = ? AND type=0 AND from_account_id = ? AND billing_at > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, book_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, account_id);
    _argIndex = 3;
    // A null start binds NULL; `billing_at > NULL` is never true, so the sum is NULL and the
    // result null.
    final Long _tmp = Converter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Emits a single BigDecimal rather than a list.
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<BigDecimal>() {
      @Override
      public BigDecimal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BigDecimal _result;
          // The aggregate always yields one row; the null in the else branch covers only an empty
          // cursor.
          if(_cursor.moveToFirst()) {
            final Double _tmp_1;
            // With no matching records the sum is NULL, so the converter receives null.
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getDouble(0);
            }
            _result = Converter.stringToBig(_tmp_1);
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
   * Synchronous: the latest billing time before the given date, across all books, since book_id is
   * not filtered.
   */
  @Override
  public long getLastRecordTime(final Date date) {
    // Strictly earlier: a record billed exactly at date does not count.
    final String _sql = "SELECT max(billing_at) FROM record WHERE billing_at < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL and the comparison matches nothing, so max() sees no rows.
    final Long _tmp = Converter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // max() always yields one row, NULL when nothing matches; the value is returned as the raw
      // stored long, not a Date.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable with the record count of one book.
   */
  @Override
  public Flowable<List<SumBookRecordEntry>> countBookRecordByBookId(final long bookId) {
    // Without GROUP BY this returns one row even for a book with no records: count 0 and a NULL
    // book_id.
    final String _sql = "SELECT count(*) AS count, book_id from record WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<SumBookRecordEntry>>() {
      @Override
      public List<SumBookRecordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCount = 0;
          final int _cursorIndexOfBookId = 1;
          final List<SumBookRecordEntry> _result = new ArrayList<SumBookRecordEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SumBookRecordEntry _item;
            _item = new SumBookRecordEntry();
            final int _tmpCount;
            // count is read as an int, matching the entry field.
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.count = _tmpCount;
            final long _tmpBook_id;
            _tmpBook_id = _cursor.getLong(_cursorIndexOfBookId);
            _item.book_id = _tmpBook_id;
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
   * Returns a Flowable with one record count per book that has records.
   */
  @Override
  public Flowable<List<SumBookRecordEntry>> countBookRecord() {
    // Books with no records produce no row, since grouping only sees existing record rows.
    final String _sql = "SELECT count(*) AS count, book_id from record GROUP BY book_id";
    // Zero arguments; the statement is still pooled and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"record"}, new Callable<List<SumBookRecordEntry>>() {
      @Override
      public List<SumBookRecordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCount = 0;
          final int _cursorIndexOfBookId = 1;
          final List<SumBookRecordEntry> _result = new ArrayList<SumBookRecordEntry>(_cursor.getCount());
          // One entry per book_id group, in no guaranteed order.
          while(_cursor.moveToNext()) {
            final SumBookRecordEntry _item;
            _item = new SumBookRecordEntry();
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.count = _tmpCount;
            final long _tmpBook_id;
            _tmpBook_id = _cursor.getLong(_cursorIndexOfBookId);
            _item.book_id = _tmpBook_id;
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
   * Fills each list in _map with the classification rows whose id equals its key; keys with no
   * stored row keep their empty list. Callers run it inside their own transaction, if any.
   */
  private void __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(
      final LongSparseArray<ArrayList<ClassificationEntry>> _map) {
    // Empty map: nothing to fetch, and building an empty `IN ()` is avoided.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than bind parameters allowed: split into chunks of exactly MAX_BIND_PARAMETER_CNT
    // and recurse on each. With 2*MAX+5 keys, two full chunks are fetched inside the loop and the
    // final 5 after it. Chunks hold the caller's list objects, so results land in the original
    // map.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is a new map sized for the cap; it never exceeds the cap, so the recursive call
      // takes the direct path.
      LongSparseArray<ArrayList<ClassificationEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<ClassificationEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies the key and the same list reference; no list is duplicated.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and replaced with a fresh map so keys are never sent
        // twice.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ClassificationEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // A remainder exists only when the key count is not a multiple of the cap; otherwise the
      // loop already fetched everything.
      if (_tmpIndex > 0) {
        __fetchRelationshipclassificationAscomLanrimexHabDatabaseEntryClassificationEntry(_tmpInnerMap);
      }
      // The direct path below is skipped once chunking has handled every key.
      return;
    }
    // Builds the IN list at run time because its length depends on how many distinct ids the
    // caller gathered.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`user_id`,`book_id`,`parent_id`,`name`,`icon`,`system_tag`,`type`,`ranking`,`is_display` FROM `classification` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // One ? per key: with three keys the SQL ends in `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters precede the key list, so the argument count is just the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the map's key order, one per placeholder starting at 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside whatever transaction the caller holds; this helper opens none.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name, while the fields use fixed positions 0 to 9 matching the
      // select list; if id were missing, every list would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBookId = 2;
      final int _cursorIndexOfParentId = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfIcon = 5;
      final int _cursorIndexOfSystemTag = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfRanking = 8;
      final int _cursorIndexOfIsDisplay = 9;
      while(_cursor.moveToNext()) {
        // Each returned row is routed to the list for its own id.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Every returned id came from the IN list, so it should be in the map; the null check
        // skips any row that is not.
        final ArrayList<ClassificationEntry> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ClassificationEntry _item_1;
          _item_1 = new ClassificationEntry();
          // Plain fields are copied straight from the row; only the three text columns get null
          // checks.
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
          _item_1.userId = _cursor.getLong(_cursorIndexOfUserId);
          _item_1.bookId = _cursor.getLong(_cursorIndexOfBookId);
          _item_1.parentId = _cursor.getLong(_cursorIndexOfParentId);
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item_1.name = null;
          } else {
            _item_1.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _item_1.icon = null;
          } else {
            _item_1.icon = _cursor.getString(_cursorIndexOfIcon);
          }
          if (_cursor.isNull(_cursorIndexOfSystemTag)) {
            _item_1.systemTag = null;
          } else {
            _item_1.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
          }
          _item_1.type = _cursor.getInt(_cursorIndexOfType);
          _item_1.ranking = _cursor.getLong(_cursorIndexOfRanking);
          _item_1.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
          // The row is appended, not replaced, so the list grows by one per matching row.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and filling as the classification helper, for account rows; it is called once
   * per account role, so the same id can be fetched into several maps.
   */
  private void __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(
      final LongSparseArray<ArrayList<AccountEntry>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunking above the bind limit works exactly as for classifications, recursing on chunks that
    // hold the caller's list objects.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AccountEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<AccountEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AccountEntry>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipaccountAscomLanrimexHabDatabaseEntryAccountEntry(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twenty account columns; their positions below must match this order.
    _stringBuilder.append("SELECT `id`,`user_id`,`book_id`,`name`,`icon`,`type`,`amount`,`is_total_assets`,`remark`,`card_number`,`credits`,`billing_day`,`repayment_day`,`ranking`,`is_hide`,`borrow_at`,`return_at`,`created_at`,`updated_at`,`deleted_at` FROM `account` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Key column found by name; if absent, every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 to 19 follow the select list, so reordering it means renumbering these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfBookId = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfIcon = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfAmount = 6;
      final int _cursorIndexOfIsTotalAssets = 7;
      final int _cursorIndexOfRemark = 8;
      final int _cursorIndexOfCardNumber = 9;
      final int _cursorIndexOfCredits = 10;
      final int _cursorIndexOfBillingDay = 11;
      final int _cursorIndexOfRepaymentDay = 12;
      final int _cursorIndexOfRanking = 13;
      final int _cursorIndexOfIsHide = 14;
      final int _cursorIndexOfBorrowAt = 15;
      final int _cursorIndexOfReturnAt = 16;
      final int _cursorIndexOfCreatedAt = 17;
      final int _cursorIndexOfUpdatedAt = 18;
      final int _cursorIndexOfDeletedAt = 19;
      // One pass over the returned accounts, each appended to the list for its id.
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AccountEntry> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AccountEntry _item_1;
          _item_1 = new AccountEntry();
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
          _item_1.userId = _cursor.getLong(_cursorIndexOfUserId);
          _item_1.bookId = _cursor.getLong(_cursorIndexOfBookId);
          if (_cursor.isNull(_cursorIndexOfName)) {
            _item_1.name = null;
          } else {
            _item_1.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _item_1.icon = null;
          } else {
            _item_1.icon = _cursor.getString(_cursorIndexOfIcon);
          }
          _item_1.type = _cursor.getInt(_cursorIndexOfType);
          // amount and credits come back as BigDecimal through the same converter the record
          // amounts use.
          final BigDecimal _tmpAmount;
          final Double _tmp;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getDouble(_cursorIndexOfAmount);
          }
          _tmpAmount = Converter.stringToBig(_tmp);
          _item_1.amount = _tmpAmount;
          final Boolean _tmpIsTotalAssets;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsTotalAssets)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTotalAssets);
          }
          // Stored ints become Booleans: NULL stays null, 0 becomes false and any other value,
          // such as 2, becomes true.
          _tmpIsTotalAssets = _tmp_1 == null ? null : _tmp_1 != 0;
          _item_1.isTotalAssets = _tmpIsTotalAssets;
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _item_1.remark = null;
          } else {
            _item_1.remark = _cursor.getString(_cursorIndexOfRemark);
          }
          if (_cursor.isNull(_cursorIndexOfCardNumber)) {
            _item_1.cardNumber = null;
          } else {
            _item_1.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
          }
          final BigDecimal _tmpCredits;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCredits)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfCredits);
          }
          _tmpCredits = Converter.stringToBig(_tmp_2);
          _item_1.credits = _tmpCredits;
          // billingDay and repaymentDay are plain ints with no null handling.
          _item_1.billingDay = _cursor.getInt(_cursorIndexOfBillingDay);
          _item_1.repaymentDay = _cursor.getInt(_cursorIndexOfRepaymentDay);
          _item_1.ranking = _cursor.getLong(_cursorIndexOfRanking);
          final Boolean _tmpIsHide;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfIsHide)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsHide);
          }
          // isHide uses the same three-way int-to-Boolean rule as isTotalAssets.
          _tmpIsHide = _tmp_3 == null ? null : _tmp_3 != 0;
          _item_1.isHide = _tmpIsHide;
          // The five timestamp columns are read as raw longs, unlike the record dates, which go
          // through the converter into Date.
          _item_1.borrowAt = _cursor.getLong(_cursorIndexOfBorrowAt);
          _item_1.returnAt = _cursor.getLong(_cursorIndexOfReturnAt);
          _item_1.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          _item_1.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          _item_1.deletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
          // Appended to the list shared by every record that references this account in the role
          // this map represents.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports that this DAO needs no type converters passed in; the Converter methods it uses are
   * called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
