/*
 * Thin view model that forwards every call straight to the AppDataSource passed to the
 * constructor. It exposes record lists, classification lookup, record insert and batch update as
 * RxJava streams, and callers choose the threads they subscribe and observe on.
 */
package com.lanrimex.hab.ui.reimbursement;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class ReimbursementViewModel extends BaseViewModel {

    public ReimbursementViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public Flowable<List<RecordWithClassificationEntry>> reimbursableRecordWithClassifications() {
        return mDataSource.reimbursableRecordWithClassifications();
    }

    public Flowable<List<RecordWithClassificationEntry>> reimbursedRecordWithClassifications() {
        return mDataSource.reimbursedRecordWithClassifications();
    }

    public Flowable<ClassificationEntry> getClassificationBySystemTag(String sysTag){
        return mDataSource.getClassificationBySystemTag(sysTag);
    }

    public Completable insertRecord(RecordEntry recordEntry){
        // The insert goes through insertRecordWithAmountTransferLog rather than a plain insert.
        return mDataSource.insertRecordWithAmountTransferLog(recordEntry);
    }

    /**
     * Takes varargs, so callers may pass an array of entries, as ReimbursementActionActivity does.
     */
    public Completable updateRecordsWithChangeLog(RecordEntry... entrys){
        return mDataSource.updateRecordsWithChangeLog(entrys);
    }

}
