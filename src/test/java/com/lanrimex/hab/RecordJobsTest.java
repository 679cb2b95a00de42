/*
 * Drives the app through MainActivity as a user would, then checks the database. Views are found
 * by their visible text, clicked via the nearest clickable or long-clickable ancestor, and dialogs
 * are reached through their fragment tags; each such step idles the main looper so posted work
 * runs first. The record screen's keyboard is pressed key by key, save waits for that screen to
 * finish, and balances, records and record_log rows are then read on an io thread with blocking
 * calls. Signed-in and VIP state come only from SharedPreferences written by signIn, so a test
 * sets them before the step needing them.
 */
package com.lanrimex.hab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordLogEntry;
import com.lanrimex.hab.databinding.FragmentRecordBinding;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Record jobs from the main screen: add (outlay, income, transfer), edit, delete, the detail sheet,
 * refund, credit-card repayment, debt records, photos and the handling fee.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RecordJobsTest {

    private MainActivity main;
    /**
     * The main window's decor view, the root from which every text search and tap on the main
     * screen starts.
     */
    private View screen;

    @Before
    public void start() throws Exception {
        // Each test has its own app data, so the database the last test opened is closed first.
        AppDatabase.done();
        TestSupport.agreePrivacy();
        main = TestSupport.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        screen = main.getWindow().getDecorView();
        // Waiting until 现金 is shown holds the test until the main screen has loaded its accounts.
        shows("现金");
        // The user has switched on the child 饮料 under 餐饮 (default children start switched off).
        ClassificationEntry drink = classification("饮料");
        drink.isDisplay = 1;
        // db takes a Callable, so the update returns a dummy 0; the writes in the helpers below
        // use the same form.
        db(() -> { AppDatabase.getInstance().classificationDao().updateClassifications(drink); return 0; });
    }

    @Test
    public void addRecords() throws Exception {
        // Outlay (tap): keyboard, 餐饮 › 饮料, 支付宝, the 1st of the month, remark, reimbursable, "again".
        main.fabAdd.performClick();
        RecordActivity record = TestSupport.next(main);
        FragmentRecordBinding page = page(record);
        // Keys 2, 0, +, 5 leave the sum 25 in the amount field.
        type(page, "2", "0", "+", "5");
        assertEquals("25", page.amount.getText().toString());
        tap(page.recordClassification, "餐饮");
        tap(dialog(record, "ChildClassificationSelectFragment"), "饮料");
        pickAccount(record, page.accountLayout, "支付宝");
        page.recordAtDateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) dialogFragment(record, "DatePickerDialog");
        Calendar today = Calendar.getInstance();
        // Day 1 of the current month, so the stored billing date can be checked by its day of the
        // month.
        picker.onDayOfMonthSelected(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        picker.requireDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        page.remark.setText("奶茶");
        page.reimbursementLayout.performClick();
        // "Again" saves this outlay and keeps the screen open for another, clearing amount and
        // remark.
        page.keyboard.findViewById(R.id.keyboard_again).performClick();
        TestSupport.waitUntil(() -> "记录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", page.amount.getText().toString());
        assertEquals("", page.remark.getText().toString());

        // No amount: the keyboard's own tip, nothing stored.
        page.keyboard.findViewById(R.id.keyboard_confirm).performClick();
        assertEquals("请输入金额~", ShadowToast.getTextOfLatestToast());
        // Still only the 25 saved by "again".
        assertEquals(1, records().size());
        // The reimbursable switch stays on after "again"; this one is not reimbursable.
        page.reimbursementLayout.performClick();
        // 30 more from 支付宝, the account still picked, so 支付宝 ends at -(25 + 30) = -55.
        type(page, "3", "0");
        save(record, page);

        // Income (long press): 现金.
        main.fabAdd.performLongClick();
        record = TestSupport.next(main);
        FragmentRecordBinding income = page(record);
        // A long press opens the income tab, index 1.
        assertEquals(1, tab(record));
        type(income, "1", "0", "0", "0");
        pickAccount(record, income.accountLayout, "现金");
        save(record, income);

        // Transfer (the accounts tab's button): 现金 → 微信.
        tap(screen, "账户");
        main.fabTransfer.performClick();
        record = TestSupport.next(main);
        FragmentRecordBinding transfer = page(record);
        assertEquals(2, tab(record));
        type(transfer, "2", "0", "0");
        pickAccount(record, transfer.fromAccountLayout, "现金");
        pickAccount(record, transfer.toAccountLayout, "微信");
        save(record, transfer);

        // getRecord lists them in the order they were stored here: the tea first, the transfer
        // fourth.
        List<RecordEntry> stored = records();
        assertEquals(4, stored.size());
        RecordEntry tea = stored.get(0);
        assertEquals("奶茶", tea.remark);
        assertEquals(classification("饮料").id, tea.classificationId);
        assertEquals(1, tea.reimbursement);
        Calendar billing = Calendar.getInstance();
        billing.setTime(tea.billingAt);
        assertEquals(1, billing.get(Calendar.DAY_OF_MONTH));
        assertEquals(classification("转账").id, stored.get(3).classificationId);
        // 支付宝 paid 25 + 30, 现金 got 1000 and sent 200, and 微信 got 200.
        assertEquals(-55, account("支付宝").amount.intValue());
        assertEquals(800, account("现金").amount.intValue());
        assertEquals(200, account("微信").amount.intValue());

        // The home tab: the timeline holds them; the month outlay leaves the reimbursable one out.
        tap(screen, "首页");
        shows("支付宝 · 奶茶");
        // The month outlay of 30 leaves out the reimbursable 25, which shows under 待报销 instead;
        // income is the 1000.
        assertEquals("30.00", after("本月支出"));
        assertEquals("1000.00", after("本月收入"));
        assertEquals("25.00", after("待报销 "));
    }

    // A finger held on the add button opens one income record, not also the outlay its lift would
    // tap; and the keyboard keeps the cents of a large amount.
    @Test
    public void longPressOpensOneIncomeRecordThatKeepsLargeAmountsExact() throws Exception {
        long down = SystemClock.uptimeMillis();
        // Down, then a second of main-looper time so the long press fires, then up at the same
        // spot; only the income screen may open.
        main.fabAdd.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.fabAdd.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        RecordActivity record = TestSupport.next(main);
        // No second activity was started, so the lift did not also open an outlay.
        assertNull(shadowOf(main).getNextStartedActivity());

        FragmentRecordBinding income = page(record);
        assertEquals(1, tab(record));
        // Ten keys give 1000000.01, and the text must keep every digit and both cents.
        type(income, "1", "0", "0", "0", "0", "0", "0", ".", "0", "1");
        assertEquals("1000000.01", income.amount.getText().toString());
    }

    @Test
    public void editRecordMovesBalancesByTheDifference() throws Exception {
        // Setup stores an outlay of 25 from 支付宝 directly, leaving 支付宝 at -25.
        store(0, "25", "支付宝", null, "餐饮", "午饭");
        shows("支付宝 · 午饭");
        longTap(screen, "支付宝 · 午饭");
        menu("修改");
        RecordActivity record = TestSupport.next(main);
        FragmentRecordBinding page = page(record);
        assertEquals("25", page.amount.getText().toString());
        // Here the two keys replace the shown 25 rather than extending it, giving 40.
        type(page, "4", "0");
        pickAccount(record, page.accountLayout, "微信");
        save(record, page);
        // The old 25 goes back to 支付宝 and the new 40 is taken from 微信; the record is changed in
        // place, not duplicated.
        assertEquals(0, account("支付宝").amount.intValue());
        assertEquals(-40, account("微信").amount.intValue());
        assertEquals(1, records().size());
        assertEquals(40, records().get(0).amount.intValue());
        shows("微信 · 午饭");
    }

    @Test
    public void deleteRecordRestoresBalancesAndLogsTheDeletion() throws Exception {
        // Stored before signIn, so this insert leaves no record_log row.
        RecordEntry lunch = store(0, "25", "支付宝", null, "餐饮", "午饭");
        signIn(false);
        // Stored while signed in: its insert is still waiting in record_log.
        RecordEntry breakfast = store(0, "8", "微信", null, "餐饮", "早饭");
        shows("微信 · 早饭");

        longTap(screen, "支付宝 · 午饭");
        menu("删除");
        confirm();
        TestSupport.waitUntil(() -> !TestSupport.visibleTexts(screen).contains("支付宝 · 午饭"));
        assertEquals(1, records().size());
        assertEquals(0, account("支付宝").amount.intValue());
        List<RecordLogEntry> logs = logs();
        // Two rows: breakfast's pending insert, then the DEL for lunch, queued because the user is
        // now signed in.
        assertEquals(2, logs.size());
        assertEquals(breakfast.uuid, logs.get(0).uuid);
        assertEquals(lunch.uuid, logs.get(1).uuid);
        assertEquals(RecordLogEntry.DEL, logs.get(1).action);

        // A deleted record whose insert was never sent leaves nothing to send.
        longTap(screen, "微信 · 早饭");
        menu("删除");
        confirm();
        TestSupport.waitUntil(() -> records().isEmpty());
        assertEquals(0, account("微信").amount.intValue());
        // Deleting breakfast drops its pending insert instead of adding a DEL, leaving only
        // lunch's DEL.
        assertEquals(1, logs().size());
    }

    @Test
    public void detailSheetShowsTheRecordAndEditsAndDeletesIt() throws Exception {
        signIn(false);
        db(() -> {
            // Members 7 and 8 of the current book; 7 is the user id signIn stores, and the sheet
            // is expected to show its nickname 小明.
            AppDatabase.getInstance().bookUserDao().insertBookUsers(member(7, "小明", 4), member(8, "小红", 2));
            return 0;
        });
        store(0, "25", "支付宝", null, "饮料", "奶茶");
        shows("支付宝 · 奶茶");
        tap(screen, "支付宝 · 奶茶");
        View sheet = dialog(main, "DetailFragment");
        // The sheet fills in after its own loading, so the test waits for the member name and the
        // parent classification 餐饮 before reading all texts.
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(sheet).containsAll(Arrays.asList("小明", "餐饮")));
        List<String> texts = TestSupport.visibleTexts(sheet);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("25.00", "饮料", "餐饮", "支付宝", "奶茶")));

        sheet.findViewById(R.id.update_record).performClick();
        RecordActivity record = TestSupport.next(main);
        FragmentRecordBinding page = page(record);
        type(page, "3", "0");
        // Changing 25 to 30 moves 支付宝 from -25 to -30.
        save(record, page);
        assertEquals(-30, account("支付宝").amount.intValue());
        // Delivers the edit screen's OK result to MainActivity, as finishing it on a device would,
        // and runs what that triggers.
        shadowOf(main).receiveResult(record.getIntent(), Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        Thread.sleep(600); // the timeline ignores taps within 500 ms of the last one
        tap(screen, "支付宝 · 奶茶");
        dialog(main, "DetailFragment").findViewById(R.id.delete_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the confirmation follows the sheet
        confirm();
        // Deleting returns the 30, so 支付宝 is back at 0.
        TestSupport.waitUntil(() -> records().isEmpty());
        assertEquals(0, account("支付宝").amount.intValue());
    }

    @Test
    public void refundIsForVipsAndReturnsMoneyToTheChosenAccount() throws Exception {
        store(0, "100", "支付宝", null, "餐饮", "聚餐");
        shows("支付宝 · 聚餐");
        signIn(false);
        longTap(screen, "支付宝 · 聚餐");
        menu("退款");
        // Without VIP the menu item only shows this prompt.
        assertTrue(TestSupport.visibleTexts(latestDialog().getWindow().getDecorView()).contains("该功能为VIP专享，是否开通VIP?"));

        signIn(true);
        longTap(screen, "支付宝 · 聚餐");
        menu("退款");
        AlertDialog refund = latestDialog();
        EditText amount = refund.findViewById(R.id.amount_edit);
        // The refund amount starts at the full 100.
        assertEquals("100.00", amount.getText().toString());
        amount.setText("30");
        refund.findViewById(R.id.account_layout).performClick();
        View picker = dialog(main, "AccountSelectFragment");
        TestSupport.waitUntil(() -> find(picker, "现金") != null);
        tap(picker, "现金");
        refund.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the saved refund: 30 goes into 现金 while 支付宝 stays at -100, and the month
        // outlay drops to 100 - 30 = 70.
        TestSupport.waitUntil(() -> records().get(0).refundAmount.intValue() == 30);
        assertEquals(account("现金").id, records().get(0).refundAccountId);
        assertEquals(30, account("现金").amount.intValue());
        assertEquals(-100, account("支付宝").amount.intValue());
        TestSupport.waitUntil(() -> "70.00".equals(after("本月支出")));
    }

    @Test
    public void creditCardRepaymentOpensATransferToTheCard() throws Exception {
        AccountEntry card = new AccountEntry("招行信用卡", "ic_ac_credit_card", AccountEntry.TYPE_CREDIT, new BigDecimal(-300),
                true, "", "", new BigDecimal(5000), 5, 20, 0);
        // Stored with its opening balance of -300, booked through insertAccountWithRecord.
        addAccount(card);
        tap(screen, "账户");
        shows("招行信用卡");
        longTap(screen, "招行信用卡");
        menu("还款");
        RecordActivity record = TestSupport.next(main);
        FragmentRecordBinding page = page(record);
        assertEquals(2, tab(record));
        // Repayment opens the transfer tab with the debt of 300 filled in.
        assertEquals("300", page.amount.getText().toString());
        // Typing after the prefilled amount goes on from it.
        type(page, "5");
        assertEquals("3005", page.amount.getText().toString());
        // Backspace removes the 5 again, so 300 is what gets saved.
        page.keyboard.findViewById(R.id.backspace).performClick();
        assertEquals("还款", page.remark.getText().toString());
        assertEquals("招行信用卡", page.getToAccount().name);
        pickAccount(record, page.fromAccountLayout, "现金");
        save(record, page);
        // 300 moves from 现金 to the card, clearing it to 0; the repayment is read at index 1, the
        // record after the account's opening one.
        assertEquals(0, account("招行信用卡").amount.intValue());
        assertEquals(-300, account("现金").amount.intValue());
        assertEquals("pay_back", classification(records().get(1).classificationId).systemTag);
    }

    @Test
    public void debtBorrowMoreAndRepayAreTransfersWithTheDebtTags() throws Exception {
        AccountEntry debt = new AccountEntry("张三", "ic_ca_other", AccountEntry.TYPE_BORROW, new BigDecimal(-500),
                true, "", "", new BigDecimal(0), 0, 0, 0);
        addAccount(debt);
        tap(screen, "账户");
        tap(screen, "借入");
        // 借入 opens a list of borrowing accounts, and tapping 张三 opens its detail screen.
        Activity debts = TestSupport.next(main);
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(debts.getWindow().getDecorView()).contains("张三"));
        tap(debts.getWindow().getDecorView(), "张三");
        Activity detail = TestSupport.next(debts);

        detail.findViewById(R.id.append_btn).performClick();
        RecordActivity record = TestSupport.next(detail);
        assertTrue(TestSupport.visibleTexts(record.getWindow().getDecorView()).contains("债务 - 借入"));
        FragmentRecordBinding page = page(record);
        type(page, "1", "0", "0");
        pickAccount(record, page.toAccountLayout, "现金");
        save(record, page);
        // Borrowing 100 more into 现金 deepens 张三 from -500 to -600.
        assertEquals(-600, account("张三").amount.intValue());
        assertEquals(100, account("现金").amount.intValue());
        assertEquals("debt_borrow", classification(records().get(1).classificationId).systemTag);

        // The detail screen must show the new 600.00 before the return button is used, and the
        // return screen then starts at that 600.
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("600.00"));
        detail.findViewById(R.id.return_btn).performClick();
        record = TestSupport.next(detail);
        assertTrue(TestSupport.visibleTexts(record.getWindow().getDecorView()).contains("债务 - 归还"));
        page = page(record);
        assertEquals("600", page.amount.getText().toString());
        pickAccount(record, page.fromAccountLayout, "现金");
        save(record, page);
        // Returning 600 from 现金 clears 张三 and takes 现金 from 100 to -500.
        assertEquals(0, account("张三").amount.intValue());
        assertEquals(-500, account("现金").amount.intValue());
        assertEquals("debt_return", classification(records().get(2).classificationId).systemTag);
    }

    @Test
    public void photosPickedForARecordAreKeptAndShownInTheDetailSheet() throws Exception {
        signIn(true);
        main.fabAdd.performClick();
        RecordActivity record = TestSupport.next(main);
        FragmentRecordBinding page = page(record);
        page.imageLayout.performClick();
        View images = dialog(record, "RecordImageFragment");
        RecyclerView grid = images.findViewById(R.id.rv_list);
        // Position 0 of the grid is the tile that opens the picker.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // What PictureSelector hands back after picking and compressing two photos.
        PictureSelectionConfig.listener.onResult(Arrays.asList(photo("a"), photo("b")));
        shadowOf(Looper.getMainLooper()).idle();
        // Two photos plus that tile make three items.
        assertEquals(3, grid.getAdapter().getItemCount());
        images.findViewById(R.id.confirm).performClick();
        type(page, "1", "2");
        pickAccount(record, page.accountLayout, "现金");
        page.remark.setText("发票");
        save(record, page);
        // The compressed paths, not the camera paths, are stored, joined by a comma.
        assertEquals("/sdcard/DCIM/a.jpg,/sdcard/DCIM/b.jpg", records().get(0).photo);

        // The timeline puts [图片] before the remark of a record with photos.
        shows("现金 · [图片] 发票");
        tap(screen, "现金 · [图片] 发票");
        RecyclerView shown = dialog(main, "DetailFragment").findViewById(R.id.image_list);
        assertEquals(2, shown.getAdapter().getItemCount());
    }

    @Test
    public void handlingFeeIsForVipsAndChargedToTheSourceAccount() throws Exception {
        tap(screen, "账户");
        main.fabTransfer.performClick();
        RecordActivity record = TestSupport.next(main);
        FragmentRecordBinding page = page(record);
        page.handingFeeLayout.performClick();
        // Signed out, the fee row only shows this login prompt.
        assertTrue(TestSupport.visibleTexts(latestDialog().getWindow().getDecorView()).contains("该功能需要登录后使用，请先在首页侧滑栏中登录"));

        signIn(true);
        Thread.sleep(1100); // the button ignores taps within a second of the last one
        page.handingFeeLayout.performClick();
        ((EditText) latestDialog().findViewById(R.id.amount_edit)).setText("2");
        confirm();
        // Confirming the dialog sets a fee of 2 on the page.
        assertEquals(2, page.getHandingFee().intValue());
        type(page, "1", "0", "0");
        pickAccount(record, page.fromAccountLayout, "现金");
        pickAccount(record, page.toAccountLayout, "微信");
        save(record, page);
        // The fee is charged to the source: 现金 pays 100 + 2, 微信 gets 100, and the 2 counts as this
        // month's outlay.
        assertEquals(-102, account("现金").amount.intValue());
        assertEquals(100, account("微信").amount.intValue());
        assertEquals(2, records().get(0).handlingFee.intValue());
        tap(screen, "首页");
        TestSupport.waitUntil(() -> "2.00".equals(after("本月支出")));
    }

    @Test
    public void transferNeedsAnAccountAndOutlayRemembersTheLastAccount() throws Exception {
        tap(screen, "账户");
        main.fabTransfer.performClick();
        RecordActivity record = TestSupport.next(main);
        FragmentRecordBinding transfer = page(record);
        type(transfer, "5");
        transfer.keyboard.findViewById(R.id.keyboard_confirm).performClick();
        // Without accounts the keyboard refuses to save and nothing is stored.
        assertEquals("您还没有选择账户", ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());

        // The account used for 餐饮 is picked again for the next 餐饮 outlay.
        tap(screen, "首页");
        main.fabAdd.performClick();
        record = TestSupport.next(main);
        FragmentRecordBinding first = page(record);
        type(first, "9");
        pickAccount(record, first.accountLayout, "支付宝");
        save(record, first);
        Thread.sleep(1100); // the button ignores taps within a second of the last one
        main.fabAdd.performClick();
        record = TestSupport.next(main);
        FragmentRecordBinding next = page(record);
        // The second outlay starts with 支付宝 filled in once it loads; 9 + 6 = 15 then leaves 支付宝 at
        // -15.
        TestSupport.waitUntil(() -> "支付宝".equals(next.account.getText().toString()));
        type(next, "6");
        save(record, next);
        assertEquals(-15, account("支付宝").amount.intValue());
    }

    // ---- helpers ----

    /** A signed-in user (id 7) who owns the current book, with VIP if asked. */
    private static void signIn(boolean vip) {
        Context app = RuntimeEnvironment.getApplication();
        // The VIP expiry is one day (86400000 ms) after now.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putLong("id", 7).putBoolean("is_vip", vip)
                .putLong("vip_expiration", System.currentTimeMillis() + 86400000L).commit();
        // localBook's user_id matches the login id 7.
        app.getSharedPreferences("localBook", Context.MODE_PRIVATE).edit().putLong("user_id", 7).commit();
    }

    private static BookUserEntry member(long userId, String nickname, int role) {
        BookUserEntry user = new BookUserEntry();
        user.bookId = App.getINSTANCE().getBookId();
        user.userId = userId;
        user.nickname = nickname;
        user.role = role;
        return user;
    }

    /** A record stored as the record screen stores it (setup for the jobs on existing records). */
    private static RecordEntry store(int type, String amount, String from, String to, String classification, String remark) {
        // Accounts and classification are looked up by name; a null from or to becomes id 0, no
        // account.
        RecordEntry record = new RecordEntry(App.getINSTANCE().getCurrentUserId(), App.getINSTANCE().getBookId(), new Date(),
                new BigDecimal(amount), from == null ? 0 : account(from).id, to == null ? 0 : account(to).id,
                classification(classification).id, type, remark, "", "");
        // The fee starts at zero; none of the stored records carries one.
        record.handlingFee = new BigDecimal(0);
        db(() -> { AppDatabase.getInstance().editDao().insertRecordWithAmountTransferLog(record); return 0; });
        return record;
    }

    /** An account with its opening balance, stored as the account screens store it. */
    private static void addAccount(AccountEntry account) {
        db(() -> { AppDatabase.getInstance().editDao().insertAccountWithRecord(account); return 0; });
    }

    private static LocalMedia photo(String name) {
        LocalMedia media = new LocalMedia();
        // The camera path and the compressed path differ, so the test can tell which one the
        // record keeps.
        media.setPath("/sdcard/DCIM/Camera/" + name + ".jpg");
        media.setCompressed(true);
        media.setCompressPath("/sdcard/DCIM/" + name + ".jpg");
        return media;
    }

    /** The text shown right after the given label on the main screen. */
    private String after(String label) {
        List<String> texts = TestSupport.visibleTexts(screen);
        // The value is the next visible text after the label, in the order find walks the tree; an
        // absent label gives index -1 and so the first text.
        return texts.get(texts.indexOf(label) + 1);
    }

    private static AlertDialog latestDialog() {
        // Idles first so a dialog posted by the last click has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses the positive button of the confirmation shown last. */
    private static void confirm() {
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's work run before the test reads anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int tab(RecordActivity record) {
        // The tests expect 1 for income and 2 for transfer.
        return ((ViewPager2) record.findViewById(R.id.pager)).getCurrentItem();
    }

    /** The record page of the tab that is showing, once its classifications are loaded. */
    private static FragmentRecordBinding page(RecordActivity record) throws InterruptedException {
        int item = tab(record);
        // FragmentStateAdapter tags its fragments "f" plus the item id, which here is the page
        // position.
        FragmentRecordBinding page = DataBindingUtil.getBinding(record.getSupportFragmentManager().findFragmentByTag("f" + item).requireView());
        // Waiting for the classification keeps later steps off a page that is still loading.
        TestSupport.waitUntil(() -> page.getClassification() != null);
        return page;
    }

    /** Presses 完成 and waits until the record screen has saved and closed. */
    private static void save(RecordActivity record, FragmentRecordBinding page) throws InterruptedException {
        page.keyboard.findViewById(R.id.keyboard_confirm).performClick();
        // isFinishing turns true once the record screen has saved and begun to close.
        TestSupport.waitUntil(record::isFinishing);
    }

    private void shows(String text) throws InterruptedException {
        // Polls until the text appears anywhere on the main screen.
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(screen).contains(text));
    }

    /** Taps the keys of the app's keyboard. */
    private static void type(FragmentRecordBinding page, String... keys) {
        for (String key : keys) {
            // Each key is found by its label on the keyboard, so "+" and "." are pressed like
            // digits.
            tap(page.keyboard, key);
        }
    }

    /** Opens the account picker from the given row and picks the account. */
    private static void pickAccount(FragmentActivity activity, View row, String name) throws InterruptedException {
        row.performClick();
        View picker = dialog(activity, "AccountSelectFragment");
        // The account list fills in after the picker opens, so the tap waits until the name is
        // present.
        TestSupport.waitUntil(() -> find(picker, name) != null);
        tap(picker, name);
    }

    private static DialogFragment dialogFragment(FragmentActivity activity, String tag) {
        // Idling commits the pending fragment transaction so the tag can be found; assertNotNull
        // names the missing tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }

    /** The content of a dialog fragment shown by the activity. */
    private static View dialog(FragmentActivity activity, String tag) {
        return dialogFragment(activity, tag).requireDialog().getWindow().getDecorView();
    }

    /** Clicks the nearest clickable view around the text, as a finger on that text would. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " in " + TestSupport.visibleTexts(root), view);
        // A label inside a row is often not clickable itself, so the loop climbs to the first
        // ancestor that reacts to clicks.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void longTap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " in " + TestSupport.visibleTexts(root), view);
        // The same climb as tap, to the first ancestor that takes long clicks.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item of the popup menu shown last. */
    private static void menu(String title) {
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // getTitle returns a CharSequence, hence contentEquals; performIdentifierAction runs
            // the item as a tap on it would.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No item with that title fails the test with the title as its message.
        throw new AssertionError(title);
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it can match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only an exact whole-text match counts; the search is depth first and returns the first
        // match in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T> T db(Callable<T> query) {
        // Runs the query on an io thread and blocks for its result, rethrowing its error.
        return Single.fromCallable(query).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<RecordEntry> records() {
        // At most 100 records of the current book, more than any test here stores.
        return db(() -> AppDatabase.getInstance().recordDao().getRecord(App.getINSTANCE().getBookId(), 100));
    }

    private static AccountEntry account(String name) {
        for (AccountEntry account : db(() -> AppDatabase.getInstance().accountDao().getAccountsSync(App.getINSTANCE().getBookId()))) {
            // The first account with exactly that name; if none has it, the test fails with the
            // name.
            if (account.name.equals(name)) return account;
        }
        throw new AssertionError(name);
    }

    private static List<RecordLogEntry> logs() {
        return db(() -> AppDatabase.getInstance().recordLogDao().getRecordLog(App.getINSTANCE().getBookId(), 100));
    }

    private static ClassificationEntry classification(long id) {
        for (ClassificationEntry entry : db(() -> AppDatabase.getInstance().classificationDao().getClassificationsSync(App.getINSTANCE().getBookId()))) {
            // Matches by id among the current book's classifications, failing the test with the id
            // when none matches.
            if (entry.id == id) return entry;
        }
        throw new AssertionError(id);
    }

    private static ClassificationEntry classification(String name) {
        for (ClassificationEntry entry : db(() -> AppDatabase.getInstance().classificationDao().getClassificationsSync(App.getINSTANCE().getBookId()))) {
            // The first classification with that name in the current book, children such as 饮料
            // included.
            if (entry.name.equals(name)) return entry;
        }
        throw new AssertionError(name);
    }
}
