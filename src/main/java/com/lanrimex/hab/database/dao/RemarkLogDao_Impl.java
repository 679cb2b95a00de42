/*
 * Implements RemarkLogDao on one RoomDatabase. The constructor builds an insert adapter, a delete
 * adapter, an update adapter and a shared DELETE statement, all tied to that database. Each write
 * runs in its own transaction ended in a finally block, so an exception rolls back everything that
 * method wrote. The read returns a Flowable that reruns the same bound query each time remark_log
 * is written.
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

import com.lanrimex.hab.database.entry.RemarkLogEntry;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RemarkLogDao_Impl implements RemarkLogDao {
  /**
   * All adapters and statements run on this database, and every write method opens and ends its
   * transaction here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemarkLogEntry> __insertionAdapterOfRemarkLogEntry;

  private final EntityDeletionOrUpdateAdapter<RemarkLogEntry> __deletionAdapterOfRemarkLogEntry;

  private final EntityDeletionOrUpdateAdapter<RemarkLogEntry> __updateAdapterOfRemarkLogEntry;

  /**
   * Compiled once and reused: clearRemarkLogs must acquire it before binding and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRemarkLogs;

  public RemarkLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemarkLogEntry = new EntityInsertionAdapter<RemarkLogEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; an entry with id
        // 0 gets the next id, while id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `remark_log` (`id`,`book_id`,`classification_id`,`remark`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemarkLogEntry value) {
        // Bind indices follow the column order of the query: 1 id, 2 book_id, 3 classification_id,
        // 4 remark.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.classificationId);
        // A null remark is bound as SQL NULL because bindString rejects null.
        if (value.remark == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remark);
        }
      }
    };
    this.__deletionAdapterOfRemarkLogEntry = new EntityDeletionOrUpdateAdapter<RemarkLogEntry>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the entry's other fields do not affect which row is
        // deleted.
        return "DELETE FROM `remark_log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemarkLogEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRemarkLogEntry = new EntityDeletionOrUpdateAdapter<RemarkLogEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the written id collides with another row, that row is removed
        // instead of the update failing.
        return "UPDATE OR REPLACE `remark_log` SET `id` = ?,`book_id` = ?,`classification_id` = ?,`remark` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemarkLogEntry value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        stmt.bindLong(3, value.classificationId);
        if (value.remark == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remark);
        }
        // The WHERE id is the same value as the SET id, so the row keeps its id.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfClearRemarkLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remark_log WHERE book_id = ? AND classification_id = ?";
        return _query;
      }
    };
  }

  /**
   * Every column is a long or a string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertRemarkLog(final RemarkLogEntry remarkLogEntry) {
    // Throws if called inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted or replaced row; for an entry with id 0, that is the
      // newly assigned id.
      final long _result = __insertionAdapterOfRemarkLogEntry.insertAndReturnId(remarkLogEntry);
      // Marking success before endTransaction commits the write; if the insert throws, this line
      // is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRemarkLogs(final RemarkLogEntry... remarkLogEntries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries share one transaction, so a failure partway leaves none of them stored.
      __insertionAdapterOfRemarkLogEntry.insert(remarkLogEntries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRemarkLogs(final RemarkLogEntry... remarkLogEntries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes once per entry; an id with no row simply deletes nothing.
      __deletionAdapterOfRemarkLogEntry.handleMultiple(remarkLogEntries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRemarkLogs(final RemarkLogEntry... remarkLogEntries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entry updates the row with its own id; an id with no row changes nothing.
      __updateAdapterOfRemarkLogEntry.handleMultiple(remarkLogEntries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRemarkLogs(final long bookId, final long classificationId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it is returned in the finally block below so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemarkLogs.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, classificationId);
    __db.beginTransaction();
    try {
      // The count of removed rows is returned by this call but discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is given back even when the delete throws.
      __preparedStmtOfClearRemarkLogs.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RemarkLogEntry>> getRemarkLogs(final long bookId, final long classificationId,
      final int limit) {
    final String _sql = "SELECT * from remark_log WHERE book_id = ? AND classification_id = ? ORDER BY id DESC LIMIT ?";
    // Takes a pooled query with 3 arguments; it stays held for the life of the Flowable and is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, classificationId);
    _argIndex = 3;
    // A negative limit means no upper bound in SQLite.
    _statement.bindLong(_argIndex, limit);
    // false means the query runs outside a transaction. Naming remark_log makes Room rerun call()
    // and emit a new list after each write to that table.
    return RxRoom.createFlowable(__db, false, new String[] {"remark_log"}, new Callable<List<RemarkLogEntry>>() {
      @Override
      public List<RemarkLogEntry> call() throws Exception {
        // The same bound statement is rerun on each emission, so bookId, classificationId and
        // limit stay fixed for the life of the Flowable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfClassificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "classification_id");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // An empty result yields an empty list, never null.
          final List<RemarkLogEntry> _result = new ArrayList<RemarkLogEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpClassificationId;
            _tmpClassificationId = _cursor.getLong(_cursorIndexOfClassificationId);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            // Only the classification and remark go through the constructor; id and bookId are
            // assigned from the cursor below.
            final RemarkLogEntry _item = new RemarkLogEntry(_tmpClassificationId,_tmpRemark);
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the Callable is garbage collected, since every
        // emission reuses it.
        _statement.release();
      }
    });
  }
}
