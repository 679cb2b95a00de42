/*
 * Base ViewModel that receives its AppDataSource through the constructor and shares it with
 * subclasses.
 */
package com.lanrimex.hab.base;

import androidx.lifecycle.ViewModel;

import com.lanrimex.hab.datasource.AppDataSource;

/**
 * ViewModel 基类，持有数据源
 */
public class BaseViewModel extends ViewModel {

    protected AppDataSource mDataSource;

    public BaseViewModel(AppDataSource dataSource) {
        mDataSource = dataSource;
    }
}
