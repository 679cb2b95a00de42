/*
 * Forwards each search-screen query to the AppDataSource held by BaseViewModel and returns its
 * Flowable unchanged, so callers choose the threads to subscribe and observe on.
 */
package com.lanrimex.hab.ui.search;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class SearchViewModel extends BaseViewModel {
    public SearchViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    /**
     * Runs a prebuilt query, such as the one AssemblingSql produces, and returns the matching
     * records with their classifications.
     */
    public Flowable<List<RecordWithClassificationEntry>> searchRecord(SupportSQLiteQuery sql) {
        return mDataSource.searchRecord(sql);
    }

    public Flowable<List<RecordWithClassificationEntry>> searchRecordWithClassification(String note) {
        return mDataSource.searchRecordWithClassification(note);
    }

    /**
     * The type value follows the codes set in AdvancedSearchView, where 0, 1 and 2 stand for the
     * three record types.
     */
    public Flowable<List<ClassificationEntry>> getClassificationsWithDisable(int type) {
        return mDataSource.getClassificationsWithDisable(type);
    }

    public Flowable<List<AccountEntry>> getAccountsWithoutDebts() {
        return mDataSource.getAccountsWithoutDebts();
    }
}
