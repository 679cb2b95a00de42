/*
 * Pass-through from the classification screens to the AppDataSource held by BaseViewModel, with no
 * logic of its own. Reads come back as Flowable streams and writes as Completable, so callers
 * choose the schedulers and subscribe themselves. Parent and sub queries are split by type and by
 * parent classification id.
 */
package com.lanrimex.hab.ui.classification;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class ClassificationViewModel extends BaseViewModel {
    public ClassificationViewModel(AppDataSource mDataSource) {
        super(mDataSource);
    }

    public Completable deleteClassification(ClassificationEntry classificationEntry) {
        return mDataSource.deleteClassification(classificationEntry);
    }

    public Flowable<List<ClassificationEntry>> getAllParentClassifications(int type) {
        return mDataSource.getAllParentClassifications(type);
    }

    public Flowable<List<ClassificationEntry>> getAllSubClassifications(long classificationId) {
        return mDataSource.getAllSubClassifications(classificationId);
    }

    public Flowable<ClassificationEntry> getClassificationByName(int type,String name) {
        return mDataSource.getClassificationByName(type,name);
    }

    /**
     * Returns the classifications of one type; the pager pages use getAllParentClassifications
     * instead.
     */
    public Flowable<List<ClassificationEntry>> getClassifications(int type) {
        return mDataSource.getClassifications(type);
    }

    public Flowable<List<ClassificationEntry>> getSubClassifications(long parentClassificationId) {
        return mDataSource.getSubClassifications(parentClassificationId);
    }

    public Completable insertClassification(ClassificationEntry classificationEntries) {
        return mDataSource.insertClassification(classificationEntries);
    }

    /**
     * Used after a drag to persist the list's current order; the caller decides whether the server
     * is updated first.
     */
    public Completable sortClassifications(List<ClassificationEntry> classificationEntries) {
        return mDataSource.sortClassifications(classificationEntries);
    }

    public Completable updateClassification(ClassificationEntry classificationEntry) {
        return mDataSource.updateClassification(classificationEntry);
    }

}
