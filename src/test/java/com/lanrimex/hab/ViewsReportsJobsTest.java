/*
 * Drives the app's screens under Robolectric, starting each test from a freshly launched main
 * activity. Each test first stores records, budgets or book users through the app's data source
 * and DAOs, blocking on the io scheduler. It then clicks, taps, swipes or picks dates on the
 * screens, and polls the visible texts or chart data until they hold the expected sums in the
 * expected order. The helpers fall into three groups: data setup, view lookup by class, position,
 * tag or text, and synthetic input. The bill parsers are run separately, by reflection, on files
 * written to a temporary directory.
 */
package com.lanrimex.hab;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.haibin.calendarview.CalendarView;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.databinding.ActivityOverviewBinding;
import com.lanrimex.hab.databinding.ActivitySearchBinding;
import com.lanrimex.hab.databinding.FragmentChartBinding;
import com.lanrimex.hab.databinding.FragmentRecordBinding;
import com.lanrimex.hab.databinding.NavSearchBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.service.SyncBookService;
import com.lanrimex.hab.ui.chart.ChartFragment;
import com.lanrimex.hab.ui.chart.charts.LineChartFragment;
import com.lanrimex.hab.ui.chart.charts.PieChartFragment;
import com.lanrimex.hab.ui.chart.dialog.TimeSelectionFragment;
import com.lanrimex.hab.ui.main.MainFragment;
import com.lanrimex.hab.ui.overview.dialog.SelectYearFragment;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.search.SearchActivity;
import com.lanrimex.hab.utils.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadow.api.Shadow.extract;

