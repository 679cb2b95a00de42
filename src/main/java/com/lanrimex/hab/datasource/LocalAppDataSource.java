/*
 * Implements the app data source over a local AppDatabase, turning each interface call into one or
 * more DAO calls. Reads hand back the DAO's Flowable directly. Most reads limit the query to the
 * current book by reading App.getINSTANCE().getBookId() at the moment the method is called. Writes
 * are wrapped in Completable.fromAction, so nothing touches the database until something
 * subscribes, and the work runs on whatever scheduler that subscriber uses. initBook and
 * insertBook share one seeding sequence: insert a book, record it through BookPreferences, then
 * insert default accounts and a parent-then-children classification tree. The sort methods rewrite
 * ranking to match list order and write back only the changed rows.
 */
package com.lanrimex.hab.datasource;

import android.content.res.Resources;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.AppDatabase;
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
import com.lanrimex.hab.datasource.entry.ClassificationDataEntry;
import com.lanrimex.hab.utils.BookPreferences;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no state besides the database handle. The current book is looked up from App on every call
 * rather than cached, so a book switch affects only calls made after it.
 */
public class LocalAppDataSource implements AppDataSource {

    /**
     * Assigned only by the constructor and used by every method, so all DAOs come from this one
     * database instance.
     */
    private AppDatabase mAppDatabase;

    /**
     * Stores the given database without checking it; a null here surfaces only when a method first
     * asks for a DAO.
     */
    public LocalAppDataSource(AppDatabase appDatabase) {
        mAppDatabase = appDatabase;
    }

    @Override
    public Flowable<List<RecordWithClassificationEntry>> accountRecordWithClassification(long accountId) {
        // The book id is evaluated when this method runs, not when the Flowable is subscribed. A
        // Flowable obtained before a book switch keeps the old book's id, and the same holds for
        // every book-scoped read below.
        return mAppDatabase.recordDao().accountRecordWithClassifications(App.getINSTANCE().getBookId(), accountId);
    }

    @Override
    public Flowable<List<SumBookRecordEntry>> countBookRecord() {
        // No book id is passed here, so the scope is whatever the DAO query defines;
        // countBookRecordByBookId below passes the current book id instead.
        return mAppDatabase.recordDao().countBookRecord();
    }

    @Override
    public Flowable<List<SumBookRecordEntry>> countBookRecordByBookId() {
        return mAppDatabase.recordDao().countBookRecordByBookId(App.getINSTANCE().getBookId());
    }

    @Override
    public Completable deleteAccountWithRecord(AccountEntry accountEntry) {
        // Nothing is deleted unless the returned Completable is subscribed. The account and its
        // records go through a single editDao call, so this class does not order the two deletions
        // itself.
        return Completable.fromAction(
                () -> mAppDatabase.editDao().deleteAccountWithRecord(accountEntry)
        );
    }

    @Override
    public Completable deleteAccounts(AccountEntry... accounts) {
        // The lambda captures the varargs array itself and reads it only at subscription, so any
        // change a caller makes to that array before subscribing is what gets deleted.
        return Completable.fromAction(
                () -> mAppDatabase.accountDao().deleteAccounts(accounts)
        );
    }

