/*
 * Declares Room operations on the book_sync table: batch insert, delete and update of entries,
 * removal of one book's row by book id, and reads of a single book's row or of every row.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrimex.hab.database.entry.BookSyncEntry;

import java.util.List;

/**
 * 账本同步进度: one row per book with the id of the last record pulled from the server.
 */
@Dao
public interface BookSyncDao {
    /**
     * REPLACE makes an insert that hits an existing key overwrite the stored row instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookSyncs(BookSyncEntry... bookSyncs);

    @Delete
    void deleteBookSyncs(BookSyncEntry... bookSyncs);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateBookSyncs(BookSyncEntry... bookSyncs);

    @Query("DELETE FROM `book_sync` WHERE `book_id` = :bookId")
    void deleteBookSyncByBook(long bookId);

    @Query("SELECT * from book_sync WHERE book_id = :bookId")
    BookSyncEntry getBookSyncByBookId(long bookId);

    @Query("SELECT * from book_sync")
    List<BookSyncEntry> getBookSyncs();
}
