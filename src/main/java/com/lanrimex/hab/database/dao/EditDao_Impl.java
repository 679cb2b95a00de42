/*
 * Maps the account, record, record_log and classification tables to Java entries for an editing
 * DAO. It turns entry fields into bound SQL parameters and turns cursor rows back into entries.
 * The constructor builds one insert, delete or update adapter per entity and one reusable
 * statement per fixed-SQL write. Every write runs inside a database transaction that commits only
 * once setTransactionSuccessful is reached. Compound operations such as insertRecordWithAmountAdd
 * run the EditDao superclass logic inside such a transaction, so their writes commit or roll back
 * together. Money columns pass through Converter.bigToString and stringToBig as doubles, and
 * record dates pass through dateToTimestamp and fromTimestamp as longs.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordLogEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Each override either runs one SQL statement itself or calls the EditDao version of the method
 * inside a transaction opened on the shared database.
 */
public final class EditDao_Impl extends EditDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; all
   * transactions are begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a whole RecordEntry into record with ABORT on conflict; used by insertRecord.
   */
  private final EntityInsertionAdapter<RecordEntry> __insertionAdapterOfRecordEntry;

  /**
   * Inserts a RecordLogEntry into record_log, where an id of 0 is turned into NULL before storing;
   * used by insertRecordLog.
   */
  private final EntityInsertionAdapter<RecordLogEntry> __insertionAdapterOfRecordLogEntry;

  /**
   * Inserts an AccountEntry with REPLACE on conflict, so an existing row with the same key is
   * overwritten instead of failing; used by insertAccount.
   */
  private final EntityInsertionAdapter<AccountEntry> __insertionAdapterOfAccountEntry;

  /**
   * Deletes record rows by uuid alone; used by deleteRecord.
   */
  private final EntityDeletionOrUpdateAdapter<RecordEntry> __deletionAdapterOfRecordEntry;

  /**
   * Deletes account rows by id alone; used by deleteAccounts.
   */
  private final EntityDeletionOrUpdateAdapter<AccountEntry> __deletionAdapterOfAccountEntry;

  /**
   * Rewrites every column of the record row whose uuid matches the entry; used by updateRecords.
   */
  private final EntityDeletionOrUpdateAdapter<RecordEntry> __updateAdapterOfRecordEntry;

  /**
   * Rewrites every column of the account row whose id matches the entry, with REPLACE on conflict;
   * used by updateAccounts.
   */
  private final EntityDeletionOrUpdateAdapter<AccountEntry> __updateAdapterOfAccountEntry;

  /**
   * Reusable statement that sets an account balance to an absolute value; see updateAmount.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAmount;

  /**
   * Reusable statement that raises an account balance by a delta; see updateAmountAdd.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAmountAdd;

  /**
   * Reusable statement that lowers an account balance by a delta; see updateAmountMinus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAmountMinus;

  /**
   * Reusable statement that deletes the record_log rows for one uuid and one action.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordLog;

  /**
   * Reusable statement that deletes every record_log row for one uuid, whatever its action.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordLogByUuid;

  /**
   * Creates every adapter and shared statement against the given database up front. Each one only
   * supplies SQL text and, for adapters, a bind routine. The shared statements let one compiled
   * statement be reused across calls, so these fields are built once per DAO instance and never
   * replaced.
   */
  public EditDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordEntry = new EntityInsertionAdapter<RecordEntry>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns with nineteen placeholders. bind must fill positions 1 to 19 in exactly
        // this column order, so a column added or moved here has to be mirrored there and in the
        // record update adapter. OR ABORT makes a constraint conflict fail this statement with an
        // exception, undoing only this statement's changes.
        return "INSERT OR ABORT INTO `record` (`uuid`,`amount`,`refund_amount`,`refund_account_id`,`handling_fee`,`book_id`,`user_id`,`from_account_id`,`to_account_id`,`classification_id`,`reimbursement`,`type`,`remark`,`tag`,`photo`,`billing_at`,`created_at`,`update_user_id`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders from the entry. Nullable objects bind NULL when null. Primitive
      // ids, reimbursement and type always bind as longs. Money goes through Converter.bigToString
      // as a double, and dates go through Converter.dateToTimestamp as a long.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final RecordEntry value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        // When the converter yields null the column is stored as NULL, not as zero, and reads back
        // through stringToBig from a null Double.
        final Double _tmp = com.lanrimex.hab.database.converter.Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, _tmp);
        }
        final Double _tmp_1 = com.lanrimex.hab.database.converter.Converter.bigToString(value.refundAmount);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, _tmp_1);
        }
        // refundAccountId is a primitive, so a record without a refund account still stores
        // whatever number the field holds, such as 0, and never NULL.
        stmt.bindLong(4, value.refundAccountId);
        final Double _tmp_2 = com.lanrimex.hab.database.converter.Converter.bigToString(value.handlingFee);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_2);
        }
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
        // billing_at, created_at and updated_at are all stored as the Long that dateToTimestamp
        // returns, or as NULL when it returns null.
        final Long _tmp_3 = com.lanrimex.hab.database.converter.Converter.dateToTimestamp(value.billingAt);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Long _tmp_4 = com.lanrimex.hab.database.converter.Converter.dateToTimestamp(value.createdAt);
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        // update_user_id is a primitive long and is bound as given, with no NULL case.
        stmt.bindLong(18, value.updateUserId);
        final Long _tmp_5 = com.lanrimex.hab.database.converter.Converter.dateToTimestamp(value.updatedAt);
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfRecordLogEntry = new EntityInsertionAdapter<RecordLogEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh entry with id 0 lets SQLite choose
        // the key when id is the integer primary key. Any other id is inserted as given, and a
        // clash aborts the statement. Twenty-one placeholders match positions 1 to 21 in bind.
        return "INSERT OR ABORT INTO `record_log` (`id`,`action`,`uuid`,`amount`,`refund_amount`,`refund_account_id`,`handling_fee`,`book_id`,`user_id`,`from_account_id`,`to_account_id`,`classification_id`,`reimbursement`,`type`,`remark`,`tag`,`photo`,`billing_at`,`created_at`,`update_user_id`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RecordLogEntry value) {
        // id goes to position 1, the nullif placeholder, and action follows at 2. The remaining
        // positions repeat the record layout shifted by two.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.action);
        if (value.uuid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uuid);
        }
        final Double _tmp = com.lanrimex.hab.database.converter.Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, _tmp);
        }
        final Double _tmp_1 = com.lanrimex.hab.database.converter.Converter.bigToString(value.refundAmount);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_1);
        }
        stmt.bindLong(6, value.refundAccountId);
        final Double _tmp_2 = com.lanrimex.hab.database.converter.Converter.bigToString(value.handlingFee);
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
        final Long _tmp_3 = com.lanrimex.hab.database.converter.Converter.dateToTimestamp(value.billingAt);
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final Long _tmp_4 = com.lanrimex.hab.database.converter.Converter.dateToTimestamp(value.createdAt);
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        stmt.bindLong(20, value.updateUserId);
        final Long _tmp_5 = com.lanrimex.hab.database.converter.Converter.dateToTimestamp(value.updatedAt);
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfAccountEntry = new EntityInsertionAdapter<AccountEntry>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting an account whose key or unique column already exists deletes
        // the old row and stores this one, so the call overwrites instead of failing. With id 0,
        // nullif turns the key into NULL and a new key is chosen when id is the integer primary
        // key.
        return "INSERT OR REPLACE INTO `account` (`id`,`user_id`,`book_id`,`name`,`icon`,`type`,`amount`,`is_total_assets`,`remark`,`card_number`,`credits`,`billing_day`,`repayment_day`,`ranking`,`is_hide`,`borrow_at`,`return_at`,`created_at`,`updated_at`,`deleted_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccountEntry value) {
        // Position order follows the column list, from id at 1 through deleted_at at 20.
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
        final Double _tmp = com.lanrimex.hab.database.converter.Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmp);
        }
        // Boolean flags map to three states: null to NULL, true to 1 and false to 0. is_hide below
        // uses the same rule.
        final Integer _tmp_1 = value.isTotalAssets == null ? null : (value.isTotalAssets ? 1 : 0);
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
        final Double _tmp_2 = com.lanrimex.hab.database.converter.Converter.bigToString(value.credits);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, _tmp_2);
        }
        // billingDay, repaymentDay and ranking are primitives and are stored as given, with no
        // NULL case.
        stmt.bindLong(12, value.billingDay);
        stmt.bindLong(13, value.repaymentDay);
        stmt.bindLong(14, value.ranking);
        final Integer _tmp_3 = value.isHide == null ? null : (value.isHide ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        // borrow_at, return_at, created_at, updated_at and deleted_at are bound straight from long
        // fields, unlike the Date columns of record, which go through a converter.
        stmt.bindLong(16, value.borrowAt);
        stmt.bindLong(17, value.returnAt);
        stmt.bindLong(18, value.createdAt);
        stmt.bindLong(19, value.updatedAt);
        stmt.bindLong(20, value.deletedAt);
      }
    };
    this.__deletionAdapterOfRecordEntry = new EntityDeletionOrUpdateAdapter<RecordEntry>(__db) {
      @Override
      public String createQuery() {
        // Only uuid identifies the row, and all other fields of the passed entry are ignored, so
        // an out-of-date copy still deletes the current row.
        return "DELETE FROM `record` WHERE `uuid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RecordEntry value) {
        // A null uuid binds NULL, and since uuid = NULL is never true in SQL, nothing is deleted.
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
      }
    };
    this.__deletionAdapterOfAccountEntry = new EntityDeletionOrUpdateAdapter<AccountEntry>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; other fields of the passed entry play no part in the delete.
        return "DELETE FROM `account` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccountEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRecordEntry = new EntityDeletionOrUpdateAdapter<RecordEntry>(__db) {
      @Override
      public String createQuery() {
        // Sets all nineteen columns, including uuid itself, on the row whose uuid equals the
        // entry's. If no row matches, zero rows change and no error is raised. OR ABORT fails the
        // statement on a constraint conflict.
        return "UPDATE OR ABORT `record` SET `uuid` = ?,`amount` = ?,`refund_amount` = ?,`refund_account_id` = ?,`handling_fee` = ?,`book_id` = ?,`user_id` = ?,`from_account_id` = ?,`to_account_id` = ?,`classification_id` = ?,`reimbursement` = ?,`type` = ?,`remark` = ?,`tag` = ?,`photo` = ?,`billing_at` = ?,`created_at` = ?,`update_user_id` = ?,`updated_at` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RecordEntry value) {
        // Positions 1 to 19 follow the SET list in order and use the same conversions as the
        // record insert.
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        final Double _tmp = com.lanrimex.hab.database.converter.Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, _tmp);
        }
        final Double _tmp_1 = com.lanrimex.hab.database.converter.Converter.bigToString(value.refundAmount);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, _tmp_1);
        }
        stmt.bindLong(4, value.refundAccountId);
        final Double _tmp_2 = com.lanrimex.hab.database.converter.Converter.bigToString(value.handlingFee);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_2);
        }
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
        final Long _tmp_3 = com.lanrimex.hab.database.converter.Converter.dateToTimestamp(value.billingAt);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Long _tmp_4 = com.lanrimex.hab.database.converter.Converter.dateToTimestamp(value.createdAt);
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        stmt.bindLong(18, value.updateUserId);
        final Long _tmp_5 = com.lanrimex.hab.database.converter.Converter.dateToTimestamp(value.updatedAt);
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        // Position 20 feeds the WHERE clause with the same uuid bound at position 1, so the key is
        // rewritten to itself and the row keeps its identity.
        if (value.uuid == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.uuid);
        }
      }
    };
    this.__updateAdapterOfAccountEntry = new EntityDeletionOrUpdateAdapter<AccountEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets an update that collides with another row's unique value delete that
        // other row. The entry's id is written to id and is also used in the WHERE clause.
        return "UPDATE OR REPLACE `account` SET `id` = ?,`user_id` = ?,`book_id` = ?,`name` = ?,`icon` = ?,`type` = ?,`amount` = ?,`is_total_assets` = ?,`remark` = ?,`card_number` = ?,`credits` = ?,`billing_day` = ?,`repayment_day` = ?,`ranking` = ?,`is_hide` = ?,`borrow_at` = ?,`return_at` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccountEntry value) {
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
        final Double _tmp = com.lanrimex.hab.database.converter.Converter.bigToString(value.amount);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmp);
        }
        final Integer _tmp_1 = value.isTotalAssets == null ? null : (value.isTotalAssets ? 1 : 0);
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
        final Double _tmp_2 = com.lanrimex.hab.database.converter.Converter.bigToString(value.credits);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, _tmp_2);
        }
        stmt.bindLong(12, value.billingDay);
        stmt.bindLong(13, value.repaymentDay);
        stmt.bindLong(14, value.ranking);
        final Integer _tmp_3 = value.isHide == null ? null : (value.isHide ? 1 : 0);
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
        // Position 21 is the WHERE id; because position 1 binds the same value, the update never
        // moves a row to a new id.
        stmt.bindLong(21, value.id);
      }
    };
    this.__preparedStmtOfUpdateAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the balance: with 80 bound for account 3, account 3 ends at 80 whatever it
        // held before.
        final String _query = "UPDATE account SET amount=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAmountAdd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adjusts the balance inside SQL, so no earlier read is needed; a balance of 100 with 25
        // bound becomes 125. A NULL delta makes amount + NULL, which is NULL in SQL, so the
        // balance becomes NULL.
        final String _query = "UPDATE account SET amount=amount+? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAmountMinus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirror of the add statement: a balance of 100 with 25 bound becomes 75, while a negative
        // delta raises the balance instead.
        final String _query = "UPDATE account SET amount=amount-? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the log rows matching both uuid and action, leaving rows with other actions
        // for the same uuid in place.
        final String _query = "DELETE FROM `record_log` WHERE `uuid` = ? AND `action` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordLogByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every log row for the uuid regardless of action.
        final String _query = "DELETE FROM `record_log` WHERE `uuid` = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, reporting that this DAO needs no type converter instances supplied to
   * the database; the Converter methods it uses are called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the EditDao version inside one transaction. setTransactionSuccessful is reached only if
   * super returns normally, so an exception from any of its writes makes endTransaction roll all
   * of them back. If super calls the single-statement methods of this class, their own
   * transactions nest inside this one and commit only with it.
   */
  @Override
  public void deleteAccountWithRecord(final AccountEntry data) {
    __db.beginTransaction();
    try {
      super.deleteAccountWithRecord(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given account by id in one transaction; an empty array deletes nothing, and a
   * failure part way through leaves every account in place. assertNotSuspendingTransaction is
   * Room's check against running this blocking write while a suspending transaction is active.
   */
  @Override
  public void deleteAccounts(final AccountEntry... accounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccountEntry.handleMultiple(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the EditDao version in a transaction so its writes commit together or not at all. A
   * thrown exception skips setTransactionSuccessful and rolls everything back.
   */
  @Override
  public void deleteClassification(final ClassificationEntry data) {
    __db.beginTransaction();
    try {
      super.deleteClassification(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the classifications of one book whose id is in the list, building the IN clause with
   * one placeholder per element because the SQL text depends on the list size. For bookId 2 and
   * ids [4, 7, 9] the SQL is DELETE from classification WHERE book_id = ? AND id IN(?,?,?), with 2
   * bound at position 1 and 4, 7 and 9 at positions 2 to 4. An empty list gives IN(), which SQLite
   * accepts and which matches no row; ids itself must not be null.
   */
  @Override
  public void deleteClassificationsWithIds(final long bookId, final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from classification WHERE book_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled per call rather than taken from a shared one, since its
    // placeholder count varies with the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // Binding starts at position 2 because position 1 holds bookId. A null element binds NULL,
    // which equals no id, so it removes nothing.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only execution runs inside the transaction; compiling and binding happen before it and touch
    // no data.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  /**
   * Deletes the record row with the entry's uuid in its own transaction. This statement does not
   * touch account balances or record_log rows.
   */
  @Override
  public void deleteRecord(final RecordEntry record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecordEntry.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the log rows for one uuid and action using the shared statement. The statement is
   * acquired before binding and released in finally after endTransaction, so the compiled
   * statement is handed back for reuse even when the delete throws.
   */
  @Override
  public void deleteRecordLog(final String uuid, final int action) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordLog.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, action);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordLog.release(_stmt);
    }
  }

  /**
   * Transaction wrapper around the EditDao version: all of its writes commit together, and any
   * exception leaves the database as it was before the call.
   */
  @Override
  public void deleteRecordWithAmountChange(final RecordEntry record) {
    __db.beginTransaction();
    try {
      super.deleteRecordWithAmountChange(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapper as deleteRecordWithAmountChange, applied to the EditDao method of
   * this name, so its several writes stay atomic.
   */
  @Override
  public void deleteRecordWithAmountChangeLog(final RecordEntry record) {
    __db.beginTransaction();
    try {
      super.deleteRecordWithAmountChangeLog(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first classification of the book whose system_tag equals the argument, or null
   * when none matches; further matching rows are ignored. A null systemTag binds NULL, and
   * system_tag = NULL never holds, so the result is then null. Column positions are looked up by
   * name first, so a missing column throws instead of reading the wrong field.
   */
  @Override
  public ClassificationEntry getClassificationBySystemTag(final long bookId,
      final String systemTag) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  system_tag = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for two arguments, and release in
    // the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    if (systemTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemTag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
      final ClassificationEntry _result;
      // moveToFirst fails on an empty result, which leads to the null branch; when it succeeds,
      // only that first row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new ClassificationEntry();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.bookId = _cursor.getLong(_cursorIndexOfBookId);
        _result.parentId = _cursor.getLong(_cursorIndexOfParentId);
        // Text columns turn NULL into a null field, while integer columns are read with getLong or
        // getInt directly.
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
        if (_cursor.isNull(_cursorIndexOfSystemTag)) {
          _result.systemTag = null;
        } else {
          _result.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
        }
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.ranking = _cursor.getLong(_cursorIndexOfRanking);
        _result.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Package-private lookup of every classification in a book with the given parent_id, in the
   * order the cursor returns them. The list is empty, never null, when nothing matches.
   */
  @Override
  List<ClassificationEntry> getClassificationWithParentId(final long bookId, final long parentId) {
    final String _sql = "SELECT * FROM classification WHERE book_id = ? AND  parent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfSystemTag = CursorUtil.getColumnIndexOrThrow(_cursor, "system_tag");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfIsDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display");
      // Sized to the row count so the list does not grow while rows are added.
      final List<ClassificationEntry> _result = new ArrayList<ClassificationEntry>(_cursor.getCount());
      // moveToNext starts from before the first row, so every row, the first included, is mapped
      // exactly once.
      while (_cursor.moveToNext()) {
        final ClassificationEntry _item;
        _item = new ClassificationEntry();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.bookId = _cursor.getLong(_cursorIndexOfBookId);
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
        if (_cursor.isNull(_cursorIndexOfSystemTag)) {
          _item.systemTag = null;
        } else {
          _item.systemTag = _cursor.getString(_cursorIndexOfSystemTag);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.ranking = _cursor.getLong(_cursorIndexOfRanking);
        _item.isDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first record_log row matching both uuid and action, or null; a null uuid matches
   * nothing. id, action, refund amount and account, handling fee, reimbursement and update user
   * are not constructor arguments and are assigned after the object is built.
   */
  @Override
  public RecordLogEntry getRecordLogByUuid(final String uuid, final int action) {
    final String _sql = "SELECT * FROM `record_log` WHERE `uuid` = ? AND `action` = ?";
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
      final RecordLogEntry _result;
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
        // The money column is read as a Double, null when the column is NULL, and handed to
        // Converter.stringToBig to obtain the BigDecimal.
        _tmpAmount = com.lanrimex.hab.database.converter.Converter.stringToBig(_tmp);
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
        _tmpBillingAt = com.lanrimex.hab.database.converter.Converter.fromTimestamp(_tmp_1);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = com.lanrimex.hab.database.converter.Converter.fromTimestamp(_tmp_2);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = com.lanrimex.hab.database.converter.Converter.fromTimestamp(_tmp_3);
        // Arguments run uuid, user id, book id, billing time, amount, from and to account,
        // classification, type, remark, tag, photo, then created and updated time, which is not
        // the column order. They must match the RecordLogEntry constructor exactly; where
        // neighbouring types coincide, a swap still compiles and silently fills the wrong fields.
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
        _tmpRefundAmount = com.lanrimex.hab.database.converter.Converter.stringToBig(_tmp_4);
        _result.refundAmount = _tmpRefundAmount;
        _result.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
        final BigDecimal _tmpHandlingFee;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfHandlingFee);
        }
        _tmpHandlingFee = com.lanrimex.hab.database.converter.Converter.stringToBig(_tmp_5);
        _result.handlingFee = _tmpHandlingFee;
        _result.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
        _result.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the records of one user and book that involve the account as source, destination or
   * refund account. For accountId 5, a record with from_account_id 5, one with to_account_id 5 and
   * one with refund_account_id 5 all qualify, each returned once. A null accountId binds NULL in
   * all three places and matches nothing.
   */
  @Override
  public List<RecordEntry> getRecordWithAccountId(final long userId, final long bookId,
      final Long accountId) {
    final String _sql = "SELECT * FROM record WHERE  user_id = ? AND book_id = ? AND (from_account_id = ? OR to_account_id = ? OR refund_account_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    // The same accountId fills placeholders 3, 4 and 5, one for each branch of the OR.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    _argIndex = 4;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    _argIndex = 5;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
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
      while (_cursor.moveToNext()) {
        final RecordEntry _item;
        final BigDecimal _tmpAmount;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = com.lanrimex.hab.database.converter.Converter.stringToBig(_tmp);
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
        _tmpBillingAt = com.lanrimex.hab.database.converter.Converter.fromTimestamp(_tmp_1);
        // The constructor takes eleven values. uuid, refund amount and account, handling fee,
        // reimbursement, created and updated time and update user are then set on the built object
        // from their columns.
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
        _tmpRefundAmount = com.lanrimex.hab.database.converter.Converter.stringToBig(_tmp_2);
        _item.refundAmount = _tmpRefundAmount;
        _item.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
        final BigDecimal _tmpHandlingFee;
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
        }
        _tmpHandlingFee = com.lanrimex.hab.database.converter.Converter.stringToBig(_tmp_3);
        _item.handlingFee = _tmpHandlingFee;
        _item.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
        final Date _tmpCreatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = com.lanrimex.hab.database.converter.Converter.fromTimestamp(_tmp_4);
        _item.createdAt = _tmpCreatedAt;
        _item.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
        final Date _tmpUpdatedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = com.lanrimex.hab.database.converter.Converter.fromTimestamp(_tmp_5);
        _item.updatedAt = _tmpUpdatedAt;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the records of one book whose classification_id is in the given list, using one
   * placeholder per id. For bookId 1 and ids [3, 8] the SQL ends in classification_id IN(?,?), the
   * argument count is 3, and 1, 3 and 8 are bound at positions 1 to 3. An empty list yields IN()
   * and an empty result, and a null list fails on size().
   */
  @Override
  public List<RecordEntry> getRecordWithClassificationsId(final long bookId,
      final List<Long> classificationIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM record WHERE book_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND classification_id IN(");
    final int _inputSize = classificationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query has to be sized for every placeholder: one for book_id plus one per id.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    for (Long _item : classificationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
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
      while (_cursor.moveToNext()) {
        final RecordEntry _item_1;
        final BigDecimal _tmpAmount;
        final Double _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _tmpAmount = com.lanrimex.hab.database.converter.Converter.stringToBig(_tmp);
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
        _tmpBillingAt = com.lanrimex.hab.database.converter.Converter.fromTimestamp(_tmp_1);
        _item_1 = new RecordEntry(_tmpUserId,_tmpBookId,_tmpBillingAt,_tmpAmount,_tmpFromAccountId,_tmpToAccountId,_tmpClassificationId,_tmpType,_tmpRemark,_tmpTag,_tmpPhoto);
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _item_1.uuid = null;
        } else {
          _item_1.uuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final BigDecimal _tmpRefundAmount;
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfRefundAmount);
        }
        _tmpRefundAmount = com.lanrimex.hab.database.converter.Converter.stringToBig(_tmp_2);
        _item_1.refundAmount = _tmpRefundAmount;
        _item_1.refundAccountId = _cursor.getLong(_cursorIndexOfRefundAccountId);
        final BigDecimal _tmpHandlingFee;
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHandlingFee)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfHandlingFee);
        }
        _tmpHandlingFee = com.lanrimex.hab.database.converter.Converter.stringToBig(_tmp_3);
        _item_1.handlingFee = _tmpHandlingFee;
        _item_1.reimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
        final Date _tmpCreatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = com.lanrimex.hab.database.converter.Converter.fromTimestamp(_tmp_4);
        _item_1.createdAt = _tmpCreatedAt;
        _item_1.updateUserId = _cursor.getLong(_cursorIndexOfUpdateUserId);
        final Date _tmpUpdatedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = com.lanrimex.hab.database.converter.Converter.fromTimestamp(_tmp_5);
        _item_1.updatedAt = _tmpUpdatedAt;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts an account or, on a key clash, replaces the existing one, and returns the row id the
   * insert reports. With id 0 the database assigns the key; with an id already present, that row
   * is replaced by this entry. Only the account table is written.
   */
  @Override
  public long insertAccount(final AccountEntry account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside this transaction, and its row id is returned only after
      // setTransactionSuccessful has been reached.
      final long _result = __insertionAdapterOfAccountEntry.insertAndReturnId(account);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the EditDao version inside one transaction, so the account and whatever else it writes
   * are stored together or not at all.
   */
  @Override
  public void insertAccountWithRecord(final AccountEntry data) {
    __db.beginTransaction();
    try {
      super.insertAccountWithRecord(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one record in its own transaction without touching any account balance. A constraint
   * conflict throws from the ABORT insert, setTransactionSuccessful is skipped and nothing is
   * kept.
   */
  @Override
  public void insertRecord(final RecordEntry record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordEntry.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds one record_log row. Passing id 0 lets the database assign the key, since any other id is
   * inserted as given and a clash aborts the insert.
   */
  @Override
  public void insertRecordLog(final RecordLogEntry recordLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordLogEntry.insert(recordLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Transaction wrapper for the EditDao version; if any of its steps throws, none of its writes
   * survive endTransaction.
   */
  @Override
  public void insertRecordWithAmountAdd(final RecordEntry record) {
    __db.beginTransaction();
    try {
      super.insertRecordWithAmountAdd(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapper as insertRecordWithAmountAdd, around the EditDao method of this name.
   */
  @Override
  public void insertRecordWithAmountMinus(final RecordEntry record) {
    __db.beginTransaction();
    try {
      super.insertRecordWithAmountMinus(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapper again: every write made by the EditDao version of this method commits in a single
   * transaction.
   */
  @Override
  public void insertRecordWithAmountTransfer(final RecordEntry record) {
    __db.beginTransaction();
    try {
      super.insertRecordWithAmountTransfer(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes both the old and the new account entries and runs the EditDao logic for them inside one
   * transaction, so the writes it makes for the pair are applied together or not at all.
   */
  @Override
  public void updateAccountWithRecord(final AccountEntry oldAccount, final AccountEntry newAccount) {
    __db.beginTransaction();
    try {
      super.updateAccountWithRecord(oldAccount, newAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each account by id in one transaction. An entry whose id matches no row changes
   * nothing and raises no error, and an empty array does nothing.
   */
  @Override
  public void updateAccounts(final AccountEntry... accounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccountEntry.handleMultiple(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the balance of one account to the given BigDecimal, converted to a double by
   * Converter.bigToString. It follows the same acquire, bind, execute, release pattern as
   * deleteRecordLog; an unknown accountId silently updates no row.
   */
  @Override
  public void updateAmount(final long accountId, final BigDecimal amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmount.acquire();
    int _argIndex = 1;
    final Double _tmp = com.lanrimex.hab.database.converter.Converter.bigToString(amount);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAmount.release(_stmt);
    }
  }

  /**
   * Adds the given amount to one account's balance in SQL, so the result depends on what is stored
   * when the statement runs rather than on a value read earlier; 100 plus 20.5 stores 120.5.
   */
  @Override
  public void updateAmountAdd(final long accountId, final BigDecimal amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmountAdd.acquire();
    int _argIndex = 1;
    final Double _tmp = com.lanrimex.hab.database.converter.Converter.bigToString(amount);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAmountAdd.release(_stmt);
    }
  }

  /**
   * Subtracts the given amount from one account's balance; 100 minus 30 stores 70. The statement
   * has no lower bound, so a balance can go below zero.
   */
  @Override
  public void updateAmountMinus(final long accountId, final BigDecimal amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmountMinus.acquire();
    int _argIndex = 1;
    final Double _tmp = com.lanrimex.hab.database.converter.Converter.bigToString(amount);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAmountMinus.release(_stmt);
    }
  }

  /**
   * Receives the record before and after the edit and runs the EditDao version inside one
   * transaction, so whatever it writes for the two commits as a unit.
   */
  @Override
  public void updateRecordWithAmountChange(final RecordEntry oldRecord,
      final RecordEntry newRecord) {
    __db.beginTransaction();
    try {
      super.updateRecordWithAmountChange(oldRecord, newRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Transaction wrapper for the EditDao version; an exception from any of its writes rolls all of
   * them back.
   */
  @Override
  public void updateRecordWithLog(final RecordEntry record) {
    __db.beginTransaction();
    try {
      super.updateRecordWithLog(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each record by uuid in one transaction. It neither adjusts account balances nor
   * writes log rows, and records whose uuid is not in the table are skipped without error.
   */
  @Override
  public void updateRecords(final RecordEntry... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecordEntry.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overload that clears all log rows for a uuid. Like the two-argument form, it acquires the
   * shared statement before binding and releases it in finally after the transaction ends.
   */
  @Override
  public void deleteRecordLog(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordLogByUuid.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordLogByUuid.release(_stmt);
    }
  }
}
