/*
 * Drives the app through Robolectric from MainActivity into the classification, budget and
 * reimbursement screens, and checks each outcome in the database through the DAOs rather than only
 * on screen. One LedgerServer is shared by the whole class, and login() reads its SMS code from
 * it, so any test that calls login() depends on startServer having run. setUp and tearDown run
 * AppDatabase.done() around every test, and setUp agrees to the privacy terms before start()
 * launches MainActivity. The helpers split into navigation (start, openClassifications, login),
 * seeding straight into the database (spend), database lookups (classification, account, records,
 * budgets) and view access (item, tile, tap, drag). The view helpers idle the main looper before
 * they look up views or fragments.
 */
package com.lanrimex.hab;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ActivityBudgetBinding;
import com.lanrimex.hab.databinding.ActivityReimbursementActionBinding;
import com.lanrimex.hab.databinding.DialogBudgetClassificationSelectBinding;
import com.lanrimex.hab.databinding.DialogChildClassificationBinding;
import com.lanrimex.hab.databinding.DialogParentClassificationSelectBinding;
import com.lanrimex.hab.databinding.FragmentReimbursableBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.entry.ResUserInfo;
import com.lanrimex.hab.service.SyncUserService;
import com.lanrimex.hab.service.pull.Classifications;
import com.lanrimex.hab.ui.account.dialog.AccountSelectFragment;
import com.lanrimex.hab.ui.budget.BudgetActivity;
import com.lanrimex.hab.ui.classification.ClassificationActivity;
import com.lanrimex.hab.ui.classification.dialog.BudgetClassificationSelectFragment;
import com.lanrimex.hab.ui.classification.dialog.ChildClassificationFragment;
import com.lanrimex.hab.ui.classification.dialog.ParentClassificationSelectFragment;
import com.lanrimex.hab.ui.classification.edit.ClassificationEditActivity;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.reimbursement.ReimbursementActionActivity;
import com.lanrimex.hab.ui.reimbursement.ReimbursementActivity;
import com.lanrimex.hab.ui.reimbursement.reimbursable.tree.SecondNode;
import com.lanrimex.hab.ui.search.AssemblingSql;
import com.lanrimex.hab.ui.search.SearchActivity;
import com.lanrimex.hab.ui.settings.setting.SettingsActivity;
import com.lanrimex.hab.ui.user.login.LoginActivity;
import com.lanrimex.hab.utils.LoginPreferences;

