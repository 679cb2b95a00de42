/*
 * Declares Room access to remark_log rows, which are scoped by book and classification: a reactive
 * newest-first list, inserts and updates that replace on conflict, deletes, and a clear for one
 * book and classification.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrimex.hab.database.entry.RemarkLogEntry;

import io.reactivex.Flowable;

import java.util.List;

/**
 * getRemarkLogs emits again whenever remark_log changes. Inserting an entry whose id already
 * exists overwrites that row instead of failing.
 */
@Dao
public interface RemarkLogDao {
    //获取内容
    @Query("SELECT * from remark_log WHERE book_id = :bookId AND classification_id = :classificationId ORDER BY id DESC LIMIT :limit")
    Flowable<List<RemarkLogEntry>> getRemarkLogs(long bookId,long classificationId,int limit);
    //添加内容
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertRemarkLog(RemarkLogEntry remarkLogEntry);
    //添加内容
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRemarkLogs(RemarkLogEntry... remarkLogEntries);

    //编辑内容
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateRemarkLogs(RemarkLogEntry... remarkLogEntries);
    //删除内容
    @Delete
    void deleteRemarkLogs(RemarkLogEntry... remarkLogEntries);
    //清空内容
    @Query("DELETE FROM remark_log WHERE book_id = :bookId AND classification_id = :classificationId")
    void clearRemarkLogs(long bookId,long classificationId);


}