    @Override
    public Completable deleteBookUsers(BookUserEntry... bookUserEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.bookUserDao().deleteBookUsers(bookUserEntry)
        );
    }

    @Override
    public Completable deleteBooks(BookEntry... bookEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.bookDao().deleteBooks(bookEntry)
        );
    }

    @Override
    public Completable deleteBudgets(BudgetEntry... budgets) {
        return Completable.fromAction(
                () -> mAppDatabase.budgetDao().deleteBudgets(budgets)
        );
    }

    @Override
    public Completable deleteClassification(ClassificationEntry classificationEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().deleteClassification(classificationEntry)
        );
    }

    @Override
    public Completable deleteRecord(RecordEntry recordEntry) {
        // Plain delete through recordDao. deleteRecordWithAmountChange and
        // deleteRecordWithAmountChangeLog route through editDao instead, so the caller's choice
        // decides which DAO handles the removal.
        return Completable.fromAction(
                () -> mAppDatabase.recordDao().deleteRecord(recordEntry)
        );
    }

    @Override
    public Completable deleteRecordWithAmountChange(RecordEntry recordEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().deleteRecordWithAmountChange(recordEntry)
        );
    }

    @Override
    public Completable deleteRecordWithAmountChangeLog(RecordEntry recordEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().deleteRecordWithAmountChangeLog(recordEntry)
        );
    }

    @Override
    public Flowable<List<AccountEntry>> getAccount() {
        return mAppDatabase.accountDao().getAccounts(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<AccountEntry> getAccountById(long accountId) {
        return mAppDatabase.accountDao().getAccountById(App.getINSTANCE().getBookId(), accountId);
    }

    @Override
    public Flowable<AccountEntry> getAccountByName(String name) {
        return mAppDatabase.accountDao().getAccountByName(App.getINSTANCE().getBookId(), name);
    }

    @Override
    public Flowable<List<AccountEntry>> getAccountByType(int ledgerType) {
        return mAppDatabase.accountDao().getAccountsByType(App.getINSTANCE().getBookId(), ledgerType);
    }

    @Override
    public Flowable<List<AccountLogEntry>> getAccountLog(long classificationId) {
        return mAppDatabase.accountLogDao().getAccountLog(App.getINSTANCE().getBookId(), classificationId);
    }

    @Override
    public Flowable<List<AccountSumAmountEntry>> getAccountSumAmount() {
        return mAppDatabase.accountDao().getSumAmount(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<BigDecimal> getAccountTbrSumAmount(long accountId, Date startTime) {
        // startTime is passed through as given and no end time is supplied, so the upper limit of
        // the sum is set by the DAO query, not here.
        return mAppDatabase.recordDao().getAccountTbrSumAmount(App.getINSTANCE().getBookId(), accountId, startTime);
    }

    @Override
    public Flowable<AccountEntry> getAccountWithUnpaidAmount(long accountId) {
        return mAppDatabase.accountDao().getAccountWithUnpaidAmount(App.getINSTANCE().getBookId(), accountId);
    }

    @Override
    public Flowable<List<AccountEntry>> getAccountsWithUnpaidAmount() {
        return mAppDatabase.accountDao().getAccountsWithUnpaidAmount(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<AccountEntry>> getAccountsWithoutDebts() {
        return mAppDatabase.accountDao().getAccountsWithoutDebts(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<BookUserEntry>> getAllBookUsers() {
        // Not limited to a book: no book id is passed, whereas getBookUsers below filters by the
        // current book id.
        return mAppDatabase.bookUserDao().getAllBookUsers();
    }

    @Override
    public Flowable<List<ClassificationEntry>> getAllClassifications() {
        return mAppDatabase.classificationDao().getAllClassifications(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<ClassificationEntry>> getAllParentClassifications(int classificationBasisType) {
        return mAppDatabase.classificationDao()
                .getAllParentClassifications(App.getINSTANCE().getBookId(), classificationBasisType);
    }

    @Override
    public Flowable<List<RecordWithClassificationEntry>> getAllRecordWithClassification() {
        return mAppDatabase.recordDao().getAllRecordWithClassifications(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<ClassificationEntry>> getAllSubClassifications(long parentId) {
        return mAppDatabase.classificationDao()
                .getAllSubClassifications(App.getINSTANCE().getBookId(), parentId);
    }

    @Override
    public Flowable<List<BookEntry>> getBook() {
        // Book lookups pass no current book id, because books are the level above that scope;
        // getBookById and getBookByName likewise take only their own key.
        return mAppDatabase.bookDao().getBooks();
    }

    @Override
    public Flowable<BookEntry> getBookById(long id) {
        return mAppDatabase.bookDao().getBookById(id);
    }

    @Override
    public Flowable<BookEntry> getBookByName(String name) {
        return mAppDatabase.bookDao().getBookByName(name);
    }

    @Override
    public Flowable<List<BookUserEntry>> getBookUsers() {
        return mAppDatabase.bookUserDao().getBookUsers(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<BudgetEntry>> getBudgets() {
        return mAppDatabase.budgetDao().getBudgets(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<BudgetEntry> getClassificationBudget(long classificationId) {
        return mAppDatabase.budgetDao().getClassificationBudget(App.getINSTANCE().getBookId(), classificationId);
    }

    @Override
    public Flowable<ClassificationEntry> getClassificationById(long classificationId) {
        return mAppDatabase.classificationDao().getClassificationsById(App.getINSTANCE().getBookId(), classificationId);
    }

    @Override
    public Flowable<ClassificationEntry> getClassificationByName(int classificationType, String name) {
        // The classification type is passed along with the name, so a caller checking for an
        // existing name must give the type it is about to save under.
        return mAppDatabase.classificationDao()
                .checkClassificationByName(App.getINSTANCE().getBookId(), classificationType, name);
    }

    @Override
    public Flowable<ClassificationEntry> getClassificationBySystemTag(String systemTag) {
        return mAppDatabase.classificationDao().getClassificationBySystemTag(App.getINSTANCE().getBookId(), systemTag);
    }

    @Override
    public Flowable<List<SumAmountWithIdEntry>> getClassificationSumAmount(int type, Date startTime, Date endTime) {
        return mAppDatabase.recordDao()
                .getClassificationSumAmount(App.getINSTANCE().getBookId(), type, startTime, endTime);
    }

    @Override
    public Flowable<List<ClassificationEntry>> getClassifications(int classificationDataBasisType) {
        return mAppDatabase.classificationDao()
                .getClassifications(App.getINSTANCE().getBookId(), classificationDataBasisType);
    }

    @Override
    public Flowable<List<ClassificationEntry>> getClassificationsWithDisable(int classificationDataBasisType) {
        return mAppDatabase.classificationDao()
                .getClassificationsWithDisable(App.getINSTANCE().getBookId(), classificationDataBasisType);
    }

    @Override
    public Flowable<List<SumAmountEntry>> getDaySumAmount(int year, int month) {
        // The month window comes from DateUtils, so whether month is zero- or one-based follows
        // that helper's convention; this method does no conversion of its own.
        Date startTime = DateUtils.getMonthStart(year, month);
        Date endTime = DateUtils.getMonthEnd(year, month);
        return mAppDatabase.recordDao()
                .getDaySumAmount(App.getINSTANCE().getBookId(), startTime, endTime);
    }

    @Override
    public Flowable<List<SumAmountEntry>> getDaySumAmountWithType(int type, int year, int month) {
        Date startTime = DateUtils.getMonthStart(year, month);
        Date endTime = DateUtils.getMonthEnd(year, month);
        return mAppDatabase.recordDao()
                .getDaySumAmountWithType(App.getINSTANCE().getBookId(), type, startTime, endTime);
    }

    @Override
    public Flowable<List<AccountEntry>> getDebts(int type) {
        return mAppDatabase.accountDao().getDebts(App.getINSTANCE().getBookId(), type);
    }

    @Override
    public Flowable<List<AccountEntry>> getHideAccount() {
        return mAppDatabase.accountDao().getHideAccounts(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<AccountEntry>> getHideAccountsWithoutDebts() {
        return mAppDatabase.accountDao().getHideAccountsWithoutDebts(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<AccountEntry>> getHideDebts(int type) {
        return mAppDatabase.accountDao().getHideDebts(App.getINSTANCE().getBookId(), type);
    }

    @Override
    public Flowable<List<SumAmountEntry>> getMonthSumAmount(int year) {
        // The yearly window is paired with the start day taken from App, which the DAO receives as
        // an extra argument next to the year bounds; the day sums above do not pass it.
        Date startTime = DateUtils.getYearStart(year);
        Date endTime = DateUtils.getYearEnd(year);
        return mAppDatabase.recordDao().getMonthSumAmount(App.getINSTANCE().getBookId(),
                startTime, endTime, App.getINSTANCE().getStartDay());
    }

    @Override
    public Flowable<List<SumAmountEntry>> getMonthSumAmountWithType(int type, int year) {
        Date startTime = DateUtils.getYearStart(year);
        Date endTime = DateUtils.getYearEnd(year);
        return mAppDatabase.recordDao().getMonthSumAmountWithType(App.getINSTANCE().getBookId(),
                type, startTime, endTime, App.getINSTANCE().getStartDay());
    }

    @Override
    public Flowable<List<ClassificationEntry>> getParentClassifications(int type) {
        return mAppDatabase.classificationDao().getParentClassifications(App.getINSTANCE().getBookId(), type);
    }

    @Override
    public Flowable<List<RecordEntry>> getRecord(Date startTime, Date endTime) {
        return mAppDatabase.recordDao().getRecord(App.getINSTANCE().getBookId(), startTime, endTime);
    }

    @Override
    public Flowable<List<SumAmountEntry>> getMonthSumAmountWithType(int type, Date startTime, Date endTime) {
        // Overload with explicit bounds: it skips DateUtils but still passes the start day, so
        // callers can cover ranges that are not calendar years.
        return mAppDatabase.recordDao().getMonthSumAmountWithType(App.getINSTANCE().getBookId(),
                type, startTime, endTime, App.getINSTANCE().getStartDay());
    }

    @Override
    public Flowable<List<RecordWithClassificationEntry>> getRecordWithClassification(Date startTime, Date endTime) {
        return mAppDatabase.recordDao()
                .getRecordWithClassifications(App.getINSTANCE().getBookId(), startTime, endTime);
    }

    @Override
    public Flowable<List<TotalAmountEntry>> getReimbursableSumAmount() {
        return mAppDatabase.recordDao().getReimbursableSumAmount(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<ClassificationEntry>> getSubClassifications(long parentId) {
        return mAppDatabase.classificationDao().getSubClassifications(App.getINSTANCE().getBookId(), parentId);
    }

    @Override
    public Flowable<List<TotalAmountEntry>> getSumAmount(Date startTime, Date endTime) {
        return mAppDatabase.recordDao().getSumAmount(App.getINSTANCE().getBookId(), startTime, endTime);
    }

    @Override
    public Flowable<List<BudgetEntry>> getTotalBudget() {
        return mAppDatabase.budgetDao().getTotalBudget(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<SumAmountEntry>> getYearSumAmount() {
        // No date range is given: only the book id and the start day reach the DAO.
        return mAppDatabase.recordDao().getYearSumAmount(App.getINSTANCE().getBookId(), App.getINSTANCE().getStartDay());
    }

    @Override
    public Completable initAccount() {
        return Completable.fromAction(
                () -> {
                    // The array is presized to the list length, so toArray fills it instead of
                    // allocating a new one; an empty list leads to a zero-length insert. No check
                    // for accounts that already exist is made here.
                    List<AccountEntry> list = AccountInitCreator.Create();
                    AccountEntry[] data = new AccountEntry[list.size()];
                    {
                        mAppDatabase.accountDao().insertAccounts(list.toArray(data));
                    }
                }
        );
    }

    @Override
    public Completable initBook() {
        return Completable.fromAction(
                () -> {
                    // This branch reads the book list synchronously, so it must run off the main
                    // thread like the other work handed to Completable.fromAction.
                    List<BookEntry> list = mAppDatabase.bookDao().getBooksSync();
                    // Keep the selected book if it still exists, otherwise pick the first one;
                    // with no books at all, create a default book with its accounts and classifications.
                    if (list != null && list.size() > 0) {
                        // The stored current book is compared against the database rows. A match
                        // needs both id and userId to agree, so a row with the same id but a
                        // different userId does not count.
                        BookEntry book = App.getINSTANCE().getBook();
                        boolean isFind = false;
                        // The loop never breaks, so if several rows matched, the last one passed
                        // to setBook would win. Passing the database row rather than the stored
                        // copy refreshes the preference with the row's current fields.
                        for (BookEntry bookEntry : list) {
                            if (book.id == bookEntry.id && book.userId == bookEntry.userId) {
                                isFind = true;
                                BookPreferences.setBook(bookEntry);
                            }
                        }
                        if (!isFind) {
                            // Example: the stored book id 5 was deleted while rows 2 and 7 remain.
                            // isFind stays false, and row 2, the first one the DAO returned,
                            // becomes current.
                            BookPreferences.setBook(list.get(0));
                        }
                    } else {
                        Resources res = Utils.getContext().getResources();
                        BookEntry bookEntry = new BookEntry();
                        // The default name is read from string resources through Utils.getContext,
                        // so it reflects the resources in effect when the book is created;
                        // startDay is fixed at 1.
                        bookEntry.name = res.getString(R.string.default_book);
                        bookEntry.startDay = 1;
                        // insertBook returns the generated row id. It is copied into bookEntry
                        // before setBook, so the preference holds the real id and not the default
                        // that bookEntry started with.
                        long id = mAppDatabase.bookDao().insertBook(bookEntry);
                        bookEntry.id = id;
                        BookPreferences.setBook(bookEntry);

                        List<AccountEntry> accountEntryList = AccountInitCreator.Create();
                        mAppDatabase.accountDao().insertAccounts(
                                accountEntryList.toArray(new AccountEntry[accountEntryList.size()]));

                        long parentId;

                        List<ClassificationDataEntry> dataList = ClassificationInitCreator.Create();
                        System.out.println(dataList.size());
                        for (int i = 0; i < dataList.size(); i++) {
                            // Each top-level entry is inserted first to get its generated id.
                            // setParentId is then called on the wrapper, and the children are
                            // turned into an array and inserted only after that call, once the
                            // parent id is known.
                            parentId = mAppDatabase.classificationDao().insertClassification(dataList.get(i).getData());
                            // Entries whose child list is null or empty get only the single parent
                            // insert.
                            if (dataList.get(i).getChild() != null && dataList.get(i).getChild().size() > 0) {
                                dataList.get(i).setParentId(parentId);
                                mAppDatabase.classificationDao().insertClassifications(dataList.get(i).getChild().toArray(new ClassificationEntry[]{}));
                            }
                        }
                    }
                }
        );
    }

    @Override
    public Completable initClassification() {
        return Completable.fromAction(
                () -> {
                    long parentId;

                    // Seeding happens only when the DAO reports zero classifications for the
                    // current book. Here the book id is read inside the action, so it is the book
                    // current at subscription time, unlike the read methods, which take it when
                    // called.
                    if (mAppDatabase.classificationDao()
                            .getRecordClassificationCount(App.getINSTANCE().getBookId()) < 1) {
                        List<ClassificationDataEntry> dataList = ClassificationInitCreator.Create();
                        System.out.println(dataList.size());
                        for (int i = 0; i < dataList.size(); i++) {
                            parentId = mAppDatabase.classificationDao().insertClassification(dataList.get(i).getData());
                            if (dataList.get(i).getChild() != null && dataList.get(i).getChild().size() > 0) {
                                dataList.get(i).setParentId(parentId);
                                mAppDatabase.classificationDao().insertClassifications(dataList.get(i).getChild().toArray(new ClassificationEntry[]{}));
                            }
                        }
                    }
                }
        );
    }

    @Override
    public Completable insertAccountWithRecord(AccountEntry accountEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().insertAccountWithRecord(accountEntry)
        );
    }

    @Override
    public Completable insertAccounts(AccountEntry... accounts) {
        return Completable.fromAction(
                () -> mAppDatabase.accountDao().insertAccounts(accounts)
        );
    }

    @Override
    public Completable insertBook(BookEntry book) {
        return Completable.fromAction(
                () -> {
                    // The caller's BookEntry is mutated: its id is replaced by the generated row
                    // id, and it then becomes the current book through BookPreferences before any
                    // seeding runs.
                    long id = mAppDatabase.bookDao().insertBook(book);
                    book.id = id;
                    BookPreferences.setBook(book);
                    long parentId;

                    // Same seeding as the empty-database branch of initBook, but done for every
                    // book inserted this way; nothing here checks whether the book already has
                    // accounts or classifications.
                    List<AccountEntry> accountEntryList = AccountInitCreator.Create();
                    mAppDatabase.accountDao().insertAccounts(
                            accountEntryList.toArray(new AccountEntry[accountEntryList.size()]));

                    List<ClassificationDataEntry> dataList = ClassificationInitCreator.Create();
                    System.out.println(dataList.size());
                    for (int i = 0; i < dataList.size(); i++) {
                        parentId = mAppDatabase.classificationDao().insertClassification(dataList.get(i).getData());
                        if (dataList.get(i).getChild() != null && dataList.get(i).getChild().size() > 0) {
                            dataList.get(i).setParentId(parentId);
                            mAppDatabase.classificationDao().insertClassifications(dataList.get(i).getChild().toArray(new ClassificationEntry[]{}));
                        }
                    }
                }
        );
    }

    @Override
    public Completable insertBookUser(BookUserEntry bookUserEntry) {
        // A single entry is handed to the varargs insertBookUsers, so one-entry and many-entry
        // inserts share one DAO method. insertClassification and updateClassification below do the
        // same.
        return Completable.fromAction(
                () -> mAppDatabase.bookUserDao().insertBookUsers(bookUserEntry)
        );
    }

    @Override
    public Completable insertBookUsers(BookUserEntry... bookUsersEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.bookUserDao().insertBookUsers(bookUsersEntry)
        );
    }

    @Override
    public Completable insertBooks(BookEntry... bookEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.bookDao().insertBooks(bookEntry)
        );
    }

    @Override
    public Completable insertBudget(BudgetEntry budget) {
        return Completable.fromAction(
                () -> mAppDatabase.budgetDao().insertBudget(budget)
        );
    }

    @Override
    public Completable insertBudgets(BudgetEntry... budgets) {
        return Completable.fromAction(
                () -> mAppDatabase.budgetDao().insertBudgets(budgets)
        );
    }

    @Override
    public Completable insertClassification(ClassificationEntry classificationEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.classificationDao().insertClassifications(classificationEntry)
        );
    }

    @Override
    public Completable insertRecord(RecordEntry recordEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.recordDao().insertRecord(recordEntry)
        );
    }

    @Override
    public Completable insertRecordWithAmountAdd(RecordEntry recordEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().insertRecordWithAmountAdd(recordEntry)
        );
    }

    @Override
    public Completable insertRecordWithAmountMinus(RecordEntry recordEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().insertRecordWithAmountMinus(recordEntry)
        );
    }

    @Override
    public Completable insertRecordWithAmountTransfer(RecordEntry recordEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().insertRecordWithAmountTransfer(recordEntry)
        );
    }

    @Override
    public Completable insertRecordWithAmountTransferLog(RecordEntry recordEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().insertRecordWithAmountTransferLog(recordEntry)
        );
    }

    @Override
    public Flowable<List<RecordWithClassificationEntry>> reimbursableRecordWithClassifications() {
        return mAppDatabase.recordDao().reimbursableRecordWithClassifications(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<RecordWithClassificationEntry>> reimbursedRecordWithClassifications() {
        return mAppDatabase.recordDao().reimbursedRecordWithClassifications(App.getINSTANCE().getBookId());
    }

    @Override
    public Flowable<List<RecordWithClassificationEntry>> searchRecord(SupportSQLiteQuery query) {
        // The query runs exactly as built by the caller, with no book id added here, so any limit
        // to the current book must already be part of the SupportSQLiteQuery.
        return mAppDatabase.recordDao().searchRecord(query);
    }

    @Override
    public Flowable<List<RecordWithClassificationEntry>> searchRecordWithClassification(String keyword) {
        // The keyword is passed unchanged with the current book id; no wildcards or escaping are
        // added here, so how it matches depends on the DAO query.
        return mAppDatabase.recordDao()
                .searchRecordWithClassifications(App.getINSTANCE().getBookId(), keyword);
    }

    @Override
    public Completable setAccountLog(AccountLogEntry accountLogEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.accountLogDao().setLog(accountLogEntry)
        );
    }

    @Override
    public Completable sortAccounts(List<AccountEntry> account) {
        return Completable.fromAction(

                () -> {
                    // Null and single-element lists are skipped, since one item has nothing to be
                    // ordered against; for longer lists each ranking becomes the item's list
                    // index.
                    if (account != null && account.size() > 1) {
                        // Only entries whose position changed are written back
                        List<AccountEntry> data = new ArrayList<>();
                        for (int i = 0; i < account.size(); i++) {
                            AccountEntry entry = account.get(i);
                            // Example: rankings [0, 2, 1] lead to writes for index 1 (2 becomes 1)
                            // and index 2 (1 becomes 2), while index 0 is left alone. The caller's
                            // objects keep the new rankings even if the update later fails.
                            if (entry.ranking != i) {
                                entry.ranking = i;
                                data.add(entry);
                            }
                        }
                        // When the list is already in order, data is empty and updateAccounts is
                        // still called with a zero-length array.
                        AccountEntry[] entries = new AccountEntry[data.size()];
                        mAppDatabase.accountDao().updateAccounts(data.toArray(entries));
                    }
                }
        );
    }

    @Override
    public Completable sortBooks(List<BookEntry> books) {
        return Completable.fromAction(
                () -> {
                    // Same scheme as sortAccounts: ranking becomes the list index, only books
                    // whose value changed are updated, and the BookEntry objects passed in keep
                    // their new ranking afterwards.
                    if (books != null && books.size() > 1) {
                        List<BookEntry> data = new ArrayList<>();
                        for (int i = 0; i < books.size(); i++) {
                            BookEntry entry = books.get(i);
                            if (entry.ranking != i) {
                                entry.ranking = i;
                                data.add(entry);
                            }
                        }
                        BookEntry[] entries = new BookEntry[data.size()];
                        mAppDatabase.bookDao().updateBooks(data.toArray(entries));
                    }
                }
        );
    }

    @Override
    public Completable sortClassifications(List<ClassificationEntry> classifications) {
        return Completable.fromAction(
                () -> {
                    // Ranks are indices within this list alone, so sorting a subset assigns 0 to
                    // n-1 even if classifications outside the list already hold those values.
                    if (classifications != null && classifications.size() > 1) {
                        List<ClassificationEntry> data = new ArrayList<>();
                        for (int i = 0; i < classifications.size(); i++) {
                            ClassificationEntry entry = classifications.get(i);
                            if (entry.ranking != i) {
                                entry.ranking = i;
                                data.add(entry);
                            }
                        }
                        ClassificationEntry[] entries = new ClassificationEntry[data.size()];
                        mAppDatabase.classificationDao().updateClassifications(data.toArray(entries));
                    }
                }
        );
    }

    @Override
    public Completable updateAccountWithRecord(AccountEntry oldAccount, AccountEntry newAccount) {
        // Both references are read only at subscription, so oldAccount must be a separate object
        // from newAccount. Mutating one shared instance before subscribing would hand editDao two
        // identical states.
        return Completable.fromAction(
                () -> mAppDatabase.editDao().updateAccountWithRecord(oldAccount, newAccount)
        );
    }

    @Override
    public Completable updateAccounts(AccountEntry... accounts) {
        return Completable.fromAction(
                () -> mAppDatabase.accountDao().updateAccounts(accounts)
        );
    }

    @Override
    public Completable updateBookUsers(BookUserEntry... bookUserEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.bookUserDao().updateBookUsers(bookUserEntry)
        );
    }

    @Override
    public Completable updateBooks(BookEntry... bookEntry) {
        return Completable.fromAction(
                () -> mAppDatabase.bookDao().updateBooks(bookEntry)
        );
    }

    @Override
    public Completable updateBudgets(BudgetEntry... budgets) {
        return Completable.fromAction(
                () -> mAppDatabase.budgetDao().updateBudgets(budgets)
        );
    }

    @Override
    public Completable updateClassification(ClassificationEntry classification) {
        return Completable.fromAction(
                () -> mAppDatabase.classificationDao().updateClassifications(classification)
        );
    }

    @Override
    public Completable updateRecord(RecordEntry recordEntry) {
        // Plain update through recordDao. The two editDao variants below take the old and new
        // record together, and the same rule applies to them: both must be distinct objects until
        // subscription.
        return Completable.fromAction(
                () -> mAppDatabase.recordDao().updateRecords(recordEntry)
        );
    }

    @Override
    public Completable updateRecordWithAmountChange(RecordEntry oldRecord, RecordEntry newRecord) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().updateRecordWithAmountChange(oldRecord, newRecord)
        );
    }

    @Override
    public Completable updateRecordWithAmountChangeLog(RecordEntry oldRecord, RecordEntry newRecord) {
        return Completable.fromAction(
                () -> mAppDatabase.editDao().updateRecordWithAmountChangeLog(oldRecord, newRecord)
        );
    }

    @Override
    public Completable updateRecordsWithChangeLog(RecordEntry... recordEntry) {
        // All given records go to editDao in one call; the varargs array is captured and read only
        // when the Completable is subscribed.
        return Completable.fromAction(
                () -> mAppDatabase.editDao().updateRecordsWithChangeLog(recordEntry)
        );
    }

    @Override
    public Completable deleteBudgets(long bookId) {
        // Takes an explicit book id instead of the current one, so it can clear the budgets of a
        // book that is not selected; this overload sits beside deleteBudgets(BudgetEntry...),
        // which deletes the given rows.
        return Completable.fromAction(
                () -> mAppDatabase.budgetDao().deleteBudgets(bookId)
        );
    }
}
