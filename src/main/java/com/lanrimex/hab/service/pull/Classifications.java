/*
 * Brings the local classifications of one book in line with the server's copy. pull reads the
 * local rows synchronously, starts the network request and blocks on a one-count latch until the
 * success or error callback counts it down. The callbacks hand their result back through the
 * onlineClassifications and hasError fields. Only when no error was stored does merge diff the two
 * lists by id, after which modifyLocalData writes the inserts, deletes and updates through the
 * classification DAO.
 */
package com.lanrimex.hab.service.pull;

import android.annotation.SuppressLint;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ResClassification;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Classifications {
    /**
     * Book whose id scopes both the local query and the server request, and is written into every
     * entry that merge builds.
     */
    private BookEntry book;
    /**
     * Snapshot read at the start of pull; merge diffs against it, not against rows written to the
     * database later.
     */
    private List<ClassificationEntry> localClassifications;
    /**
     * Set only by the success callback, so it stays null when the request fails.
     */
    private List<ResClassification> onlineClassifications;
    private AppDatabase db;
    /**
     * Set by the error callback; pull runs merge only while this is null.
     */
    private Throwable hasError;

    public Classifications(BookEntry book) {
        this.book = book;
        this.db = AppDatabase.getInstance();
    }

    @SuppressLint("CheckResult")
    private void getServerClassifications(CountDownLatch cd) {
        // Both callbacks count the latch down, so the waiting pull wakes on success or failure;
        // because the field is written before countDown, the waiting thread sees that write once
        // await returns.
        NetWorkManager.getRequest().getClassifications(book.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> {
                    onlineClassifications = res;
                    cd.countDown();
                }, err -> {
                    hasError = err;
                    cd.countDown();
                });
    }

    /**
     * Example: local ids 1, 2, 3 and server ids 2, 3, 4 give an insert for 4, a delete for 1, and
     * a field comparison for 2 and 3 that yields an update only where something differs.
     */
    private void merge() {
        HashMap<Long, ClassificationEntry> localClassificationMap = new HashMap<>();
        for (ClassificationEntry classificationEntry : localClassifications) {
            localClassificationMap.put(classificationEntry.id, classificationEntry);
        }
        List<Long> localClassificationsIds = new ArrayList<>();
        for (ClassificationEntry classificationEntry : localClassifications) {
            localClassificationsIds.add(classificationEntry.id);
        }

        HashMap<Long, ResClassification> serverClassificationMap = new HashMap<>();
        for (ResClassification classification : onlineClassifications) {
            serverClassificationMap.put(classification.id, classification);
        }
        List<Long> serverClassificationsIds = new ArrayList<>();
        for (ResClassification classification : onlineClassifications) {
            serverClassificationsIds.add(classification.id);
        }

        // 新创建的分类
        List<ClassificationEntry> addClassifications = new ArrayList<>();
        for (ResClassification classification : onlineClassifications) {
            int i = localClassificationsIds.indexOf(classification.id);
            if (i == -1) {
                // The new row takes every value from the server entry except the book id, and
                // is_display is stored as 1 or 0.
                ClassificationEntry entry = new ClassificationEntry(
                        classification.id,
                        book.id,
                        classification.user_id,
                        classification.parent_id,
                        classification.name,
                        classification.icon,
                        classification.type,
                        classification.ranking,
                        classification.is_display ? 1 : 0,
                        classification.system_tag
                );
                addClassifications.add(entry);
            }
        }

        // 删除的分类
        List<ClassificationEntry> deleteClassifications = new ArrayList<>();
        for (ClassificationEntry classificationEntry : localClassifications) {
            int i = serverClassificationsIds.indexOf(classificationEntry.id);
            if (i == -1) {
                // The local object is deleted as it was read, so the DAO gets the stored row
                // itself.
                deleteClassifications.add(classificationEntry);
            }
        }

        // 要更新的分类
        List<ClassificationEntry> updateClassifications = new ArrayList<>();
        for (Long classificationId : localClassificationsIds) {
            int i = serverClassificationsIds.indexOf(classificationId);
            if (i != -1) {
                ClassificationEntry classificationEntry = localClassificationMap.get(classificationId);
                ResClassification classification = serverClassificationMap.get(classificationId);
                // A local entry with a null systemTag never counts as unmodified, so it is
                // rewritten on every merge even when all other fields match; isDisplay is compared
                // as equal to 1 against the server boolean.
                boolean isNoModified = classificationEntry.parentId == classification.parent_id
                        && classificationEntry.name.equals(classification.name)
                        && classificationEntry.icon.equals(classification.icon)
                        && classificationEntry.type == classification.type
                        && classificationEntry.ranking == classification.ranking
                        && (classificationEntry.isDisplay == 1) == classification.is_display
                        && (classificationEntry.systemTag == null
                                ? false
                                : classificationEntry.systemTag.equals(classification.system_tag));
                if (!isNoModified) {
                    // The update carries the server value of every field, with the same mapping as
                    // an insert.
                    ClassificationEntry entry = new ClassificationEntry(
                            classification.id,
                            book.id,
                            classification.user_id,
                            classification.parent_id,
                            classification.name,
                            classification.icon,
                            classification.type,
                            classification.ranking,
                            classification.is_display ? 1 : 0,
                            classification.system_tag
                    );
                    updateClassifications.add(entry);
                }
            }
        }

        modifyLocalData(
                addClassifications.toArray(new ClassificationEntry[0]),
                deleteClassifications.toArray(new ClassificationEntry[0]),
                updateClassifications.toArray(new ClassificationEntry[0])
        );
    }

    private void modifyLocalData(ClassificationEntry[] addClassifications,
                                 ClassificationEntry[] deleteClassifications,
                                 ClassificationEntry[] updateClassifications) {
        // Each DAO call is skipped for an empty array, and the calls run in the order insert,
        // delete, update.
        if (addClassifications.length > 0) {
            db.classificationDao().insertClassifications(addClassifications);
        }
        if (deleteClassifications.length > 0) {
            db.classificationDao().deleteClassifications(deleteClassifications);
        }
        if (updateClassifications.length > 0) {
            db.classificationDao().updateClassifications(updateClassifications);
        }
    }

    /**
     * Blocks the calling thread until the request finishes, so it must not run on a thread the
     * request's schedulers deliver on. It returns the request error, or null after merging. An
     * interrupt is printed, the interrupt status is restored, and it is returned without merging.
     */
    public Throwable pull() {
        // Read synchronously on the calling thread before the request starts, so this snapshot
        // predates the server response.
        localClassifications = db.classificationDao().getClassificationsSync(book.id);
        // One count, released by whichever callback fires.
        CountDownLatch cd = new CountDownLatch(1);
        getServerClassifications(cd);
        try {
            cd.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return e;
        }
        // On a request error the local data is left as it was and only the error is returned.
        if (hasError == null) {
            merge();
        }
        return hasError;
    }
}
