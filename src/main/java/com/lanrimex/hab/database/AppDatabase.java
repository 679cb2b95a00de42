/*
 * Room database with ten entity tables and one accessor per DAO interface; Converter maps
 * BigDecimal and Date columns. getInstance lazily builds a single process-wide instance with
 * double-checked locking. done closes that instance and drops it under the same class lock.
 */
package com.lanrimex.hab.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.lanrimex.hab.App;
import com.lanrimex.hab.database.converter.Converter;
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
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountLogEntry;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.BookSyncEntry;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordLogEntry;
import com.lanrimex.hab.database.entry.RemarkLogEntry;
import com.lanrimex.hab.utils.Utils;

/**
 * One database file per user ("hab_0.db" when not logged in). getInstance opens the file of the
 * user logged in at that moment; done() closes it, so the next getInstance follows a login or a
 * logout.
 */
@Database(entities = {AccountEntry.class, AccountLogEntry.class, BookEntry.class, BookSyncEntry.class,
        BookUserEntry.class, BudgetEntry.class, ClassificationEntry.class, RecordEntry.class,
        RecordLogEntry.class, RemarkLogEntry.class}, version = 1, exportSchema = false)
@TypeConverters(Converter.class)
public abstract class AppDatabase extends RoomDatabase {
    // volatile, so the unlocked read in getInstance sees a fully built instance; done sets it back
    // to null.
    private static volatile AppDatabase INSTANCE;

    public abstract AccountDao accountDao();

    public abstract AccountLogDao accountLogDao();

    public abstract BookDao bookDao();

    public abstract BookSyncDao bookSyncDao();

    public abstract BookUserDao bookUserDao();

    public abstract BookUserSyncDao bookUserSyncDao();

    public abstract BudgetDao budgetDao();

    public abstract ClassificationDao classificationDao();

    public abstract EditDao editDao();

    public abstract RecordDao recordDao();

    public abstract RecordLogDao recordLogDao();

    public abstract RemarkLogDao remarkLogDao();

    public static AppDatabase getInstance() {
        // Fast path without the lock; the second check inside the lock keeps two threads from each
        // building a database.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The file name is fixed when the instance is built, e.g. user id 7 gives
                    // hab_7.db. A later change of user has no effect until done is called.
                    INSTANCE = Room.databaseBuilder(Utils.getContext(), AppDatabase.class,
                            "hab_" + App.getINSTANCE().getCurrentUserId() + ".db").build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 关闭当前数据库
     */
    public static void done() {
        // Uses the same lock as getInstance, so a close cannot interleave with a build; calling it
        // again once the instance is gone does nothing.
        synchronized (AppDatabase.class) {
            if (INSTANCE != null) {
                // DAOs taken from this instance belong to the closed database, so callers must get
                // fresh ones through a new getInstance.
                INSTANCE.close();
                INSTANCE = null;
            }
        }
    }
}
