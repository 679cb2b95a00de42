/*
 * Draws a line chart of per-day or per-month expense and income totals for the period carried by a
 * sticky SumAmountWithTypeEntry event. onInit binds the view, builds a view model over the current
 * database, wires the "more" button and caps the chart height. While the fragment is started it
 * listens on EventBus. A new period object stores the period, sets the chart's date range and
 * calls getSumData. That method queries on the io thread, merges rows per subscript with
 * mergeData, sorts them when a custom month start day is set, and draws them with the selected
 * Type. Database-change events drop running queries before the swap and rebuild the view model and
 * reload after it. The fields sumAmount, data, Type and Hide are shared by the query, the layout
 * handlers and the detail-screen intent.
 */
package com.lanrimex.hab.ui.chart.charts;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.FragmentLineChartBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.chart.ChartViewModel;
import com.lanrimex.hab.ui.chart.detail.TimeChartActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LineChartFragment extends BaseFragment {
    private FragmentLineChartBinding mBinding;
    private ChartViewModel mViewModel;
    public final static String TAG = LineChartFragment.class.getSimpleName();
    /**
     * Series shown: 0 expense, 1 income, -1 balance, as set by lineSwitchClick and passed to the
     * chart on every redraw.
     */
    public int Type = 0;
    /**
     * True after a query returns no rows; the layout reads it through setHandlers(this).
     */
    public boolean Hide;
    /**
     * Last merged list that was drawn, also handed to TimeChartActivity; it is left unchanged when
     * a query comes back empty.
     */
    private List<SumAmountWithTypeEntry> data;
    public SumAmountWithTypeEntry sumAmount;
    /**
     * Handle of the latest sum query, kept so a new query can drop the previous one from
     * mDisposable before adding itself.
     */
    Disposable sumDataAction;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (FragmentLineChartBinding) getDataBinding();
        mViewModel = new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        initLineMore();
        initLineChart();

    }

    @Override
    protected void lazyInitData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers the latest sticky String and period events at once;
        // unregistering in onStop stops chart updates while the fragment is not visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        // "Before" clears every subscription so no query keeps reading the old database; "After"
        // rebuilds the view model on the new instance and reloads, but only once a period has
        // arrived, because getSumData dereferences sumAmount.
        switch (event) {
            case "onDatabasesChangeBefore":
                mDisposable.clear();
                break;
            case "onDatabasesChangeAfter":
                mViewModel = new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
                if (sumAmount == null) {
                    return;
                }
                getSumData();
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SumAmountWithTypeEntry sa) {
        // Compared by reference, so when onStart redelivers the same sticky object there is no
        // reload, while any new object reloads even if its values are equal.
        if (sumAmount != sa) {
            sumAmount = sa;
            mBinding.setData(sa);
            // Sets the chart's year and month before the data arrives, so the points are laid out
            // against the right period.
            setLineChartDate();
            getSumData();
        }
    }

    /**
     * 获取 LineChart 数据
     */
    private void getSumData() {
        if (sumDataAction != null) mDisposable.remove(sumDataAction);
        // For a whole year this fetches month totals, otherwise day totals for that month; inside
        // the subscribe lambda the name sumAmount refers to the result list, not the field.
        mDisposable.add(sumDataAction = (sumAmount.isYear() ?
                mViewModel.getMonthSumAmount(sumAmount.getYear())
                : mViewModel.getDaySumAmount(sumAmount.getYear(), sumAmount.getMonth()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sumAmount -> {
                            if (sumAmount.size() > 0) {
                                data = mergeData(sumAmount);
                                // With a start day above 1, mergeData moves days below it into the
                                // following month, so insertion order no longer matches time
                                // order. Example: start day 10 puts subscript 3 after subscript
                                // 28, and sorting by startTime restores that order.
                                if (App.getINSTANCE().getStartDay() > 1) {
                                    Collections.sort(data, new Comparator<SumAmountWithTypeEntry>() {
                                        @Override
                                        public int compare(SumAmountWithTypeEntry o1, SumAmountWithTypeEntry o2) {
                                            return o1.startTime.compareTo(o2.startTime);
                                        }
                                    });
                                }
                                mBinding.lineChart.LineChart(data, Type);
                                Hide = false;
                            } else {
                                Hide = true;
                            }
                            // Rebinds the handlers so the layout picks up the new Hide value after
                            // either branch.
                            mBinding.setHandlers(this);
                        }, e -> Log.e(TAG, "获取统计数据失败", e)
                )
        );
    }

    private void initLineChart() {
        // Runs on every layout pass. The isAdded check avoids requireContext throwing once the
        // fragment is detached. A chart measured at 300dp is shrunk to 240dp, and smaller heights
        // are left as they are.
        mBinding.lineChart.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isAdded()) return;
            int height = UIUtils.px2dp(requireContext(), mBinding.lineChart.getHeight());
            if (height > 240) {
                ViewGroup.LayoutParams layoutParams = mBinding.lineChart.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(requireContext(), 240);
                mBinding.lineChart.setLayoutParams(layoutParams);
            }

        });
    }

    private void initLineMore() {
        mBinding.lineMore.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(getActivity(), TimeChartActivity.class);
                intent.putExtra("SumAmount", sumAmount);
                // Passes the period, the merged list and the current Type, so the detail screen
                // can open on the same data and series.
                intent.putExtra(TimeChartActivity.TAG, (Serializable) data);
                intent.putExtra("Type", Type);
                startActivity(intent);
            }
        });
    }

    /**
     * Groups the rows by subscript, in first-seen order, into one entry per day or month. Type-0
     * rows fill outlay, all other rows except type 2 fill income, and type-2 rows are skipped. A
     * missing side stays at zero.
     */
    private List<SumAmountWithTypeEntry> mergeData(List<SumAmountEntry> sumAmount) {
        Map<String, SumAmountWithTypeEntry> map = new LinkedHashMap<>();
        int startDay = App.getINSTANCE().getStartDay();

        for (SumAmountEntry sa : sumAmount) {
            if (sa.type == 2) continue;

            if (!map.containsKey(sa.subscript)) {
                SumAmountWithTypeEntry newSumAmount = new SumAmountWithTypeEntry();
                newSumAmount.outlaySumAmount = new BigDecimal(0);
                newSumAmount.incomeSumAmount = new BigDecimal(0);
                newSumAmount.subscript = sa.subscript;

                Calendar startTime = Calendar.getInstance();
                // Starts from the period's start date, so the year and month used below follow the
                // selected period.
                startTime.setTime(this.sumAmount.startTime);
                if (this.sumAmount.isYear()) {
                    // In a whole year the subscript is a month number, as in TimeChartActivity.
                    newSumAmount.startTime = DateUtils.getMonthStart(this.sumAmount.getYear(), Integer.parseInt(newSumAmount.subscript));
                    newSumAmount.endTime = DateUtils.getMonthEnd(this.sumAmount.getYear(), Integer.parseInt(newSumAmount.subscript));
                } else {
                // A day number below the start day belongs to the next calendar month. Example:
                // with start day 10 and a period from 10 March, subscript 5 becomes 5 April and
                // subscript 15 stays 15 March.
                if (Integer.parseInt(newSumAmount.subscript) < startDay)
                    startTime.add(Calendar.MONTH, 1);

                newSumAmount.startTime = DateUtils.getDayStart(
                        startTime.get(Calendar.YEAR),
                        startTime.get(Calendar.MONTH) + 1,
                        Integer.parseInt(newSumAmount.subscript));

                newSumAmount.endTime = DateUtils.getDayEnd(
                        startTime.get(Calendar.YEAR),
                        startTime.get(Calendar.MONTH) + 1,
                        Integer.parseInt(newSumAmount.subscript));
                }

                if (sa.type == 0) {
                    newSumAmount.outlaySumAmount = sa.sumAmount;
                } else {
                    newSumAmount.incomeSumAmount = sa.sumAmount;
                }

                map.put(sa.subscript, newSumAmount);
            } else {
                // A later row of the same type replaces the stored amount rather than adding to
                // it.
                if (sa.type == 0) {
                    map.get(sa.subscript).outlaySumAmount = sa.sumAmount;
                } else {
                    map.get(sa.subscript).incomeSumAmount = sa.sumAmount;
                }
            }
        }
        return new ArrayList<>(map.values());

    }

    private void setLineChartDate() {
        // Month 0 tells the chart that the period is a whole year.
        mBinding.lineChart.setDate(Type, sumAmount.getYear(), sumAmount.isYear() ? 0 : sumAmount.getMonth());
    }

    /**
     * Maps the tapped label to a series: "支出" (expense) 0, "收入" (income) 1, "结余" (balance) -1. Any
     * other text keeps the current Type but still reloads.
     */
    public void lineSwitchClick(View v) {
        TextView temp = (TextView) v;
        switch (temp.getText().toString()) {
            case "支出":
                Type = 0;
                break;
            case "收入":
                Type = 1;
                break;
            case "结余":
                Type = -1;
                break;
        }
        mBinding.setHandlers(this);
        // Reloads because Type only reaches the chart inside getSumData.
        getSumData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_line_chart;
    }
}
