/*
 * Mirrors the server's budget list for one book into the local budget table. pull reads the local
 * budgets, fetches the server list and waits on a latch until a callback sets either onlineBudgets
 * or hasError. merge pairs both lists by id, queuing inserts for server-only budgets, deletes for
 * local-only ones and rewrites for shared ones whose classification, amount or ranking differ.
 * modifyLocalData applies the batches, and pull returns the recorded error or null.
 */
package com.lanrimex.hab.service.pull;

import android.annotation.SuppressLint;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ResBudget;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Budgets {
    private List<BudgetEntry> localBudgets;
    private List<ResBudget> onlineBudgets;
    /**
     * Set by the failure callback or by an interrupted wait; any non-null value prevents merge
     * from running.
     */
    private Throwable hasError;

    private BookEntry book;
    private AppDatabase db;

    public Budgets(BookEntry book) {
        this.book = book;
        db = AppDatabase.getInstance();
    }

    @SuppressLint("CheckResult")
    private void getServerBudgets(CountDownLatch cd) {
        NetWorkManager.getRequest()
                .getBudgets(book.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(entrys -> {
                            onlineBudgets = entrys;
                            cd.countDown();
                        },
                        throwable -> {
                            hasError = throwable;
                            cd.countDown();
                        });
    }

    private void merge() {
        // The id-to-entry maps serve the update pass, while the id lists serve membership checks
        // through indexOf.
        HashMap<Long, BudgetEntry> inLocalBudgetIdMap = new HashMap<Long, BudgetEntry>();
        for (BudgetEntry budget : localBudgets) {
            inLocalBudgetIdMap.put(budget.id, budget);
        }

        List<Long> inLocalBudgetIds = new ArrayList<Long>();
        for (BudgetEntry budget : localBudgets) {
            inLocalBudgetIds.add(budget.id);
        }

        HashMap<Long, ResBudget> onlineBudgetIdMap = new HashMap<Long, ResBudget>();
        for (ResBudget budget : onlineBudgets) {
            onlineBudgetIdMap.put(budget.id, budget);
        }

        List<Long> onlineBudgetIds = new ArrayList<Long>();
        for (ResBudget budget : onlineBudgets) {
            onlineBudgetIds.add(budget.id);
        }

        //insert
        List<BudgetEntry> budgets = new ArrayList<BudgetEntry>();
        for (ResBudget item : onlineBudgets) {
            if (inLocalBudgetIds.indexOf(item.id) == -1) {
                // A server budget without a local match is built from the server fields and tagged
                // with this book's id.
                BudgetEntry budget = new BudgetEntry(item.classification_id, item.budget, item.ranking);
                budget.id = item.id;
                budget.createdAt = item.created_at;
                budget.updatedAt = item.updated_at;
                budget.bookId = book.id;
                budgets.add(budget);
            }
        }

        //delete
        List<BudgetEntry> deletes = new ArrayList<BudgetEntry>();
        for (BudgetEntry budget : localBudgets) {
            // A local budget missing from the server list is deleted, so an empty server list
            // clears every local budget of this book.
            if (onlineBudgetIds.indexOf(budget.id) == -1) {
                deletes.add(budget);
            }
        }

        //update
        List<BudgetEntry> updates = new ArrayList<BudgetEntry>();
        for (long id : inLocalBudgetIds) {
            if (onlineBudgetIds.indexOf(id) == -1) {
                continue;
            }
            BudgetEntry budget = inLocalBudgetIdMap.get(id);
            ResBudget resBudget = onlineBudgetIdMap.get(id);
            // The budget amount uses compareTo, so 10.0 and 10.00 count as equal; timestamps are
            // not compared, so a change to them alone causes no update.
            if (budget.classificationId == resBudget.classification_id
                    && budget.budget.compareTo(resBudget.budget) == 0
                    && budget.ranking == resBudget.ranking
            ) {
                continue;
            }
            // A changed budget is rebuilt entirely from the server entry rather than patched, so
            // local field values are not carried over.
            BudgetEntry item = new BudgetEntry(resBudget.classification_id, resBudget.budget, resBudget.ranking);
            item.id = resBudget.id;
            item.createdAt = resBudget.created_at;
            item.updatedAt = resBudget.updated_at;
            item.bookId = book.id;
            updates.add(item);
        }

        modifyLocalData(
                budgets.toArray(new BudgetEntry[]{}),
                deletes.toArray(new BudgetEntry[]{}),
                updates.toArray(new BudgetEntry[]{}));
    }


    /**
     * Empty batches are skipped; inserts run first, then deletes, then updates.
     */
    private void modifyLocalData(BudgetEntry[] budgets, BudgetEntry[] deletes, BudgetEntry[] updates) {
        if (budgets.length > 0)
            db.budgetDao().insertBudgets(budgets);
        if (deletes.length > 0)
            db.budgetDao().deleteBudgets(deletes);
        if (updates.length > 0)
            db.budgetDao().updateBudgets(updates);
    }

    //同步预算
    public Throwable pull() {
        // Local rows are read before the request so merge diffs against the table as it stood when
        // the pull began.
        localBudgets = db.budgetDao().getBudgetsSync(book.id);
        CountDownLatch cd = new CountDownLatch(1);
        getServerBudgets(cd);
        try {
            cd.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // An interruption is recorded as the error and falls through to the shared return,
            // which also skips merge.
            hasError = e;
            Thread.currentThread().interrupt();
        }
        if (null == hasError) {
            merge();
        }
        return hasError;
    }
}
