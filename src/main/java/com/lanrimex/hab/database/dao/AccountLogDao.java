package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanrimex.hab.database.entry.AccountLogEntry;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 记账账户历史: the account last used per classification (-1 for all classifications).
 */
@Dao
public interface AccountLogDao {
    /**
     * Newest first, so the first entry is the account used last.
     */
    @Query("SELECT * from account_log WHERE book_id = :bookId AND classification_id = :classificationId ORDER BY id DESC")
    Flowable<List<AccountLogEntry>> getAccountLog(long bookId, long classificationId);

    /**
     * Each call adds a new row and keeps the older ones, so the log grows with every use.
     */
    @Insert
    void setLog(AccountLogEntry log);
}
