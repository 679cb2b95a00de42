/*
 * setLog inserts one log row inside its own transaction through a prepared insertion adapter.
 * getAccountLog binds the book and classification ids once and returns a Flowable that re-runs the
 * query whenever the account_log table changes. Each run builds a fresh list from the cursor.
 */
package com.lanrimex.hab.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrimex.hab.database.entry.AccountLogEntry;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of AccountLogDao: the accounts chosen per classification, newest first.
 */
@SuppressWarnings("unchecked")
public final class AccountLogDao_Impl implements AccountLogDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every setLog call.
   */
  private final EntityInsertionAdapter<AccountLogEntry> __insertionAdapterOfAccountLogEntry;

  public AccountLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountLogEntry = new EntityInsertionAdapter<AccountLogEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new rowid. With OR ABORT, a key
        // clash throws instead of replacing the row.
        return "INSERT OR ABORT INTO `account_log` (`id`,`book_id`,`classification_id`,`account_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountLogEntry value) {
        // Bind indexes follow the column order of the INSERT above, so changing one requires
        // changing the other.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.classificationId);
        stmt.bindLong(4, value.accountId);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void setLog(final AccountLogEntry log) {
    // Throws if called from inside a suspending transaction, where a blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountLogEntry.insert(log);
      // Success is marked only after the insert returns; if the insert throws, this step is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<AccountLogEntry>> getAccountLog(final long bookId, final long classificationId) {
    final String _sql = "SELECT * from account_log WHERE book_id = ? AND classification_id = ? ORDER BY id DESC";
    // Two placeholders, bound below in the order book_id, then classification_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, classificationId);
    // false runs the read outside a transaction. The table array is what Room watches, so any
    // write to account_log re-runs call.
    return RxRoom.createFlowable(__db, false, new String[]{"account_log"}, new Callable<List<AccountLogEntry>>() {
      @Override
      public List<AccountLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, by name; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final List<AccountLogEntry> _result = new ArrayList<AccountLogEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountLogEntry _item;
            final long _tmpClassificationId;
            _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            // id and bookId are set after construction, because the constructor takes only the
            // classification and account ids.
            _item = new AccountLogEntry(_tmpClassificationId,_tmpAccountId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.bookId = _tmpBookId;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement is kept for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement goes back to Room's pool only when the callable itself is collected,
        // since the Flowable may query many times.
        _statement.release();
      }
    });
  }
}
