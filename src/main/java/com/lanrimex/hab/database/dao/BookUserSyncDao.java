/*
 * Declares blocking Room operations on BookUserEntry rows: replace-on-conflict insert and update,
 * delete by entry or by book id, and a read that returns all book_user rows once as a plain List.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrimex.hab.database.entry.BookUserEntry;

import java.util.List;

@Dao
public interface BookUserSyncDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookSyncs(BookUserEntry... bookUsers);

    @Delete
    void deleteBookSyncs(BookUserEntry... bookUsers);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateBookSyncs(BookUserEntry... bookUsers);

    /**
     * Like BookUserDao's, this deletes the book_user rows of the book.
     */
    @Query("DELETE FROM `book_user` WHERE `book_id` = :bookId")
    void deleteBookUserByBook(long bookId);

    /**
     * Unlike a Flowable, this returns one snapshot that does not update later.
     */
    @Query("SELECT * from book_user")
    List<BookUserEntry> getBookUserSyncs();
}
