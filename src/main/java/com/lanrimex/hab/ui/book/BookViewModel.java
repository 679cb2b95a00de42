/*
 * Book view model that passes each call directly to the AppDataSource given to BaseViewModel,
 * adding no caching, threading or state of its own. Reads come back as Flowables and writes as
 * Completables. Callers choose the schedulers and subscribe, as BookEditActivity does for inserts
 * and updates.
 */
package com.lanrimex.hab.ui.book;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.SumBookRecordEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class BookViewModel extends BaseViewModel {

    public BookViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public Flowable<List<SumBookRecordEntry>> countBookRecord() {
        return mDataSource.countBookRecord();
    }

    public Flowable<List<SumBookRecordEntry>> countBookRecordByBookId() {
        return mDataSource.countBookRecordByBookId();
    }

    /**
     * The varargs pass straight through, so one call can delete several books; updateBook works
     * the same way.
     */
    public Completable deleteBook(BookEntry... bookEntries) {
        return mDataSource.deleteBooks(bookEntries);
    }

    public Flowable<List<BookUserEntry>> getAllBookUsers(){
        return mDataSource.getAllBookUsers();
    }

    public Flowable<List<BookEntry>> getBook(){
        return mDataSource.getBook();
    }

    public Flowable<BookEntry> getBookById(long id){
        return mDataSource.getBookById(id);
    }

    public Completable insertBook(BookEntry bookEntry){
        return mDataSource.insertBook(bookEntry);
    }

    public Completable sortBooks(List<BookEntry> books){
        return mDataSource.sortBooks(books);
    }

    public Completable updateBook(BookEntry... bookEntries){
        return mDataSource.updateBooks(bookEntries);
    }
}
