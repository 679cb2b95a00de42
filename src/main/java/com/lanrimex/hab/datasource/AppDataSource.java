/*
 * Declares the data contract for records, classifications, accounts, account logs, books, book
 * users and budgets, with no state of its own. Every read returns an RxJava Flowable of an entity
 * or a list, and every write returns a Completable, which carries no value and ends in either
 * completion or an error. Callers therefore get results only by subscribing, and a write can
 * report only success or failure. How each method maps to storage, and which threads it runs on,
 * depends on the implementation.
 */
package com.lanrimex.hab.datasource;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountLogEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.database.entry.SumBookRecordEntry;
import com.lanrimex.hab.database.entry.TotalAmountEntry;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@SuppressWarnings("all")
public interface AppDataSource {
    /*
     * 获取数据
     */

    Flowable<List<RecordEntry>> getRecord(Date startDate, Date endDate);

    Flowable<List<RecordWithClassificationEntry>> getRecordWithClassification(Date startDate, Date endDate);

    Flowable<List<RecordWithClassificationEntry>> searchRecordWithClassification(String keyWord);

    Flowable<List<RecordWithClassificationEntry>> accountRecordWithClassification(long accountId);

    /**
     * Takes a SupportSQLiteQuery built by the caller, so the caller writes the SQL and its bind
     * arguments; the keyword search above fixes its filter in the method instead.
     */
    Flowable<List<RecordWithClassificationEntry>> searchRecord(SupportSQLiteQuery query);

    Flowable<List<SumBookRecordEntry>> countBookRecord();

    Flowable<List<SumBookRecordEntry>> countBookRecordByBookId();

    Flowable<List<SumAmountWithIdEntry>> getClassificationSumAmount(int type, Date start, Date end);

    Flowable<List<TotalAmountEntry>> getSumAmount(Date start, Date end);

    Flowable<List<SumAmountEntry>> getYearSumAmount();

    Flowable<List<SumAmountEntry>> getMonthSumAmount(int year);

    /**
     * Two overloads share this name: this one takes year then type, and the next takes type first,
     * then a date range. Because year and type are both int, swapping them here still compiles.
     */
    Flowable<List<SumAmountEntry>> getMonthSumAmountWithType(int year, int type);

    Flowable<List<SumAmountEntry>> getMonthSumAmountWithType(int type, Date start, Date end);

    Flowable<List<SumAmountEntry>> getDaySumAmount(int year, int month);

    Flowable<List<SumAmountEntry>> getDaySumAmountWithType(int year, int month, int type);

    Flowable<List<TotalAmountEntry>> getReimbursableSumAmount();

    Flowable<List<RecordWithClassificationEntry>> getAllRecordWithClassification();

    Flowable<List<RecordWithClassificationEntry>> reimbursableRecordWithClassifications();

    Flowable<List<RecordWithClassificationEntry>> reimbursedRecordWithClassifications();

    Flowable<List<ClassificationEntry>> getClassifications(int type);

    Flowable<List<ClassificationEntry>> getClassificationsWithDisable(int type);

    Flowable<List<ClassificationEntry>> getParentClassifications(int type);

    Flowable<List<ClassificationEntry>> getAllParentClassifications(int type);

    Flowable<List<ClassificationEntry>> getAllClassifications();

    Flowable<List<ClassificationEntry>> getSubClassifications(long parentClassificationId);

    Flowable<List<ClassificationEntry>> getAllSubClassifications(long parentClassificationId);

    /**
     * Single lookups return a Flowable of one entry instead of a list; what is emitted when
     * nothing matches depends on the implementation.
     */
    Flowable<ClassificationEntry> getClassificationBySystemTag(String systemTag);

    Flowable<ClassificationEntry> getClassificationById(long id);

    Flowable<ClassificationEntry> getClassificationByName(int type, String name);

    Flowable<List<AccountEntry>> getAccount();

    Flowable<List<AccountEntry>> getHideAccount();

    Flowable<List<AccountEntry>> getDebts(int typeId);

    Flowable<List<AccountEntry>> getHideDebts(int typeId);

    Flowable<List<AccountSumAmountEntry>> getAccountSumAmount();

    /**
     * Returns a single BigDecimal stream for one account and one date, not a list.
     */
    Flowable<BigDecimal> getAccountTbrSumAmount(long accountId, Date date);