/**
 * The views and reports: the home tab, the year overview, the calendar, search, the charts tab, the
 * CSV export, and the bill CSV parsers. Records are made through the app's own data path (as
 * RecordActivity saves them) after the main screen has set up the default book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ViewsReportsJobsTest {

    /**
     * Set anew by start before every test; each screen a test opens is reached from it or from a
     * screen it opened, through TestSupport.next.
     */
    private MainActivity main;
    private final int year = DateUtils.getCurrentYear();
    /**
     * Taken as one-based: tapDay and pick both subtract one before handing a month to Calendar or
     * the date picker.
     */
    private final int month = DateUtils.getCurrentMonth();

    @Before
    public void start() throws Exception {
        AppDatabase.done();
        TestSupport.agreePrivacy();
        // The launch must come after the privacy agreement, and the wait below must finish before
        // any test runs. record(), classification() and account() look names up in the default
        // book and throw NoSuchElementException while it is incomplete.
        main = TestSupport.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The default book is made last with its classifications; the refund classification is its last one.
        TestSupport.waitUntil(() -> db(() -> AppDatabase.getInstance().classificationDao()
                .getClassificationsSync(App.getINSTANCE().getBookId())).stream().anyMatch(c -> "退款".equals(c.name)));
    }

    @Test
    public void homeTab() throws Exception {
        // Two book users on the default book, so the drawer's book card later shows a count of
        // two; the role numbers are stored as they stand.
        BookUserEntry owner = new BookUserEntry();
        owner.id = 1;
        owner.bookId = App.getINSTANCE().getBookId();
        owner.role = 4;
        BookUserEntry member = new BookUserEntry();
        member.id = 2;
        member.bookId = owner.bookId;
        member.role = 2;
        db(() -> {
            AppDatabase.getInstance().bookUserDao().insertBookUsers(owner, member);
            // The insert has no result, and db needs a Callable, so 0 is returned only to give it
            // one.
            return 0;
        });
        // The budget card's 1000.00, which the home tab waits for below, comes from this budget.
        save(new BudgetEntry(-1, new BigDecimal(1000), 0));
        RecordEntry lunch = record(0, "100", "三餐", "午饭", at(1, 12));
        // The refund, the reimbursement flag and the handling fee are set after record() builds
        // each entry and before save(), so they are stored with it.
        lunch.refundAmount = new BigDecimal(30);
        RecordEntry trip = record(0, "50", "打车", "出差", at(2, 9));
        trip.reimbursement = 1;
        RecordEntry move = record(2, "500", "转账", "存钱", at(2, 10));
        move.handlingFee = new BigDecimal(5);
        // The salary is the only income; every record is saved in the order given, each with its
        // amount transfer log.
        save(lunch, trip, move, record(1, "200", "工资", "三月", at(2, 11)));

        View home = fragment(main, MainFragment.class).requireView();
        // Only the budget's figure is awaited; the assertions then read one snapshot of the texts,
        // so sums that load later fail rather than wait.
        TestSupport.waitUntil(() -> shown(home).contains("1000.00"));
        List<String> texts = shown(home);
        // Outlay 100-30 refunded + 5 fee (the reimbursable 50 left out), income 200, balance 125;
        // reimbursable 50; the budget card; two day groups, newest first.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("75.00", "200.00", "125.00", "50.00", "1000.00")));
        // Day 2 comes first: its header 5.00 is just the transfer's fee, as the reimbursable trip
        // is left out, and day 1's 70.00 is 100 less the 30 refunded.
        assertTrue(texts.toString(), order(texts, "5.00", "现金 · 三月", "现金 → 支付宝 · 存钱", "现金 · 出差", "70.00", "现金 · 午饭"));
        // The drawer's book card (the drawer does not slide open under Robolectric: its content is read).
        main.findViewById(R.id.toggle).performClick();
        // The parent of padding_box is read as the drawer's content, since shown skips nothing
        // there that the layout sized.
        List<String> screen = shown((View) main.findViewById(R.id.padding_box).getParent());
        assertTrue(screen.toString(), screen.contains("默认账本 [2人]"));

        // Pull to refresh: offline it only stops the spinner; logged in it syncs the book.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home;
        pull(refresh);
        // With no login id stored yet, the first pull must end with the spinner stopped.
        assertFalse(refresh.isRefreshing());
        Application app = RuntimeEnvironment.getApplication();
        // Drops any service started so far, so getNextStartedService below returns the one the
        // logged-in pull starts.
        shadowOf(app).clearStartedServices();
        TestSupport.bindable(SyncBookService.class);
        // A stored login id counts as logged in; commit writes it synchronously, before the next
        // pull reads the preferences.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putLong("id", 7).commit();
        pull(refresh);
        Intent sync = shadowOf(app).getNextStartedService();
        assertNotNull(sync);
        assertEquals("refresh", sync.getStringExtra("action"));
    }

    @Test
    public void yearOverview() throws Exception {
        // Two records this month and one on March 5 of last year, so both the current and the
        // previous year's tables have a row to check.
        save(record(0, "80", "三餐", "早茶", at(1, 8)), record(1, "300", "工资", "奖金", at(1, 9)),
                record(0, "40", "打车", "去年", DateUtils.getDateWithTime(year - 1, 3, 5, 10, 0, 0)));
        // The overflow button of the home tab opens the year overview.
        fragment(main, MainFragment.class).requireView().findViewById(R.id.overflow).performClick();
        FragmentActivity overview = TestSupport.next(main);
        RecyclerView rows = overview.findViewById(R.id.rv);
        // Newest month first, after the spacer header: income, outlay, balance.
        TestSupport.waitUntil(() -> item(rows, 1) != null && shown(item(rows, 1)).contains("300.00"));
        // Balance is income less outlay: 300 - 80 = 220.
        assertTrue(order(shown(item(rows, 1)), "300.00", "80.00", "220.00"));

        // findBinding climbs from the list to the root that the activity's binding was inflated
        // on.
        ActivityOverviewBinding binding = DataBindingUtil.findBinding(rows);
        binding.switchDate.performClick();
        View years = dialog(overview, SelectYearFragment.TAG);
        // Row 1 of the year list is the previous year, as the label check after the idle confirms.
        item(years.findViewById(R.id.rv), 1).performClick();
        // Lets the dialog's choice reach the overview before its label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals((year - 1) + "年", binding.switchDate.getText().toString());
        // Twelve months, December first: March is the tenth row.
        TestSupport.waitUntil(() -> shown(row(rows, 10)).contains("40.00"));
        assertTrue(shown(row(rows, 10)).contains("03"));
        row(rows, 10).performClick();
        // A month row opens the search screen for that month, titled with its year and month.
        SearchActivity search = TestSupport.next(overview);
        View list = search.findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> shown(list).contains("现金 · 去年"));
        // Grouped by day, the day's total above its records.
        assertTrue(order(shown(list), "40.00", "现金 · 去年"));
        assertTrue(shown(search.getWindow().getDecorView()).contains((year - 1) + "年3月账单"));
    }

    /**
     * LEGACY graphics are needed for drawnTexts: only ShadowLegacyCanvas keeps the history of
     * drawn text it reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void calendar() throws Exception {
        save(record(0, "66", "三餐", "火锅", at(1, 19)));
        main.findViewById(R.id.func_calendar).performClick();
        FragmentActivity calendar = TestSupport.next(main);
        CalendarView calendarView = calendar.findViewById(R.id.calendarView);
        // The calendar paints its marks on a canvas instead of holding them in TextViews. So the
        // first child, the month page, is checked through what it draws.
        View month = calendarView.getChildAt(0);
        // The day with a record carries its outlay as mark.
        TestSupport.waitUntil(() -> drawnTexts(month).contains("66.00"));

        // Selecting day 1 makes the list below show that day's records and makes it the day new
        // records are billed on.
        tapDay(month, 1);
        View list = calendar.findViewById(R.id.rv);
        TestSupport.waitUntil(() -> shown(list).contains("现金 · 火锅"));

        calendar.findViewById(R.id.fabAdd).performClick();
        RecordActivity record = TestSupport.next(calendar);
        // The record screen's first page is the fragment tagged f0; its binding is read from its
        // root view.
        FragmentRecordBinding page = DataBindingUtil.getBinding(record.getSupportFragmentManager().findFragmentByTag("f0").requireView());
        // The classifications must be loaded before confirming, so the new record gets one.
        TestSupport.waitUntil(() -> page.recordClassification.getAdapter().getItemCount() > 0);
        // The keys 1 then 2 enter an amount of 12.
        tap(page.keyboard, "1");
        tap(page.keyboard, "2");
        page.remark.setText("奶茶");
        page.keyboard.findViewById(R.id.keyboard_confirm).performClick();
        // The record screen finishing is taken as the save being done.
        TestSupport.waitUntil(record::isFinishing);
        // The new record is picked out by its remark among those the DAO returns for the book.
        RecordEntry saved = db(() -> AppDatabase.getInstance().recordDao().getRecord(App.getINSTANCE().getBookId(), 10)).stream()
                .filter(r -> "奶茶".equals(r.remark)).findFirst().get();
        // The billing day is the day selected in the calendar, not the current day.
        assertTrue(DateUtils.isSameDay(at(1, 0), saved.billingAt));
        TestSupport.waitUntil(() -> shown(list).stream().anyMatch(t -> t.endsWith("奶茶")));
        // The day's mark grows to 66 + 12 = 78.00.
        TestSupport.waitUntil(() -> drawnTexts(month).contains("78.00"));
    }

    @Test
    public void search() throws Exception {
        RecordEntry lunch = record(0, "35", "三餐", "午饭", at(1, 12));
        RecordEntry film = record(0, "120", "电影", "周末", at(2, 20));
        RecordEntry salary = record(1, "5000", "工资", "三月", at(2, 9));
        RecordEntry old = record(0, "20", "三餐", "晚饭", DateUtils.getDateWithTime(year - 1, 6, 1, 19, 0, 0));
        // The film's classification and remark lack the keyword, so the first search must leave it
        // out.
        save(lunch, film, salary, old);

        main.findViewById(R.id.search_button).performClick();
        SearchActivity search = TestSupport.next(main);
        ActivitySearchBinding binding = DataBindingUtil.findBinding(search.findViewById(R.id.rv_list));
        // The keyword matches the classification name 三餐 of both meals and the remark 三月 of the salary.
        binding.keyword.setText("三");
        binding.searchButton.performClick();
        TestSupport.waitUntil(() -> shown(binding.rvList).contains("现金 · 晚饭"));
        List<String> texts = shown(binding.rvList);
        // Newest first: the salary on day 2, the lunch on day 1, then last year's dinner.
        assertTrue(texts.toString(), order(texts, "现金 · 三月", "现金 · 午饭", "现金 · 晚饭"));
        assertFalse(texts.contains("现金 · 周末"));
        // The search header sums the matches: outlay 35 + 20 = 55 and income 5000.
        assertTrue(order(shown(search.getWindow().getDecorView()), "55.00", "5000.00"));

        // No keyword: all records, grouped by month with the month's outlay and income.
        binding.keyword.setText("");
        // As before every repeated click on the same control in this class, over a second passes
        // first.
        Thread.sleep(1100);
        binding.searchButton.performClick();
        // All records: this month's outlay 35 + 120 = 155 and income 5000 head the month's group,
        // ahead of the film row.
        TestSupport.waitUntil(() -> order(shown(binding.rvList), "155.00", "5000.00", "现金 · 周末"));
        // Sorted by amount: the rows without groups, largest first.
        tap(search.getWindow().getDecorView(), "按金额");
        // By amount: 5000, 120, 35, 20, with no month headers between them.
        TestSupport.waitUntil(() -> order(shown(binding.rvList), "现金 · 三月", "现金 · 周末", "现金 · 午饭", "现金 · 晚饭"));

        // A keyword that matches nothing: the empty view.
        binding.keyword.setText("没有这个");
        Thread.sleep(1100);
        binding.searchButton.performClick();
        // Exact equality: nothing but the empty view's label may show.
        TestSupport.waitUntil(() -> shown(binding.rvList).equals(Arrays.asList("暂无数据")));

        // The advanced panel is for VIP: locked, then open once the user is VIP.
        View panel = binding.advancedSearchView;
        assertTrue(shown(panel).contains("高级搜索是VIP功能"));
        // VIP with an expiry one day ahead (86400000 ms), written before the VIP screen's result
        // comes back, so the panel finds the user VIP when it rechecks.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putLong("id", 7).putBoolean("is_vip", true)
                .putLong("vip_expiration", System.currentTimeMillis() + 86400000L).commit();
        panel.findViewById(R.id.vip_btn).performClick();
        // The VIP button starts its screen for a result; handing RESULT_OK back is what makes the
        // panel recheck and unlock.
        Intent vip = shadowOf(search).getNextStartedActivityForResult().intent;
        shadowOf(search).receiveResult(vip, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown(panel).contains("高级搜索是VIP功能"));
        // This month's outlay of 三餐 between 30 and 100 paid from 现金.
        tap(panel, "本月");
        tap(panel, "支出");
        RecyclerView classifications = panel.findViewById(R.id.rv_classification);
        TestSupport.waitUntil(() -> find(classifications, "三餐") != null);
        tap(classifications, "三餐");
        ((TextView) panel.findViewById(R.id.min_amount)).setText("30");
        ((TextView) panel.findViewById(R.id.max_amount)).setText("100");
        RecyclerView accounts = panel.findViewById(R.id.rv_account);
        TestSupport.waitUntil(() -> find(accounts, "现金") != null);
        tap(accounts, "现金");
        NavSearchBinding filters = DataBindingUtil.findBinding(accounts);
        // The confirm button counts the matches before the filters are applied: one record.
        assertTrue(filters.confirmBtn.getText().toString(), filters.confirmBtn.getText().toString().contains("1条"));
        filters.confirmBtn.performClick();
        TestSupport.waitUntil(() -> shown(binding.rvList).contains("现金 · 午饭"));
        texts = shown(binding.rvList);
        assertFalse(texts.toString(), texts.contains("现金 · 周末") || texts.contains("现金 · 晚饭") || texts.contains("现金 · 三月"));
    }

    @Test
    public void chartsTab() throws Exception {
        save(record(0, "100", "三餐", "午饭", at(1, 12)), record(0, "50", "饮料", "奶茶", at(2, 15)),
                record(0, "40", "打车", "回家", at(2, 22)), record(1, "300", "工资", "三月", at(2, 9)),
                record(0, "20", "三餐", "上月", DateUtils.getDateWithTime(year, month - 1, 10, 12, 0, 0)));
        tap(main.findViewById(R.id.nav_bar), "图表");
        ChartFragment chart = fragment(main, ChartFragment.class);
        View charts = chart.requireView();
        TestSupport.waitUntil(() -> shown(charts).containsAll(Arrays.asList("190.00", "300.00", "110.00")));

        // The pie of outlay by parent classification; its tree, and from there the search of 餐饮
        // with its children.
        PieChartFragment pie = fragment(main, PieChartFragment.class);
        // Outlay is grouped by parent classification: 三餐 100 + 饮料 50 = 150 under 餐饮, and 打车 40
        // under 交通.
        TestSupport.waitUntil(() -> values(pie.requireView()).equals(Arrays.asList("餐饮=150.0", "交通=40.0")));
        pie.requireView().findViewById(R.id.pie_more).performClick();
        Activity tree = TestSupport.next(main);
        RecyclerView nodes = tree.findViewById(R.id.rv);
        TestSupport.waitUntil(() -> item(nodes, 0) != null && shown(item(nodes, 0)).contains("餐饮"));
        assertTrue(shown(nodes).containsAll(Arrays.asList("150.00", "交通", "40.00")));
        // The box of the first node expands it, so its children and their sums appear below it.
        item(nodes, 0).findViewById(R.id.iv_box).performClick();
        TestSupport.waitUntil(() -> order(shown(nodes), "餐饮", "三餐", "100.00", "饮料", "50.00", "交通"));
        // Clicking the parent opens a search of it with its children, so the taxi ride under 交通
        // stays out.
        item(nodes, 0).performClick();
        SearchActivity byClassification = TestSupport.next(tree);
        TestSupport.waitUntil(() -> shown(byClassification.findViewById(R.id.rv_list)).containsAll(Arrays.asList("现金 · 午饭", "现金 · 奶茶")));
        assertFalse(shown(byClassification.findViewById(R.id.rv_list)).contains("现金 · 回家"));
        // Switching the pie to income leaves only the salary.
        tap(pie.requireView(), "收入");
        TestSupport.waitUntil(() -> values(pie.requireView()).equals(Arrays.asList("工资=300.0")));

        // The line of outlay per day; its list, and from a day the search of that day's outlay.
        LineChartFragment line = fragment(main, LineChartFragment.class);
        // One entry per day, x being the day: day 1 has 100, and day 2 has 50 + 40 = 90.
        TestSupport.waitUntil(() -> order(values(line.requireView()), "1.0=100.0", "2.0=90.0"));
        line.requireView().findViewById(R.id.line_more).performClick();
        Activity days = TestSupport.next(main);
        RecyclerView dayRows = days.findViewById(R.id.rv);
        TestSupport.waitUntil(() -> shown(dayRows).containsAll(Arrays.asList("100.00", "90.00")));
        // The first day's row opens a search of that day's outlay.
        item(dayRows, 0).performClick();
        SearchActivity byDay = TestSupport.next(days);
        TestSupport.waitUntil(() -> shown(byDay.findViewById(R.id.rv_list)).contains("现金 · 午饭"));
        assertTrue(shown(byDay.getWindow().getDecorView()).contains("月度支出账单"));

        // Previous month, then back.
        FragmentChartBinding bar = DataBindingUtil.getBinding(charts);
        bar.leftButton.performClick();
        // Last month has only the 20 of outlay and no income, so its balance is -20.00.
        TestSupport.waitUntil(() -> shown(charts).contains("-20.00"));
        bar.rightButton.performClick();
        TestSupport.waitUntil(() -> shown(charts).contains("110.00"));

        // The whole year through the time selection.
        charts.findViewById(R.id.time_selection).performClick();
        View times = dialog(main, TimeSelectionFragment.TAG);
        TestSupport.waitUntil(() -> times.findViewById(R.id.full_year).getVisibility() == View.VISIBLE);
        times.findViewById(R.id.full_year).performClick();
        // (In January last month's record belongs to the year before.)
        String yearBalance = month > 1 ? "90.00" : "110.00";
        TestSupport.waitUntil(() -> shown(charts).containsAll(Arrays.asList(year + "年", yearBalance)));

        // A custom period: this month's first day only.
        Thread.sleep(1100);
        charts.findViewById(R.id.time_selection).performClick();
        dialog(main, TimeSelectionFragment.TAG).findViewById(R.id.custom_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The custom date button opens the interval dialog, which is the latest dialog shown.
        AlertDialog interval = (AlertDialog) ShadowDialog.getLatestDialog();
        interval.findViewById(R.id.start_date).performClick();
        pick(main, "startDatePickerDialog", year, month, 1);
        interval.findViewById(R.id.end_date).performClick();
        // Start and end are both day 1, so only the lunch counts: 0 - 100 = -100.00.
        pick(main, "endDatePickerDialog", year, month, 1);
        interval.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> shown(charts).contains("-100.00"));
    }

    @Test
    public void export() throws Exception {
        // The remark's quotes check CSV quoting, and 12.5 checks the two decimals written in the
        // file.
        RecordEntry lastMonth = record(0, "12.5", "饮料", "可乐 \"大杯\"", DateUtils.getDateWithTime(year, month - 1, 3, 14, 5, 6));
        // A transfer this month with an empty remark, left out of last month's file and included
        // in the full one.
        RecordEntry thisMonth = record(2, "200", "转账", "", at(1, 9));
        save(lastMonth, thisMonth);
        main.findViewById(R.id.func_export).performClick();
        Activity export = TestSupport.next(main);

        tap(export.getWindow().getDecorView(), "上月");
        export.findViewById(R.id.export_btn).performClick();
        // The file name joins the book's name and last month's first and last day.
        String name = "记账本_默认账本_" + DateUtils.getDayTime(DateUtils.getLastMonthStart()) + "~"
                + DateUtils.getDayTime(DateUtils.getLastMonthEnd()) + ".csv";
        File file = new File(export.getFilesDir(), name);
        TestSupport.waitUntil(file::exists);
        // Every field is quoted, and quotes inside a field are doubled: the remark's two quotes
        // become pairs.
        assertEquals("\"ID\",\"时间\",\"类型\",\"父分类\",\"子分类\",\"金额\",\"扣款账户\",\"收款账户\",\"备注\"\n"
                        + "\"" + lastMonth.uuid + "\",\"" + DateUtils.getFullDate(lastMonth.billingAt)
                        + "\",\"支出\",\"餐饮\",\"饮料\",\"12.50\",\"现金\",\"\",\"可乐 \"\"大杯\"\"\"\n",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The share goes through a chooser; the intent it wraps streams the file as a content uri
        // of the app's FileProvider with the name encoded.
        Intent chooser = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.lanrimex.hab.fileprovider/files/" + Uri.encode(name)),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // All records, here with a transfer between two accounts.
        tap(export.getWindow().getDecorView(), "全部");
        Thread.sleep(1100);
        export.findViewById(R.id.export_btn).performClick();
        File all = new File(export.getFilesDir(), "记账本_默认账本_全部.csv");
        TestSupport.waitUntil(all::exists);
        List<String> lines = Files.readAllLines(all.toPath());
        // A header and two records.
        assertEquals(3, lines.size());
        // The transfer, the newer record, is the first data row. Its classification fills the
        // parent column, leaves the child column empty, and it names both accounts.
        assertTrue(lines.get(1), lines.get(1).endsWith("\"转账\",\"转账\",\"\",\"200.00\",\"现金\",\"支付宝\",\"\""));
    }

    @Test
    public void customPeriodNeedsBothDatesInOrder() throws Exception {
        tap(main.findViewById(R.id.nav_bar), "图表");
        fragment(main, ChartFragment.class).requireView().findViewById(R.id.time_selection).performClick();
        dialog(main, TimeSelectionFragment.TAG).findViewById(R.id.custom_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog interval = (AlertDialog) ShadowDialog.getLatestDialog();
        // The same button is clicked each time, so every refusal happens while the one dialog
        // stays open.
        View confirm = interval.getButton(DialogInterface.BUTTON_POSITIVE);
        // A refused confirmation keeps the dialog open for the dates to be corrected.
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择起始日期", ShadowToast.getTextOfLatestToast());
        interval.findViewById(R.id.start_date).performClick();
        pick(main, "startDatePickerDialog", year, month, 1);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        interval.findViewById(R.id.end_date).performClick();
        // The end lies a month before the start, so only the order check is left to refuse it.
        pick(main, "endDatePickerDialog", year, month - 1, 1);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("起始日期要在结束日期之前", ShadowToast.getTextOfLatestToast());
        assertTrue(interval.isShowing());
    }

    @Test
    public void exportOfAnEmptyRangeWritesNothing() throws Exception {
        // The only record is last month's, so this month's range is empty.
        save(record(0, "10", "三餐", "上月", DateUtils.getDateWithTime(year, month - 1, 3, 12, 0, 0)));
        main.findViewById(R.id.func_export).performClick();
        Activity export = TestSupport.next(main);
        // This month, the range it opens with, has no records.
        export.findViewById(R.id.export_btn).performClick();
        TestSupport.waitUntil(() -> "选择范围没有账单记录".equals(ShadowToast.getTextOfLatestToast()));
        // No CSV is written and no chooser starts.
        assertEquals(0, export.getFilesDir().list((dir, name) -> name.endsWith(".csv")).length);
        assertEquals(null, shadowOf(export).getNextStartedActivity());
    }

    @Test
    public void billCsvParsing() throws Exception {
        File dir = Files.createTempDirectory("bills").toFile();
        File alipay = new File(dir, "alipay.csv");
        // Alipay's bill is written in GBK. Its second row gives the creation time in another
        // format, and only the first row is expected back.
        Files.write(alipay.toPath(), String.join("\n",
                "支付宝交易记录明细查询",
                "交易号,商家订单号,交易创建时间,付款时间,最近修改时间,交易来源地,类型,交易对方,商品名称,金额（元）,收/支,交易状态,服务费（元）,成功退款（元）,备注,资金状态,",
                "2020010222001,T100,2020-01-02 13:04:05,2020-01-02 13:04:06,2020-01-02 13:04:07,其他,即时到账交易,便利店,饮料,3.50,支出,交易成功,0.00,0.00,,已支出,",
                "2020010322002,T101,2020/01/03,2020-01-03 08:00:00,2020-01-03 08:00:00,其他,即时到账交易,早餐店,包子,4.00,支出,交易成功,0.00,0.00,,已支出,").getBytes(Charset.forName("GBK")));
        File wx = new File(dir, "wx.csv");
        // WeChat's bill is UTF-8 with a byte order mark. Its second row's amount is not a number,
        // and only the first row is expected back.
        Files.write(wx.toPath(), ("\uFEFF" + String.join("\n",
                "微信支付账单明细",
                "交易时间,交易类型,交易对方,商品,收/支,金额(元),支付方式,当前状态,交易单号,商户单号,备注",
                "2020-01-04 12:00:00,商户消费,面馆,牛肉面,支出,¥18.00,零钱,支付成功,4200001,10001,/",
                "2020-01-05 12:00:00,商户消费,面馆,牛肉面,支出,十八元,零钱,支付成功,4200002,10002,/")).getBytes(StandardCharsets.UTF_8));

        List<?> alipayRecords = proto("Alipay", alipay);
        assertEquals(1, alipayRecords.size());
        com.lanrimex.hab.dataimport.bean.AlipayBean a = (com.lanrimex.hab.dataimport.bean.AlipayBean) alipayRecords.get(0);
        assertEquals("便利店", a.tradingPartner);
        assertEquals(new BigDecimal("3.50"), a.amount);
        List<?> wxRecords = proto("Wx", wx);
        assertEquals(1, wxRecords.size());
        com.lanrimex.hab.dataimport.bean.WxBean w = (com.lanrimex.hab.dataimport.bean.WxBean) wxRecords.get(0);
        assertEquals("面馆", w.tradingPartner);
        // The currency sign is dropped from ¥18.00 when the amount is parsed.
        assertEquals(new BigDecimal("18.00"), w.amount);
        // The trade time is parsed down to the second.
        assertEquals(DateUtils.getDateWithTime(2020, 1, 4, 12, 0, 0), w.createTime);
    }

    // ---- helpers ----

    private static <T> T db(Callable<T> query) {
        // Runs the query on the io scheduler, off the main looper thread the test runs on, and
        // blocks until it returns.
        return Single.fromCallable(query).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static LocalAppDataSource data() {
        // A new data source each call, over the instance AppDatabase.getInstance returns.
        return new LocalAppDataSource(AppDatabase.getInstance());
    }

    private Date at(int day, int hour) {
        // Builds a time of day in this year and month, at minute zero.
        return DateUtils.getDateWithTime(year, month, day, hour, 0, 0);
    }

    /** A record of this book as the record screen makes it: outlay from 现金, income to 现金, transfer 现金 → 支付宝. */
    private static RecordEntry record(int type, String amount, String classification, String remark, Date at) {
        // Type 0 is paid from cash into no account, and type 1 is paid into cash from none. Any
        // other type goes from cash to 支付宝, like a transfer.
        long cash = account("现金").id;
        RecordEntry record = new RecordEntry(0, App.getINSTANCE().getBookId(), at, new BigDecimal(amount),
                type == 1 ? 0 : cash, type == 0 ? 0 : type == 1 ? cash : account("支付宝").id,
                classification(classification).id, type, remark, "", "");
        // The fee starts at zero; homeTab overrides it for its transfer before saving.
        record.handlingFee = new BigDecimal(0);
        return record;
    }

    private static void save(RecordEntry... records) {
        for (RecordEntry record : records) {
            // Each insert completes before the next one starts.
            data().insertRecordWithAmountTransferLog(record).subscribeOn(Schedulers.io()).blockingAwait();
        }
    }

    private static void save(BudgetEntry budget) {
        data().insertBudget(budget).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static ClassificationEntry classification(String name) {
        return db(() -> AppDatabase.getInstance().classificationDao().getClassificationsSync(App.getINSTANCE().getBookId()))
                .stream().filter(c -> name.equals(c.name)).findFirst().get();
    }

    private static AccountEntry account(String name) {
        return db(() -> AppDatabase.getInstance().accountDao().getAccountsSync(App.getINSTANCE().getBookId()))
                .stream().filter(a -> name.equals(a.name)).findFirst().get();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Breadth-first over nested fragment managers: the list grows while it is walked by index,
        // so children are checked after their parents. It throws AssertionError when no fragment
        // matches.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Whether the texts hold the given ones in this order. */
    private static boolean order(List<String> texts, String... expected) {
        // Each expected text is sought only after the previous match. For example, texts [a, b, c,
        // b] with expected (b, b): the first b is at 1, and the next is found at 3. Repeated
        // expectations thus need repeated texts.
        int at = -1;
        for (String text : expected) {
            int next = texts.subList(at + 1, texts.size()).indexOf(text);
            if (next < 0) return false;
            at += next + 1;
        }
        return true;
    }

    private static View item(RecyclerView list, int position) {
        // Idling first applies pending layout and adapter updates. Positions not bound return
        // null, which lets waitUntil keep polling.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The row at the position, scrolled into view first. */
    private static View row(RecyclerView list, int position) {
        // The list binds only rows near the visible range, so it is scrolled before the holder is
        // looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View view = item(list, position);
        assertNotNull("row " + position, view);
        return view;
    }

    private static View dialog(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment must already be shown under the tag, or the assertion fails.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.requireDialog().getWindow().getDecorView();
    }

    /** The texts that show: of visible views that their layout has not squeezed to nothing. */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden or zero-sized views are skipped with all their children. The rest are read
        // depth-first in child order, so order() follows the layout.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Clicks the nearest clickable view around the text, as a finger on that text would. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " in " + TestSupport.visibleTexts(root), view);
        // Climbs from the text to the first clickable ancestor, as a tap would land on the row
        // holding the label.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Unlike shown, this checks only visibility, not size; the first exact match depth-first
        // wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Swipes the list down from its top, as a finger pulling to refresh. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 100 to 1400 in steps, far enough for the layout to start
        // refreshing, as the assertion after the up event requires.
        int[] ys = {100, 140, 400, 900, 1400};
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 300, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, ys[ys.length - 1], 0));
        assertTrue("the pull starts the spinner", refresh.isRefreshing());
        // The spinner tells its listener when its animation ends, and Robolectric draws no frames to
        // end it: the listener is told here, as that animation end would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the view draws (legacy graphics keep a history of them). */
    private static List<String> drawnTexts(View view) {
        // Sizes are at least 1, because Bitmap.createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas shadow = extract(canvas);
        List<String> texts = new ArrayList<>();
        // Each drawn text event in the canvas history, in drawing order.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }

    /** Taps the day of the shown month in a grid of weeks starting on Sunday. */
    private void tapDay(View monthView, int day) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // index counts cells from the grid's top left. For a month starting on Wednesday
        // (DAY_OF_WEEK 4), day 1 is cell 3: column 3, row 0.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        float cell = monthView.getWidth() / 7f;
        // Six rows of weeks are assumed to fill the month view's height.
        float rowHeight = monthView.getHeight() / 6f;
        // The half cell aims the tap at the centre of the day's cell.
        float x = (index % 7 + 0.5f) * cell;
        float y = (index / 7 + 0.5f) * rowHeight;
        long t = SystemClock.uptimeMillis();
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same spot make a tap.
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The label=value pairs of the chart stand-in's first data set inside the view. */
    @SuppressWarnings("unchecked")
    private static List<String> values(View root) {
        List<String> values = new ArrayList<>();
        Chart<?> chart = chartIn(root);
        // No chart, or one without data, gives an empty list; only the first data set is read.
        if (chart == null || chart.getData() == null) return values;
        IDataSet<? extends Entry> set = (IDataSet<? extends Entry>) chart.getData().getDataSets().get(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            String label = e instanceof com.github.mikephil.charting.data.PieEntry
                    ? ((com.github.mikephil.charting.data.PieEntry) e).getLabel() : String.valueOf(e.getX());
            values.add(label + "=" + e.getY());
        }
        return values;
    }

    private static Chart<?> chartIn(View view) {
        // Depth-first; the first chart found wins.
        if (view instanceof Chart) return (Chart<?>) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Chart<?> found = chartIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the day in the date picker and confirms it. */
    private static void pick(FragmentActivity activity, String tag, int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The picker takes a zero-based month; the day is selected, then the OK button confirms it
        // as a user would.
        picker.onDayOfMonthSelected(year, month - 1, day);
        picker.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a bill parser (its constructor takes the file's path) on the file. */
    private static List<?> proto(String parser, File file) throws Exception {
        // The parser is looked up by its simple name in the dataimport package.
        Class<?> type = Class.forName("com.lanrimex.hab.dataimport." + parser);
        Constructor<?> constructor = type.getDeclaredConstructor(String.class);
        // The constructor taking the file's path may not be public, so access is opened before it
        // is called.
        constructor.setAccessible(true);
        Method proto = type.getMethod("proto");
        // proto parses the file and returns the beans for the rows it keeps.
        return (List<?>) proto.invoke(constructor.newInstance(file.getPath()));
    }
}
