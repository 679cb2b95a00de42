/*
 * Mirrors the server's account list for one book into the local account table. pull reads the
 * local accounts first, then fetches the server list and waits on a latch until a callback sets
 * either onlineAccounts or hasError. merge pairs the two lists by id: server-only accounts are
 * inserted, local-only ones are deleted, and shared ones are rewritten when a compared field
 * differs. modifyLocalData then applies the three batches. pull returns null on success and the
 * error otherwise.
 */
package com.lanrimex.hab.service.pull;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ResAccount;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Accounts {

    private List<AccountEntry> localAccounts;
    private List<ResAccount> onlineAccounts;
    /**
     * Set only by the failure callback; pull treats a non-null value as failure and skips merging.
     */
    private Throwable hasError;

    private BookEntry book;
    private AppDatabase db;

    public Accounts(BookEntry book) {
        this.book = book;
        db = AppDatabase.getInstance();
    }

    @SuppressLint("CheckResult")
    private void getServerAccounts(CountDownLatch cd) {
        NetWorkManager.getRequest()
                .getAccounts(book.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(entrys -> {
                            onlineAccounts = entrys;
                            cd.countDown();
                        },
                        throwable -> {
                            // onlineAccounts is left as it was, which does no harm because merge
                            // is not called once an error is recorded.
                            hasError = throwable;
                            cd.countDown();
                        });
    }

    private void merge() {
        // The id-to-entry maps serve the update pass, while the id lists serve membership checks
        // through indexOf, which scans the list linearly.
        HashMap<Long, AccountEntry> InlocalAccountIdMap = new HashMap<Long, AccountEntry>();
        for (AccountEntry account : localAccounts) {
            InlocalAccountIdMap.put(account.id, account);
        }

        List<Long> InlocalAccountIds = new ArrayList<Long>();
        for (AccountEntry account : localAccounts) {
            InlocalAccountIds.add(account.id);
        }

        HashMap<Long, ResAccount> onlineAccountIdMap = new HashMap<Long, ResAccount>();
        for (ResAccount account : onlineAccounts) {
            onlineAccountIdMap.put(account.id, account);
        }

        List<Long> onlineAccountIds = new ArrayList<Long>();
        for (ResAccount account : onlineAccounts) {
            onlineAccountIds.add(account.id);
        }

        //insert
        List<AccountEntry> tmpAccountInserts = new ArrayList<AccountEntry>();
        for (ResAccount account : onlineAccounts) {
            if (InlocalAccountIds.indexOf(account.id) == -1) {
                // The fifth argument is set to zero for new accounts; for updates the same
                // argument is later replaced by the local amount.
                AccountEntry accountEntry = new AccountEntry(account.id, account.name, account.icon, account.type, new BigDecimal(0), account.is_total_assets, account.remark, account.card_number, account.credits, account.billing_day, account.repayment_day, account.ranking,account.borrow_at,account.return_at, account.created_at, account.updated_at);
                accountEntry.bookId = book.id;
                accountEntry.isHide = account.is_hide;
                tmpAccountInserts.add(accountEntry);
            }
        }

        //delete
        List<AccountEntry> tmpAccountDeletes = new ArrayList<AccountEntry>();
        for (AccountEntry account : localAccounts) {
            // An account missing from the server list is removed locally, so an empty server list
            // deletes every local account of this book.
            if (onlineAccountIds.indexOf(account.id) == -1) {
                tmpAccountDeletes.add(account);
            }
        }

        //update
        List<AccountEntry> tmpAccountUpdates = new ArrayList<AccountEntry>();
        for (long item : InlocalAccountIds) {
            if (onlineAccountIds.indexOf(item) == -1) {
                continue;
            }
            AccountEntry accountEntry = InlocalAccountIdMap.get(item);
            ResAccount account = onlineAccountIdMap.get(item);
            // An account is skipped only when every listed field matches; is_hide is not compared,
            // so a change to it alone produces no update. credits uses compareTo, so equal values
            // with a different scale, such as 5.0 and 5.00, count as equal.
            if (accountEntry.name.equals(account.name)
                    && accountEntry.icon.equals(account.icon)
                    && accountEntry.type == account.type
                    && accountEntry.isTotalAssets == account.is_total_assets
                    && TextUtils.equals(accountEntry.remark,account.remark)
                    && TextUtils.equals(accountEntry.cardNumber,account.card_number)
                    && accountEntry.credits.compareTo(account.credits) == 0
                    && accountEntry.billingDay == account.billing_day
                    && accountEntry.repaymentDay == account.repayment_day
                    && accountEntry.ranking == account.ranking
                    && accountEntry.borrowAt == account.borrow_at
                    && accountEntry.returnAt == account.return_at
                    && accountEntry.createdAt == account.created_at
                    && accountEntry.updatedAt == account.updated_at
            ) {
                continue;
            }
            // The updated row is rebuilt entirely from the server entry, then given the book id,
            // the local amount and the server's hide flag.
            AccountEntry entry = new AccountEntry(account.id, account.name, account.icon, account.type, new BigDecimal(0), account.is_total_assets, account.remark, account.card_number, account.credits, account.billing_day, account.repayment_day, account.ranking,account.borrow_at,account.return_at, account.created_at, account.updated_at);
            entry.bookId = book.id;
            // Carries over the locally held amount, which would otherwise be the zero passed to
            // the constructor.
            entry.amount=accountEntry.amount;
            entry.isHide=account.is_hide;
            tmpAccountUpdates.add(entry);
        }

        modifyLocalData(
                tmpAccountInserts.toArray(new AccountEntry[]{}),
                tmpAccountDeletes.toArray(new AccountEntry[]{}),
                tmpAccountUpdates.toArray(new AccountEntry[]{}));
    }


    private void modifyLocalData(AccountEntry[] accountInserts, AccountEntry[] accountDeletes, AccountEntry[] accountUpdates) {
        // Empty batches are skipped so no DAO call is made for them; inserts run first, then
        // deletes, then updates.
        if (accountInserts.length > 0)
            db.accountDao().insertAccounts(accountInserts);
        if (accountDeletes.length > 0)
            db.accountDao().deleteAccounts(accountDeletes);
        if (accountUpdates.length > 0)
            db.accountDao().updateAccounts(accountUpdates);
    }

    //同步账户
    public Throwable pull() {
        // Local rows are read before the request, so merge compares against the table as it stood
        // when the pull began.
        localAccounts = db.accountDao().getAccountsSync(book.id);
        CountDownLatch cd = new CountDownLatch(1);
        getServerAccounts(cd);
        try {
            cd.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            // Returns the interrupt as the error without merging, after restoring the thread's
            // interrupt flag.
            return e;
        }
        if (null == hasError) {
            merge();
        }
        return hasError;
    }

}
