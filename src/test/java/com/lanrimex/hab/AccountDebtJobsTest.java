/*
 * Robolectric UI tests that drive the account and debt screens through clicks on real views, popup
 * menus and dialogs, then check the stored accounts and records through the DAOs. Each test
 * launches MainActivity after the privacy agreement and waits until the default accounts are
 * listed; AppDatabase.done() runs after each test. Seeding calls the DAOs on the io scheduler and
 * blocks until they finish. Every UI step idles the main looper, and TestSupport.waitUntil covers
 * results that arrive asynchronously. Rows are found by their visible text rather than their
 * position. Sleeps of 600 ms and 1100 ms get past the screens' guards against repeated taps.
 */
package com.lanrimex.hab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.ui.account.AccountFragment;
import com.lanrimex.hab.ui.account.sort.AccountSortActivity;
import com.lanrimex.hab.ui.record.RecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account and debt jobs, logged out, from the 账户 tab of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AccountDebtJobsTest {

    /**
     * Reassigned when a test relaunches the screen, so accountList() and header() always read the
     * newest instance.
     */
    private MainActivity main;

    @Before
    public void openAccountsTab() throws Exception {
        // Runs before launch, so the privacy agreement is already stored when MainActivity starts.
        TestSupport.agreePrivacy();
        main = TestSupport.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The default accounts appear only after an asynchronous load. Waiting for the WeChat row
        // ensures the list is populated before a test touches it.
        TestSupport.waitUntil(() -> row(accountList(), "微信") != null);
    }

    @After
    public void closeDatabase() {
        AppDatabase.done();
    }

    /** Totals, borrow and lend, sections by type, and the remembered eye toggle. */
    @Test
    public void accountsTabShowsTotalsSectionsAndHidesAmounts() throws Exception {
        // The expected header follows from these seeds. Net assets are 120.50 - 50 - 200 + 80 =
        // -49.50. Total assets add the positive balances, 120.50 + 80 = 200.50. Total liabilities
        // add the negative ones, -50 - 200 = -250.00.
        seedAccount("钱包", AccountEntry.TYPE_CASH, "120.50");
        seedAccount("花呗", AccountEntry.TYPE_CREDIT, "-50");
        seedAccount("李四", AccountEntry.TYPE_BORROW, "-200");
        seedAccount("王五", AccountEntry.TYPE_LEND, "80");
        TestSupport.waitUntil(() -> row(accountList(), "花呗") != null);
        // The whole list is compared in screen order: the header figures, then each type section
        // with its bracketed subtotal and rows, then the sort and deactivated entries. The borrow
        // and lend accounts show only as header figures, not as rows.
        assertEquals(Arrays.asList("净资产", "-49.50", "总资产", "200.50", "总负债", "-250.00", "借入", "-200.00", "借出", "80.00",
                "资金账户", "[ 120.50 ]", "钱包", "120.50", "微信", "0.00", "支付宝", "0.00", "现金", "0.00",
                "信用账户", "[ -50.00 ]", "花呗", "-50.00", "理财账户", "[ 0.00 ]", "充值账户", "[ 0.00 ]", "账户排序", "已停用账户"),
                TestSupport.visibleTexts(accountList()));

        clickEye();
        // The toggle is persisted under hidden_assets in the "config" preferences. That is why the
        // relaunch below still masks the figures.
        assertTrue(config().getBoolean("hidden_assets", false));
        assertFalse(TestSupport.visibleTexts(accountList()).contains("120.50"));
        // A new MainActivity confirms the masking survives a restart, not just the current view.
        main = TestSupport.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestSupport.waitUntil(() -> row(accountList(), "花呗") != null);
        assertEquals(Arrays.asList("净资产", "*****", "总资产", "***", "总负债", "***", "借入", "***", "借出", "***"),
                TestSupport.visibleTexts(header()));
    }

    /** A credit card from the template menu with bank, card number, limit, arrears and days; then an edit. */
    @Test
    public void createAndEditAccount() throws Exception {
        // The template prefills a name. Clearing it exercises the empty-name guard before any
        // other field is filled.
        Activity edit = openTemplate("信用账户", "信用卡");
        EditText name = edit.findViewById(R.id.name_edit);
        name.setText("");
        edit.findViewById(R.id.save_account).performClick();
        idle();
        assertEquals("账户名称不能为空", ShadowToast.getTextOfLatestToast());
        // Still three accounts, so the rejected save wrote nothing.
        assertEquals(3, accounts().size());

        edit.findViewById(R.id.bank_btn).performClick();
        idle();
        // Dialogs hosted by DialogFragments are reached through their fragment tag; the bank list
        // is that dialog's RecyclerView.
        RecyclerView bankList = dialog(edit, "BankSelectFragment").findViewById(R.id.rv_list);
        row(bankList, "招商银行").findViewById(R.id.bank_con).performClick();
        idle();
        // Picking a bank renames the account to the bank name followed by the template name.
        assertEquals("招商银行信用卡", name.getText().toString());

        ((EditText) edit.findViewById(R.id.card_number_edit)).setText("6225888812345678");
        // The field regroups the digits as soon as they are set. The saved cardNumber, checked
        // below, has no spaces.
        assertEquals("6225 8888 1234 5678", ((EditText) edit.findViewById(R.id.card_number_edit)).getText().toString());
        EditText credits = edit.findViewById(R.id.credits_edit);
        // Deleting the digit before the point leaves a number that the save can read.
        credits.setText("5.");
        // Deleting the "5" from "5." would leave a bare "."; the field turns that into "0."
        // instead.
        credits.getText().delete(0, 1);
        assertEquals("0.", credits.getText().toString());
        credits.setText("10000");
        ((EditText) edit.findViewById(R.id.arrears_edit)).setText("250");
        pickDay(edit, R.id.billing_day, "5");
        pickDay(edit, R.id.repayment_day, "20");
        ((CompoundButton) edit.findViewById(R.id.is_total_assets)).setChecked(false);
        Thread.sleep(1100); // the save button ignores a second tap within a second
        edit.findViewById(R.id.save_account).performClick();
        TestSupport.waitUntil(edit::isFinishing);

        AccountEntry card = account("招商银行信用卡");
        assertEquals(AccountEntry.TYPE_CREDIT, card.type);
        // Arrears of 250 on a credit account become a balance of -250. The opening record holds
        // +250, comes from this account and is tagged balance_change.
        assertEquals(0, new BigDecimal("-250").compareTo(card.amount));
        assertEquals(0, new BigDecimal("10000").compareTo(card.credits));
        assertEquals("6225888812345678", card.cardNumber);
        assertEquals(5, card.billingDay);
        assertEquals(20, card.repaymentDay);
        assertFalse(card.isTotalAssets);
        assertTrue(card.icon.startsWith("ic_bank_"));
        RecordWithClassificationEntry opening = records().get(0);
        assertEquals(card.id, opening.fromAccountId);
        assertEquals(0, new BigDecimal("250").compareTo(opening.amount));
        assertEquals("balance_change", opening.classificationEntry.get(0).systemTag);

        TestSupport.waitUntil(() -> row(accountList(), "招商银行信用卡") != null);
        // The long-press on the row container opens the popup that choose() then drives.
        row(accountList(), "招商银行信用卡").findViewById(R.id.con).performLongClick();
        choose(R.id.update);
        edit = TestSupport.next(main);
        // The edit screen shows the arrears as positive, even though the balance is stored as
        // negative.
        assertEquals("250", ((EditText) edit.findViewById(R.id.arrears_edit)).getText().toString());
        ((EditText) edit.findViewById(R.id.arrears_edit)).setText("300");
        edit.findViewById(R.id.save_account).performClick();
        TestSupport.waitUntil(edit::isFinishing);

        assertEquals(0, new BigDecimal("-300").compareTo(account("招商银行信用卡").amount));
        // Raising the arrears from 250 to 300 adds a second record rather than rewriting the
        // opening one.
        assertEquals(2, records().size());
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(row(accountList(), "招商银行信用卡")).contains("-300.00"));

        // A cash account overdrawn by its records keeps its balance when saved unchanged.
        seedAccount("钱包", AccountEntry.TYPE_CASH, "-20");
        TestSupport.waitUntil(() -> row(accountList(), "钱包") != null);
        row(accountList(), "钱包").findViewById(R.id.con).performLongClick();
        choose(R.id.update);
        Activity cash = TestSupport.next(main);
        // The negative balance appears unchanged in the amount field, and saving must not flip its
        // sign or clamp it.
        assertEquals("-20", ((EditText) cash.findViewById(R.id.amount_edit)).getText().toString());
        cash.findViewById(R.id.save_account).performClick();
        TestSupport.waitUntil(cash::isFinishing);
        assertEquals(0, new BigDecimal("-20").compareTo(account("钱包").amount));
    }

    /** A credit account's detail: balance, unpaid amount, records, add button and menu. */
    @Test
    public void accountDetailShowsBalanceRecordsAddButtonAndMenu() throws Exception {
        // A type-0 record of 80 from this card moves its balance from -100 to -180, the figure the
        // detail screen shows.
        long card = seedAccount("白条", AccountEntry.TYPE_CREDIT, "-100");
        seedRecord(0, "80", card, 0);
        TestSupport.waitUntil(() -> row(accountList(), "白条") != null);
        row(accountList(), "白条").findViewById(R.id.con).performClick();
        Activity detail = TestSupport.next(main);
        TestSupport.waitUntil(() -> row(detail.findViewById(R.id.rv_list), "80.00") != null);
        List<String> texts = TestSupport.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("白条", "-180.00", "-80.00", "-100.00")));

        detail.findViewById(R.id.fabAdd).performClick();
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(card, ((AccountEntry) add.getSerializableExtra("Account")).id);

        detail.findViewById(R.id.more).performClick();
        choose(R.id.repayment);
        // The repayment screen receives the account under "Repayment" with unpaidAmount 80, the
        // value of the seeded record.
        AccountEntry repaid = (AccountEntry) shadowOf(detail).getNextStartedActivity().getSerializableExtra("Repayment");
        assertEquals(0, new BigDecimal("80").compareTo(repaid.unpaidAmount));
        detail.findViewById(R.id.more).performClick();
        choose(R.id.update);
        Activity edit = TestSupport.next(detail);
        assertEquals("白条", ((EditText) edit.findViewById(R.id.name_edit)).getText().toString());
    }

    /** Deleting an account removes its transfers with their effect on the other account and unlinks its other records. */
    @Test
    public void deleteAccountRemovesTransfersAndUnlinksRecords() throws Exception {
        long wallet = seedAccount("钱包", AccountEntry.TYPE_CASH, "100");
        // One record of type 2 moves 30 from the wallet to the WeChat account; the next has type 0
        // and no target, so both kinds of link exist.
        seedRecord(2, "30", wallet, account("微信").id);
        seedRecord(0, "20", wallet, 0);
        TestSupport.waitUntil(() -> row(accountList(), "钱包") != null);
        row(accountList(), "钱包").findViewById(R.id.con).performLongClick();
        choose(R.id.delete);
        confirm();
        TestSupport.waitUntil(() -> account("钱包") == null);

        // The transfer's 30 is taken back out of the WeChat account, returning it to zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(account("微信").amount));
        List<RecordWithClassificationEntry> left = records();
        assertEquals(1, left.size());
        // Only the type-0 record survives, and its fromAccountId is reset to 0.
        assertEquals(0, left.get(0).type);
        assertEquals(0, left.get(0).fromAccountId);
        TestSupport.waitUntil(() -> row(accountList(), "钱包") == null);
    }

    /** 停用 from the long-press menu hides an account; 启用 in AccountDeactivateActivity brings it back. */
    @Test
    public void deactivateAndEnableAccount() throws Exception {
        row(accountList(), "现金").findViewById(R.id.con).performLongClick();
        choose(R.id.deactivate);
        confirm();
        // Deactivation sets isHide in the database. The row then leaves the tab once the list
        // reloads.
        TestSupport.waitUntil(() -> account("现金").isHide);
        TestSupport.waitUntil(() -> row(accountList(), "现金") == null);

        // The deactivated-accounts entry is itself a row of the same list, so it is found by its
        // text like any account row.
        row(accountList(), "已停用账户").findViewById(R.id.account_hidden).performClick();
        Activity hidden = TestSupport.next(main);
        TestSupport.waitUntil(() -> row(hidden.findViewById(R.id.rv_list), "现金") != null);
        // Rows on this screen are long-pressed on R.id.content, not R.id.con as on the tab.
        row(hidden.findViewById(R.id.rv_list), "现金").findViewById(R.id.content).performLongClick();
        choose(R.id.enable);
        TestSupport.waitUntil(() -> !account("现金").isHide);
        TestSupport.waitUntil(() -> row(accountList(), "现金") != null);
    }

    /** Dragging in AccountSortActivity rewrites the ranking of the shown type; the tabs switch the type. */
    @Test
    public void sortAccountsByDrag() throws Exception {
        // This account makes the credit section non-empty for the tab switch at the end.
        seedAccount("花呗", AccountEntry.TYPE_CREDIT, "0");
        row(accountList(), "账户排序").findViewById(R.id.account_sort).performClick();
        AccountSortActivity sort = TestSupport.next(main);
        RecyclerView list = sort.findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> row(list, "现金") != null);
        // The order is captured before the drag, so the expectation follows the actual starting
        // order rather than fixed names.
        List<String> before = names(list);

        // drag the first account below the second
        BaseDraggableModule drag = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getDraggableModule();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Calls the draggable module's callbacks directly, in start, move, end order, instead of
        // synthesizing touch events.
        drag.onItemDragStart(first);
        drag.onItemDragMoving(first, list.findViewHolderForAdapterPosition(1));
        drag.onItemDragEnd(first);
        // Only the first two rows swap; the third cash account keeps its place.
        List<String> after = Arrays.asList(before.get(1), before.get(0), before.get(2));
        // Waits until the cash accounts, sorted by their stored ranking, come out in the new
        // order.
        TestSupport.waitUntil(() -> accounts().stream().filter(a -> a.type == AccountEntry.TYPE_CASH)
                .sorted(Comparator.comparingLong(a -> a.ranking)).map(a -> a.name).collect(Collectors.toList()).equals(after));
        assertEquals(after, names(list).subList(0, 3));

        clickText(sort.getWindow().getDecorView(), "信用账户");
        // The credit tab lists its single account plus a trailing hint row.
        TestSupport.waitUntil(() -> names(list).equals(Arrays.asList("花呗", "长按拖拽排序")));
    }

    /** A borrow with its source account and return date, then its detail: records, settle, edit, delete. */
    @Test
    public void debtCreateSettleEditDelete() throws Exception {
        // The header's borrow figure opens the debt list.
        header().findViewById(R.id.borrow_layout).performClick();
        Activity debts = TestSupport.next(main);
        debts.findViewById(R.id.add).performClick();
        Activity edit = TestSupport.next(debts);
        ((EditText) edit.findViewById(R.id.name_edit)).setText("张三");
        ((EditText) edit.findViewById(R.id.amount_edit)).setText("500");
        edit.findViewById(R.id.account_layout).performClick();
        idle();
        RecyclerView accountsList = dialog(edit, "AccountSelectFragment").findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> row(accountsList, "微信") != null);
        row(accountsList, "微信").findViewById(R.id.content).performClick();
        idle();

        Calendar day = Calendar.getInstance();
        // A return date of today is rejected. The toast asks for a date after the borrow date, and
        // the account count stays at three.
        pickDate(edit, day);
        edit.findViewById(R.id.save_account).performClick();
        idle();
        assertEquals("还款时间要在借款时间之后", ShadowToast.getTextOfLatestToast());
        assertEquals(3, accounts().size());
        // Ten days later is accepted. The sleep gets past the save button's one-second guard.
        day.add(Calendar.DAY_OF_MONTH, 10);
        pickDate(edit, day);
        Thread.sleep(1100);
        edit.findViewById(R.id.save_account).performClick();
        TestSupport.waitUntil(edit::isFinishing);

        AccountEntry debt = account("张三");
        assertEquals(AccountEntry.TYPE_BORROW, debt.type);
        // Borrowing 500 into the WeChat account stores -500 on the debt and +500 on that account,
        // and tags the record debt_borrow.
        assertEquals(0, new BigDecimal("-500").compareTo(debt.amount));
        assertTrue(debt.returnAt > debt.borrowAt);
        assertEquals(0, new BigDecimal("500").compareTo(account("微信").amount));
        assertEquals("debt_borrow", records().get(0).classificationEntry.get(0).systemTag);

        TestSupport.waitUntil(() -> find(debts.getWindow().getDecorView(), "张三") != null);
        find(debts.getWindow().getDecorView(), "张三").performClick();
        Activity detail = TestSupport.next(debts);
        // The record row shows the debt name, an arrow, then the receiving account: the direction
        // the money went.
        TestSupport.waitUntil(() -> row(detail.findViewById(R.id.rv_list), "张三 → 微信") != null);

        // Settling the borrow zeroes its balance, hides it and adds a debt_relief record as the
        // second record.
        detail.findViewById(R.id.clear_btn).performClick();
        idle();
        confirm();
        TestSupport.waitUntil(() -> records().size() == 2);
        debt = account("张三");
        assertTrue(debt.isHide);
        assertEquals(0, BigDecimal.ZERO.compareTo(debt.amount));
        assertEquals("debt_relief", records().get(0).classificationEntry.get(0).systemTag);

        detail.findViewById(R.id.more).performClick();
        choose(R.id.update);
        Activity rename = TestSupport.next(detail);
        ((EditText) rename.findViewById(R.id.name_edit)).setText("张三丰");
        rename.findViewById(R.id.save_account).performClick();
        TestSupport.waitUntil(() -> account("张三丰") != null);

        detail.findViewById(R.id.more).performClick();
        choose(R.id.delete);
        confirm();
        TestSupport.waitUntil(detail::isFinishing);
        // Deleting the debt removes it and takes its 500 back out of the WeChat account. One
        // record is left, with toAccountId reset to 0.
        assertEquals(null, account("张三丰"));
        assertEquals(0, BigDecimal.ZERO.compareTo(account("微信").amount));
        assertEquals(1, records().size());
        assertEquals(0, records().get(0).toAccountId);
    }

    /** The detail menu offers 还款 only for a credit account that owes money. */
    @Test
    public void repaymentOnlyForCreditAccountInDebt() throws Exception {
        seedAccount("花呗", AccountEntry.TYPE_CREDIT, "0");
        TestSupport.waitUntil(() -> row(accountList(), "花呗") != null);
        row(accountList(), "花呗").findViewById(R.id.con).performClick();
        Activity detail = TestSupport.next(main);
        detail.findViewById(R.id.more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // A credit account with a zero balance gets no repayment item, so findItem returns null.
        assertEquals(null, menu.getMenu().findItem(R.id.repayment));
    }

    /** Settling a lend that is still owed books it as a bad debt; reopening it books nothing. */
    @Test
    public void settleLendBooksBadDebtAndReopenBooksNothing() throws Exception {
        seedAccount("王五", AccountEntry.TYPE_LEND, "80");
        header().findViewById(R.id.lend_layout).performClick();
        Activity debts = TestSupport.next(main);
        TestSupport.waitUntil(() -> find(debts.getWindow().getDecorView(), "王五") != null);
        find(debts.getWindow().getDecorView(), "王五").performClick();
        Activity detail = TestSupport.next(debts);
        TestSupport.waitUntil(() -> row(detail.findViewById(R.id.rv_list), "80.00") != null);
        detail.findViewById(R.id.clear_btn).performClick();
        idle();
        confirm();
        TestSupport.waitUntil(() -> records().size() == 2);
        RecordWithClassificationEntry closing = records().get(0);
        // Settling a lend that is still owed writes a type-0 debt_bad record from the lend account
        // and zeroes its balance.
        assertEquals("debt_bad", closing.classificationEntry.get(0).systemTag);
        assertEquals(0, closing.type);
        assertEquals(account("王五").id, closing.fromAccountId);
        assertEquals(0, BigDecimal.ZERO.compareTo(account("王五").amount));

        Thread.sleep(1100);
        // After the one-second guard, a second press reopens the settled lend. The count below
        // shows no record is added.
        detail.findViewById(R.id.clear_btn).performClick();
        TestSupport.waitUntil(() -> !account("王五").isHide);
        assertEquals(2, records().size());
    }

    // ---- helpers ----

    /** Opens the return-date picker, selects the day and presses OK. */
    private static void pickDate(Activity edit, Calendar day) {
        edit.findViewById(R.id.end_date).performClick();
        idle();
        // The picker is found by the tag endDatePickerDialog. The day is selected through its
        // callback, then its OK button commits it.
        DatePickerDialog picker = (DatePickerDialog) ((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag("endDatePickerDialog");
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    /** The clickable view (or the nearest clickable parent) of the text shown under root. */
    private static View find(View root, String text) {
        idle();
        // Hidden subtrees are skipped, so an invisible copy of the text is not returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v != null && !v.isClickable()) v = (View) v.getParent();
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first text of each row of the list, in screen order. */
    private static List<String> names(RecyclerView list) {
        idle();
        List<String> names = new ArrayList<>();
        // Takes the first visible text of each attached child; rows that are not laid out are not
        // included.
        for (int i = 0; i < list.getChildCount(); i++) names.add(TestSupport.visibleTexts(list.getChildAt(i)).get(0));
        return names;
    }

    private static Dialog dialog(Activity activity, String tag) {
        idle();
        // Idles first so that a just-requested fragment is attached before its tag is looked up.
        return ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void clickText(View root, String text) {
        // Clicks every matching TextView that has a listener anywhere in the tree, not only the
        // first, and idles after each call.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.hasOnClickListeners()) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
        idle();
    }

    /** Picks the item from the popup menu that is showing. */
    private static void choose(int item) {
        idle();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's click listener directly with the item instead of tapping the popup's
        // view.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    /** Presses 确定 in the confirmation dialog that is showing. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static long seedAccount(String name, int type, String amount) {
        // Runs on the io scheduler and blocks until done, then looks the id up by name. Seeded
        // names must therefore be unique within the book.
        onIo(() -> AppDatabase.getInstance().editDao().insertAccountWithRecord(new AccountEntry(name, "ic_ac_cash", type,
                new BigDecimal(amount), true, "", "", BigDecimal.ZERO, 0, 0, 0)));
        return account(name).id;
    }

    /** Books a record directly (the record screens are another job's). */
    private static void seedRecord(int type, String amount, long from, long to) {
        onIo(() -> {
            AppDatabase db = AppDatabase.getInstance();
            long classification = 0;
            // Takes the first classification whose type equals the record type; if none matches, 0
            // is stored.
            for (ClassificationEntry c : db.classificationDao().getClassificationsSync(App.getINSTANCE().getBookId())) {
                if (c.type == type && classification == 0) classification = c.id;
            }
            // The record is dated now and belongs to the current book. handlingFee is set to zero
            // on the next line, before insertion.
            RecordEntry record = new RecordEntry(0, App.getINSTANCE().getBookId(), new Date(), new BigDecimal(amount), from, to, classification, type, "", "", "");
            record.handlingFee = BigDecimal.ZERO;
            // This insert also moves the linked accounts' balances, which is how the detail test
            // sees -180 after seeding 80.
            db.editDao().insertRecordWithAmountTransferLog(record);
        });
    }

    private static void onIo(Action action) {
        // blockingAwait holds the caller until the io work completes, so the next line sees the
        // written data.
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Opens the day picker from the given field and taps the day. */
    private static void pickDay(Activity edit, int field, String day) {
        edit.findViewById(field).performClick();
        idle();
        View cell = null;
        // Scans the day dialog's touchable views for the exact day text; the last match wins.
        for (View v : dialog(edit, "DaySelectFragment").getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && day.equals(((TextView) v).getText().toString())) cell = v;
        }
        cell.performClick();
        idle();
    }

    private static AccountEntry account(String name) {
        // Linear search over the book's accounts; returns null when no name matches.
        for (AccountEntry a : accounts()) if (name.equals(a.name)) return a;
        return null;
    }

    private RecyclerView accountList() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The fragment is looked up by type on every call, so it follows a relaunched main.
            if (f instanceof AccountFragment) return f.requireView().findViewById(R.id.rv_list);
        }
        throw new AssertionError("no AccountFragment");
    }

    private View header() {
        // Position 0 of the list is the overview header; findViewByPosition returns null if that
        // row is not laid out.
        return accountList().getLayoutManager().findViewByPosition(0);
    }

    private void clickEye() {
        // the eye is the only ImageView in the overview header that carries a click listener
        clickable(header(), ImageView.class).performClick();
        idle();
    }

    private static View clickable(View view, Class<?> type) {
        // Depth-first: returns the first view of the given type that has a click listener.
        if (type.isInstance(view) && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a direct child of the list) showing the given text. */
    private static View row(RecyclerView list, String text) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the section header's add button and picks the template from the menu; returns the edit screen. */
    private <T extends Activity> T openTemplate(String section, String template) throws Exception {
        row(accountList(), section).findViewById(R.id.add).performClick();
        idle();
        // The template menu is the latest AlertDialog's list. Its items are AccountEntry templates
        // matched by name, and the last match wins.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int which = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (template.equals(((AccountEntry) items.getAdapter().getItem(i)).name)) which = i;
        }
        Thread.sleep(600); // the fragment ignores a second tap within 500 ms
        // performItemClick with a freshly built item view calls the dialog's item listener as a
        // tap would.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        idle();
        return TestSupport.next(main);
    }

    private static android.content.SharedPreferences config() {
        // The app's "config" preferences, where the eye toggle stores hidden_assets.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static List<AccountEntry> accounts() {
        // Runs the synchronous DAO read on the io scheduler and blocks for the list.
        return Single.fromCallable(() -> AppDatabase.getInstance().accountDao().getAccountsSync(App.getINSTANCE().getBookId()))
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<RecordWithClassificationEntry> records() {
        // Takes the first emission of the observable query: a snapshot of the book's records with
        // their classifications.
        return AppDatabase.getInstance().recordDao().getAllRecordWithClassifications(App.getINSTANCE().getBookId()).blockingFirst();
    }

    private static void idle() {
        // Runs every queued main-looper task, so clicks, dialogs and posted list updates take
        // effect before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
