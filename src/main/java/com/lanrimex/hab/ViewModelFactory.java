/*
 * Creates the screen ViewModels for ViewModelProvider and gives each one the data source the
 * factory was built with. create compares the requested class with each known ViewModel type in a
 * fixed order and returns a new instance of the first match. One factory can therefore serve every
 * screen listed here. A request for any other class ends in an IllegalArgumentException.
 */
package com.lanrimex.hab;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanrimex.hab.datasource.AppDataSource;
import com.lanrimex.hab.ui.account.AccountViewModel;
import com.lanrimex.hab.ui.book.BookViewModel;
import com.lanrimex.hab.ui.chart.ChartViewModel;
import com.lanrimex.hab.ui.chart.dialog.TimeSelectionViewModel;
import com.lanrimex.hab.ui.classification.ClassificationViewModel;
import com.lanrimex.hab.ui.detail.DetailViewModel;
import com.lanrimex.hab.ui.record.RecordViewModel;
import com.lanrimex.hab.ui.search.SearchViewModel;

public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Set once in the constructor and passed to every ViewModel this factory creates.
     */
    private AppDataSource mDataSource;

    public ViewModelFactory(AppDataSource dataSource) {
        mDataSource = dataSource;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is MainViewModel or one of its
        // supertypes. For example, asking for ViewModel.class matches here first and returns a
        // MainViewModel.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(mDataSource);
        }
        // This is a different class from the MainViewModel above: it lives in the ui.main package.
        // Both are listed so that either one can be requested.
        if (modelClass.isAssignableFrom(com.lanrimex.hab.ui.main.MainViewModel.class)) {
            return (T) new com.lanrimex.hab.ui.main.MainViewModel(mDataSource);
        }
        if (modelClass.isAssignableFrom(BookViewModel.class)) {
            return (T) new BookViewModel(mDataSource);
        }
        if (modelClass.isAssignableFrom(RecordViewModel.class)) {
            return (T) new RecordViewModel(mDataSource);
        }
        if (modelClass.isAssignableFrom(DetailViewModel.class)) {
            return (T) new DetailViewModel(mDataSource);
        }
        if (modelClass.isAssignableFrom(ChartViewModel.class)) {
            return (T) new ChartViewModel(mDataSource);
        }
        if (modelClass.isAssignableFrom(TimeSelectionViewModel.class)) {
            return (T) new TimeSelectionViewModel(mDataSource);
        }
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(mDataSource);
        }
        if (modelClass.isAssignableFrom(AccountViewModel.class)) {
            return (T) new AccountViewModel(mDataSource);
        }
        if (modelClass.isAssignableFrom(ClassificationViewModel.class)) {
            return (T) new ClassificationViewModel(mDataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
