/*
 * Shows one year's income and outlay month by month, with a year total and an average daily
 * outlay. The year starts as the current year and changes through the arrow buttons or the
 * year-picker dialog's onConfirm callback; each change calls getSumData, which queries
 * ChartViewModel for per-month sums and passes them to mergeData. mergeData builds the month rows
 * and also sets the fields yearData and avgOutlay, which the subscriber then puts into the
 * binding. Tapping a month or the year bill opens SearchActivity limited to that period's start
 * and end times.
 */
package com.lanrimex.hab.ui.overview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.ActivityOverviewBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.chart.ChartViewModel;
import com.lanrimex.hab.ui.overview.dialog.SelectYearFragment;
import com.lanrimex.hab.ui.search.AssemblingSql;
import com.lanrimex.hab.ui.search.SearchActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OverviewActivity extends BaseActivity
        implements SelectYearFragment.ConfirmListener {
    public static final String TAG = "OverviewActivity";

    OverviewAdapter adapter;
    private Date mCurrentChooseDate = DateUtils.getTodayDate();
    private Calendar mCurrentChooseCalendar = Calendar.getInstance();
    /**
     * With 0, mergeData reverses the month list so the latest month comes first.
     */
    private int sort = 0;
    private int year;
    /**
     * Kept so that the previous year's query can be taken out of mDisposable before a new one
     * starts.
     */
    Disposable sumDataAction;
    private BigDecimal avgOutlay;
    /**
     * Both are rebuilt by every mergeData call; yearData stays null until the first result
     * arrives.
     */
    private List<SumAmountWithTypeEntry> data;
    private SumAmountWithTypeEntry yearData;
    private ActivityOverviewBinding mBinding;
    private ChartViewModel mViewModel;

    private static final String TAG_DATE_PICKER_DIALOG = "DatePickerDialog";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overview;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityOverviewBinding) getDataBinding();
        // initAdapter must run before getSumData, because getSumData sets the loading view on the
        // adapter.
        mViewModel = new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        year = DateUtils.getCurrentYear();
        mBinding.setYear(this.year);
        initAdapter();
        getSumData();
        initBackBtn();
        initYearBill();
        initSwitchDate();
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> OverviewActivity.this.finish());
    }

    private void initYearBill() {
        mBinding.yearBill.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Guards against taps before the first load, when yearData is still null, and
                // against a year with no amounts.
                if (yearData == null || yearData.isEmpty())
                    return;
                AssemblingSql where = new AssemblingSql();
                where.startTime = yearData.startTime;
                where.endTime = yearData.endTime;
                Intent intent = new Intent(OverviewActivity.this, SearchActivity.class);
                intent.putExtra("title", year + "年账单");
                intent.putExtra("options", where);
                OverviewActivity.this.startActivity(intent);
            }
        });
    }

    private void initSwitchDate() {
        mBinding.switchDate.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                FragmentManager manager = getSupportFragmentManager();
                // Reuses a dialog that the fragment manager still holds under the tag, so repeated
                // taps don't stack copies.
                SelectYearFragment fragment = (SelectYearFragment) manager.findFragmentByTag(SelectYearFragment.TAG);
                if (fragment == null) {
                    fragment = SelectYearFragment.newInstance(year);
                }
                fragment.show(manager, SelectYearFragment.TAG);
            }
        });
        // 切换周期
        mBinding.dateLeft.setOnClickListener(v -> {
            // The pre-decrement changes the field before binding and querying; the year has no
            // lower or upper limit here.
            mBinding.setYear(--year);
            getSumData();
        });
        mBinding.dateRight.setOnClickListener(v -> {
            mBinding.setYear(++year);
            getSumData();
        });
    }

    private void initAdapter() {
        adapter = new OverviewAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is the field; the lambda's own adapter parameter shadows the name.
            SumAmountWithTypeEntry entry = this.adapter.getData().get(position);
            if (!entry.isEmpty()) {
                detail(entry);
            }
        });

        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        ViewDataBinding headerBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_empty_interval, mBinding.rv, false);
        // The header is a spacer row inflated from layout_empty_interval, added above the month
        // rows.
        adapter.addHeaderView(headerBinding.getRoot());
        mBinding.rv.setAdapter(adapter);
    }

    private void detail(SumAmountWithTypeEntry s) {
        AssemblingSql where = new AssemblingSql();
        where.startTime = s.startTime;
        where.endTime = s.endTime;
        Intent intent = new Intent(OverviewActivity.this, SearchActivity.class);
        // Integer.valueOf drops the leading zero of the two-digit key, so month "03" becomes "3月"
        // in the title.
        intent.putExtra("title", year + "年" + Integer.valueOf(s.subscript) + "月账单");
        intent.putExtra("options", where);
        // Asks SearchActivity to group the month's records by day.
        intent.putExtra("group_by", "day");
        startActivity(intent);
    }

    @Override
    public void onConfirm(int year) {
        this.year = year;
        mBinding.setYear(this.year);
        getSumData();
    }

    private void getSumData() {
        // The loading layout shows as the empty view until setNewData supplies the rows.
        adapter.setEmptyView(R.layout.layout_loading);
        if (sumDataAction != null) {
            mDisposable.remove(sumDataAction);
        }
        mDisposable.add(sumDataAction = mViewModel.getMonthSumAmount(year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    this.data = mergeData(list);
                    adapter.setNewData(this.data);
                    // Reads yearData and avgOutlay only after mergeData has reset them for the
                    // current year.
                    mBinding.setData(yearData);
                    mBinding.setAvgOutlay(avgOutlay);
                }, e -> Log.e(TAG, "获取统计数据失败", e)));
    }

    /**
     * 将每个月的数据做加和统计
     */
    private List<SumAmountWithTypeEntry> mergeData(List<SumAmountEntry> data) {
        // Builds one zeroed row per month in calendar order, adds each query row's amounts to its
        // month and to the year total, then derives the average daily outlay.
        int toDayYear = DateUtils.getCurrentYear();
        int toDayMonth = DateUtils.getCurrentMonth();
        Map<String, SumAmountWithTypeEntry> merge = new LinkedHashMap<>();
        yearData = new SumAmountWithTypeEntry();
        yearData.outlaySumAmount = new BigDecimal(0);
        yearData.incomeSumAmount = new BigDecimal(0);
        yearData.subscript = String.valueOf(year);
        yearData.startTime = DateUtils.getYearStart(year);
        yearData.endTime = DateUtils.getYearEnd(year);
        for (int i = 1; i <= 12; ++i) {
            // When the shown year is this year or later, months past the current month number are
            // left out; with a current month of 5 only "01" to "05" get rows, while earlier years
            // get all twelve.
            if (year >= toDayYear && i > toDayMonth) {
                break;
            }
            // Keys are zero-padded to two digits ("01" to "12"); a query row counts only if its
            // subscript matches one of them exactly.
            String subscript = new DecimalFormat("00").format(i);
            SumAmountWithTypeEntry entry = new SumAmountWithTypeEntry();
            entry.outlaySumAmount = new BigDecimal(0);
            entry.incomeSumAmount = new BigDecimal(0);
            entry.subscript = subscript;
            entry.startTime = DateUtils.getMonthStart(year, i);
            entry.endTime = DateUtils.getMonthEnd(year, i);
            merge.put(subscript, entry);
        }
        // 处理数据
        for (SumAmountEntry entry : data) {
            // Rows for months that have no entry, such as months after today, are dropped from
            // both the month and the year totals.
            if (!merge.containsKey(entry.subscript)) {
                continue;
            }
            if (entry.type == 0) {
                merge.get(entry.subscript).outlaySumAmount = merge.get(entry.subscript).outlaySumAmount.add(entry.sumAmount);
                yearData.outlaySumAmount = yearData.outlaySumAmount.add(entry.sumAmount);
            } else if (entry.type == 1) {
                merge.get(entry.subscript).incomeSumAmount = merge.get(entry.subscript).incomeSumAmount.add(entry.sumAmount);
                yearData.incomeSumAmount = yearData.incomeSumAmount.add(entry.sumAmount);
            } else {
                // 特殊处理一下手续费的记录
                yearData.outlaySumAmount = yearData.outlaySumAmount.add(entry.sumOutlayHandlingFee);
                yearData.incomeSumAmount = yearData.incomeSumAmount.add(entry.sumIncomeHandlingFee.abs());
                merge.get(entry.subscript).outlaySumAmount = merge.get(entry.subscript).outlaySumAmount.add(entry.sumOutlayHandlingFee);
                merge.get(entry.subscript).incomeSumAmount = merge.get(entry.subscript).incomeSumAmount.add(entry.sumIncomeHandlingFee.abs());
            }
        }
        if (yearData.outlaySumAmount.compareTo(new BigDecimal(0)) > 0) {
            // Divides by the number of days in the year, rounded half-up to two places; 3650
            // outlay over 365 days gives 10.00.
            avgOutlay = yearData.outlaySumAmount.divide(new BigDecimal(DateUtils.getYearMaxDays(year)), 2, BigDecimal.ROUND_HALF_UP);
        } else {
            // With no positive outlay the average is zero rather than a division of zero or a
            // negative total.
            avgOutlay = new BigDecimal(0);
        }
        List<SumAmountWithTypeEntry> result = new ArrayList<>(merge.values());
        if (sort == 0) {
            Collections.reverse(result);
        }
        return result;
    }
}
