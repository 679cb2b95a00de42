/*
 * Declares Room access to the record_log table. It can look up one entry by uuid and action, and
 * read a book's entries in ascending id order a page at a time. For the next page, pass the last
 * id already read as lastId. It also offers single, batch, per-book and per-uuid deletes and
 * updates.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrimex.hab.database.entry.RecordLogEntry;

import java.util.List;

//账单修改记录
@Dao
public interface RecordLogDao {

    /**
     * Returns the entry matching both uuid and action, or null when none matches.
     */
    @Query("SELECT * FROM `record_log` WHERE `uuid` = :uuid AND `action` = :action")
    RecordLogEntry getRecordLogByUuid(String uuid, int action);

    //获取账单修改记录
    @Query("SELECT * from record_log WHERE book_id = :bookId ORDER BY id ASC LIMIT :limit")
    List<RecordLogEntry> getRecordLog(long bookId,int limit);
    //获取账单修改记录
    @Query("SELECT * from record_log WHERE book_id = :bookId AND id > :lastId ORDER BY id ASC LIMIT :limit")
    List<RecordLogEntry> getRecordLog(long bookId, int lastId,int limit);

    //添加账单修改记录
    @Insert
    void insertRecordLog(RecordLogEntry recordLogEntry);
    //编辑账单修改记录
    @Update
    void updateRecordLog(RecordLogEntry recordLogEntry);
    //删除账单修改记录
    @Delete
    void deleteRecordLog(RecordLogEntry recordLogEntry);
    //删除账单修改记录
    @Query("DELETE FROM `record_log` WHERE `book_id` = :bookId")
    void deleteRecordLogByBook(long bookId);
    //删除账单修改记录
    @Query("DELETE FROM `record_log` WHERE `uuid` = :uuid")
    void deleteRecordLog(String uuid);

    //删除账单修改记录
    @Delete
    void deleteRecordLogs(RecordLogEntry... items);

    //编辑账单修改记录
    @Update
    void updateRecordLogs(RecordLogEntry... items);

}