import io.reactivex.Single;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ledgerserver.LedgerServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The classification, budget and reimbursement jobs: the classification tabs and their sorting,
 * the child sheet, the edit screen, budgets, and reimbursement, each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ClassificationBudgetJobsTest {

    /**
     * Static so every test in the class shares one server; login() asks it for the SMS code sent
     * to a phone number.
     */
    private static LedgerServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once per class, not per test, so a server started for one test stays up for the
        // rest.
        server = TestSupport.server();
    }

    @Before
    public void setUp() {
        // The same call also runs in tearDown, so each test starts and ends with it whatever the
        // previous test left behind.
        AppDatabase.done();
        // Runs before every test's start() call, because setUp always finishes before the test
        // body launches MainActivity.
        TestSupport.agreePrivacy();
    }

    @After
    public void tearDown() {
        // Mirrors the call in setUp, so a test that fails part way still passes through it.
        AppDatabase.done();
    }

    /** Settings → 编辑分类 shows the tabs with the parent lists; a drag stores the new order. */
    @Test
    public void classificationTabsSortParentsByDrag() throws Exception {
        // Reaches the screen through Settings; openClassifications returns only once the first
        // parent tile is bound.
        ClassificationActivity screen = openClassifications(start());
        List<String> texts = TestSupport.visibleTexts(screen.getWindow().getDecorView());
        // The assertion message carries the whole visible text list, so a failure shows what the
        // screen did show.
        assertTrue(texts.toString(), texts.contains("支出") && texts.contains("收入") && texts.contains("餐饮"));

        RecyclerView list = parents(screen);
        // Dragging position 0 over position 1 swaps the first two parents: 餐饮 at 0 and 购物 at 1
        // become 购物 then 餐饮.
        drag(list, 0, 1);
        // Reads the parent order from the database, not from the adapter, so the check only passes
        // once the new order has been stored.
        TestSupport.waitUntil(() -> parentNames(0).subList(0, 2).equals(Arrays.asList("购物", "餐饮")));
    }

    /** Deleting a parent from its sheet takes its children and their records, balances restored. */
    @Test
    public void childSheetDeletesParentWithChildrenAndRecords() throws Exception {
        ClassificationActivity screen = openClassifications(start());
        // Inserts a 30 expense on the child 三餐, paid from 现金, so the cash balance goes from 0 to
        // -30.
        spend("三餐", "30", "早饭", 0);
        assertEquals(-30, account("现金").amount.intValue());

        // Tapping a parent tile opens the child sheet, which childSheet then finds by its tag.
        tap(parents(screen), "餐饮");
        DialogChildClassificationBinding sheet = childSheet(screen);
        sheet.delete.performClick();
        // Advances the looper clock by 300 ms so the confirmation dialog is showing before the
        // test takes the latest dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The balance returning to 0 shows the 30 was restored when the record went with its
        // parent.
        TestSupport.waitUntil(() -> account("现金").amount.signum() == 0);
        assertFalse(parentNames(0).contains("餐饮"));
        // classification() also sees disabled entries, so null here means 三餐 is gone, not merely
        // hidden.
        assertEquals(null, classification(0, "三餐"));
        assertTrue(records().isEmpty());
    }

    /** Logged in, the server deletes the children with their parent, so a pull brings none back. */
    @Test
    public void deletedParentsChildrenStayDeletedAfterAPull() throws Exception {
        MainActivity main = start();
        // Logged in, the delete goes to the server too, which lets the pull below check what the
        // server kept.
        login(main, "13900031029");
        ClassificationActivity screen = openClassifications(main);
        tap(parents(screen), "餐饮");
        childSheet(screen).delete.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> classification(0, "三餐") == null);

        // Carries the pull's outcome from the io thread back to the waiting test thread.
        AtomicBoolean pulled = new AtomicBoolean();
        // The pull runs off the main thread; the test counts a null result from pull() as a
        // finished pull.
        Schedulers.io().scheduleDirect(() -> pulled.set(new Classifications(App.getINSTANCE().getBook()).pull() == null));
        TestSupport.waitUntil(pulled::get);
        // Checked again after the pull, so the child deleted with its parent has not been restored
        // from the server.
        assertEquals(null, classification(0, "三餐"));
    }

    /**
     * A child's menu disables it, promotes it to a parent or moves it under another parent,
     * children sort by drag, and system-tagged children offer only enable/disable.
     */
    @Test
    public void childSheetTogglesPromotesMovesAndSortsChildren() throws Exception {
        ClassificationActivity screen = openClassifications(start());
        tap(parents(screen), "餐饮");
        // The children list is kept and reused, so the menu steps below all act on the same open
        // sheet.
        RecyclerView children = childSheet(screen).rv;

        // The default children start disabled: the menu's last item enables one.
        childMenu(children, "饮料").performIdentifierAction(1, 0);
        // isDisplay turning to 1 marks 饮料 as enabled; the default children start disabled, as the
        // comment above says.
        TestSupport.waitUntil(() -> classification(0, "饮料").isDisplay == 1);
        // Promoting moves 零食 to the top level, which shows as parentId 0.
        childMenu(children, "零食").performIdentifierAction(R.id.parent, 0);
        TestSupport.waitUntil(() -> classification(0, "零食").parentId == 0);
        // 移动 opens the parent picker as a separate dialog fragment, found by its own tag.
        childMenu(children, "水果").performIdentifierAction(R.id.move, 0);
        DialogParentClassificationSelectBinding select = binding(sheet(screen, ParentClassificationSelectFragment.TAG));
        tap(select.rv, "购物");
        select.save.performClick();
        // Done once 水果 points at the id of 购物, its new parent.
        TestSupport.waitUntil(() -> classification(0, "水果").parentId == classification(0, "购物").id);

        // The names are taken before the drag, so order still holds the old positions after the
        // list has changed.
        List<String> order = names(((BaseQuickAdapter<?, ?>) children.getAdapter()).getData());
        drag(children, 0, 1);
        // A drag from 0 to 1 swaps rankings: the old second child gets ranking 0 and the old first
        // gets 1.
        TestSupport.waitUntil(() -> classification(0, order.get(1)).ranking == 0 && classification(0, order.get(0)).ranking == 1);

        // Dismissed first so that childSheet below finds the sheet for 其他支出 and not the one for
        // 餐饮.
        sheet(screen, ChildClassificationFragment.TAG).dismiss();
        tap(parents(screen), "其他支出");
        Menu menu = childMenu(childSheet(screen).rv, "手续费");
        // 手续费 is a system-tagged child, so its menu holds just one item, titled 启用.
        assertEquals(1, menu.size());
        assertEquals("启用", menu.getItem(0).getTitle().toString());
    }

    /** The add button creates a classification with a name and an icon; the sheet's 修改 renames it. */
    @Test
    public void createAndEditClassificationRefusingADuplicateName() throws Exception {
        // Takes the other way in, through the record screen's menu, so both routes to the
        // classification screen are covered.
        ClassificationActivity screen = openClassificationsFromRecord(start());
        screen.findViewById(R.id.outlay_add).performClick();
        ClassificationEditActivity edit = TestSupport.next(screen);
        name(edit).setText("宠物粮");
        // Selects the icon at position 1; the created entry's icon must then be non-empty.
        item(edit.findViewById(R.id.rv), 1).performClick();
        edit.findViewById(R.id.save_classification).performClick();
        // The edit screen finishes only once the save has gone through, so the database read below
        // sees the new entry.
        TestSupport.waitUntil(edit::isFinishing);
        ClassificationEntry created = classification(0, "宠物粮");
        // parentId 0 shows the add button makes a top-level classification.
        assertEquals(0, created.parentId);
        assertFalse(created.icon.isEmpty());

        tap(parents(screen), "宠物粮");
        // 修改 reopens the edit screen for the same entry rather than creating a new one.
        childSheet(screen).update.performClick();
        ClassificationEditActivity rename = TestSupport.next(screen);
        name(rename).setText("猫粮");
        rename.findViewById(R.id.save_classification).performClick();
        TestSupport.waitUntil(rename::isFinishing);
        // Same id under the new name proves the entry was renamed in place, not copied.
        assertEquals(created.id, classification(0, "猫粮").id);

        // A name the type already has: the field shows the code's tip and nothing is stored.
        Thread.sleep(1100); // the add button takes one tap a second
        screen.findViewById(R.id.outlay_add).performClick();
        ClassificationEditActivity duplicate = TestSupport.next(screen);
        name(duplicate).setText("购物");
        // The error appears while typing, before save is pressed; getError may be null, so
        // String.valueOf keeps the comparison from failing on null.
        TestSupport.waitUntil(() -> "购物已经存在".equals(String.valueOf(
                ((TextInputLayout) duplicate.findViewById(R.id.name_layout)).getError())));
        item(duplicate.findViewById(R.id.rv), 1).performClick();
        duplicate.findViewById(R.id.save_classification).performClick();
        shadowOf(getMainLooper()).idle();
        // The screen stays open because the save was refused.
        assertFalse(duplicate.isFinishing());
        // Exactly one 购物 remains among all expense classifications, including disabled ones.
        assertEquals(1, Collections.frequency(names(all(0)), "购物"));
    }

    /**
     * The drawer's 预算 sets and edits the total, adds budgets per classification (VIP), warns
     * when they exceed the total, shows the month's spend, opens the search, deletes each one (the
     * last one's row goes too) and clears all.
     */
    @Test
    public void budgetsTotalAndPerClassification() throws Exception {
        MainActivity main = start();
        // Budgets are stored for a logged-in user, so each test that uses them logs in with its
        // own phone number.
        login(main, "13900031031");
        // The 50 spent on 餐饮 this month is what its budget row later shows as spent.
        spend("餐饮", "50", "午饭", 0);
        main.findViewById(R.id.func_budget).performClick();
        BudgetActivity budget = TestSupport.next(main);
        ActivityBudgetBinding screen = binding(budget);

        screen.settingTotalBudget.performClick();
        // The first budget saved is the total, which makes budgets() hold one entry.
        answer("1000");
        TestSupport.waitUntil(() -> budgets().size() == 1);
        screen.more.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.edit_budget, 0);
        answer("1200");
        // get(0) is the total because it is still the only budget.
        TestSupport.waitUntil(() -> budgets().get(0).budget.intValue() == 1200);

        // Budgets per classification are for VIP users only: the gate's dialog, no picker.
        screen.fabAdd.performClick();
        assertEquals("该功能为VIP专享，是否开通VIP?", message());
        assertEquals(null, sheet(budget, BudgetClassificationSelectFragment.TAG));
        // Only the locally stored user info is changed to VIP; the server is not involved.
        LoginPreferences.setUserInfo(vip(LoginPreferences.getUserInfo()));
        addBudget(budget, "餐饮", "800");
        TestSupport.waitUntil(() -> budgets().size() == 2);
        // 800 plus 500 makes 1300, more than the 1200 total, so the warning toast appears.
        addBudget(budget, "购物", "500");
        TestSupport.waitUntil(() -> "所有分类预算之和大于总预算".equals(ShadowToast.getTextOfLatestToast()));
        // The 购物 row still appears: the warning does not block the save.
        TestSupport.waitUntil(() -> tile(screen.rv, "购物") != null);
        List<String> row = TestSupport.visibleTexts(tile(screen.rv, "餐饮"));
        // The 餐饮 row shows the budget 800.00, the 50.00 spent and 750.00 left, since 800 − 50 =
        // 750.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("800.00", "50.00", "750.00")));

        tile(screen.rv, "餐饮").findViewById(R.id.con).performClick();
        SearchActivity search = TestSupport.next(budget);
        // The search screen gets its filter as a serializable extra named options, which must
        // include 餐饮's id.
        AssemblingSql options = (AssemblingSql) search.getIntent().getSerializableExtra("options");
        assertTrue(options.classificationIds.contains(classification(0, "餐饮").id));
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(search.getWindow().getDecorView()).contains("现金 · 午饭"));

        // 购物 is deleted first, so 餐饮 is the last budget per classification; its row must go as
        // well.
        for (String name : Arrays.asList("购物", "餐饮")) {
            tile(screen.rv, name).findViewById(R.id.con).performLongClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete, 0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestSupport.waitUntil(() -> tile(screen.rv, name) == null);
        }
        // Only the total is left after both budgets per classification are deleted.
        assertEquals(1, budgets().size());

        screen.more.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once every budget is cleared, the button for setting a total is shown again.
        TestSupport.waitUntil(() -> budgets().isEmpty() && screen.settingTotalBudget.isShown());
    }

    /**
     * The drawer's 报销 lists the reimbursable records as a tree; select all, untick one, 报销
     * with the amount received into 现金: a transfer tagged reimbursement is booked, and the chosen
     * record moves to 已报销.
     */
    @Test
    public void reimburseChosenRecords() throws Exception {
        MainActivity main = start();
        login(main, "13900031032");
        // Two reimbursable expenses, 30 and 20, both paid from 现金; the balance is then -50.
        spend("餐饮", "30", "出差午饭", RecordEntry.REIMBURSABLE);
        spend("交通", "20", "出差打车", RecordEntry.REIMBURSABLE);
        main.findViewById(R.id.func_reimbursement).performClick();
        ReimbursementActivity screen = TestSupport.next(main);
        // Page 0 is the list of records still pending; its binding is taken from the fragment's
        // root view.
        FragmentReimbursableBinding pending = DataBindingUtil.getBinding(page(screen, 0).getView());
        TestSupport.waitUntil(() -> record(pending.rv, "出差打车") != null);

        // Select all, then untick 出差打车, leaves only 出差午饭 (30) chosen.
        pending.allCheckbox.performClick();
        record(pending.rv, "出差打车").findViewById(R.id.checkbox).performClick();
        shadowOf(getMainLooper()).idle();
        // Before the user is VIP, the first tap only brings up the VIP dialog.
        pending.reimbursementBtn.performClick();
        assertEquals("该功能为VIP专享，是否开通VIP?", message());
        LoginPreferences.setUserInfo(vip(LoginPreferences.getUserInfo()));
        // Waits more than a second before the second tap, as at the add button above.
        Thread.sleep(1100);
        pending.reimbursementBtn.performClick();
        ReimbursementActionActivity action = TestSupport.next(screen);
        ActivityReimbursementActionBinding form = binding(action);
        // Prefilled with the sum of the chosen records, here only the 30 of 出差午饭.
        assertEquals("30.00", form.amountEdit.getText().toString());
        // The amount received may differ from the sum; 28 is booked.
        form.amountEdit.setText("28");
        form.accountLayout.performClick();
        pickAccount(action, "现金");
        form.reimbursementActionBtn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(action::isFinishing);

        // The transfer must bring 28 into 现金 under the type 2 classification 报销; each other record
        // carries its reimbursement state.
        for (RecordEntry record : records()) {
            if (record.type == RecordEntry.TYPE_TRANSFER) {
                assertEquals(28, record.amount.intValue());
                assertEquals(account("现金").id, record.toAccountId);
                assertEquals(classification(2, "报销").id, record.classificationId);
            } else {
                // The reimbursed record 出差午饭 reads 2; the unticked 出差打车 keeps 1, the REIMBURSABLE
                // value it was given.
                assertEquals(record.remark.equals("出差午饭") ? 2 : 1, record.reimbursement);
            }
        }
        // Two expenses plus one transfer.
        assertEquals(3, records().size());
        // -30 − 20 + 28 = -22.
        assertEquals(-22, account("现金").amount.intValue());
        RecyclerView done = page(screen, 1).getView().findViewById(R.id.rv);
        // Page 1 is the 已报销 list; the record must show there and no longer in the pending list.
        TestSupport.waitUntil(() -> record(done, "出差午饭") != null && record(pending.rv, "出差午饭") == null);
    }

    // ---- helpers ----

    private static MainActivity start() {
        // Every test launches MainActivity this way, so each one begins from the app's start.
        return TestSupport.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static ClassificationActivity openClassifications(MainActivity main) throws Exception {
        main.findViewById(R.id.settings).performClick();
        SettingsActivity settings = TestSupport.next(main);
        // The preference fragment sits in the container with id R.id.settings.
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        prefs.findPreference("edit_classification").performClick();
        ClassificationActivity screen = TestSupport.next(settings);
        // Waits for a bound first parent tile, so callers can tap or drag at once.
        TestSupport.waitUntil(() -> item(parents(screen), 0) != null);
        return screen;
    }

    private static ClassificationActivity openClassificationsFromRecord(MainActivity main) throws Exception {
        main.findViewById(R.id.fabAdd).performClick();
        RecordActivity record = TestSupport.next(main);
        record.findViewById(R.id.more).performClick();
        // Reaches the classification screen from the record screen's overflow menu instead of from
        // Settings.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.edit_classification, 0);
        ClassificationActivity screen = TestSupport.next(record);
        TestSupport.waitUntil(() -> item(parents(screen), 0) != null);
        return screen;
    }

    /** Logs in through the drawer's user panel with phone and SMS code, and runs the user sync. */
    private static void login(MainActivity main, String phone) throws Exception {
        main.findViewById(R.id.user_box).performClick();
        LoginActivity login = TestSupport.next(main);
        ((EditText) login.findViewById(R.id.phone_edit)).setText(phone);
        login.findViewById(R.id.send_code).performClick();
        // The send button shows a countdown ending in 秒 once a code has been sent, so the code is
        // read from the server only after that.
        TestSupport.waitUntil(() -> ((TextView) login.findViewById(R.id.send_code)).getText().toString().endsWith("秒"));
        ((EditText) login.findViewById(R.id.code_edit)).setText(server.smsCode(phone));
        ((CompoundButton) login.findViewById(R.id.agree)).setChecked(true);
        login.findViewById(R.id.login_with_phone_btn).performClick();
        // The login screen finishes on success, and its result is handed to MainActivity below.
        TestSupport.waitUntil(login::isFinishing);

        Application app = RuntimeEnvironment.getApplication();
        Service sync = TestSupport.bindable(SyncUserService.class);
        // Delivers the login result to MainActivity by hand; MainActivity then starts the sync
        // service.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(getMainLooper()).idle();
        // Robolectric does not run started services, so the test feeds the queued start intent to
        // the service itself.
        sync.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        // The sync counts as done once the service stops itself.
        TestSupport.waitUntil(() -> shadowOf(sync).isStoppedBySelf());
        // Idled once more so the main thread has handled what the sync posted.
        shadowOf(getMainLooper()).idle();
    }

    private static ResUserInfo vip(ResUserInfo user) {
        user.is_vip = true;
        // Expires 30 days from now: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms; the 30L keeps this
        // in long arithmetic, since int would overflow past 2,147,483,647.
        user.vip_expiration = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        return user;
    }

    /** A record of this month on the classification, paid from 现金. */
    private static void spend(String classification, String amount, String remark, int reimbursement) {
        // Dated now, so the record falls in this month for the budget screen; the amount comes
        // from 现金 and the classification is looked up by name among expenses.
        RecordEntry record = new RecordEntry(App.getINSTANCE().getCurrentUserId(), App.getINSTANCE().getBookId(), new Date(),
                new BigDecimal(amount), account("现金").id, 0, classification(0, classification).id, 0, remark, "", "");
        // Set to zero so the record carries no handling fee.
        record.handlingFee = BigDecimal.ZERO;
        record.reimbursement = reimbursement;
        // Stored through the data source's insert that also moves the account balance, which is
        // why 现金 shows the spend; the call blocks until the io work ends.
        new LocalAppDataSource(AppDatabase.getInstance()).insertRecordWithAmountTransferLog(record).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static void addBudget(BudgetActivity budget, String classification, String amount) throws Exception {
        // Waits out the add button's one-tap-a-second limit, so back-to-back calls are not
        // ignored.
        Thread.sleep(1100);
        ((ActivityBudgetBinding) binding(budget)).fabAdd.performClick();
        // The classification picker is a dialog fragment; its binding is reached through its list.
        DialogBudgetClassificationSelectBinding select = binding(sheet(budget, BudgetClassificationSelectFragment.TAG));
        tap(select.rv, classification);
        answer(amount);
    }

    /** Types the amount into the budget dialog and confirms it. */
    private static void answer(String amount) {
        // Idles first so the dialog opened by the previous click is the latest one.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.budget_edit)).setText(amount);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns the message text of the latest dialog, for checking gates such as the VIP one.
     */
    private static String message() {
        shadowOf(getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The row of the record with that remark in a reimbursement tree, once it is shown. */
    private static View record(RecyclerView tree, String remark) {
        // Tree rows mix parent nodes with record nodes of two types, one for the pending tree and
        // one for the reimbursed tree; any other node is skipped.
        List<?> nodes = ((BaseQuickAdapter<?, ?>) tree.getAdapter()).getData();
        for (int i = 0; i < nodes.size(); i++) {
            Object node = nodes.get(i);
            RecordEntry entry = node instanceof SecondNode ? ((SecondNode) node).entry
                    : node instanceof com.lanrimex.hab.ui.reimbursement.reimbursed.tree.SecondNode
                    ? ((com.lanrimex.hab.ui.reimbursement.reimbursed.tree.SecondNode) node).entry : null;
            // Uses the data index as the adapter position directly, with no header offset added.
            if (entry != null && remark.equals(entry.remark)) return item(tree, i);
        }
        return null;
    }

    private static void pickAccount(FragmentActivity activity, String name) throws Exception {
        // The account list lives in the sheet's dialog, not in the activity's views.
        RecyclerView accounts = sheet(activity, AccountSelectFragment.TAG).getDialog().findViewById(R.id.rv_list);
        // The accounts load asynchronously, so the rows are read only once some have arrived.
        TestSupport.waitUntil(() -> ((BaseQuickAdapter<?, ?>) accounts.getAdapter()).getData().size() > 0);
        List<?> rows = ((BaseQuickAdapter<?, ?>) accounts.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            SectionEntry row = (SectionEntry) rows.get(i);
            // Rows are sections: headers carry no account and are skipped.
            if (!row.isHeader() && name.equals(((AccountEntry) row.getObject()).name)) {
                item(accounts, i).findViewById(R.id.content).performClick();
                return;
            }
        }
        // Fails the test at once when no row has the name, instead of returning null.
        throw new AssertionError("no account " + name);
    }

    private static List<RecordEntry> records() {
        // Run on the io scheduler and blocked on, so the list is read synchronously.
        return Single.fromCallable(() -> AppDatabase.getInstance().recordDao().getRecord(App.getINSTANCE().getBookId(), 100))
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<BudgetEntry> budgets() {
        // Takes the first emission of the stream as the current list.
        return AppDatabase.getInstance().budgetDao().getBudgets(App.getINSTANCE().getBookId()).blockingFirst();
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        // The activity's binding is found from the first child of the content frame, the inflated
        // layout root.
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Idles first so pending fragment transactions are committed; returns null when no fragment
     * has the tag, which the VIP check relies on.
     */
    private static DialogFragment sheet(FragmentActivity activity, String tag) {
        shadowOf(getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T binding(DialogFragment dialog) {
        // Every dialog used here has a list with id R.id.rv; findBinding goes from it up to the
        // binding of the layout that holds it.
        return (T) DataBindingUtil.findBinding(dialog.getDialog().findViewById(R.id.rv));
    }

    private static DialogChildClassificationBinding childSheet(FragmentActivity activity) {
        return binding(sheet(activity, ChildClassificationFragment.TAG));
    }

    /** The tile showing the classification of that name, once the list holds it. */
    private static View tile(RecyclerView list, String name) {
        // Adapter positions count header views before the data, so data index i is position i plus
        // the header count, for example index 0 with one header is position 1.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object entry = adapter.getData().get(i);
            // Budget rows are matched by the name of their classification.
            if (entry instanceof BudgetEntry) entry = ((BudgetEntry) entry).classification;
            if (name.equals(((ClassificationEntry) entry).name)) return item(list, i + adapter.getHeaderLayoutCount());
        }
        return null;
    }

    private static void tap(RecyclerView list, String name) throws Exception {
        // Waits until the tile exists, so taps right after a load or a change do not hit a null
        // view.
        TestSupport.waitUntil(() -> tile(list, name) != null);
        tile(list, name).performClick();
    }

    /** Taps a child tile in the sheet and returns the menu that pops up. */
    private static Menu childMenu(RecyclerView children, String name) throws Exception {
        tap(children, name);
        // The popup opened by the tap is taken as the latest one.
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    private static EditText name(ClassificationEditActivity edit) {
        // The name is typed into the field's inner EditText, so the layout's error updates.
        return ((TextInputLayout) edit.findViewById(R.id.name_layout)).getEditText();
    }

    private static List<ClassificationEntry> all(int type) {
        // Includes disabled entries, which is why the default children can be found before they
        // are enabled.
        return AppDatabase.getInstance().classificationDao().getClassificationsWithDisable(App.getINSTANCE().getBookId(), type).blockingFirst();
    }

    private static ClassificationEntry classification(int type, String name) {
        // Returns the first entry with the name, or null when none has it.
        for (ClassificationEntry entry : all(type)) if (name.equals(entry.name)) return entry;
        return null;
    }

    private static List<String> parentNames(int type) {
        // Parents only, in the order the DAO returns them, which the drag test checks.
        return names(AppDatabase.getInstance().classificationDao().getAllParentClassifications(App.getINSTANCE().getBookId(), type).blockingFirst());
    }

    private static AccountEntry account(String name) {
        // Looks the account up by name within the current book.
        return AppDatabase.getInstance().accountDao().getAccountByName(App.getINSTANCE().getBookId(), name).blockingFirst();
    }

    /** The grid of expense parents on the classification screen. */
    private static RecyclerView parents(ClassificationActivity screen) {
        // Page 0 is the expense tab, so every parents() lookup sees expense parents only.
        return page(screen, 0).getView().findViewById(R.id.rv);
    }

    private static Fragment page(FragmentActivity activity, int position) {
        // ViewPager2 tags its fragments "f" followed by the item id, which here is the page
        // position.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static View item(RecyclerView list, int position) {
        // Idles first so the list is laid out; returns null for a position that has no bound
        // holder.
        shadowOf(getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Plays ItemTouchHelper's part of a drag: start on one item, move over another, drop. */
    private static void drag(RecyclerView list, int from, int to) {
        // Calls the module's drag callbacks directly instead of simulating touch events.
        BaseDraggableModule module = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getDraggableModule();
        RecyclerView.ViewHolder source = list.findViewHolderForAdapterPosition(from);
        module.onItemDragStart(source);
        module.onItemDragMoving(source, list.findViewHolderForAdapterPosition(to));
        // The drop is what triggers saving the new order, which the tests then read from the
        // database.
        module.onItemDragEnd(source);
    }

    private static List<String> names(List<?> entries) {
        List<String> names = new ArrayList<>();
        // Every entry is cast to ClassificationEntry, so lists of other types must not be passed
        // here.
        for (Object entry : entries) names.add(((ClassificationEntry) entry).name);
        return names;
    }
}
