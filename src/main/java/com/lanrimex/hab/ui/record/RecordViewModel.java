/*
 * Gives record screens access to classifications, budgets, accounts, account logs and
 * per-classification sums, and inserts or updates records and account logs. Each method forwards
 * directly to the inherited data source and returns its Flowable or Completable unchanged.
 * Subscription and threading are left to the caller.
 */
package com.lanrimex.hab.ui.record;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountLogEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

public class RecordViewModel extends BaseViewModel {

    public RecordViewModel(AppDataSource repository) {
        super(repository);
    }

    public Flowable<List<ClassificationEntry>> getClassifications(int recordType) {
        return mDataSource.getClassifications(recordType);
    }

    /**
     * Same as getClassifications, but calls the data source's WithDisable variant.
     */
    public Flowable<List<ClassificationEntry>> getClassificationsWithDisable(int recordType) {
        return mDataSource.getClassificationsWithDisable(recordType);
    }

    public Completable insertRecord(RecordEntry entity) {
        return mDataSource.insertRecordWithAmountTransferLog(entity);
    }

    public Flowable<List<AccountLogEntry>> getAccountLog(long id) {
        return mDataSource.getAccountLog(id);
    }

    public Completable setAccountLog(AccountLogEntry accountLog) {
        return mDataSource.setAccountLog(accountLog);
    }

    /**
     * Hands both the stored record and its replacement to the data source, so the caller must keep
     * the old copy.
     */
    public Completable updateRecord(RecordEntry oldEntity, RecordEntry entity) {
        return mDataSource.updateRecordWithAmountChangeLog(oldEntity, entity);
    }


    public Flowable<List<BudgetEntry>> getBudget() {
        return mDataSource.getBudgets();
    }

    public Flowable<ClassificationEntry> getClassificationBySystemTag(String tag) {
        return mDataSource.getClassificationBySystemTag(tag);
    }

    /**
     * Sums per classification for one record type over the given date range; how the range bounds
     * are treated is up to the data source.
     */
    public Flowable<List<SumAmountWithIdEntry>> getClassificationSumAmount(int recordType, Date startDate, Date endDate) {
        return mDataSource.getClassificationSumAmount(recordType, startDate, endDate);
    }

    public Flowable<AccountEntry> getAccountById(long id) {
        return mDataSource.getAccountById(id);
    }

}
