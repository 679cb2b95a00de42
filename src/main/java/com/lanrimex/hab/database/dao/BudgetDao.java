/*
 * Declares access to the budget table: inserts and updates that replace on conflict, deletes by
 * entity or by book, and reads of one book's budgets ordered by ranking, then newest id first,
 * either as a Flowable or synchronously.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrimex.hab.database.entry.BudgetEntry;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface BudgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertBudget(BudgetEntry budget);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBudgets(BudgetEntry... budgets);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateBudgets(BudgetEntry... budgets);

    @Delete
    void deleteBudgets(BudgetEntry... budgets);

    @Query("SELECT * from budget WHERE book_id = :bookId ORDER BY ranking ASC, id DESC")
    Flowable<List<BudgetEntry>> getBudgets(long bookId);

    @Query("SELECT * from budget WHERE book_id = :bookId ORDER BY ranking ASC, id DESC")
    List<BudgetEntry> getBudgetsSync(long bookId);

    /**
     * Selects the row whose classification_id is -1; with LIMIT 1 the list holds at most one entry
     * and is empty when no such row exists.
     */
    @Query("SELECT * from budget WHERE book_id = :bookId AND classification_id = -1 LIMIT 1")
    Flowable<List<BudgetEntry>> getTotalBudget(long bookId);

    @Query("SELECT * from budget WHERE book_id = :bookId AND classification_id = :classificationId LIMIT 1")
    Flowable<BudgetEntry> getClassificationBudget(long bookId, long classificationId);

    /**
     * Removes every budget row of one book; it overloads the entity-based deleteBudgets by
     * parameter type.
     */
    @Query("DELETE FROM `budget` WHERE  `book_id` = :bookId")
    void deleteBudgets(long bookId);
}
