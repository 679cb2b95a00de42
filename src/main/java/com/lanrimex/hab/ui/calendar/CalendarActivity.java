/*
 * Shows a calendar of the user's records and lists the selected day's records below it. Changing
 * to another year reloads that whole year, and convertRecords groups the result into per-day lists
 * keyed by year, month and day. It also builds the dot markers, each holding that day's outlay and
 * income totals. showDayRecords looks up the selected day in that map and feeds the list adapter.
 * Record taps open a detail sheet, and long taps open a menu to delete, edit or refund the record,
 * but only for roles of 2 or higher.
 */
package com.lanrimex.hab.ui.calendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.ActivityCalendarBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.ui.detail.DetailFragment;
import com.lanrimex.hab.ui.detail.DetailViewModel;
import com.lanrimex.hab.ui.main.MainViewModel;
import com.lanrimex.hab.ui.main.TimeLineAdapter;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.diff.RecordSectionDiffCallback;
import com.lanrimex.hab.view.RefundEditAlert;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        FABStateListener {

    private ActivityCalendarBinding mBinding;
    /**
     * Markers built by convertRecords, keyed by each marker's toString; they are set on the
     * calendar after every non-empty load.
     */
    private Map<String, com.haibin.calendarview.Calendar> schemes;
    /**
     * The list now in the adapter. The click handlers index into it by adapter position, so it
     * must be replaced whenever the adapter data changes.
     */
    private List<SectionEntry> selectedDayRecords;
    private MainViewModel mViewModel;
    private DetailViewModel mDetailViewModel;

    /**
     * Year whose records are loaded in mData; onCalendarSelect compares against it to decide
     * whether to reload.
     */
    private int mYear;
    private com.haibin.calendarview.Calendar selectedDay;
    TimeLineAdapter adapter;

    /**
     * Roles below 2 get no add button and no long-press menu.
     */
    private int role;

    /**
     * Per-day record lists for the loaded year. Keys are eight-digit year, month and day text, and
     * each list starts with its header entry.
     */
    private Map<String, List<SectionEntry>> mData = new HashMap<>();
    Disposable getYearRecordsAction;

    private RecScrollListener recScrollListener = new RecScrollListener(this);

    /**
     * Used to debounce record taps: a tap counts only if more than TIME_INTERVAL milliseconds have
     * passed since the last one that counted.
     */
    private long mLastClickTime = 0;
    private static final long TIME_INTERVAL = 500L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // Two view models each get their own LocalAppDataSource over the same AppDatabase
        // instance; the second one is used only to delete records.
        mBinding = (ActivityCalendarBinding) getDataBinding();
        mViewModel = new MainViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mDetailViewModel = new DetailViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        role = App.getINSTANCE().getRole();

        // The layout does not fit system windows, so the page is padded down by the status bar
        // height to keep its content below it.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);

        mBinding.pageBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        // The selection starts at today, so the first load is the current year and the add button
        // defaults to today's date.
        selectedDay = new com.haibin.calendarview.Calendar();
        selectedDay.setYear(DateUtils.getCurrentYear());
        selectedDay.setMonth(DateUtils.getCurrentMonth());
        selectedDay.setDay(DateUtils.getCurrentDay());

        mYear = selectedDay.getYear();

        initBackBtn();
        initFab();

        mBinding.tvMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap on a collapsed calendar only expands it. A tap on an expanded
                // calendar opens the year picker and hides the lunar and year labels, which
                // onCalendarSelect shows again.
                if (!mBinding.calendarLayout.isExpand()) {
                    mBinding.calendarLayout.expand();
                    return;
                }
                mBinding.calendarView.showYearSelectLayout(mYear);

                mBinding.tvLunar.setVisibility(View.GONE);
                mBinding.tvYear.setVisibility(View.GONE);
                mBinding.tvMonthDay.setText(selectedDay.getMonth() + "月" + selectedDay.getDay() + "日");
            }
        });

        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBinding.calendarView.scrollToCurrent();
            }
        });

        mBinding.calendarView.setOnCalendarSelectListener(this);
        mBinding.calendarView.setOnYearChangeListener(this);

        mBinding.tvLunar.setText(String.valueOf(mYear));
        mBinding.tvMonthDay.setText(
                selectedDay.getMonth() + "月" + selectedDay.getDay() + "日");
        mBinding.tvLunar.setText("今天");
        mBinding.tvYear.setText(String.valueOf(mYear));
        mBinding.tvCurrentDay.setText(String.valueOf(selectedDay.getDay()));

        int year = mYear;
        // If the current year is Y, selection is allowed from January 1 of Y-50 through today, so
        // future days cannot be picked.
        mBinding.calendarView.setRange(
                year - 50, 1, 1,
                DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDay()
        );

        // The adapter must exist before the first load, because getYearRecords and showDayRecords
        // return early while it is null.
        initAdapter();

        getYearRecords(mYear);
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        mBinding.tvLunar.setVisibility(View.VISIBLE);
        mBinding.tvYear.setVisibility(View.VISIBLE);
        mBinding.tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mBinding.tvYear.setText(String.valueOf(calendar.getYear()));
        if (DateUtils.getCurrentYear() == calendar.getYear()
                && DateUtils.getCurrentMonth() == calendar.getMonth()
                && DateUtils.getCurrentDay() == calendar.getDay()) {
            mBinding.tvLunar.setText("今天");
        } else {
            mBinding.tvLunar.setText(calendar.getLunar());
        }
        // The year is compared before mYear is overwritten, so a reload only happens when the
        // selection crosses into another year.
        if (calendar.getYear() != mYear) {
            getYearRecords(calendar.getYear());
        }
        mYear = calendar.getYear();

        selectedDay = calendar;

        showDayRecords();
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        // Restores the month-day label that the year picker click replaced, then always loads the
        // new year's records.
        mBinding.tvMonthDay.setText(selectedDay.getMonth() + "月" + selectedDay.getDay() + "日");
        mYear = year;
        getYearRecords(year);
    }

    private void getYearRecords(int year) {
        if (adapter == null) {
            return;
        }
        // The loading view stays until the subscription delivers either records or the empty view.
        adapter.setEmptyView(R.layout.layout_loading);
        // The previous year's subscription is removed from mDisposable before the new one is
        // added, so the field always tracks the latest request.
        if (getYearRecordsAction != null) {
            mDisposable.remove(getYearRecordsAction);
        }
        mDisposable.add(getYearRecordsAction = mViewModel
                .getRecordWithClassification(
                        DateUtils.getYearStart(year),
                        DateUtils.getYearEnd(year))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.size() > 0) {
                        // convertRecords also rebuilds schemes as a side effect, so it must run
                        // before setSchemeDate below.
                        mData = convertRecords(list);

                        showDayRecords();

                        // 添加日期标记
                        mBinding.calendarView.setSchemeDate(schemes);
                    } else {
                        // With no records, the map is cleared so that later day selections fall
                        // into the empty branch of showDayRecords.
                        mData = new HashMap<>();
                        adapter.setNewData(null);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, e -> {
                    Tips.show("获取记录列表失败");
                    Log.e("Constraints", "获取记录列表失败", e);
                }));
    }

    /**
     * 按天分组
     *
     * @param records 原始流水列表
     * @return 按天分组流水列表
     */
    private Map<String, List<SectionEntry>> convertRecords(List<RecordWithClassificationEntry> records) {
        // Records of the same day are merged only when they are next to each other in the input.
        // If a day appears again after another day, the put replaces its earlier list, so the
        // input is expected to be ordered by billingAt.
        Map<String, List<SectionEntry>> map = new HashMap<>();
        if (records.size() <= 0) {
            return map;
        }
        // Starting from the epoch makes the first record open a new group.
        Date lastGroupDate = new Date(0);
        SumAmountWithTypeEntry header = new SumAmountWithTypeEntry();
        List<SectionEntry> timelineDayRecords = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            if (!DateUtils.isSameDay(records.get(i).billingAt, lastGroupDate)) {
                timelineDayRecords = new ArrayList<>();

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(records.get(i).billingAt);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Example: a record billed on March 5 of year Y gets the key Y followed by 0305,
                // because month and day are padded to two digits.
                map.put(
                        year + "" +
                                (month < 10 ? "0" + month : month) + "" +
                                (day < 10 ? "0" + day : day),
                        timelineDayRecords
                );
                lastGroupDate = records.get(i).billingAt;

                // The header object is put into the list first and then keeps collecting totals as
                // the loop adds to its fields, so the list always shows the finished sums.
                header = new SumAmountWithTypeEntry();
                header.startTime = records.get(i).billingAt;
                header.endTime = records.get(i).billingAt;
                header.outlaySumAmount = new BigDecimal(0);
                header.incomeSumAmount = new BigDecimal(0);
                timelineDayRecords.add(new SectionEntry( true, header));
            }
            switch (records.get(i).type) {
                case 0:
                    // Reimbursed outlays are left out of the day total. Others count net of
                    // refunds; for example, amount 50 with refundAmount 20 adds 30.
                    if (records.get(i).reimbursement == 0) {
                        header.outlaySumAmount = header.outlaySumAmount
                                .add(records.get(i).amount.subtract(records.get(i).refundAmount));
                    }
                    break;
                case 1:
                    header.incomeSumAmount = header.incomeSumAmount
                            .add(records.get(i).amount);
                    break;

                case 2:
                    // For type 2 only the handling fee counts. A positive fee adds to outlay, a
                    // negative one adds its absolute value to income, so -3 adds 3 to income, and
                    // zero adds nothing.
                    if (records.get(i).handlingFee.compareTo(new BigDecimal(0)) == 0) {
                        break;
                    }
                    if (records.get(i).handlingFee.compareTo(new BigDecimal(0)) > 0) {
                        header.outlaySumAmount = header.outlaySumAmount
                                .add(records.get(i).handlingFee);
                    } else {
                        header.incomeSumAmount = header.incomeSumAmount
                                .add(records.get(i).handlingFee.abs());
                    }
                    break;
            }
            // Every record is listed under its day, including types no case matches, which add
            // nothing to the totals.
            timelineDayRecords.add(new SectionEntry(false, records.get(i)));
        }

        // 标记圆点
        schemes = new HashMap<>();
        for (List<SectionEntry> recordGroupByMonthEntryList : map.values()) {
            // Every list begins with its header by construction, so each recorded day gets exactly
            // one marker.
            if (recordGroupByMonthEntryList.get(0).isHeader()) {
                header = (SumAmountWithTypeEntry) recordGroupByMonthEntryList.get(0).getObject();


                Calendar calendar = Calendar.getInstance();
                calendar.setTime(header.startTime);

                // The marker text is the day's formatted outlay and income joined by a comma.
                com.haibin.calendarview.Calendar calendarSchemeTemp = getSchemeCalendar(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        Utils.FormatBigDecimal(header.outlaySumAmount) + "," + Utils.FormatBigDecimal(header.incomeSumAmount));
                schemes.put(calendarSchemeTemp.toString(), calendarSchemeTemp);
            }
        }

        return map;
    }

    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, String msg) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xFFFFFFFF);
        calendar.setScheme(msg);
        return calendar;
    }

    private void initAdapter() {
        // A one-column grid with zero gaps, so each entry fills the full width.
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 1));
        mBinding.rv.addItemDecoration(new GridSectionAverageGapItemDecoration(
                0, 0, 0, 0));
        // This listener was built with the activity as its FABStateListener.
        mBinding.rv.addOnScrollListener(recScrollListener);

        // 流水适配器
        adapter = new TimeLineAdapter(
                R.layout.item_timeline_content,
                R.layout.item_timeline_header,
                null
        );

        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setHeaderWithEmptyEnable(true);
        // The diff callback lets setDiffNewData in showDayRecords animate changes between day
        // lists instead of replacing everything.
        adapter.setDiffCallback(new RecordSectionDiffCallback());

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Header rows are not records, so they open nothing.
            if (selectedDayRecords.get(position).isHeader()) {
                return;
            }
            long curTime = System.currentTimeMillis();
            // Example with a 500 ms interval: taps at 1000 and 1300 ms open only one sheet, and a
            // third tap at 1600 ms opens another.
            if ((curTime - mLastClickTime) > TIME_INTERVAL) {
                mLastClickTime = curTime;

                DetailFragment detailFragment = new DetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(DetailFragment.TAG,
                        (RecordWithClassificationEntry) selectedDayRecords.get(position).getObject());
                detailFragment.setArguments(bundle);
                detailFragment.show(getSupportFragmentManager(), DetailFragment.TAG);
            }
        });

        adapter.setOnItemChildLongClickListener((adapter1, view, position) -> {
            if (selectedDayRecords.get(position).isHeader()) {
                return false;
            }

            // 无操作权限
            if (role < 2) {
                return false;
            }
            // 显示操作菜单
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_timeline, popupMenu.getMenu());

            // Taken before the menu is shown, so the menu actions keep this record even if the
            // list changes meanwhile.
            RecordWithClassificationEntry record = (RecordWithClassificationEntry) selectedDayRecords.get(position).getObject();
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.delete_record) {
                    // 删除流水
                    final AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要删除这条记录吗？")
                            .setPositiveButton("确定", (dialog1, which) -> mDisposable.add(
                                    mDetailViewModel.deleteRecordWithAmountChange(record)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    () -> {},
                                                    e -> {
                                                        Tips.show("删除记录失败");
                                                        Log.e("Constraints", "删除记录失败", e);
                                                    })))
                            .setNegativeButton("取消", (dialog12, which) -> {})
                            .create();
                    dialog.show();
                    // AlertDialog returns its buttons only after show, so the red color is applied
                    // after it.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                } else if (item.getItemId() == R.id.update_record) {
                    // 修改流水
                    Intent recordIntent = new Intent(this, RecordActivity.class);
                    recordIntent.putExtra(RecordActivity.TAG, record);
                    startActivity(recordIntent);
                }
                return false;
            });
            // Only type 0 records (outlays) get the refund item, which needs a logged-in VIP user
            // before it opens the refund editor.
            if (record.type == 0) {
                popupMenu.getMenu().add(0, 1, 0, "退款").setOnMenuItemClickListener(item -> {
                    // 退款
                    if (! App.getINSTANCE().isLogin()) {
                        Dialog.showNeedLoginDialogNotJump(this);
                        return false;
                    }
                    if (! App.getINSTANCE().isVip()) {
                        Dialog.showNeedVipDialog(this);
                        return false;
                    }

                    RefundEditAlert.showRefundEditAlert(this, record);
                    return false;
                });
            }
            popupMenu.show();
            // Returning true consumes the long press once the menu is shown.
            return true;
        });

        mBinding.rv.setAdapter(adapter);
    }

    public void showDayRecords() {
        if (adapter == null) {
            return;
        }
        if (selectedDay != null) {
            // The lookup finds a day only when selectedDay.toString() gives the same eight-digit
            // key that convertRecords builds; otherwise the day shows as empty.
            if (mData.containsKey(selectedDay.toString())) {
                selectedDayRecords = mData.get(selectedDay.toString());
                // The same list object is kept in selectedDayRecords so that positions in the
                // click handlers match the adapter.
                adapter.setDiffNewData(selectedDayRecords);
            } else {
                selectedDayRecords = new ArrayList<>();
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.layout_empty);
            }
        }
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    private void initFab() {
        // 无操作权限
        if (role < 2) {
            mBinding.fabAdd.setVisibility(View.GONE);
            return;
        }
        UIUtils.setAddButtonPosition(this, mBinding.fabAdd);
        mBinding.fabAdd.setBackgroundTintList(
                ColorStateList.valueOf(getResources().getColor(R.color.typeOutlay)));

        mBinding.fabAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Calendar now = Calendar.getInstance();
                int hour = now.get(Calendar.HOUR_OF_DAY);
                int minute = now.get(Calendar.MINUTE);
                int second = now.get(Calendar.SECOND);

                // Uses the selected day with the current time of day. Selecting the 5th of a month
                // at 14:20:07 gives that day at 14:20:07, and it is passed to RecordActivity as
                // RecordTime.
                Date date = DateUtils.getDateWithTime(
                        selectedDay.getYear(),
                        selectedDay.getMonth(),
                        selectedDay.getDay(),
                        hour,
                        minute,
                        second
                );

                Intent recordIntent = new Intent(CalendarActivity.this, RecordActivity.class);
                recordIntent.putExtra("RecordTime", date);
                startActivity(recordIntent);
            }
        });
    }

    @Override
    public void onFABHide() {
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) mBinding.fabAdd.getLayoutParams();
        // Moves the button down by its height plus its bottom margin so it leaves the screen
        // fully, speeding up as it goes.
        mBinding.fabAdd.animate()
                .translationY(mBinding.fabAdd.getHeight() + layoutParams.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3));
    }

    @Override
    public void onFABShow() {
        // Returns the button to its laid-out position, slowing down as it arrives.
        mBinding.fabAdd.animate().translationY(0)
                .setInterpolator(new DecelerateInterpolator(3));
    }


}
