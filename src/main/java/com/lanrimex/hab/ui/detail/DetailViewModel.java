/*
 * Passes the detail sheet's three data requests straight to the AppDataSource held by
 * BaseViewModel: the delete that also changes amounts, a classification by id, and the book's
 * users. Nothing is subscribed here, so the caller chooses the threads and owns the disposables.
 */
package com.lanrimex.hab.ui.detail;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class DetailViewModel extends BaseViewModel {
    public DetailViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public Completable deleteRecordWithAmountChange(RecordEntry item) {
        return mDataSource.deleteRecordWithAmountChangeLog(item);
    }

    public Flowable<ClassificationEntry> getClassificationById(long classId) {
        return mDataSource.getClassificationById(classId);
    }

    public Flowable<List<BookUserEntry>> getBookUsers() {
        return mDataSource.getBookUsers();
    }
}
