/*
 * Concrete Room database behind AppDatabase. createOpenHelper supplies the schema callback that
 * creates or drops the ten tables and their indexes, and passes open events to registered
 * callbacks and the invalidation tracker. createInvalidationTracker names the tables whose writes
 * notify observers, and clearAllTables empties them in one transaction. Each DAO getter builds its
 * implementation once per database instance with double-checked locking. getRequiredTypeConverters
 * tells Room which converters each DAO needs.
 */
package com.lanrimex.hab.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.lanrimex.hab.database.dao.AccountDao;
import com.lanrimex.hab.database.dao.AccountLogDao;
import com.lanrimex.hab.database.dao.BookDao;
import com.lanrimex.hab.database.dao.BookSyncDao;
import com.lanrimex.hab.database.dao.BookUserDao;
import com.lanrimex.hab.database.dao.BookUserSyncDao;
import com.lanrimex.hab.database.dao.BudgetDao;
import com.lanrimex.hab.database.dao.ClassificationDao;
import com.lanrimex.hab.database.dao.EditDao;
import com.lanrimex.hab.database.dao.RecordDao;
import com.lanrimex.hab.database.dao.RecordLogDao;
import com.lanrimex.hab.database.dao.RemarkLogDao;
import com.lanrimex.hab.database.dao.AccountDao_Impl;
import com.lanrimex.hab.database.dao.AccountLogDao_Impl;
import com.lanrimex.hab.database.dao.BookDao_Impl;
import com.lanrimex.hab.database.dao.BookSyncDao_Impl;
import com.lanrimex.hab.database.dao.BookUserDao_Impl;
import com.lanrimex.hab.database.dao.BookUserSyncDao_Impl;
import com.lanrimex.hab.database.dao.BudgetDao_Impl;
import com.lanrimex.hab.database.dao.ClassificationDao_Impl;
import com.lanrimex.hab.database.dao.EditDao_Impl;
import com.lanrimex.hab.database.dao.RecordDao_Impl;
import com.lanrimex.hab.database.dao.RecordLogDao_Impl;
import com.lanrimex.hab.database.dao.RemarkLogDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (version 1): creates the ten tables and hands out one instance
 * of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily filled DAO caches, one per database object. After AppDatabase.done and a new
  // getInstance, a new AppDatabase_Impl starts with empty caches. volatile makes the unlocked read
  // in each getter see a fully constructed DAO.
  private volatile AccountDao _accountDao;
  private volatile AccountLogDao _accountLogDao;
  private volatile BookDao _bookDao;
  private volatile BookSyncDao _bookSyncDao;
  private volatile BookUserDao _bookUserDao;
  private volatile BookUserSyncDao _bookUserSyncDao;
  private volatile BudgetDao _budgetDao;
  private volatile ClassificationDao _classificationDao;
  private volatile EditDao _editDao;
  private volatile RecordDao _recordDao;
  private volatile RecordLogDao _recordLogDao;
  private volatile RemarkLogDao _remarkLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version, and the hash passed at the end of this call is
    // compared with the one stored in room_master_table when an existing file opens; a mismatch
    // makes Room refuse the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so running it on a file that already has the table
        // changes nothing. Money columns are REAL through Converter's Double mapping, and dates
        // are INTEGER milliseconds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `is_total_assets` INTEGER, `remark` TEXT, `card_number` TEXT, `credits` REAL NOT NULL, `billing_day` INTEGER NOT NULL, `repayment_day` INTEGER NOT NULL, `ranking` INTEGER NOT NULL, `is_hide` INTEGER, `borrow_at` INTEGER NOT NULL, `return_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER NOT NULL)");
        // SQLite can use a composite index only for conditions on its leading columns, so this
        // index helps queries that constrain amount first.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_account_amount_book_id_user_id_type` ON `account` (`amount`, `book_id`, `user_id`, `type`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `classification_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_account_log_book_id_classification_id` ON `account_log` (`book_id`, `classification_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT, `remark` TEXT, `admin` INTEGER NOT NULL, `background_image` TEXT, `start_day` INTEGER NOT NULL, `is_hide` INTEGER, `ranking` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER NOT NULL)");
        // book_sync is keyed by book_id, so each book holds at most one last_sync_id row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_sync` (`book_id` INTEGER NOT NULL, `last_sync_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `role` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL, `vip_expiration` INTEGER NOT NULL, `referrer` INTEGER NOT NULL, `phone` TEXT, `wx_openid` TEXT, `nickname` TEXT, `avatar` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `budget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `classification_id` INTEGER NOT NULL, `budget` REAL, `ranking` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_budget_book_id_classification_id` ON `budget` (`book_id`, `classification_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `type` INTEGER NOT NULL, `ranking` INTEGER NOT NULL, `is_display` INTEGER NOT NULL, `system_tag` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_classification_type_ranking` ON `classification` (`type`, `ranking`)");
        // record is keyed by a text uuid instead of an autoincrement id, and updated_at is the one
        // nullable date column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`uuid` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `amount` REAL NOT NULL, `billing_at` INTEGER NOT NULL, `refund_amount` REAL, `from_account_id` INTEGER NOT NULL, `to_account_id` INTEGER NOT NULL, `refund_account_id` INTEGER NOT NULL, `classification_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `remark` TEXT, `tag` TEXT, `photo` TEXT, `reimbursement` INTEGER NOT NULL, `handling_fee` REAL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `update_user_id` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_record_amount_book_id_user_id_type_billing_at` ON `record` (`amount`, `book_id`, `user_id`, `type`, `billing_at`)");
        // record_log repeats every record column plus its own id and an action, so one uuid can
        // have many log rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `amount` REAL NOT NULL, `billing_at` INTEGER NOT NULL, `refund_amount` REAL, `from_account_id` INTEGER NOT NULL, `to_account_id` INTEGER NOT NULL, `refund_account_id` INTEGER NOT NULL, `classification_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `remark` TEXT, `tag` TEXT, `photo` TEXT, `reimbursement` INTEGER NOT NULL, `handling_fee` REAL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `update_user_id` INTEGER NOT NULL, `action` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_record_log_book_id_user_id_uuid` ON `record_log` (`book_id`, `user_id`, `uuid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remark_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `classification_id` INTEGER NOT NULL, `remark` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_remark_log_book_id_classification_id` ON `remark_log` (`book_id`, `classification_id`)");
        // Creates Room's bookkeeping table next to the app tables.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the identity hash under a fixed id, and INSERT OR REPLACE keeps a single row.
        // This hash must equal the one passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '250d42bd2666998363124d90443d91d9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all ten tables, then tells each registered callback through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `account`");
        _db.execSQL("DROP TABLE IF EXISTS `account_log`");
        _db.execSQL("DROP TABLE IF EXISTS `book`");
        _db.execSQL("DROP TABLE IF EXISTS `book_sync`");
        _db.execSQL("DROP TABLE IF EXISTS `book_user`");
        _db.execSQL("DROP TABLE IF EXISTS `budget`");
        _db.execSQL("DROP TABLE IF EXISTS `classification`");
        _db.execSQL("DROP TABLE IF EXISTS `record`");
        _db.execSQL("DROP TABLE IF EXISTS `record_log`");
        _db.execSQL("DROP TABLE IF EXISTS `remark_log`");
        // mCallbacks stays null when the builder registered no callbacks, so each loop here is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs only for a newly created file, after createAllTables, and forwards the event to
            // the callbacks.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection in the base class and sets up the invalidation tracker on it
        // before user callbacks run, so they see a fully working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; the schema here defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // There is only version 1 and no migration, so the tables are always the ones created above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "250d42bd2666998363124d90443d91d9");
    // The helper opens the file under the builder's name, e.g. hab_3.db, with the callback above
    // handling creation, opening and the hash check.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration; Room uses the framework SQLite helper
    // unless another factory is set.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any listed table invalidates the Room queries that read it, which makes observed
    // queries emit again.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account","account_log","book","book_sync","book_user","budget","classification","record","record_log","remark_log");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the DELETEs and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETEs commit together; if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls every one of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `account_log`");
      _db.execSQL("DELETE FROM `book`");
      _db.execSQL("DELETE FROM `book_sync`");
      _db.execSQL("DELETE FROM `book_user`");
      _db.execSQL("DELETE FROM `budget`");
      _db.execSQL("DELETE FROM `classification`");
      _db.execSQL("DELETE FROM `record`");
      _db.execSQL("DELETE FROM `record_log`");
      _db.execSQL("DELETE FROM `remark_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure. A full WAL checkpoint copies logged pages back into the main
      // file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares; Room reads
    // this map during initialization.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountLogDao.class, AccountLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookSyncDao.class, BookSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookUserDao.class, BookUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookUserSyncDao.class, BookUserSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BudgetDao.class, BudgetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassificationDao.class, ClassificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EditDao.class, EditDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordLogDao.class, RecordLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemarkLogDao.class, RemarkLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AccountDao accountDao() {
    // Unlocked fast path: once the field is set it is returned without locking. Inside the lock
    // the field is checked again, so two threads cannot each create an AccountDao_Impl. Every DAO
    // getter below follows the same pattern.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public AccountLogDao accountLogDao() {
    if (_accountLogDao != null) {
      return _accountLogDao;
    } else {
      synchronized(this) {
        if(_accountLogDao == null) {
          _accountLogDao = new AccountLogDao_Impl(this);
        }
        return _accountLogDao;
      }
    }
  }

  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public BookSyncDao bookSyncDao() {
    if (_bookSyncDao != null) {
      return _bookSyncDao;
    } else {
      synchronized(this) {
        if(_bookSyncDao == null) {
          _bookSyncDao = new BookSyncDao_Impl(this);
        }
        return _bookSyncDao;
      }
    }
  }

  @Override
  public BookUserDao bookUserDao() {
    if (_bookUserDao != null) {
      return _bookUserDao;
    } else {
      synchronized(this) {
        if(_bookUserDao == null) {
          _bookUserDao = new BookUserDao_Impl(this);
        }
        return _bookUserDao;
      }
    }
  }

  @Override
  public BookUserSyncDao bookUserSyncDao() {
    if (_bookUserSyncDao != null) {
      return _bookUserSyncDao;
    } else {
      synchronized(this) {
        if(_bookUserSyncDao == null) {
          _bookUserSyncDao = new BookUserSyncDao_Impl(this);
        }
        return _bookUserSyncDao;
      }
    }
  }

  @Override
  public BudgetDao budgetDao() {
    if (_budgetDao != null) {
      return _budgetDao;
    } else {
      synchronized(this) {
        if(_budgetDao == null) {
          _budgetDao = new BudgetDao_Impl(this);
        }
        return _budgetDao;
      }
    }
  }

  @Override
  public ClassificationDao classificationDao() {
    if (_classificationDao != null) {
      return _classificationDao;
    } else {
      synchronized(this) {
        if(_classificationDao == null) {
          _classificationDao = new ClassificationDao_Impl(this);
        }
        return _classificationDao;
      }
    }
  }

  @Override
  public EditDao editDao() {
    if (_editDao != null) {
      return _editDao;
    } else {
      synchronized(this) {
        if(_editDao == null) {
          _editDao = new EditDao_Impl(this);
        }
        return _editDao;
      }
    }
  }

  @Override
  public RecordDao recordDao() {
    // Same once-per-database construction. RecordDao_Impl is bound to this database object, so
    // after a user switch through done the widget and screens must fetch it again from the new
    // instance.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  @Override
  public RecordLogDao recordLogDao() {
    if (_recordLogDao != null) {
      return _recordLogDao;
    } else {
      synchronized(this) {
        if(_recordLogDao == null) {
          _recordLogDao = new RecordLogDao_Impl(this);
        }
        return _recordLogDao;
      }
    }
  }

  @Override
  public RemarkLogDao remarkLogDao() {
    if (_remarkLogDao != null) {
      return _remarkLogDao;
    } else {
      synchronized(this) {
        if(_remarkLogDao == null) {
          _remarkLogDao = new RemarkLogDao_Impl(this);
        }
        return _remarkLogDao;
      }
    }
  }
}
