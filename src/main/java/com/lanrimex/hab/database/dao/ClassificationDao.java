/*
 * Declares Room reads and writes on the classification table, with every query filtered by
 * book_id. Rows with parent_id 0 are parent classifications, and other rows name their parent's
 * id. getClassifications, getParentClassifications and getSubClassifications keep only rows with
 * is_display = 1. Flowable methods emit again when the table changes, while getClassificationsSync
 * and getRecordClassificationCount run once on the calling thread.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrimex.hab.database.entry.ClassificationEntry;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface ClassificationDao {
    /**
     * Returns every classification of the book regardless of type or display flag, by ranking,
     * with newer ids first when rankings tie.
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId ORDER BY ranking ASC, id DESC")
    Flowable<List<ClassificationEntry>> getAllClassifications(long bookId);

    /**
     * 获取账本的所有分类,按父分类排序
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId ORDER BY parent_id ASC")
    List<ClassificationEntry> getClassificationsSync(long bookId);

    /**
     * 获取某类型的所有分类,包括未启用的
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  type = :type ORDER BY ranking ASC, id DESC")
    Flowable<List<ClassificationEntry>> getClassificationsWithDisable(long bookId, int type);

    /**
     * 获取某类型已经启用的分类
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  type = :type AND is_display = 1 ORDER BY ranking ASC, id DESC")
    Flowable<List<ClassificationEntry>> getClassifications(long bookId, int type);

    /**
     * 获取父分类
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  type = :type AND parent_id = 0 ORDER BY is_display DESC, ranking ASC, id DESC")
    Flowable<List<ClassificationEntry>> getAllParentClassifications(long bookId, int type);


    /**
     * 获取已经启用的父分类
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  type = :type AND is_display = 1 AND parent_id = 0 ORDER BY ranking ASC, id DESC")
    Flowable<List<ClassificationEntry>> getParentClassifications(long bookId, int type);

    /**
     * 获取所有子分类
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  parent_id = :id ORDER BY is_display DESC, ranking ASC, id DESC")
    Flowable<List<ClassificationEntry>> getAllSubClassifications(long bookId, long id);

    /**
     * Returns only the enabled children of the given parent, so it does not need the
     * is_display-first sort that getAllSubClassifications uses.
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  parent_id = :id AND is_display = 1 ORDER BY ranking ASC, id DESC")
    Flowable<List<ClassificationEntry>> getSubClassifications(long bookId, long id);

    /**
     * The id is matched together with bookId, so an id that belongs to another book finds nothing.
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND id = :id")
    Flowable<ClassificationEntry> getClassificationsById(long bookId, long id);

    /**
     * 根据分类的名称找分类
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  type = :type AND name = :name")
    Flowable<ClassificationEntry> checkClassificationByName(long bookId, int type, String name);

    /**
     * 根据分类的SystemTag找分类
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  system_tag = :systemTag")
    Flowable<ClassificationEntry> getClassificationBySystemTag(long bookId, String systemTag);

    @Insert
    void insertClassifications(ClassificationEntry... classifications);

    /**
     * Returns the row id of the newly inserted classification.
     */
    @Insert
    long insertClassification(ClassificationEntry classification);

    /**
     * 更新
     */
    @Update
    void updateClassifications(ClassificationEntry... classifications);

    /**
     * Each entry is deleted by its primary key; its other fields are ignored.
     */
    @Delete
    void deleteClassifications(ClassificationEntry... classifications);

    @Delete
    void deleteClassification(ClassificationEntry classification);

    /**
     * Removes all of a book's classifications in a single statement, whatever their type or
     * parent.
     */
    @Query("DELETE FROM `classification` WHERE `book_id` = :bookId")
    void deleteClassificationByBook(long bookId);

    /**
     * Counts the book's classification rows and returns 0 when the book has none.
     */
    @Query("SELECT count(classification.id) FROM classification WHERE book_id = :bookId")
    long getRecordClassificationCount(long bookId);
}
