/*
 * Pulls a book's record change log from the server page by page and replays it into the local
 * database. pull loads the book's stored sync cursor, then repeatedly calls getServerRecords and
 * blocks on a one-count latch until a callback fills onlineRecords and hasNext. Each non-empty
 * page is applied by save, and its last id is written back by saveSchedule, which also moves the
 * cursor the next request sends. The loop ends when the server reports no further page or a
 * request fails.
 */
package com.lanrimex.hab.service.login.pull;

import android.annotation.SuppressLint;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.BookSyncEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ResRecordLog;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.utils.Tips;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Records {

    /**
     * Holds the book's stored cursor row; while it is null, requests send 0 as the cursor.
     */
    private BookSyncEntry bookSync;
    private List<ResRecordLog> onlineRecords;

    private BookEntry book;
    private AppDatabase db;

    /**
     * Page size sent with every request.
     */
    private int LIMIT = 100;

    /**
     * Starts true, though the do-while makes the first request regardless; a failed request sets
     * it false so the loop stops.
     */
    private boolean hasNext = true;

    public Records(BookEntry book) {
        this.book = book;
        db = AppDatabase.getInstance();
    }

    @SuppressLint("CheckResult")
    public void getServerRecords(CountDownLatch cd) {
        // The cursor is read from bookSync at call time, so it carries any lastSyncId that
        // saveSchedule set during the previous loop pass.
        NetWorkManager.getRequest()
                .pullRecords(book.id,null == bookSync ? 0 : bookSync.lastSyncId,LIMIT)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(entrys -> {
                            onlineRecords = entrys.data;
                            hasNext = entrys.has_next;
                            // Counting down releases the await in pull; each callback must do it,
                            // or pull would block.
                            cd.countDown();
                        },
                        throwable -> {
                            // Clearing the page and hasNext makes pull skip saving and leave the
                            // loop rather than ask again.
                            onlineRecords=null;
                            hasNext=false;
                            cd.countDown();
                            Tips.show("获取账单数据失败");
                        });
    }

    public void pull() {

        // Loaded once per pull; saveSchedule keeps this same object current afterwards, so it is
        // not reread for each page.
        bookSync = db.bookSyncDao().getBookSyncByBookId(book.id);

        do {
            CountDownLatch cd = new CountDownLatch(1);
            getServerRecords(cd);
            try {
                // Blocks until one of the subscribe callbacks counts down; if those callbacks were
                // delivered on this same thread, await could not return.
                cd.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag and drops the remaining pages; the stored cursor
                // still points at the last saved page.
                Thread.currentThread().interrupt();
                return;
            }
            if (null != onlineRecords && onlineRecords.size() > 0) {
                save();
                // Example: a page holding ids 101 to 200 stores 200, and the next request sends
                // 200 as its cursor.
                ResRecordLog last = onlineRecords.get(onlineRecords.size() - 1);
                saveSchedule(last.id);
            }
        } while (hasNext);
    }

    public void save() {
        for (ResRecordLog entry : onlineRecords) {
            RecordEntry recordEntry = new RecordEntry(entry.user_id, entry.book_id, new Date(entry.billing_at), entry.amount, entry.from_account_id, entry.to_account_id, entry.classification_id, entry.type, entry.remark, entry.tag, entry.photo);
            recordEntry.uuid = entry.uuid;
            recordEntry.refundAmount = entry.refund_amount;
            recordEntry.refundAccountId = entry.refund_account_id;
            recordEntry.reimbursement = entry.reimbursement;
            recordEntry.createdAt = new Date(entry.created_at);
            recordEntry.updatedAt = new Date(entry.updated_at);
            recordEntry.updateUserId = entry.update_user_id;
            recordEntry.handlingFee = entry.handling_fee;
            // The action code picks the change: 0 inserts only when no record with this uuid
            // exists in the book, 1 updates an existing record, and 2 deletes; any other value is
            // ignored.
            switch (entry.action) {
                case 0:
                    if (null == db.recordDao().getRecordByUuid(book.id, recordEntry.uuid)) {
                        db.editDao().insertRecordWithAmountTransfer(recordEntry);
                    }
                    break;
                case 1:
                    RecordEntry old = db.recordDao().getRecordByUuid(book.id, recordEntry.uuid);
                    if (null != old) {
                        // An update keeps the locally stored userId instead of the one built from
                        // the log entry.
                        recordEntry.userId = old.userId;
                        db.editDao().updateRecordWithAmountChange(old, recordEntry);
                    }
                    break;
                case 2:
                    db.editDao().deleteRecordWithAmountChange(recordEntry);
                    break;
                default:
            }
        }
    }

    public void saveSchedule(long lastId) {
        // The first saved page for a book with no cursor row inserts one; later pages update that
        // same object and row.
        if (null == bookSync) {
            bookSync = new BookSyncEntry();
            bookSync.bookId = book.id;
            bookSync.lastSyncId = lastId;
            db.bookSyncDao().insertBookSyncs(bookSync);
        } else {
            bookSync.lastSyncId = lastId;
            db.bookSyncDao().updateBookSyncs(bookSync);
        }
    }

}
