/*
 * Synchronizes the user's books and their member lists from the server into the local database,
 * then checks whether the selected book changed. pull reads the local books, waits on a latch for
 * the server list, and on success runs merge, which inserts, deletes and rewrites books by id and
 * seeds a record-sync cursor for each new book. updateBookUser then replaces each online book's
 * member rows. Finally pull rereads the books, stores the current one in BookPreferences, or the
 * first remaining book if the current one is gone, and sets needRefresh when its visible details
 * changed.
 */
package com.lanrimex.hab.service.pull;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lanrimex.hab.App;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.BookSyncEntry;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ResBook;
import com.lanrimex.hab.network.entry.ResBookUserInfo;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.utils.BookPreferences;
import com.lanrimex.hab.utils.BookUserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Books {

    private List<BookEntry> localBooks;
    private List<ResBook> onlineBooks;
    /**
     * Read by callers through isNeedRefresh after pull; this class only ever sets it to true.
     */
    private boolean needRefresh = false;
    /**
     * A non-null value makes pull return before any local change is made.
     */
    private Throwable hasError;

    private AppDatabase db ;

    public Books() {
        this.db = AppDatabase.getInstance();
    }

    @SuppressLint("CheckResult")
    private void getServerBooks(CountDownLatch cd) {
        NetWorkManager.getRequest().getBooks().compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(resBooks -> {
                            onlineBooks = resBooks;
                            cd.countDown();
                        },
                        throwable -> {
                            hasError = throwable;
                            cd.countDown();
                        });
    }

    private void merge() {
        HashMap<Long, BookEntry> inLocalBookIdMap = new HashMap<Long, BookEntry>();
        for (BookEntry book : localBooks) {
            inLocalBookIdMap.put(book.id, book);
        }

        List<Long> inLocalBookIds = new ArrayList<Long>();
        for (BookEntry book : localBooks) {
            inLocalBookIds.add(book.id);
        }

        HashMap<Long, ResBook> onlineBooksIdMap = new HashMap<Long, ResBook>();
        for (ResBook book : onlineBooks) {
            onlineBooksIdMap.put(book.id, book);
            // Empty image strings become null here, before the insert and update passes, so an
            // empty image is stored and compared the same way as a missing one.
            if (book.background_image.equals("")) {
                book.background_image = null;
            }
        }

        List<Long> onlineBookIds = new ArrayList<Long>();
        for (ResBook book : onlineBooks) {
            onlineBookIds.add(book.id);
        }

        //新增账本
        List<BookEntry> insertBooks = new ArrayList<BookEntry>();
        for (ResBook onlineBook : onlineBooks) {
            // A server book whose id is not stored locally is built field by field and queued for
            // insertion.
            if (inLocalBookIds.indexOf(onlineBook.id) == -1) {
                BookEntry insertBook = new BookEntry();
                insertBook.id = onlineBook.id;
                insertBook.userId = onlineBook.user_id;
                insertBook.admin = onlineBook.admin;
                insertBook.name = onlineBook.name;
                insertBook.backgroundImage = onlineBook.background_image;
                insertBook.remark = onlineBook.remark;
                insertBook.ranking = onlineBook.ranking;
                insertBook.createdAt = onlineBook.created_at;
                insertBook.updatedAt = onlineBook.updated_at;
                insertBook.startDay = onlineBook.start_day;
                insertBooks.add(insertBook);
                // A new book's record cursor is seeded from the start, so all of its existing
                // records are pulled for this book.
                saveSchedule(onlineBook.id, 0L);
            }
        }

        //删除账本
        List<BookEntry> deleteBooks = new ArrayList<BookEntry>();
        for (BookEntry localBook : localBooks) {
            // A local book absent from the server list is deleted, so an empty server list removes
            // every local book.
            if (onlineBookIds.indexOf(localBook.id) == -1) {
                deleteBooks.add(localBook);
            }
        }

        //更新账本
        List<BookEntry> updateBooks = new ArrayList<BookEntry>();
        for (long id : inLocalBookIds) {
            if (onlineBookIds.indexOf(id) == -1) {
                continue;
            }
            BookEntry localBook = inLocalBookIdMap.get(id);
            ResBook onlineBook = onlineBooksIdMap.get(id);
            // A local book with a null background image never passes this check, so it is
            // rewritten on every pull; userId is not part of the comparison.
            if (localBook.name.equals(onlineBook.name)
                    && null != localBook.backgroundImage
                    && localBook.backgroundImage.equals(onlineBook.background_image)
                    && localBook.admin == onlineBook.admin
                    && localBook.remark.equals(onlineBook.remark)
                    && localBook.ranking == onlineBook.ranking
                    && localBook.createdAt == onlineBook.created_at
                    && localBook.updatedAt == onlineBook.updated_at
                    && localBook.startDay == onlineBook.start_day
            ) {
                continue;
            }
            BookEntry insertBook = new BookEntry();
            insertBook.id = onlineBook.id;
            insertBook.userId = onlineBook.user_id;
            insertBook.admin = onlineBook.admin;
            insertBook.name = onlineBook.name;
            insertBook.backgroundImage = onlineBook.background_image;
            insertBook.remark = onlineBook.remark;
            // Ranking follows the server only when the current user owns the book; otherwise the
            // local ranking is kept. Example: with current user 7, a book owned by 7 takes the
            // server value, while one owned by 9 keeps its local value.
            insertBook.ranking = App.getINSTANCE().getCurrentUserId() == onlineBook.user_id ? onlineBook.ranking : localBook.ranking;
            insertBook.createdAt = onlineBook.created_at;
            insertBook.updatedAt = onlineBook.updated_at;
            insertBook.startDay = onlineBook.start_day;
            updateBooks.add(insertBook);
        }

        modifyLocalData(
                insertBooks.toArray(new BookEntry[]{}),
                deleteBooks.toArray(new BookEntry[]{}),
                updateBooks.toArray(new BookEntry[]{}));

    }

    /**
     * Empty batches are skipped; inserts run first, then deletes, then updates.
     */
    private void modifyLocalData(BookEntry[] insertBooks, BookEntry[] deleteBooks, BookEntry[] updateBooks) {
        if (insertBooks.length > 0)
            db.bookDao().insertBooks(insertBooks);
        if (deleteBooks.length > 0)
            db.bookDao().deleteBooks(deleteBooks);
        if (updateBooks.length > 0)
            db.bookDao().updateBooks(updateBooks);
    }


    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public Throwable pull() {

        // Local rows are read before the request so merge diffs against the table as it stood
        // before this pull.
        localBooks = db.bookDao().getBooksSync();

        CountDownLatch cd = new CountDownLatch(1);

        getServerBooks(cd);
        try {
            cd.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return e;
        }

        // On failure nothing is merged and the member rows and the selected book are left
        // untouched.
        if (null != hasError) {
            return hasError;
        }

        merge();

        // Runs after merge and uses the same server list, so member rows are written for every
        // book the server returned.
        updateBookUser();

        // Reread so the selection check below sees the merged rows instead of the pre-merge
        // snapshot.
        localBooks = db.bookDao().getBooksSync();

        // The selected book is matched to the stored rows by id only.
        BookEntry currntBook = App.getINSTANCE().getBook();

        boolean hasExist = false;
        for (BookEntry item : localBooks) {
            if (item.id != currntBook.id) {
                continue;
            }
            hasExist = true;
            // The merged row is stored even when nothing visible changed, so fields such as
            // ranking stay current in the preferences.
            BookPreferences.setBook(item);
            // Only a change in name, background image or start day sets needRefresh;
            // TextUtils.equals treats two null values as equal.
            if (!TextUtils.equals(item.name, currntBook.name)
                    || !TextUtils.equals(item.backgroundImage, currntBook.backgroundImage)
                    || item.startDay != currntBook.startDay
            ) {
                needRefresh = true;
            }
            break;
        }

        // When the selected book no longer exists, the first local book becomes current; with no
        // books left, nothing is stored and needRefresh stays false.
        if (!hasExist) {
            if (localBooks.size() > 0) {
                BookPreferences.setBook(localBooks.get(0));
                needRefresh = true;
            }
        }

        // Success is reported as null; callers read isNeedRefresh separately.
        return null;
    }

    public void saveSchedule(long bookId, long lastId) {
        // A cursor is inserted only when none exists, so this method never resets an existing
        // cursor.
        BookSyncEntry bookSync = db.bookSyncDao().getBookSyncByBookId(bookId);
        if (null == bookSync) {
            BookSyncEntry entry = new BookSyncEntry();
            entry.bookId = bookId;
            entry.lastSyncId = lastId;
            db.bookSyncDao().insertBookSyncs(entry);
        }
    }

    public void updateBookUser() {
        long currentBookId = App.getINSTANCE().getBookId();
        long currentUserId = App.getINSTANCE().getCurrentUserId();

        // Only books in the server list are processed; member rows of books deleted by merge are
        // not removed here.
        for (ResBook book : onlineBooks) {
            // Members are replaced wholesale: the book's existing rows are deleted first, so a
            // book with a null or empty user list ends with no member rows.
            db.bookUserSyncDao().deleteBookUserByBook(book.id);

            List<ResBookUserInfo> list = book.users;
            if (null == list || list.size() <= 0) {
                continue;
            }
            List<BookUserEntry> userEntrys = new ArrayList<BookUserEntry>();
            for (ResBookUserInfo user : book.users) {
                BookUserEntry userEntry = new BookUserEntry();
                userEntry.userId = user.id;     //ResBook中用户UserId
                userEntry.bookId = book.id;     //ResBook中BookId
                userEntry.avatar = user.avatar;
                userEntry.nickname = user.nickname;
                userEntry.wxOpenid = user.wx_openid;
                userEntry.phone = user.phone;
                userEntry.referrer = user.referrer;
                userEntry.isVip = user.is_vip;
                userEntry.vipExpiration = user.vip_expiration;
                userEntry.role = user.role;
                userEntry.createdAt = user.created_at;
                userEntry.updatedAt = user.updated_at;
                userEntrys.add(userEntry);
                // The current user's entry in the current book is also saved to
                // BookUserPreferences as it is built.
                if (userEntry.userId == currentUserId && userEntry.bookId == currentBookId) {
                    BookUserPreferences.setBookUser(userEntry);
                }
            }
            db.bookUserSyncDao().insertBookSyncs(userEntrys.toArray(new BookUserEntry[userEntrys.size()]));
        }
    }

}
