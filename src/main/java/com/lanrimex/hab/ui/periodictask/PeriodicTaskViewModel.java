/*
 * Exposes data-source queries for accounts and classifications as Flowables, each a direct
 * pass-through to the data source given to the constructor. No schedulers are applied here, so
 * callers choose threads, as the activity does with io and the main thread.
 */
package com.lanrimex.hab.ui.periodictask;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class PeriodicTaskViewModel extends BaseViewModel {

    public PeriodicTaskViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public Flowable<AccountEntry> getAccountById(long id) {
        return mDataSource.getAccountById(id);
    }

    public Flowable<ClassificationEntry> getClassificationBySystemTag(String systemTag) {
        return mDataSource.getClassificationBySystemTag(systemTag);
    }

    public Flowable<ClassificationEntry> getClassificationById(long id) {
        return mDataSource.getClassificationById(id);
    }

    /**
     * Returns all classifications as one list per emission.
     */
    public Flowable<List<ClassificationEntry>> getAllClassifications() {
        return mDataSource.getAllClassifications();
    }
}
