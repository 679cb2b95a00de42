/*
 * Drives the book screens in Robolectric against a LedgerServer started once for the class:
 * listing, switching, creating, editing, deleting, exiting, sorting, joining, members, invites,
 * scanning, and sync between installs. setUp closes the database, stores privacy consent, and
 * registers instances of the four book and user services. runServices then calls onStartCommand on
 * those instances for every intent the screens start, and waits for each one to stop itself. Other
 * users and server-side checks go through Retrofit Request clients that carry a token header, and
 * database reads run off the main thread through query.
 */
package com.lanrimex.hab;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.entry.ReqBook;
import com.lanrimex.hab.network.entry.ReqLoginWithPhone;
import com.lanrimex.hab.network.entry.ReqQRCode;
import com.lanrimex.hab.network.entry.ReqVerifySms;
import com.lanrimex.hab.network.request.Request;
import com.lanrimex.hab.service.CreateBookService;
import com.lanrimex.hab.service.DeleteBookService;
import com.lanrimex.hab.service.SyncBookService;
import com.lanrimex.hab.service.SyncUserService;
import com.lanrimex.hab.ui.account.dialog.DaySelectFragment;
import com.lanrimex.hab.ui.book.BookActivity;
import com.lanrimex.hab.ui.book.BookEditActivity;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.scan.ScanParseActivity;
import com.lanrimex.hab.ui.sharebook.ShareBookActivity;
import com.lanrimex.hab.ui.sharebook.ShareBookInviteActivity;
import com.lanrimex.hab.ui.user.login.LoginActivity;
import com.lanrimex.hab.utils.BookPreferences;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import ledgerserver.LedgerServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The book jobs from the drawer's book card: list and switch, create and edit, delete and exit,
 * sort, join, members, invite, scan, and the sync of books, records and users with the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BookJobsTest {

    /**
     * Shared by every test, because startServer assigns it once for the class.
     */
    private static LedgerServer server;
    /**
     * Static, so it keeps counting across tests. Each test therefore gets phone numbers that no
     * earlier test used on the shared server.
     */
    private static int phones;
    /**
     * Maps a service class name to its bindable instance. runServices looks services up here by
     * the component of each started intent.
     */
    private final Map<String, Service> services = new HashMap<>();
    /**
     * Gives each onStartCommand call its own start id, so runServices can wait for the stopSelf
     * with that same id.
     */
    private int startId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.server();
    }

    @Before
    public void setUp() {
        // Each test has its own files; the database of the test before is closed.
        AppDatabase.done();
        TestSupport.agreePrivacy();
        // Every service a screen might start must be registered before the screen binds it.
        for (Class<? extends Service> c : new Class[]{SyncBookService.class, SyncUserService.class,
                CreateBookService.class, DeleteBookService.class}) {
            bindable(c);
        }
    }

    @After
    public void tearDown() {
        AppDatabase.done();
    }

    @Test
    public void switchBookOffline() throws Exception {
        long travel = addLocalBook("旅行");
        addLocalBook("出差");
        MainActivity main = start();
        BookActivity books = openBooks(main);
        // Tapping a book card makes it current and closes the list. The drawer updates only after
        // main receives the list's result.
        bookItem(books, travel).findViewById(R.id.book_con).performClick();

        assertEquals(travel, BookPreferences.getBookId());
        assertTrue(books.isFinishing());
        returnResult(main, books);
        TestSupport.waitUntil(() -> drawerBook(main).contains("旅行"));
    }

    // Logged in: the chosen book is synced before it becomes current.
    @Test
    public void switchBookLoggedInSyncsTheChosenBook() throws Exception {
        MainActivity main = start();
        // The server book has start day 5. After switching, App reports 5, which shows the book's
        // settings came through the sync.
        long bookId = serverBook(main, logIn(main, nextPhone()), "装修", 5);
        BookActivity books = openBooks(main);
        bookItem(books, bookId).findViewById(R.id.book_con).performClick();
        runServices();

        assertTrue(books.isFinishing());
        assertEquals(bookId, BookPreferences.getBookId());
        assertEquals(5, App.getINSTANCE().getStartDay());
    }

    @Test
    public void createAndEditBookOffline() throws Exception {
        MainActivity main = start();
        BookActivity books = openBooks(main);
        books.findViewById(R.id.fab_add).performClick();
        BookEditActivity edit = TestSupport.next(books);
        ((EditText) edit.findViewById(R.id.name_edit)).setText("旅行");
        edit.findViewById(R.id.start_day).performClick();
        shadowOf(getMainLooper()).idle();
        DialogFragment days = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag(DaySelectFragment.TAG);
        // Picks day 15 in the start-day dialog by its label text.
        find(days.getDialog().getWindow().getDecorView(), "15").performClick();
        shadowOf(getMainLooper()).idle();
        // Cover position 2 is the one saved as "bk_forest", as the assertion below checks.
        item(edit.findViewById(R.id.rv), 2).findViewById(R.id.bk_con).performClick();
        edit.findViewById(R.id.save_book).performClick();
        TestSupport.waitUntil(edit::isFinishing);

        BookEntry book = bookNamed("旅行");
        assertEquals(15, book.startDay);
        assertEquals("bk_forest", book.backgroundImage);
        // A new book becomes current and gets default accounts and classifications.
        assertEquals(book.id, BookPreferences.getBookId());
        assertFalse(query(db -> db.accountDao().getAccountsSync(book.id)).isEmpty());
        assertFalse(query(db -> db.classificationDao().getClassificationsSync(book.id)).isEmpty());

        // The update menu item opens the edit screen with the book's current name filled in.
        menu(bookItem(books, book.id).findViewById(R.id.option), R.id.update);
        BookEditActivity update = TestSupport.next(books);
        assertEquals("旅行", ((EditText) update.findViewById(R.id.name_edit)).getText().toString());
        ((EditText) update.findViewById(R.id.name_edit)).setText("出差");
        update.findViewById(R.id.save_book).performClick();
        TestSupport.waitUntil(update::isFinishing);
        // Renaming keeps the same id, so the save updated the book and did not insert a new one.
        assertEquals(book.id, bookNamed("出差").id);
        assertEquals("出差", BookPreferences.getBook().name);
        TestSupport.waitUntil(() -> texts(books).contains("出差"));
    }

    // An empty name is refused with the screen's tip.
    @Test
    public void emptyBookNameIsRefused() throws Exception {
        MainActivity main = start();
        BookActivity books = openBooks(main);
        books.findViewById(R.id.fab_add).performClick();
        BookEditActivity edit = TestSupport.next(books);
        edit.findViewById(R.id.save_book).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("账本名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Only the default book exists, so the refused save wrote nothing.
        assertEquals(1, query(db -> db.bookDao().getBooksSync()).size());
    }

    // Logged in: the book is created on the server with a picked cover image, then renamed.
    @Test
    public void createBookLoggedInWithPickedImage() throws Exception {
        MainActivity main = start();
        Request me = logIn(main, nextPhone());
        BookActivity books = openBooks(main);
        books.findViewById(R.id.fab_add).performClick();
        BookEditActivity edit = TestSupport.next(books);
        ((EditText) edit.findViewById(R.id.name_edit)).setText("家庭");
        // Cover position 1 leads to the picture picker. The picker's result listener is then
        // called directly with a cropped file.
        item(edit.findViewById(R.id.rv), 1).findViewById(R.id.bk_con).performClick();
        LocalMedia picked = new LocalMedia();
        picked.setCutPath(picture().getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        edit.findViewById(R.id.save_book).performClick();
        runServices();
        TestSupport.waitUntil(edit::isFinishing);

        BookEntry book = bookNamed("家庭");
        assertEquals(book.id, BookPreferences.getBookId());
        // The picked image was uploaded, and the book stores the server's file address in place of
        // a local path.
        assertTrue(book.backgroundImage.startsWith(server.baseUrl() + "files/"));
        assertFalse(query(db -> db.accountDao().getAccountsSync(book.id)).isEmpty());
        assertTrue(me.getBooks().blockingFirst().data.stream().anyMatch(b -> b.id == book.id && b.name.equals("家庭")));

        menu(bookItem(books, book.id).findViewById(R.id.option), R.id.update);
        BookEditActivity update = TestSupport.next(books);
        ((EditText) update.findViewById(R.id.name_edit)).setText("我家");
        update.findViewById(R.id.save_book).performClick();
        runServices();
        assertEquals(book.id, bookNamed("我家").id);
        assertTrue(me.getBooks().blockingFirst().data.stream().anyMatch(b -> b.id == book.id && b.name.equals("我家")));
    }

    // An own book is deleted on the server, then locally; the last one stays.
    @Test
    public void deleteOwnBookButNotTheLast() throws Exception {
        MainActivity main = start();
        Request me = logIn(main, nextPhone());
        // The book that stays last after the other one is deleted.
        long last = BookPreferences.getBookId();
        long travel = serverBook(main, me, "旅行", 1);
        BookActivity books = openBooks(main);
        menu(bookItem(books, travel).findViewById(R.id.option), R.id.delete);
        confirm();
        runServices();
        // The card disappears only after the delete service has run and the list has reloaded.
        TestSupport.waitUntil(() -> bookItem(books, travel) == null);
        assertEquals(1, query(db -> db.bookDao().getBooksSync()).size());
        assertEquals(1, me.getBooks().blockingFirst().data.size());

        // Deleting the only remaining book is refused with a toast, and the database still holds
        // one book.
        menu(bookItem(books, last).findViewById(R.id.option), R.id.delete);
        assertEquals("您只有最后一个账本啦~~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, query(db -> db.bookDao().getBooksSync()).size());
    }

    // Join another user's book by its invite code, then exit it.
    @Test
    public void joinBookByInviteCodeThenExitIt() throws Exception {
        MainActivity main = start();
        logIn(main, nextPhone());
        Request owner = otherUser(nextPhone());
        // The owner creates the book over the API; the response data is the new book's id.
        long shared = owner.createBook(new ReqBook("合租", "", "", 0, 1)).blockingFirst().data;
        String code = owner.inviteBookUser(shared).blockingFirst().data.code;

        BookActivity books = openBooks(main);
        // The list's "more" menu opens a dialog where the invite code is typed.
        menu(books.findViewById(R.id.more), R.id.accept_share_book);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.code_edit)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runServices();
        TestSupport.waitUntil(() -> texts(books).contains("合租"));
        // Two users on the server's member list: the owner and the user who just joined.
        assertEquals(2, owner.getBookUser(shared).blockingFirst().data.size());

        menu(bookItem(books, shared).findViewById(R.id.option), R.id.exit);
        confirm();
        runServices();
        TestSupport.waitUntil(() -> !texts(books).contains("合租"));
        assertTrue(query(db -> db.bookDao().getBooksSync()).stream().noneMatch(b -> b.id == shared));
        // After the exit, only the owner is left on the server's list.
        assertEquals(1, owner.getBookUser(shared).blockingFirst().data.size());
    }

    @Test
    public void sortBooksByDrag() throws Exception {
        MainActivity main = start();
        long first = BookPreferences.getBookId();
        long travel = addLocalBook("旅行");
        BookActivity books = openBooks(main);
        RecyclerView list = books.findViewById(R.id.rv_list);
        // The newly added book is listed first.
        assertEquals(travel, ((BookEntry) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).id);

        // What ItemTouchHelper does while the user drags the top card below the next one.
        DragAndSwipeCallback drag = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getDraggableModule().getItemTouchHelperCallback();
        RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(top, ItemTouchHelper.ACTION_STATE_DRAG);
        RecyclerView.ViewHolder next = list.findViewHolderForAdapterPosition(1);
        assertTrue(drag.onMove(list, top, next));
        drag.onMoved(list, top, 0, next, 1, 0, 0);
        drag.clearView(list, top);

        // The new order is saved asynchronously. In the database, the default book is now first
        // and the travel book second.
        TestSupport.waitUntil(() -> query(db -> db.bookDao().getBooksSync()).get(0).id == first);
        assertEquals(travel, query(db -> db.bookDao().getBooksSync()).get(1).id);
    }

    // The creator sets a member's role, then removes the member.
    @Test
    public void membersAndRolesAsCreator() throws Exception {
        MainActivity main = start();
        Request me = logIn(main, nextPhone());
        long book = BookPreferences.getBookId();
        Request member = otherUser(nextPhone());
        // The member joins through an invite code taken from the creator's own client.
        member.acceptBookUser(new ReqQRCode(me.inviteBookUser(book).blockingFirst().data.code)).blockingFirst();

        main.findViewById(R.id.func_share_book).performClick();
        ShareBookActivity share = TestSupport.next(main);
        RecyclerView list = share.findViewById(R.id.rv);
        TestSupport.waitUntil(() -> item(list, 1) != null);
        // Position 1 is the joined member. A long press opens the member menu.
        item(list, 1).findViewById(R.id.con).performLongClick();
        pick(R.id.update);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        TestSupport.waitUntil(() -> texts(share).contains("管理员"));
        assertEquals(3, me.getBookUser(book).blockingFirst().data.get(1).role);

        item(list, 1).findViewById(R.id.con).performLongClick();
        pick(R.id.delete);
        confirm();
        TestSupport.waitUntil(() -> me.getBookUser(book).blockingFirst().data.size() == 1);
        TestSupport.waitUntil(() -> item(list, 1) == null);
    }

    // A VIP creator sees the invite QR code and code.
    @Test
    public void inviteShowsQrCodeAndCode() throws Exception {
        MainActivity main = start();
        logIn(main, nextPhone());
        // Stores VIP status with an expiry 86,400,000 ms, that is 24 hours, from now. This is what
        // shows the invite button.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putBoolean("is_vip", true).putLong("vip_expiration", System.currentTimeMillis() + 86400000L).commit();

        main.findViewById(R.id.func_share_book).performClick();
        ShareBookActivity share = TestSupport.next(main);
        TestSupport.waitUntil(() -> share.findViewById(R.id.invite).getVisibility() == View.VISIBLE);
        share.findViewById(R.id.invite).performClick();
        ShareBookInviteActivity invite = TestSupport.next(share);
        TestSupport.waitUntil(() -> ((ImageView) invite.findViewById(R.id.qrcode)).getDrawable() != null);

        // The invite code is the shown text made of "B" and eight word characters.
        String code = texts(invite).stream().filter(t -> t.matches("B\\w{8}")).findFirst().get();
        Request other = otherUser(nextPhone());
        // Another user can look the code up, and it leads to the current book.
        assertEquals(BookPreferences.getBook().name, other.inviteInfoBookUser(new ReqQRCode(code)).blockingFirst().data.book.name);
    }

    // The drawer's scan button, then a book invite and a web login.
    @Test
    public void scanInviteAndWebLoginCodes() throws Exception {
        MainActivity main = start();
        logIn(main, nextPhone());
        long myId = App.getINSTANCE().getCurrentUserId();
        String ownerPhone = nextPhone();
        Request owner = otherUser(ownerPhone);
        long shared = owner.createBook(new ReqBook("合租", "", "", 0, 1)).blockingFirst().data;
        String code = owner.inviteBookUser(shared).blockingFirst().data.code;

        ScanParseActivity parse = scan(main, "https://www.app-host.example/code.html?code=" + code);
        // The parse screen names the inviting book and shows the owner's phone before joining.
        TestSupport.waitUntil(() -> texts(parse).contains("邀请您加入\"合租\""));
        assertTrue(texts(parse).contains(ownerPhone));
        find(parse.getWindow().getDecorView(), "加入账本").performClick();
        runServices();
        assertTrue(parse.isFinishing());
        assertEquals(shared, BookPreferences.getBookId());
        returnResult(main, parse);
        // The drawer card shows the joined book with its member count of two.
        TestSupport.waitUntil(() -> drawerBook(main).contains("合租 [2人]"));

        String web = server.webLoginCode();
        Thread.sleep(1000); // the scan button ignores a tap within a second of the last one
        ScanParseActivity login = scan(main, "https://www.app-host.example/code.html?code=" + web);
        find(login.getWindow().getDecorView(), "确认登录").performClick();
        TestSupport.waitUntil(login::isFinishing);
        // The server links the web login code to this user's id.
        assertEquals(Long.valueOf(myId), server.webLoginUser(web));
    }

    // A record added on one device reaches a second device of the same user.
    @Test
    public void recordReachesSecondDevice() throws Exception {
        String phone = nextPhone();
        MainActivity first = start();
        logIn(first, phone);
        long book = BookPreferences.getBookId();
        String uuid = addRecord(first, "12");
        // No record log entries remain for the book after the services ran.
        assertTrue(query(db -> db.recordLogDao().getRecordLog(book, 10)).isEmpty());

        // A fresh install logged in with the same phone must receive the record from the server.
        logIn(newInstall(first), phone);

        RecordEntry record = query(db -> db.recordDao().getRecordByUuid(book, uuid));
        assertNotNull(record);
        // compareTo ignores scale, so 12 and 12.00 count as equal.
        assertEquals(0, new BigDecimal("12").compareTo(record.amount));
    }

    // A second install opens the user's book, and its own empty default book stays off the server.
    @Test
    public void secondInstallOpensTheUsersBook() throws Exception {
        String phone = nextPhone();
        MainActivity first = start();
        Request me = logIn(first, phone);
        long book = BookPreferences.getBookId();

        logIn(newInstall(first), phone);

        assertEquals(book, BookPreferences.getBookId());
        // The second install's own default book was never uploaded, so the server still holds one
        // book.
        assertEquals(1, me.getBooks().blockingFirst().data.size());
    }

    // The records made before login are kept in the user's data.
    @Test
    public void loginKeepsRecordsMadeBeforeLogin() throws Exception {
        MainActivity main = start();
        String uuid = addRecord(main, "34");
        // The sync asked for after saving is not sent before login, so it cannot fail as logged out.
        assertNotEquals("您的登录状态已失效，请重新登录~", ShadowToast.getTextOfLatestToast());
        logIn(main, nextPhone());

        RecordEntry record = query(db -> db.recordDao().getRecordByUuid(BookPreferences.getBookId(), uuid));
        assertNotNull(record);
        assertEquals(0, new BigDecimal("34").compareTo(record.amount));
        // The book made before login now belongs to the logged-in user.
        assertEquals(App.getINSTANCE().getCurrentUserId(), BookPreferences.getBook().userId);
    }

    // ---- helpers ----

    private static String nextPhone() {
        // Increments before formatting and pads to four digits, so the first call gives a number
        // ending in 0001.
        return String.format("1390400%04d", ++phones);
    }

    /** Reads the database off the main thread, as Room requires. */
    private static <T> T query(Function<AppDatabase, T> read) {
        // RxJava 2 cannot emit null, so the result is wrapped in an Optional and unwrapped to null
        // after the blocking get.
        return Single.fromCallable(() -> Optional.ofNullable(read.apply(AppDatabase.getInstance())))
                .subscribeOn(Schedulers.io()).blockingGet().orElse(null);
    }

    private static BookEntry bookNamed(String name) {
        for (BookEntry book : query(db -> db.bookDao().getBooksSync())) {
            if (name.equals(book.name)) return book;
        }
        // A missing book fails the test directly instead of returning null.
        throw new AssertionError("no book " + name);
    }

    /** A local book, made current, with its default accounts and classifications. */
    private static long addLocalBook(String name) {
        BookEntry book = new BookEntry();
        book.name = name;
        // The new book's id is read from book.id after the insert completes.
        new LocalAppDataSource(AppDatabase.getInstance()).insertBook(book).subscribeOn(Schedulers.io()).blockingAwait();
        return book.id;
    }

    /** A book the user made elsewhere, brought in by the home page's pull-to-refresh. */
    private long serverBook(MainActivity main, Request me, String name, int startDay) throws Exception {
        // The book is created on the server; the refresh sync and the services then bring it into
        // the local database.
        long id = me.createBook(new ReqBook(name, "", "", 0, startDay)).blockingFirst().data;
        main.syncBook("refresh");
        runServices();
        return id;
    }

    /** A second device: no database files, no preferences but the privacy consent. */
    private static MainActivity newInstall(MainActivity first) {
        // Finishes the first copy and closes the database before deleting every database file. It
        // also clears the login, book and book-user preferences. The "config" consent stays, so
        // the new start shows no privacy dialog.
        first.finish();
        AppDatabase.done();
        Application app = RuntimeEnvironment.getApplication();
        for (String name : app.databaseList()) app.deleteDatabase(name);
        for (String prefs : new String[]{"login", "localBook", "book_user"}) {
            app.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().clear().commit();
        }
        return start();
    }

    private static MainActivity start() {
        return TestSupport.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The texts of the drawer's book card, once the next frame has drawn the bound values. */
    private static List<String> drawerBook(MainActivity main) {
        // Lets 50 ms of main-looper time pass so the bound values reach the views.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return TestSupport.visibleTexts(main.findViewById(R.id.book_detail));
    }

    private static List<String> texts(Activity activity) {
        return TestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    private static BookActivity openBooks(MainActivity main) throws Exception {
        main.findViewById(R.id.book_detail).performClick();
        BookActivity books = TestSupport.next(main);
        TestSupport.waitUntil(() -> item(books.findViewById(R.id.rv_list), 0) != null);
        return books;
    }

    /**
     * Finds the adapter position holding the book's id. Returns null when the book is not listed
     * or its row is not laid out.
     */
    private static View bookItem(BookActivity books, long id) {
        RecyclerView list = books.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((BookEntry) adapter.getData().get(i)).id == id) return item(list, i);
        }
        return null;
    }

    private static View item(RecyclerView list, int position) {
        // A changed list is laid out again on the next frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        // Null when the position is not laid out, and callers wait on exactly that.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the popup menu of a view and picks an item. */
    private static void menu(View anchor, int itemId) {
        anchor.performClick();
        pick(itemId);
    }

    /** Picks an item of the popup menu on screen. */
    private static void pick(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener with the menu item directly, as a tap on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Hands the result of a finished screen to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own intent identifies which request the result answers.
        Intent request = finished.getIntent();
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** Logs in through the login screen; returns a client of the server with the user's token. */
    private Request logIn(MainActivity main, String phone) throws Exception {
        main.findViewById(R.id.user_box).performClick();
        LoginActivity login = TestSupport.next(main);
        ((EditText) login.findViewById(R.id.phone_edit)).setText(phone);
        login.findViewById(R.id.send_code).performClick();
        // The verification id is set once the code request has returned. The code can be looked up
        // on the server only after that.
        TestSupport.waitUntil(() -> login.verificationId != null);
        ((EditText) login.findViewById(R.id.code_edit)).setText(server.smsCode(phone));
        ((CompoundButton) login.findViewById(R.id.agree)).setChecked(true);
        login.findViewById(R.id.login_with_phone_btn).performClick();
        TestSupport.waitUntil(login::isFinishing);
        returnResult(main, login);
        runServices();
        assertTrue(App.getINSTANCE().isLogin());
        // The client uses the token that login saved. An empty string is used if no token was
        // stored.
        return client(RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).getString("token", ""));
    }

    /** Another user, signed in on another device, as a client of the server. */
    private static Request otherUser(String phone) {
        // A client with an empty token asks for an SMS code. It verifies the code the server
        // issued and logs in, and the token from that login builds this user's client.
        Request anonymous = client("");
        String id = anonymous.getSms("login", phone).blockingFirst().data;
        anonymous.verifySms(new ReqVerifySms(id, server.smsCode(phone))).blockingFirst();
        return client(anonymous.loginWithPhone(new ReqLoginWithPhone(phone, id, 0)).blockingFirst().data.token);
    }

    private static Request client(String token) {
        // Adds the "token" header to every request this client sends.
        OkHttpClient http = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build())).build();
        return new Retrofit.Builder().baseUrl(server.baseUrl()).client(http)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(Request.class);
    }

    /**
     * Taps the drawer's scan button and grants the permissions it asks for; the scanner stand-in
     * opens nothing, so its result is handed over as the scan kit would.
     */
    private static ScanParseActivity scan(MainActivity main, String value) throws Exception {
        main.findViewById(R.id.scan_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The scan button must ask for the camera first. Two grants are then passed back for the
        // requested permissions.
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The scan result arrives as an activity result with request code 104, carrying an HmsScan
        // under ScanUtil.RESULT.
        main.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(value)));
        return TestSupport.next(main);
    }

    /** Adds an outlay through the record screen and returns the new record's uuid. */
    private String addRecord(MainActivity main, String digits) throws Exception {
        main.findViewById(R.id.fabAdd).performClick();
        RecordActivity record = TestSupport.next(main);
        View page = record.getWindow().getDecorView();
        for (char digit : digits.toCharArray()) {
            // Looks up each digit's button by its resource name, "keyboard_num_" plus the digit.
            page.findViewById(record.getResources().getIdentifier("keyboard_num_" + digit, "id", record.getPackageName())).performClick();
        }
        page.findViewById(R.id.keyboard_confirm).performClick();
        TestSupport.waitUntil(record::isFinishing);
        returnResult(main, record);
        runServices();
        // Takes the uuid of the first record getRecord returns for the current book.
        List<RecordEntry> records = query(db -> db.recordDao().getRecord(BookPreferences.getBookId(), 10));
        return records.get(0).uuid;
    }

    /** A cover image as the picture picker leaves it after cropping. */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        // Writes a 102×39 PNG to the cache directory for the cropped-image path.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(102, 39, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void bindable(Class<? extends Service> c) {
        services.put(c.getName(), TestSupport.bindable(c));
    }

    /** Runs the services the screens started, once their connections were delivered, to the end. */
    private void runServices() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Waits for at least one queued start. Without this, the loop could end before a screen's
        // asynchronous start arrives.
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent last = null;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; last = intent) {
            // Robolectric lists a bound service as started too; the screens bind and start with one intent.
            if (intent == last) continue;
            Service service = services.get(intent.getComponent().getClassName());
            // A new id for every start, matched against the stopSelf id below.
            int id = ++startId;
            service.onStartCommand(intent, 0, id);
            // The service's stopSelf with this start id marks its work as done.
            TestSupport.waitUntil(() -> shadowOf(service).getStopSelfId() == id);
        }
        // Runs whatever the services posted to the main thread before the test asserts.
        shadowOf(getMainLooper()).idle();
    }
}
