package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrimex.hab.database.entry.BookEntry;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 账本; books are listed by ranking, newest id first among equal rankings.
 */
@Dao
public interface BookDao {
    /**
     * Returns the row id, which is the new book's id when id is 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertBook(BookEntry book);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBooks(BookEntry... books);

    @Delete
    void deleteBooks(BookEntry... books);

    /**
     * UPDATE OR REPLACE: if the new values clash with another row's unique key, that row is
     * deleted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateBooks(BookEntry... books);

    @Query("SELECT * from book ORDER BY ranking ASC, id DESC")
    Flowable<List<BookEntry>> getBooks();

    @Query("SELECT * from book ORDER BY ranking ASC, id DESC")
    List<BookEntry> getBooksSync();

    @Query("SELECT * from book WHERE id = :id")
    Flowable<BookEntry> getBookById(long id);

    /**
     * Names may repeat; only the first matching row is emitted.
     */
    @Query("SELECT * from book WHERE name = :name")
    Flowable<BookEntry> getBookByName(String name);
}
