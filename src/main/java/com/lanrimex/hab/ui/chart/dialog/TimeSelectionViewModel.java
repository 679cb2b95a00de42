/*
 * Thin view model for the time picker that forwards each query to the data source and returns its
 * Flowable unchanged. Callers choose the threads; TimeSelectionFragment subscribes on io and
 * observes on the main thread.
 */
package com.lanrimex.hab.ui.chart.dialog;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class TimeSelectionViewModel extends BaseViewModel {

    public TimeSelectionViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    // 获取某月每日的概要数据
    public Flowable<List<SumAmountEntry>> getDaySumAmount(int type, int year, int month) {
        // Unlike the month and year queries, this one filters by the type value given.
        return mDataSource.getDaySumAmountWithType(type, year, month);
    }

    // 获取某年各月的概要数据
    public Flowable<List<SumAmountEntry>> getMonthSumAmount(int year) {
        return mDataSource.getMonthSumAmount(year);
    }

    // 获取各年的概要数据
    public Flowable<List<SumAmountEntry>> getYearSumAmount() {
        return mDataSource.getYearSumAmount();
    }


}
