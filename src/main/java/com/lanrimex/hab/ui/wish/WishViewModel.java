/*
 * Passes through two Flowable streams from the AppDataSource given at construction: the account
 * list and the summed amounts per account type. mDataSource comes from BaseViewModel. WishActivity
 * subscribes to both streams on the io scheduler.
 */
package com.lanrimex.hab.ui.wish;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Flowable;

import java.util.List;

/**
 * ClassName WishViewModel
 * <p>
 * Description: 心愿列表-ViewModel
 **/
public class WishViewModel extends BaseViewModel {

    public WishViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public Flowable<List<AccountEntry>> getAccount() {
        return mDataSource.getAccount();
    }

    public Flowable<List<AccountSumAmountEntry>> getSumAmount() {
        return mDataSource.getAccountSumAmount();
    }
}
