/*
 * Reads and writes the account table of a book and fills in the unpaid amount of credit accounts.
 * Every query filters by book_id and lists rows by type, then ranking, then newest id, with a NULL
 * is_hide counted as visible. The WithUnpaidAmount methods pass each result that the account query
 * emits through setUnpaidAmount. For credit accounts, that method runs the blocking sum query
 * getAccountTbrSumAmount. Being abstract, the class can hold these concrete methods next to the
 * Room queries.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.utils.DateUtils;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Dao
public abstract class AccountDao {
    /**
     * A row with the same primary key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAccounts(AccountEntry... accounts);

    /**
     * Rows are matched by the primary key of the given entities.
     */
    @Delete
    public abstract void deleteAccounts(AccountEntry... accounts);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateAccounts(AccountEntry... accounts);

    /**
     * Removes every account of the book in one statement.
     */
    @Query("DELETE FROM `account` WHERE `book_id` = :bookId")
    public abstract void deleteAccountByBook(long bookId);

    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND account.id=:id")
    public abstract Flowable<AccountEntry> getAccountById(long bookId, long id);

    /**
     * Runs the query at once on the calling thread; it returns null when no row matches.
     */
    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND account.id=:id")
    public abstract AccountEntry getAccountByIdSync(long bookId, long id);

    /**
     * When several accounts share a name, the Flowable takes the first row in this order.
     */
    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND account.name = :name ORDER BY ranking ASC, id DESC")
    public abstract Flowable<AccountEntry> getAccountByName(long bookId, String name);

    /**
     * 获取未隐藏的账户
     */
    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND (is_hide IS NULL OR is_hide = 0)  ORDER BY type ASC, ranking ASC, id DESC")
    public abstract Flowable<List<AccountEntry>> getAccounts(long bookId);

    /**
     * Same as getAccounts, but keeps only types 3 and below.
     */
    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND (is_hide IS NULL OR is_hide = 0) AND account.type <=3  ORDER BY type ASC, ranking ASC, id DESC")
    public abstract Flowable<List<AccountEntry>> getAccountsWithoutDebts(long bookId);

    /**
     * Includes hidden accounts, unlike the Flowable lists.
     */
    @Query("SELECT account.* from account WHERE account.book_id = :bookId  ORDER BY type ASC, ranking ASC, id DESC")
    public abstract List<AccountEntry> getAccountsSync(long bookId);

    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND account.type = :type  AND (is_hide IS NULL OR is_hide = 0)  ORDER BY type ASC, ranking ASC, id DESC")
    public abstract Flowable<List<AccountEntry>> getAccountsByType(long bookId, int type);

    /**
     * 账户在 startTime 之后的支出(扣除退款)，无记录时为 null
     */
    @Query("SELECT sum(amount)-sum(refund_amount) AS sum_amount FROM record WHERE book_id = :bookId AND type=0 AND from_account_id = :accountId AND billing_at > :startTime")
    public abstract BigDecimal getAccountTbrSumAmount(long bookId, long accountId, Date startTime);

    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND (is_hide IS NULL OR is_hide = 0) AND account.type = :type ORDER BY type ASC, ranking ASC, id DESC")
    public abstract Flowable<List<AccountEntry>> getDebts(long bookId, int type);

    /**
     * Only rows with is_hide exactly 1 are returned; NULL and 0 are left out.
     */
    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND account.is_hide = 1  ORDER BY type ASC, ranking ASC, id DESC")
    public abstract Flowable<List<AccountEntry>> getHideAccounts(long bookId);

    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND account.is_hide = 1 AND account.type <=3  ORDER BY type ASC, ranking ASC, id DESC")
    public abstract Flowable<List<AccountEntry>> getHideAccountsWithoutDebts(long bookId);

    @Query("SELECT account.* from account WHERE account.book_id = :bookId AND account.is_hide = 1 AND account.type = :type ORDER BY type ASC, ranking ASC, id DESC")
    public abstract Flowable<List<AccountEntry>> getHideDebts(long bookId, int type);

    /**
     * Returns one row per type, summing only visible accounts marked for total assets.
     */
    @Query("SELECT type, sum(amount) AS sum_amount FROM account WHERE book_id = :bookId AND is_total_assets = 1 AND (is_hide IS NULL OR is_hide = 0) GROUP BY type")
    public abstract Flowable<List<AccountSumAmountEntry>> getSumAmount(long bookId);

    /**
     * 获取账户，信用卡账户带上未出账金额
     */
    public Flowable<AccountEntry> getAccountWithUnpaidAmount(long bookId, long accountId) {
        // Every emission of the account goes through setUnpaidAmount, so the unpaid amount is
        // recomputed each time the query re-runs.
        return getAccountById(bookId, accountId).map(account -> setUnpaidAmount(bookId, account));
    }

    /**
     * 获取未隐藏的账户，信用卡账户带上未出账金额
     */
    public Flowable<List<AccountEntry>> getAccountsWithUnpaidAmount(long bookId) {
        // Entries are changed in place and the same list is emitted.
        return getAccounts(bookId).map(list -> {
            for (AccountEntry account : list) {
                setUnpaidAmount(bookId, account);
            }
            return list;
        });
    }

    // 未出账金额: 最近一个出账日之后的消费. Runs on the query thread of the Flowable.
    private AccountEntry setUnpaidAmount(long bookId, AccountEntry account) {
        // Accounts other than credit accounts pass through unchanged.
        if (account.type != AccountEntry.TYPE_CREDIT) {
            return account;
        }
        Calendar calendar = Calendar.getInstance();
        // Before this month's billing day the last bill was made in the previous month.
        boolean beforeBillingDay = calendar.get(Calendar.DAY_OF_MONTH) < account.billingDay;
        // Moves to day 1 first, so the month step and the later min deal only with year and month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (beforeBillingDay) {
            calendar.add(Calendar.MONTH, -1);
        }
        // Example: today 5 June with billingDay 10 gives May, while 15 June stays in June.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // A billing day past the month's end becomes its last day, so billingDay 31 in a 28-day
        // February gives 28.
        int day = Math.min(account.billingDay, DateUtils.getDayCount(year, month));
        // Sums outlay billed after the end of that billing day. On 5 June with billingDay 10, this
        // counts records billed after 10 May.
        BigDecimal sum = getAccountTbrSumAmount(bookId, account.id, DateUtils.getDayEnd(year, month, day));
        // With no matching records the SQL sum is NULL, and unpaidAmount keeps its earlier value.
        if (sum != null) {
            account.unpaidAmount = sum;
        }
        return account;
    }
}
