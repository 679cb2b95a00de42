/*
 * Serves the budget screens by handing each query and budget write straight to the AppDataSource
 * passed to the constructor, which BaseViewModel holds as mDataSource. Reads come back as Flowable
 * streams and writes as Completable, and callers pick the schedulers and subscribe.
 */
package com.lanrimex.hab.ui.budget;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

public class BudgetViewModel extends BaseViewModel {
    public BudgetViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public Flowable<List<BudgetEntry>> getBudget() {
        return mDataSource.getBudgets();
    }

    public Flowable<List<BudgetEntry>> getTotalBudget() {
        return mDataSource.getTotalBudget();
    }

    public Flowable<BudgetEntry> getClassificationBudget(long classificationId) {
        return mDataSource.getClassificationBudget(classificationId);
    }

    /**
     * Sums records of the given type between startTime and endTime; the data source decides
     * whether the bounds are inclusive. getMonthSumAmountWithType below takes the same arguments.
     */
    public Flowable<List<SumAmountWithIdEntry>> getClassificationSumAmount(int type, Date startTime, Date endTime) {
        return mDataSource.getClassificationSumAmount(type, startTime, endTime);
    }

    public Flowable<List<SumAmountEntry>> getMonthSumAmountWithType(int type, Date startTime, Date endTime) {
        return mDataSource.getMonthSumAmountWithType(type, startTime, endTime);
    }

    public Flowable<List<ClassificationEntry>> getAllParentClassifications() {
        // The fixed argument 0 goes straight to the data source, which decides what it selects.
        return mDataSource.getAllParentClassifications(0);
    }

    public Flowable<List<ClassificationEntry>> getClassificationsWithDisable(int type) {
        return mDataSource.getClassificationsWithDisable(type);
    }

    public Completable insertBudget(BudgetEntry budget) {
        return mDataSource.insertBudgets(budget);
    }

    /**
     * Varargs overload that deletes the given entries; a call with no arguments resolves to this
     * one.
     */
    public Completable deleteBudgets(BudgetEntry... budgets) {
        return mDataSource.deleteBudgets(budgets);
    }

    /**
     * Updates every entry passed in a single Completable from the data source.
     */
    public Completable updateBudgets(BudgetEntry... budgets) {
        return mDataSource.updateBudgets(budgets);
    }

    /**
     * A long argument picks this overload over the varargs one, so the rows removed are chosen by
     * the book id.
     */
    public Completable deleteBudgets(long bookId) {
        return mDataSource.deleteBudgets(bookId);
    }
}
