/*
 * Declares Room operations on BookUserEntry rows: replace-on-conflict insert and update, delete by
 * entry or by book, and two reads returned as RxJava Flowables that emit again after book_user
 * changes.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrimex.hab.database.entry.BookUserEntry;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface BookUserDao {
    /**
     * REPLACE lets re-inserting a stored entry overwrite it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookUsers(BookUserEntry... bookUsers);

    @Delete
    void deleteBookUsers(BookUserEntry... bookUsers);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateBookUsers(BookUserEntry... bookUsers);

    /**
     * This query removes the book_user rows of the book.
     */
    @Query("DELETE FROM `book_user` WHERE `book_id` = :bookId")
    void deleteBookUserByBook(long bookId);

    @Query("SELECT * from book_user")
    Flowable<List<BookUserEntry>> getAllBookUsers();

    /**
     * Rows come back with the highest role first.
     */
    @Query("SELECT * from book_user WHERE book_id = :bookId ORDER BY role DESC")
    Flowable<List<BookUserEntry>> getBookUsers(long bookId);
}
