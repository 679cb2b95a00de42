/*
 * Gives the export screen three reactive queries: all categories, records within a date range, and
 * all records. Each query is passed straight to the data source supplied through the constructor.
 */
package com.lanrimex.hab.ui.export;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.List;

/**
 * 导出界面的ViewModel
 */
public class ExportViewModel extends BaseViewModel {
    public ExportViewModel(AppDataSource appDataSource) {
        super(appDataSource);
    }

    /**
     * 获取全部分类
     */
    public Flowable<List<ClassificationEntry>> getAllClassifications() {
        return mDataSource.getAllClassifications();
    }

    /**
     * 获取时间范围内的账单
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public Flowable<List<RecordWithClassificationEntry>> getRecordWithClassification(Date startTime, Date endTime) {
        // The activity calls this only when both bounds are set, and it passes them through
        // unchanged.
        return mDataSource.getRecordWithClassification(startTime, endTime);
    }

    /**
     * 获取全部账单
     */
    public Flowable<List<RecordWithClassificationEntry>> getAllRecordWithClassification() {
        return mDataSource.getAllRecordWithClassification();
    }
}
