/*
 * Forwards chart queries to a data source. Each method passes its arguments unchanged to the
 * AppDataSource given to the constructor, which BaseViewModel keeps in mDataSource. It returns
 * that source's Flowable as is, so threading and subscription are left to the caller, as
 * ChartFragment does with getSumAmount. The class keeps no state of its own.
 */
package com.lanrimex.hab.ui.chart;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.database.entry.TotalAmountEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

public class ChartViewModel extends BaseViewModel {

    public ChartViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public Flowable<List<SumAmountEntry>> getDaySumAmount(int year, int month) {
        return mDataSource.getDaySumAmount(year,month);
    }

    public Flowable<List<SumAmountEntry>> getDaySumAmountWithType(int type, int year, int month) {
        return mDataSource.getDaySumAmountWithType(type, year, month);
    }

    public Flowable<List<SumAmountEntry>> getMonthSumAmount(int year) {
        return mDataSource.getMonthSumAmount(year);
    }

    public Flowable<List<SumAmountEntry>> getMonthSumAmountWithType(int type, int year) {
        return mDataSource.getMonthSumAmountWithType(type, year);
    }


    public Flowable<List<ClassificationEntry>> getClassificationsWithDisable(int type) {
        return mDataSource.getClassificationsWithDisable(type);
    }

    public Flowable<List<ClassificationEntry>> getClassifications(int type) {
        return mDataSource.getClassifications(type);
    }

    public Flowable<List<SumAmountWithIdEntry>> getClassificationSumAmount(int type, Date startTime, Date endTime) {
        return mDataSource.getClassificationSumAmount(type, startTime, endTime);
    }

    /**
     * ChartFragment reads each returned entry as one type with its summed amount inside the given
     * range.
     */
    public Flowable<List<TotalAmountEntry>> getSumAmount(Date startTime, Date endTime) {
        return mDataSource.getSumAmount(startTime, endTime);
    }

}
