/*
 * Drives the app's wish and periodic-task screens end to end under Robolectric. Each test launches
 * MainActivity, logs in through the real login screen with an SMS code read from the shared
 * LedgerServer, runs the user-sync service by hand and marks the stored user as VIP. It then walks
 * from the drawer entry to the edit screen, saves, and checks the list. Screens are chained with
 * TestSupport.next, and backTo hands each finished activity's result to the one that started it.
 * Data loads on background schedulers, so the helpers idle the main looper and poll with
 * TestSupport.waitUntil before touching any view.
 */
package com.lanrimex.hab;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.entry.ResUserInfo;
import com.lanrimex.hab.service.SyncUserService;
import com.lanrimex.hab.ui.account.dialog.AccountSelectFragment;
import com.lanrimex.hab.ui.classification.dialog.PeriodicTaskChildSelectFragment;
import com.lanrimex.hab.ui.classification.dialog.PeriodicTaskParentSelectFragment;
import com.lanrimex.hab.ui.periodictask.PeriodicTaskActivity;
import com.lanrimex.hab.ui.periodictask.edit.PeriodicTaskEditActivity;
import com.lanrimex.hab.ui.user.login.LoginActivity;
import com.lanrimex.hab.ui.wish.WishActivity;
import com.lanrimex.hab.ui.wish.edit.WishEditActivity;
import com.lanrimex.hab.utils.LoginPreferences;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ledgerserver.LedgerServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wish and periodic-task jobs from the drawer, logged in against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WishTaskJobsTest {

    /**
     * Shared by both tests and started once for the class; login asks it for the SMS code, and
     * each test uses its own phone number.
     */
    private static LedgerServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.server();
    }

    @Before
    public void setUp() {
        // AppDatabase.done() runs both before and after each test, so each test begins and ends
        // with the same call.
        AppDatabase.done();
        TestSupport.agreePrivacy();
    }

    @After
    public void tearDown() {
        AppDatabase.done();
    }

    /**
     * The drawer's 心愿 lists the wishes with their progress worked out locally; a wish on 现金
     * must aim above its balance; a long press deletes it.
     */
    @Test
    public void wishOnAnAccountWithProgressThenDeleted() throws Exception {
        MainActivity main = start();
        login(main, "13900052052");
        // Puts 300 into 现金 before the wish exists; that balance is what the wish's progress is
        // measured against.
        earn("300");
        main.findViewById(R.id.func_wise).performClick();
        WishActivity wishes = TestSupport.next(main);
        wishes.findViewById(R.id.fab_add).performClick();
        WishEditActivity edit = TestSupport.next(wishes);

        ((EditText) edit.findViewById(R.id.wish_edit)).setText("买相机");
        // Finds, anywhere under the decor view, the TextView whose text is exactly 单账户, choosing
        // the single-account mode that account_layout then fills.
        text(edit.getWindow().getDecorView(), "单账户").performClick();
        edit.findViewById(R.id.account_layout).performClick();
        pickAccount(edit, "现金");
        ((EditText) edit.findViewById(R.id.amount_edit)).setText("300");
        edit.findViewById(R.id.save).performClick();
        // A target of 300 equals the current balance of 300, so saving is refused with this toast;
        // the target must exceed the balance.
        assertEquals("定一个高点的目标金额吧~", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.amount_edit)).setText("1000");
        edit.findViewById(R.id.target_date).performClick();
        // Deadline 30 days from today.
        pickDate(edit, "targetDatePickerDialog", 30);
        // The app's buttons drop a tap that comes within a second of the one before.
        Thread.sleep(1100);
        edit.findViewById(R.id.save).performClick();
        TestSupport.waitUntil(edit::isFinishing);

        // Without this the list screen never sees the edit screen's result.
        backTo(wishes, edit);
        RecyclerView list = wishes.findViewById(R.id.rv);
        List<String> row = TestSupport.visibleTexts(firstRow(list));
        // Progress is balance over target: 300 / 1000 gives 30%, and the saved amount shows with
        // two decimals as 300.00.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("买相机", "300.00", "30%", "目标: 现金余额达到1000.00元")));
        assertTrue(row.toString(), row.toString().contains("截止日期"));

        // A long press on the row's content opens a popup; delete then asks for confirmation in an
        // AlertDialog.
        firstRow(list).findViewById(R.id.content).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row is gone once the adapter's data is empty, which may happen only after a
        // background round trip.
        TestSupport.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    /**
     * The drawer's 定时任务 creates a weekly task on a child classification (refused once with
     * the end before the start), lists it with its schedule, edits it into a transfer with a fee,
     * and deletes it.
     */
    @Test
    public void periodicTaskCreatedEditedAndDeleted() throws Exception {
        MainActivity main = start();
        login(main, "13900053053");
        ClassificationEntry rent = classification("房租");
        // The later tap on 房租 in the child sheet waits until the entry appears in that sheet's
        // list; the flag is set and saved here, before the task screen opens.
        rent.isDisplay = 1;
        // blockingAwait on the io scheduler makes the write finish before the drawer entry is
        // clicked.
        new LocalAppDataSource(AppDatabase.getInstance()).updateClassification(rent).subscribeOn(Schedulers.io()).blockingAwait();
        main.findViewById(R.id.func_periodic_task).performClick();
        PeriodicTaskActivity tasks = TestSupport.next(main);
        tasks.findViewById(R.id.fab_add).performClick();
        PeriodicTaskEditActivity edit = TestSupport.next(tasks);

        edit.findViewById(R.id.period_layout).performClick();
        // Idles so the period dialog is showing before ShadowDialog.getLatestDialog() reads it.
        shadowOf(getMainLooper()).idle();
        ListView periods = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 is the option the row later shows as 每周, a weekly schedule.
        periods.performItemClick(periods.getChildAt(2), 2, 2);
        ((EditText) edit.findViewById(R.id.amount_edit)).setText("3000");
        ((EditText) edit.findViewById(R.id.remark_edit)).setText("交房租");
        edit.findViewById(R.id.classification_layout).performClick();
        // The parent sheet (住房) must be answered first; it leads to the child sheet, where 房租 is
        // chosen.
        tap(((DialogFragment) sheet(edit, PeriodicTaskParentSelectFragment.TAG)).getDialog().findViewById(R.id.rv), "住房");
        tap(((DialogFragment) sheet(edit, PeriodicTaskChildSelectFragment.TAG)).getDialog().findViewById(R.id.rv), "房租");
        edit.findViewById(R.id.from_account_layout).performClick();
        pickAccount(edit, "现金");
        edit.findViewById(R.id.start_date).performClick();
        pickDate(edit, "startDatePickerDialog", 10);
        edit.findViewById(R.id.end_date).performClick();
        // The end date, 5 days ahead, falls before the start, 10 days ahead, so the save below is
        // refused.
        pickDate(edit, "endDatePickerDialog", 5);
        edit.findViewById(R.id.save_account).performClick();
        assertEquals("结束时间要在开始时间之后", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.end_date).performClick();
        // 100 days ahead is after the start, so the next save goes through.
        pickDate(edit, "endDatePickerDialog", 100);
        // Same one-second tap guard as in the wish test.
        Thread.sleep(1100);
        edit.findViewById(R.id.save_account).performClick();
        TestSupport.waitUntil(edit::isFinishing);

        backTo(tasks, edit);
        RecyclerView list = tasks.findViewById(R.id.rv);
        List<String> row = TestSupport.visibleTexts(firstRow(list));
        // A weekly task runs on the start date's weekday, so the expected text is built from the
        // same date, 10 days ahead; the start lies in the future, so the count is 0.
        String weekday = com.lanrimex.hab.utils.DateUtils.getWeekdayStr(day(10));
        assertTrue(row.toString(), row.contains("房租") && row.contains("每周" + weekday + "执行,已执行0次"));

        // A plain tap on the row opens the task for editing.
        firstRow(list).findViewById(R.id.content).performClick();
        PeriodicTaskEditActivity change = TestSupport.next(tasks);
        // The saved classification loads asynchronously and shows as parent and child joined by "
        // - ".
        TestSupport.waitUntil(() -> text(change.findViewById(R.id.classification_layout), "住房 - 房租") != null);
        ((EditText) change.findViewById(R.id.amount_edit)).setText("3200");
        // Choosing transfer is what brings in the destination account and the fee field used next.
        change.findViewById(R.id.type_transfer).performClick();
        change.findViewById(R.id.to_account_layout).performClick();
        pickAccount(change, "微信");
        ((EditText) change.findViewById(R.id.handler_fee_edit)).setText("2");
        // The list redraws a row when the server's updated_at, in seconds, has moved on.
        Thread.sleep(1100);
        change.findViewById(R.id.save_account).performClick();
        TestSupport.waitUntil(change::isFinishing);
        backTo(tasks, change);
        // Polls the live row, since the edited text only appears once the list has redrawn it;
        // 3200 shows as 3200.00.
        TestSupport.waitUntil(() -> item(list, 0) != null && TestSupport.visibleTexts(item(list, 0)).containsAll(Arrays.asList("转账", "3200.00")));

        firstRow(list).findViewById(R.id.content).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    // ---- helpers ----

    private static MainActivity start() {
        return TestSupport.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Logs in through the drawer's user panel with phone and SMS code, runs the user sync, becomes VIP. */
    private static void login(MainActivity main, String phone) throws Exception {
        main.findViewById(R.id.user_box).performClick();
        LoginActivity login = TestSupport.next(main);
        ((EditText) login.findViewById(R.id.phone_edit)).setText(phone);
        login.findViewById(R.id.send_code).performClick();
        // The button's text ends in 秒 once the code request has gone through and the countdown
        // runs; only then does the server have a code to hand out.
        TestSupport.waitUntil(() -> ((TextView) login.findViewById(R.id.send_code)).getText().toString().endsWith("秒"));
        ((EditText) login.findViewById(R.id.code_edit)).setText(server.smsCode(phone));
        ((CompoundButton) login.findViewById(R.id.agree)).setChecked(true);
        login.findViewById(R.id.login_with_phone_btn).performClick();
        // The login screen finishes itself when the server accepts the code.
        TestSupport.waitUntil(login::isFinishing);

        Application app = RuntimeEnvironment.getApplication();
        // The sync service is created before the login result is delivered, and is then driven by
        // hand.
        Service sync = TestSupport.bindable(SyncUserService.class);
        backTo(main, login);
        // Robolectric records started services but does not run them, so the intent recorded for
        // the service is fed straight into onStartCommand.
        sync.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // The sync is done when the service stops itself.
        TestSupport.waitUntil(() -> shadowOf(sync).isStoppedBySelf());
        shadowOf(getMainLooper()).idle();
        ResUserInfo user = LoginPreferences.getUserInfo();
        user.is_vip = true;
        // 30 days in milliseconds is 2,592,000,000, more than an int holds, hence the long literal
        // 30L.
        user.vip_expiration = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        LoginPreferences.setUserInfo(user);
    }

    /** Hands the finished screen's result to the one that started it. */
    private static void backTo(Activity to, Activity from) {
        // Robolectric does not deliver activity results by itself; the finished screen's own
        // intent is passed so the starter can match it to its request.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** An income of this month into 现金. */
    private static void earn(String amount) {
        RecordEntry record = new RecordEntry(App.getINSTANCE().getCurrentUserId(), App.getINSTANCE().getBookId(), new Date(),
                new BigDecimal(amount), 0, account("现金").id, classification("工资").id, 1, "", "", "");
        record.handlingFee = BigDecimal.ZERO;
        // Blocks until the record and its transfer log are written, so the 现金 balance is in place
        // before any screen reads it.
        new LocalAppDataSource(AppDatabase.getInstance()).insertRecordWithAmountTransferLog(record).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static void pickAccount(FragmentActivity activity, String name) throws Exception {
        // The account sheet is found by its tag; its list mixes section headers with account rows.
        RecyclerView accounts = sheet(activity, AccountSelectFragment.TAG).getDialog().findViewById(R.id.rv_list);
        // Accounts load asynchronously, so the loop below waits for at least one row.
        TestSupport.waitUntil(() -> ((BaseQuickAdapter<?, ?>) accounts.getAdapter()).getData().size() > 0);
        List<?> rows = ((BaseQuickAdapter<?, ?>) accounts.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            SectionEntry row = (SectionEntry) rows.get(i);
            // Header rows carry no account, so only non-header rows are compared by name.
            if (!row.isHeader() && name.equals(((AccountEntry) row.getObject()).name)) {
                item(accounts, i).findViewById(R.id.content).performClick();
                return;
            }
        }
        // Fails the test when the sheet has no account with that name.
        throw new AssertionError("no account " + name);
    }

    /** Picks the day that many days from today in the date picker, and presses OK. */
    private static void pickDate(FragmentActivity activity, String tag, int days) {
        DatePickerDialog picker = (DatePickerDialog) sheet(activity, tag);
        Calendar day = Calendar.getInstance();
        day.setTime(day(days));
        // Calendar's month is zero-based, and it is passed as it stands.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing OK delivers the date to the screen; idling then runs that callback.
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Today shifted by the given number of days in local time, keeping the current time of day; a
     * negative count goes back.
     */
    private static Date day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        return day.getTime();
    }

    private static void tap(RecyclerView list, String name) throws Exception {
        // Classifications load asynchronously, so this waits until an entry with the name is in
        // the adapter.
        TestSupport.waitUntil(() -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            for (Object entry : data) if (name.equals(((ClassificationEntry) entry).name)) return true;
            return false;
        });
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Each entry whose name matches has its whole row clicked.
            if (name.equals(((ClassificationEntry) data.get(i)).name)) item(list, i).performClick();
        }
    }

    private static DialogFragment sheet(FragmentActivity activity, String tag) {
        // Idles first so a sheet just requested is committed to the fragment manager; until then
        // findFragmentByTag gives null.
        shadowOf(getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The first row of a list filled from the server, once it is there. */
    private static View firstRow(RecyclerView list) throws Exception {
        // Waits for both the data and a bound row, since data can arrive before the RecyclerView
        // has laid the row out.
        TestSupport.waitUntil(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty() && item(list, 0) != null);
        return item(list, 0);
    }

    private static View item(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        // Null while no view holder is laid out for that position, which the callers' waits rely
        // on.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static TextView text(View root, String text) {
        // Depth-first search in child order returning the first TextView whose text matches
        // exactly, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ClassificationEntry classification(String name) {
        // Looks through classification types 0 and then 1 in the current book and returns the
        // first entry with the name, or null if none matches.
        for (int type = 0; type < 2; type++) {
            List<ClassificationEntry> all = AppDatabase.getInstance().classificationDao().getClassificationsWithDisable(App.getINSTANCE().getBookId(), type).blockingFirst();
            for (ClassificationEntry entry : all) if (name.equals(entry.name)) return entry;
        }
        return null;
    }

    private static AccountEntry account(String name) {
        // blockingFirst waits for the query's first result.
        return AppDatabase.getInstance().accountDao().getAccountByName(App.getINSTANCE().getBookId(), name).blockingFirst();
    }
}
