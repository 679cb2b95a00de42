/*
 * Room DAO for the record table, covering plain writes, counts and reporting reads, most of them
 * streamed as RxJava Flowables that Room re-emits when the observed tables change. Summary queries
 * group by year, month, day, type or classification. They net refund_amount out of amount and
 * split handling fees by sign. List queries select record.* into RecordWithClassificationEntry
 * under @Transaction, ordered by billing_at. Unlike EditDao, the writes here change neither
 * account balances nor record_log.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.database.entry.SumBookRecordEntry;
import com.lanrimex.hab.database.entry.TotalAmountEntry;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Dao
public interface RecordDao {
    @Insert
    void insertRecord(RecordEntry data);

    /**
     * billing_at is in epoch milliseconds; /1000 gives seconds, and subtracting (startDay-1) days
     * moves each record back so a year or month period begins on startDay. Positive handling fees
     * are summed as outlay and negative ones as income. Rows with a non-zero reimbursement flag
     * are excluded.
     */
    @Query("SELECT type, " +
            "strftime('%Y', datetime(billing_at/1000-((:startDay-1)*24*60*60), 'unixepoch'), 'localtime') AS subscript, " +
            "sum(amount)-sum(refund_amount) AS sum_amount, " +
            "sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, " +
            "sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee FROM record WHERE book_id = :bookId AND reimbursement = 0 " +
            "GROUP BY strftime('%Y', datetime(billing_at/1000-((:startDay-1)*24*60*60), 'unixepoch'), 'localtime'), type")
    Flowable<List<SumAmountEntry>> getYearSumAmount(long bookId, int startDay);

    /**
     * With startDay 5, a record billed on 3 March is shifted back 4 days to 27 February and
     * counted under month 02. The BETWEEN filter uses the unshifted billing_at, and it includes
     * both ends.
     */
    @Query("SELECT type, " +
            "strftime('%m', datetime(billing_at/1000-((:startDay-1)*24*60*60), 'unixepoch'), 'localtime') AS subscript, " +
            "sum(amount)-sum(refund_amount) AS sum_amount, " +
            "sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, " +
            "sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee " +
            "FROM record where (book_id = :bookId AND billing_at BETWEEN :startTime AND :endTime AND reimbursement = 0) " +
            "GROUP BY strftime('%m', datetime(billing_at/1000-((:startDay-1)*24*60*60), 'unixepoch'), 'localtime'), type")
    Flowable<List<SumAmountEntry>> getMonthSumAmount(long bookId, Date startTime, Date endTime, int startDay);

    /**
     * Same month grouping limited to one type, so rows are grouped by month alone.
     */
    @Query("SELECT type, " +
            "strftime('%m', datetime(billing_at/1000-((:startDay-1)*24*60*60), 'unixepoch'), 'localtime') AS subscript, " +
            "sum(amount)-sum(refund_amount) AS sum_amount, " +
            "sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, " +
            "sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee " +
            "FROM record where (book_id = :bookId AND type=:type AND billing_at BETWEEN :startTime AND :endTime AND reimbursement = 0) " +
            "GROUP BY strftime('%m', datetime(billing_at/1000-((:startDay-1)*24*60*60), 'unixepoch'), 'localtime')")
    Flowable<List<SumAmountEntry>> getMonthSumAmountWithType(long bookId, int type, Date startTime, Date endTime, int startDay);

    /**
     * Day grouping applies no startDay shift, so each row is one day of the month, split by type.
     */
    @Query("SELECT type, " +
            "strftime('%d', datetime(billing_at/1000, 'unixepoch'), 'localtime') AS subscript, " +
            "sum(amount)-sum(refund_amount) AS sum_amount, " +
            "sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, " +
            "sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee " +
            "FROM record where (book_id = :bookId AND billing_at BETWEEN :startTime AND :endTime AND reimbursement = 0) " +
            "GROUP BY strftime('%d', datetime(billing_at/1000, 'unixepoch'), 'localtime'), type")
    Flowable<List<SumAmountEntry>> getDaySumAmount(long bookId, Date startTime, Date endTime);

    @Query("SELECT type, " +
            "strftime('%d', datetime(billing_at/1000, 'unixepoch'), 'localtime') AS subscript, " +
            "sum(amount)-sum(refund_amount) AS sum_amount, " +
            "sum(CASE WHEN handling_fee > 0 THEN handling_fee ELSE 0 END) AS sum_outlay_handling_fee, " +
            "sum(CASE WHEN handling_fee < 0 THEN handling_fee ELSE 0 END) AS sum_income_handling_fee " +
            "FROM record where (book_id = :bookId AND type=:type AND billing_at BETWEEN :startTime AND :endTime AND reimbursement = 0) " +
            "GROUP BY strftime('%d', datetime(billing_at/1000, 'unixepoch'), 'localtime')")
    Flowable<List<SumAmountEntry>> getDaySumAmountWithType(long bookId, int type, Date startTime, Date endTime);

    /**
     * LEFT JOIN keeps records whose classification row is missing, and these come back with a null
     * name and icon under their classification_id.
     */
    @Query("SELECT record.classification_id AS id, " +
            "record.type, classification.name AS subscript, " +
            "classification.icon, " +
            "sum(record.amount)-sum(refund_amount) AS sum_amount " +
            "FROM record " +
            "LEFT JOIN classification ON record.classification_id=classification.id " +
            "where (record.book_id = :bookId AND record.type=:type AND record.billing_at BETWEEN :startTime AND :endTime AND reimbursement = 0) " +
            "GROUP BY record.classification_id")
    Flowable<List<SumAmountWithIdEntry>> getClassificationSumAmount(long bookId, int type, Date startTime, Date endTime);

    /**
     * Matches records where the account is the source or the target. The refund account is not
     * matched here, unlike EditDao.getRecordWithAccountId. Newest records come first.
     */
    @Query("SELECT record.* " +
            "from record LEFT JOIN classification ON record.classification_id=classification.id " +
            "LEFT JOIN account as fa ON record.from_account_id=fa.id " +
            "LEFT JOIN account as ta ON record.to_account_id=ta.id " +
            "LEFT JOIN account as ra ON record.refund_account_id=ra.id " +
            "WHERE record.book_id = :bookId AND (record.from_account_id = :accountId OR record.to_account_id = :accountId) ORDER BY record.billing_at DESC")
    @Transaction
    Flowable<List<RecordWithClassificationEntry>> accountRecordWithClassifications(long bookId, long accountId);

    @Query("SELECT record.* " +
            "from record LEFT JOIN classification ON record.classification_id=classification.id " +
            "LEFT JOIN account as fa ON record.from_account_id=fa.id " +
            "LEFT JOIN account as ta ON record.to_account_id=ta.id " +
            "LEFT JOIN account as ra ON record.refund_account_id=ra.id " +
            "WHERE record.book_id = :bookId AND record.billing_at BETWEEN :startTime AND :endTime " +
            "ORDER BY record.billing_at DESC")
    @Transaction
    Flowable<List<RecordWithClassificationEntry>> getRecordWithClassifications(long bookId, Date startTime, Date endTime);

    /**
     * The bare condition record.billing_at keeps only rows whose billing_at is non-zero and
     * non-null, and no other date range applies.
     */
    @Query("SELECT record.* " +
            "from record LEFT JOIN classification ON record.classification_id=classification.id " +
            "LEFT JOIN account as fa ON record.from_account_id=fa.id " +
            "LEFT JOIN account as ta ON record.to_account_id=ta.id " +
            "LEFT JOIN account as ra ON record.refund_account_id=ra.id " +
            "WHERE record.book_id = :bookId AND record.billing_at " +
            "ORDER BY record.billing_at DESC")
    @Transaction
    Flowable<List<RecordWithClassificationEntry>> getAllRecordWithClassifications(long bookId);

    /**
     * Selects the records with reimbursement flag 1. The reimbursed list below uses flag 2.
     */
    @Query("SELECT record.* " +
            "from record LEFT JOIN classification ON record.classification_id=classification.id " +
            "LEFT JOIN account as fa ON record.from_account_id=fa.id " +
            "LEFT JOIN account as ta ON record.to_account_id=ta.id " +
            "LEFT JOIN account as ra ON record.refund_account_id=ra.id " +
            "WHERE record.book_id = :bookId AND reimbursement = 1 " +
            "ORDER BY record.billing_at DESC")
    @Transaction
    Flowable<List<RecordWithClassificationEntry>> reimbursableRecordWithClassifications(long bookId);

    @Query("SELECT record.* " +
            "from record LEFT JOIN classification ON record.classification_id=classification.id " +
            "LEFT JOIN account as fa ON record.from_account_id=fa.id " +
            "LEFT JOIN account as ta ON record.to_account_id=ta.id " +
            "LEFT JOIN account as ra ON record.refund_account_id=ra.id " +
            "WHERE record.book_id = :bookId  AND reimbursement = 2 " +
            "ORDER BY record.billing_at DESC")
    @Transaction
    Flowable<List<RecordWithClassificationEntry>> reimbursedRecordWithClassifications(long bookId);

    /**
     * The caller supplies the full SQL and its arguments. The returned columns must map onto
     * RecordWithClassificationEntry.
     */
    @RawQuery
    Flowable<List<RecordWithClassificationEntry>> searchRecord(SupportSQLiteQuery query);

    /**
     * keyword is passed to LIKE unchanged, so the caller must add % wildcards to match a part of
     * the remark or classification name.
     */
    @Query("SELECT record.* " +
            "from record LEFT JOIN classification ON record.classification_id=classification.id " +
            "LEFT JOIN account as fa ON record.from_account_id=fa.id " +
            "LEFT JOIN account as ta ON record.to_account_id=ta.id " +
            "LEFT JOIN account as ra ON record.refund_account_id=ra.id " +
            "WHERE record.book_id = :bookId AND (record.remark LIKE :keyword OR classification.name LIKE :keyword) " +
            "ORDER BY record.billing_at DESC")
    @Transaction
    Flowable<List<RecordWithClassificationEntry>> searchRecordWithClassifications(long bookId, String keyword);

    /**
     * Only type 0 records with flag 1 count. There is no GROUP BY, so the aggregate yields one
     * row.
     */
    @Query("SELECT type, " +
            "sum(amount)-sum(refund_amount) AS sum_amount " +
            "FROM record WHERE book_id = :bookId AND reimbursement = 1 AND type=0")
    Flowable<List<TotalAmountEntry>> getReimbursableSumAmount(long bookId);

    /**
     * One total per type for the period, with the reimbursable and reimbursed rows excluded.
     */
    @Query("SELECT type, " +
            "sum(amount)-sum(refund_amount) AS sum_amount " +
            "FROM record WHERE book_id = :bookId AND reimbursement = 0 AND billing_at BETWEEN :startTime AND :endTime GROUP BY type")
    Flowable<List<TotalAmountEntry>> getSumAmount(long bookId, Date startTime, Date endTime);

    /**
     * Sums type 0 records paid from the account. The > comparison excludes a record billed exactly
     * at startTime.
     */
    @Query("SELECT sum(amount)-sum(refund_amount) AS sum_amount " +
            "FROM record WHERE book_id = :bookId AND type=0 AND from_account_id = :accountId AND billing_at > :startTime")
    Flowable<BigDecimal> getAccountTbrSumAmount(long bookId, long accountId, Date startTime);

    @Update
    void updateRecord(RecordEntry data);

    @Update
    void updateRecords(RecordEntry ...data);

    @Delete
    void deleteRecord(RecordEntry data);

    @Delete
    void deleteRecords(RecordEntry ...data);

    /**
     * Removes every record of the book without adjusting balances or writing logs.
     */
    @Query("DELETE FROM `record` WHERE `book_id` = :bookId")
    void deleteRecordByBook(long bookId);

    /**
     * uuid is matched within one book only.
     */
    @Query("SELECT * from record WHERE book_id = :bookId AND uuid = :uuid")
    RecordEntry getRecordByUuid(long bookId, String uuid);

    /**
     * Oldest records first, capped at limit rows.
     */
    @Query("SELECT * from record WHERE book_id = :bookId ORDER BY billing_at ASC LIMIT :limit")
    List<RecordEntry> getRecord(long bookId, int limit);

    @Query("SELECT * from record WHERE book_id = :bookId AND billing_at BETWEEN :startTime AND :endTime ORDER BY billing_at DESC")
    Flowable<List<RecordEntry>> getRecord(long bookId, Date startTime, Date endTime);

    /**
     * Books without records produce no row.
     */
    @Query("SELECT count(*) AS count, book_id from record GROUP BY book_id")
    Flowable<List<SumBookRecordEntry>> countBookRecord();

    @Query("SELECT count(*) from record WHERE book_id = :bookId")
    long countRecord(long bookId);

    /**
     * With no GROUP BY, this returns one row even when the book has no records, with count 0.
     */
    @Query("SELECT count(*) AS count, book_id from record WHERE book_id = :bookId")
    Flowable<List<SumBookRecordEntry>> countBookRecordByBookId(long bookId);

    /**
     * Not filtered by book, so this spans all books, and a record billed exactly at endTime is
     * excluded.
     */
    @Query("SELECT max(billing_at) FROM record WHERE billing_at < :endTime")
    long getLastRecordTime(Date endTime);
}
