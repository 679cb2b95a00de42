/*
 * Shows one period's outlay or income split by month for a year period, or by day for a month
 * period, with each row's share of the period total, and opens the matching record search on tap.
 * onInit reads the period entry, an optional preloaded list and the type from the intent, then
 * runs two background queries. getSumAmount refreshes the period totals held in sumAmount, and
 * getSumData loads the per-month or per-day sums that getEntry turns into TimeChartEntry rows. Row
 * dates come from the period's year and month plus the app's start day, which moves days before it
 * into the following month.
 */
package com.lanrimex.hab.ui.chart.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.database.entry.TimeChartEntry;
import com.lanrimex.hab.database.entry.TotalAmountEntry;
import com.lanrimex.hab.databinding.ActivityTimeChartBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.chart.ChartViewModel;
import com.lanrimex.hab.ui.search.AssemblingSql;
import com.lanrimex.hab.ui.search.SearchActivity;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 时间账单图表页
 */
public class TimeChartActivity extends BaseActivity {
    public static final String TAG = TimeChartActivity.class.getSimpleName();

    /**
     * Intent extra keys: the preloaded list is read under TAG, and Type falls back to 0.
     */
    public static final String SUM_AMOUNT = "SumAmount";
    public static final String Type = "Type";
    private ActivityTimeChartBinding mBinding;
    private ChartViewModel mViewModel;
    /**
     * 0 uses the outlay total for proportions and opens outlay bills; other values use income.
     */
    int type;
    public SumAmountWithTypeEntry sumAmount;
    public List<SumAmountEntry> data;
    TimeChartAdapter adapter;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityTimeChartBinding) getDataBinding();
        mViewModel = new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        if (getIntent().getSerializableExtra(SUM_AMOUNT) != null) {
            sumAmount = (SumAmountWithTypeEntry) getIntent().getSerializableExtra(SUM_AMOUNT);
            mBinding.setSumAmount(sumAmount);
        } else {
            sumAmount = new SumAmountWithTypeEntry();
        }

        if (getIntent().getSerializableExtra(TAG) != null) {
            data = (List<SumAmountEntry>) getIntent().getSerializableExtra(TAG);
        } else {
            data = new ArrayList<>();
        }

        type = getIntent().getIntExtra(Type, 0);
        mBinding.setType(type);

        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);

        initBackBtn();
        // The adapter must exist before getSumData's result can be set on it.
        initAdapter();
        getSumAmount();
        getSumData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_chart;
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    private void getSumData() {
        // A year period yields one row per month; anything else yields one row per day of the
        // month.
        Flowable<List<SumAmountEntry>> l = sumAmount.isYear() ?
                mViewModel.getMonthSumAmountWithType(type, sumAmount.getYear()) :
                mViewModel.getDaySumAmountWithType(type, sumAmount.getYear(), sumAmount.getMonth());

        mDisposable.add(l.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // An empty result leaves both the list and the data field as they were, with
                    // no empty layout shown.
                    if (data.size() > 0) {
                        this.data = data;
                        adapter.setNewData(getEntry(data));
                    }
                }, e -> Log.e(TAG, "获取统计数据失败", e)));
    }

    /**
     * Orders rows for a month cycle that begins on startDay, then gives each its share and its own
     * date range. Every subscript must parse as an integer.
     */
    private List<TimeChartEntry> getEntry(List<SumAmountEntry> data) {
        int startDay = App.getINSTANCE().getStartDay();
        // With a start day of 1 or less, the order from the query is kept.
        if (startDay > 1) {
            Collections.sort(data, (sumAmount1, sumAmount2) -> {
                // Days before startDay get 100 added so they outrank every day of the cycle's
                // first calendar month, and larger keys sort first. With startDay 10, days "12",
                // "28", "5" get keys 12, 28, 105 and come out as 5, 28, 12.
                float t1 = (Integer.parseInt(sumAmount2.subscript) < startDay ?
                        Integer.parseInt(sumAmount2.subscript) + 100 :
                        Integer.parseInt(sumAmount2.subscript))
                        -
                        (Integer.parseInt(sumAmount1.subscript) < startDay ?
                                Integer.parseInt(sumAmount1.subscript) + 100 :
                                Integer.parseInt(sumAmount1.subscript));

                float flag = t1;

                if (flag > 0) {
                    return 1;
                } else if (flag < 0) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }

        List<TimeChartEntry> list = new ArrayList<>();
        for (SumAmountEntry sumAmount : data) {
            TimeChartEntry ce = new TimeChartEntry();

            ce.type = sumAmount.type;
            ce.subscript = sumAmount.subscript;
            ce.sumAmount = sumAmount.sumAmount;
            // Scale 20 with half-up rounding (mode 4) before narrowing to float; 30 of a 120 total
            // gives 0.25.
            ce.proportion = ce.sumAmount.divide(
                            type == 0 ? this.sumAmount.outlaySumAmount : this.sumAmount.incomeSumAmount, 20, 4)
                            .floatValue();

            // In a year period the subscript is a month number, giving that whole month's range.
            if (this.sumAmount.isYear()) {
                ce.startTime = DateUtils.getMonthStart(this.sumAmount.getYear(), Integer.valueOf(sumAmount.subscript));
                ce.endTime = DateUtils.getMonthEnd(this.sumAmount.getYear(), Integer.valueOf(sumAmount.subscript));
            } else {
                // A day below startDay belongs to the next calendar month of the cycle, so the
                // month value is raised by one. With startDay 10 and month 3, day "5" becomes day
                // 5 of month 4.
                ce.startTime = DateUtils.getDayStart(this.sumAmount.getYear(), this.sumAmount.getMonth()
                        + (Integer.valueOf(sumAmount.subscript) < App.getINSTANCE().getStartDay() ? 1 : 0)
                        , Integer.valueOf(sumAmount.subscript));

                ce.endTime = DateUtils.getDayEnd(this.sumAmount.getYear(), this.sumAmount.getMonth()
                        + (Integer.valueOf(sumAmount.subscript) < App.getINSTANCE().getStartDay() ? 1 : 0)
                        , Integer.valueOf(sumAmount.subscript));
            }

            list.add(ce);
        }
        return list;
    }

    /**
     * Type 0 rows set outlay and type 1 rows set income. Other types are ignored, a missing type
     * stays zero, and a later row of a type wins. The header is then rebound.
     */
    private void getSumAmount() {
        mDisposable.add(
                mViewModel.getSumAmount(sumAmount.startTime, sumAmount.endTime)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                                    BigDecimal outlaySumAmount = new BigDecimal(0);
                                    BigDecimal incomeSumAmount = new BigDecimal(0);
                                    if (list != null && list.size() > 0) {
                                        for (TotalAmountEntry entry : list) {
                                            switch (entry.type) {
                                                case 0:
                                                    outlaySumAmount = entry.sumAmount;
                                                    break;
                                                case 1:
                                                    incomeSumAmount = entry.sumAmount;
                                                    break;
                                            }
                                        }
                                    }

                                    sumAmount.incomeSumAmount = incomeSumAmount;
                                    sumAmount.outlaySumAmount = outlaySumAmount;

                                    mBinding.setSumAmount(sumAmount);
                                }, e -> {
                                    Tips.show("支出收入总数获取失败");
                                    Log.e(TAG, "支出收入总数获取失败", e);
                                }
                        ));
    }

    private void initAdapter() {
        adapter = new TimeChartAdapter();
        // Uses the adapter field because the lambda parameter of the same name shadows it.
        adapter.setOnItemClickListener((adapter, view, position) -> detail(this.adapter.getData().get(position)));
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(adapter);
    }

    /**
     * Searches records of this page's type within the tapped row's own range, always grouped by
     * day.
     */
    private void detail(TimeChartEntry sumAmount) {
        AssemblingSql sql = new AssemblingSql();
        sql.startTime = sumAmount.startTime;
        sql.endTime = sumAmount.endTime;
        sql.type = type;

        Intent intent = new Intent(this, SearchActivity.class);
        // For example, a month period of type 0 gives "月度支出账单".
        intent.putExtra("title", (this.sumAmount.isYear() ? "年度" : "月度")
                + (type == 0 ? "支出" : "收入") + "账单");
        // The subtitle is the row's start date, formatted with DateUtils.FORMAT for year periods
        // and with the year-month-day format otherwise.
        intent.putExtra("sub_title"
                , DateUtils.date2String(sql.startTime
                        , this.sumAmount.isYear() ? DateUtils.FORMAT : DateUtils.YEAR_MONTH_DAY_FORMAT));
        intent.putExtra("options", sql);
        intent.putExtra("group_by", "day");
        startActivity(intent);
    }
}