    Flowable<List<AccountEntry>> getAccountByType(int type);

    Flowable<List<AccountEntry>> getHideAccountsWithoutDebts();

    Flowable<List<AccountEntry>> getAccountsWithoutDebts();

    Flowable<List<AccountEntry>> getAccountsWithUnpaidAmount();

    Flowable<AccountEntry> getAccountById(long accountId);

    Flowable<AccountEntry> getAccountByName(String name);

    Flowable<AccountEntry> getAccountWithUnpaidAmount(long accountId);

    Flowable<BookEntry> getBookByName(String name);

    Flowable<BookEntry> getBookById(long bookId);

    Flowable<List<BookEntry>> getBook();

    Flowable<List<BookUserEntry>> getBookUsers();

    Flowable<List<BookUserEntry>> getAllBookUsers();

    Flowable<BudgetEntry> getClassificationBudget(long classificationId);

    Flowable<List<BudgetEntry>> getBudgets();

    Flowable<List<AccountLogEntry>> getAccountLog(long accountId);

    Flowable<List<BudgetEntry>> getTotalBudget();

    /*
     * 添加修改删除数据
     */

    Completable insertRecord(RecordEntry entry);

    Completable insertRecordWithAmountAdd(RecordEntry entry);

    Completable insertRecordWithAmountMinus(RecordEntry entry);

    Completable insertRecordWithAmountTransferLog(RecordEntry entry);

    Completable insertRecordWithAmountTransfer(RecordEntry entry);

    Completable updateRecord(RecordEntry entry);

    /**
     * Varargs methods here and below accept one entry, several, or none at all.
     */
    Completable updateRecordsWithChangeLog(RecordEntry... entry);

    /**
     * The record before and after the edit are two parameters of the same type, so swapping them
     * compiles without any error; keep oldRecord first.
     */
    Completable updateRecordWithAmountChange(RecordEntry oldRecord, RecordEntry newRecord);

    Completable updateRecordWithAmountChangeLog(RecordEntry oldRecord, RecordEntry newRecord);

    Completable deleteRecord(RecordEntry entry);

    Completable deleteRecordWithAmountChange(RecordEntry entry);

    Completable deleteRecordWithAmountChangeLog(RecordEntry entry);

    /**
     * The sort methods take a whole List rather than varargs, so the caller passes all the items
     * in the order it wants.
     */
    Completable sortClassifications(List<ClassificationEntry> list);

    Completable updateClassification(ClassificationEntry entry);

    Completable insertClassification(ClassificationEntry entry);

    Completable deleteClassification(ClassificationEntry entry);

    Completable initClassification();

    Completable insertAccounts(AccountEntry... entries);

    Completable updateAccounts(AccountEntry... entries);

    Completable deleteAccounts(AccountEntry... entries);

    Completable insertAccountWithRecord(AccountEntry entry);

    Completable deleteAccountWithRecord(AccountEntry entry);

    /**
     * Same rule as the record update: both parameters are AccountEntry, so the old entry must be
     * passed first.
     */
    Completable updateAccountWithRecord(AccountEntry oldEntry, AccountEntry newEntry);

    Completable setAccountLog(AccountLogEntry entry);

    Completable sortAccounts(List<AccountEntry> list);

    Completable initAccount();

    Completable insertBook(BookEntry entry);

    Completable insertBooks(BookEntry... entries);

    Completable deleteBooks(BookEntry... entries);

    Completable updateBooks(BookEntry... entries);

    Completable sortBooks(List<BookEntry> list);

    Completable initBook();

    Completable insertBookUser(BookUserEntry entry);

    Completable insertBookUsers(BookUserEntry... entries);

    Completable deleteBookUsers(BookUserEntry... entries);

    Completable updateBookUsers(BookUserEntry... entries);

    Completable insertBudget(BudgetEntry entry);

    Completable insertBudgets(BudgetEntry... entries);

    Completable deleteBudgets(BudgetEntry... entries);

    /**
     * Overload of the varargs deleteBudgets above: a call with one long picks this version, and a
     * call with no arguments picks the varargs one.
     */
    Completable deleteBudgets(long classificationId);

    Completable updateBudgets(BudgetEntry... entries);
}
