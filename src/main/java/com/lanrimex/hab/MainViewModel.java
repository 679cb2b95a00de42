package com.lanrimex.hab;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.c_2;
import io.reactivex.l_2;

import java.util.List;

/**
 * Each method forwards to mDataSource and returns its result unchanged.
 */
public class MainViewModel extends BaseViewModel {
    public MainViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public l_2<List<BookUserEntry>> getBookUsers() {
        return mDataSource.getBookUsers();
    }

    public c_2 initAccount() {
        return mDataSource.initAccount();
    }

    public c_2 initBook() {
        return mDataSource.initBook();
    }

    public c_2 initClassification() {
        return mDataSource.initClassification();
    }
}
