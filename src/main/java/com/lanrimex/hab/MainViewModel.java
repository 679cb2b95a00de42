/*
 * Thin view model that forwards to the mDataSource inherited from BaseViewModel. It exposes a
 * Flowable of book users and the initAccount, initBook and initClassification Completables, adding
 * no logic and returning each stream from the data source unchanged.
 */
package com.lanrimex.hab;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class MainViewModel extends BaseViewModel {
    public MainViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public Flowable<List<BookUserEntry>> getBookUsers() {
        return mDataSource.getBookUsers();
    }

    public Completable initAccount() {
        return mDataSource.initAccount();
    }

    public Completable initBook() {
        return mDataSource.initBook();
    }

    public Completable initClassification() {
        return mDataSource.initClassification();
    }
}
