/*
 * Shows one month's daily sums as a bar chart. onInit builds the view model over the local
 * database, selects the current year and month with type 0, configures the chart once and then
 * starts the query. The query runs on an IO thread and hands its result to setChartData on the
 * main thread. setChartData reuses the chart's existing data set when there is one. The options
 * menu and seek bar callbacks do nothing beyond their return values.
 */
package com.lanrimex.hab.ui.chart;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.databinding.ActivityChartBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.BarChartMarkerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = ChartActivity.class.getSimpleName();
    /**
     * Year, month and type passed to the query. The day count of mYear and mMonth also sets how
     * many days the bars cover.
     */
    public int mYear;
    public int mMonth;
    public int mType;
    private ActivityChartBinding mBinding;
    private ChartViewModel mViewModel;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityChartBinding) getDataBinding();
        mViewModel= new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        mYear = DateUtils.getCurrentYear();
        mMonth = DateUtils.getCurrentMonth();
        mType = 0;

        // Chart setup runs before the query so the axis and marker settings are already in place
        // when data arrives.
        initBarChart();
        getDaySumData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart;
    }

    private void getDaySumData() {
        // The subscription is added to mDisposable from the base activity. A failed query is only
        // logged, and the chart is left as it was.
        mDisposable.add(mViewModel.getDaySumAmountWithType(mType, mYear, mMonth).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(dMs -> setChartData(dMs), e -> Log.e(TAG, "获取统计数据失败", e)));
    }

    private void initBarChart() {

        // 设置没有数据的文字
        mBinding.barChart.setNoDataText("");
        // 设置缩放
        mBinding.barChart.setScaleEnabled(false);

        mBinding.barChart.getDescription().setEnabled(false);

        //设置图例
        mBinding.barChart.getLegend().setEnabled(false);

        //设置y轴
        mBinding.barChart.getAxisLeft().setAxisMinimum(0);
        mBinding.barChart.getAxisLeft().setEnabled(false);
        mBinding.barChart.getAxisRight().setEnabled(false);

        //设置x轴
        XAxis xAxis = mBinding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setTextColor(getResources().getColor(R.color.colorBlack));
        // Asks for about five x-axis labels rather than one per day.
        xAxis.setLabelCount(5);

        // 设置标记视图
        MarkerView mv = new BarChartMarkerView(Utils.getContext(), R.layout.bar_chart_marker_view);
        // Set the marker to the chart
        mv.setChartView(mBinding.barChart);
        // Attaches the marker view, built with the context from Utils.getContext, to the bar
        // chart.
        mBinding.barChart.setMarker(mv);
    }

    private void setChartData(List<SumAmountEntry> daySumMoneyBeans) {

        // With no rows the chart is made INVISIBLE, which keeps its layout space, and no bars are
        // drawn.
        if (daySumMoneyBeans == null || daySumMoneyBeans.size() < 1) {
            mBinding.barChart.setVisibility(View.INVISIBLE);
        } else {
            mBinding.barChart.setVisibility(View.VISIBLE);
            // The entries cover every day of the selected month, using the count from
            // DateUtils.getDayCount.
            List<BarEntry> barEntryList = BarEntryConverter.getBarEntryList(DateUtils.getDayCount(mYear,mMonth), daySumMoneyBeans);

            // When a data set already exists, its values are replaced and both the data and the
            // chart are told to recompute, so the styling from the first load is kept.
            if (mBinding.barChart.getData() != null && mBinding.barChart.getData().getDataSetCount() > 0) {
                ((BarDataSet)mBinding.barChart.getData().getDataSetByIndex(0)).setValues(barEntryList);
                mBinding.barChart.getData().notifyDataChanged();
                mBinding.barChart.notifyDataSetChanged();
            } else {
                // On first load a single data set is built with value labels and highlighting
                // turned off, coloured with the expense colour.
                BarDataSet barDataSet = new BarDataSet(barEntryList, "");
                barDataSet.setDrawValues(false);
                barDataSet.setHighlightEnabled(false);
                barDataSet.setColor(getResources().getColor(R.color.typeOutlay));

                barDataSet.setValueTextColor(getResources().getColor(R.color.typeOutlay));

                List iBarDataSetList = new ArrayList<>();
                iBarDataSetList.add(barDataSet);
                BarData barData = new BarData(iBarDataSetList);

                // Bar width is measured in x units, so each bar spans half the distance between
                // two neighbouring days.
                barData.setBarWidth(0.5f);
                barData.setHighlightEnabled(true);
                mBinding.barChart.setData(barData);
            }
            // invalidate
            mBinding.barChart.invalidate();

            // Bars grow upward over 1000 ms after every load.
            mBinding.barChart.animateY(1000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Reports every selected item as handled.
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
