/*
 * Exposes the main screen's queries as RxJava Flowables by handing each call straight to the
 * AppDataSource given to the constructor, which BaseViewModel keeps as mDataSource. Nothing here
 * filters, caches or picks threads, so callers choose schedulers and dispose the subscriptions
 * themselves.
 */
package com.lanrimex.hab.ui.main;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.TotalAmountEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

/**
 * 数据中心
 */
public class MainViewModel extends BaseViewModel {

    public MainViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    /**
     * The start and end Dates pass through unchanged, so the caller sets the month's bounds.
     */
    public Flowable<List<TotalAmountEntry>> getCurrentMonthSumAmount(final Date startTime, final Date endTime) {
        return mDataSource.getSumAmount(startTime, endTime);
    }

    public Flowable<List<RecordWithClassificationEntry>> getRecordWithClassification(final Date startTime, final Date endTime) {
        return mDataSource.getRecordWithClassification(startTime, endTime);
    }

    public Flowable<List<BookUserEntry>> getBookUsers() {
        return mDataSource.getBookUsers();
    }

    public Flowable<List<TotalAmountEntry>> getReimbursableSumAmount() {
        return mDataSource.getReimbursableSumAmount();
    }
}
