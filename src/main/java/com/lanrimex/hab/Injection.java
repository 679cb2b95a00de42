/*
 * Builds the ViewModel factory for the app by wrapping the instance from AppDatabase.getInstance()
 * in a local data source. Each call to provideViewModelFactory creates a new data source and a new
 * factory.
 */
package com.lanrimex.hab;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.datasource.LocalAppDataSource;

public class Injection {
    /**
     * 获取AppDataSource
     */
    private static LocalAppDataSource provideUserDataSource() {
        return new LocalAppDataSource(AppDatabase.getInstance());
    }

    /**
     * viewModel配置
     */
    public static ViewModelFactory provideViewModelFactory() {
        LocalAppDataSource dataSource = provideUserDataSource();
        return new ViewModelFactory(dataSource);
    }
}
