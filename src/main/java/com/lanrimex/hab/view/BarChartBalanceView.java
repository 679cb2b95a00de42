/*
 * A LinearLayout that inflates a bar chart and draws either one series of outlay or income sums,
 * or a balance series of income minus outlay, with one bar per day of a month or per month of a
 * year. Callers call setDate first, because both data methods read the stored type, year and month
 * to choose bar count and colors. Every constructor runs initBarChart, which styles the axes and
 * installs a BarChartMarkerView. The first data call builds the chart's data set, and later calls
 * of either method refill that same set in place.
 */
package com.lanrimex.hab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.databinding.LayoutBarchartBinding;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.view.converter.BarEntryConverter;
import com.lanrimex.hab.view.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class  BarChartBalanceView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Binding of layout_barchart, inflated into this view; its barChart is the only chart both
     * data methods draw on.
     */
    private LayoutBarchartBinding mBinding;

    // 0支出，其他为收入
    public int mType;
    public int mYear;
    /**
     * 0 selects a year chart of 12 bars; a positive month selects one bar per day of that month in
     * mYear.
     */
    public int mMonth;

    public BarChartBalanceView(Context context) {
        this(context, null);
    }

    public BarChartBalanceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so init runs once whichever way the view is created.
     */
    public BarChartBalanceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_barchart, this, true);
        initBarChart();
    }

    private void initBarChart() {
        //无数据时显示空文本
        mBinding.barChart.setNoDataText("");
        // Scaling and pinch zoom are off, so every bar of the month or year stays in view.
        mBinding.barChart.setScaleEnabled(false);

        mBinding.barChart.getDescription().setEnabled(false);// 不显示图表的描述

        mBinding.barChart.getLegend().setEnabled(false);// 不显示图例


        // The negative top offset pulls the plot upward, and the wide left and right offsets
        // narrow the bar area from both edges.
        mBinding.barChart.setExtraTopOffset(-30f);
        mBinding.barChart.setExtraBottomOffset(10f);
        mBinding.barChart.setExtraLeftOffset(70f);
        mBinding.barChart.setExtraRightOffset(70f);

        mBinding.barChart.setDrawBarShadow(false);
        /// 设置是否绘制 Bar 上的值
        mBinding.barChart.setDrawValueAboveBar(true);

        mBinding.barChart.getDescription().setEnabled(false);

        mBinding.barChart.setPinchZoom(false);// 缩放限制在一个轴上。
        mBinding.barChart.setDrawGridBackground(false);// 绘制网格背景

        XAxis xAxis = mBinding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置 X 轴的显示在底部
        // 是否画与X轴水平线一起的Y轴平行线
        xAxis.setDrawGridLines(false);

        xAxis.setDrawAxisLine(false);// 不画网格线

        xAxis.setTextColor(getResources().getColor(R.color.colorBlack));

        // Keeps the drawn x labels near five, so a month of up to 31 bars does not crowd the axis.
        xAxis.setLabelCount(5);// 设置可显示标签最大数
        xAxis.setTextSize(9F);// 文本字体大小

        xAxis.setAxisLineColor(Color.GRAY);// 字体颜色
        xAxis.setCenterAxisLabels(true);// X轴的刻度（小标记线）是否显示

        xAxis.setGranularity(1);// X轴的刻度之间的最小间隔

        // 左侧Y轴
        YAxis leftAxis = mBinding.barChart.getAxisLeft();
        leftAxis.setDrawLabels(false);// 是否启用(即显示)描绘该轴
        leftAxis.setLabelCount(3, false);// 设置标签显示个数
        // 设置Y轴标签的位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(true);// 是否画网格线
        leftAxis.setDrawGridLines(true);// Y轴的刻度（小标记线）是否显示
        // The gray zero line separates positive balance bars from negative ones.
        leftAxis.setDrawZeroLine(true);// Y轴的水平网格线是否显示
        leftAxis.setZeroLineColor(Color.GRAY);// 刻度颜色
        leftAxis.setValueFormatter(new ValueFormatter(""));// 标签格式化器(文本修饰)
        leftAxis.setAxisLineColor(Color.GRAY);// 刻度字体颜色
        leftAxis.setGridColor(Color.rgb(204, 204, 204));// 网格线颜色
        // 右侧Y轴
        YAxis rightAxis = mBinding.barChart.getAxisRight();
        rightAxis.setEnabled(false);// 是否显示
        mBinding.barChart.getLegend().setEnabled(false);// 否显示图例的

        // Both data methods cast getMarker back to BarChartMarkerView, so setting a marker of
        // another class on this chart would make them throw ClassCastException.
        BarChartMarkerView markerView = new BarChartMarkerView(getContext(), R.layout.bar_chart_marker_view);
        markerView.setChartView(mBinding.barChart);
        mBinding.barChart.setMarker(markerView);
    }

    /**
     * 设置结余图表数据
     *
     * @param sumOutlayAmountMoneyBeen 支出
     * @param sumIncomeAmountMoneyBeen 收入
     */
    public void setBalanceChartData(List<SumAmountEntry> sumOutlayAmountMoneyBeen, List<SumAmountEntry> sumIncomeAmountMoneyBeen) {
        // Bar count is 12 months when mMonth is 0 or less, and otherwise DateUtils' day count for
        // mYear and mMonth; both series use it, so their entries line up by index.
        int days = 12;
        if (mMonth > 0) {
            days = DateUtils.getDayCount(mYear, mMonth);
        }
        List<BarEntry> outlays = BarEntryConverter.getBarEntryList(days, sumOutlayAmountMoneyBeen);
        List<BarEntry> incomes = BarEntryConverter.getBarEntryList(days, sumIncomeAmountMoneyBeen);
        List<Integer> colors = new ArrayList<>();

        List<BarEntry> balances = new ArrayList<>();
        for (int i = 0; i < outlays.size(); i++) {
            // Each balance is income minus outlay at the outlay's x: income 300 and outlay 500
            // give a bar of -200.
            balances.add(new BarEntry(outlays.get(i).getX(), incomes.get(i).getY() - outlays.get(i).getY()));
        }
        for (int i = 0; i < balances.size(); i++) {
            // A bar of zero or more takes the income color and a negative one the outlay color;
            // the value labels reuse the same list.
            if (balances.get(i).getY() >= 0) {
                colors.add(getResources().getColor(R.color.typeIncome));
            } else {
                colors.add(getResources().getColor(R.color.typeOutlay));
            }
        }
        // Whichever data method ran first created data set 0, and later calls of either method
        // refill it here. Bar width, value text size and value drawing stay as that first call set
        // them.
        if (mBinding.barChart.getData() != null && mBinding.barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBinding.barChart.getData().getDataSetByIndex(0);
            // The marker is told whether the chart spans a year, that is whether mMonth is 0.
            boolean isYear = mMonth == 0;
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setIsYear(isYear);
            set1.setValues(balances);
            // 结余正负可能变化，颜色需随之更新
            set1.setColors(colors);
            set1.setValueTextColors(colors);
            // BarData recomputes its bounds first, then the chart recalculates its axes from them;
            // without both, the new values would be drawn on the old scale.
            mBinding.barChart.getData().notifyDataChanged();
            mBinding.barChart.notifyDataSetChanged();
        } else {
            BarDataSet dataSet = new BarDataSet(balances, "结余");
            dataSet.setColors(colors);
            dataSet.setValueTextColors(colors);
            boolean isYear = mMonth == 0;
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setIsYear(isYear);
            BarData data = new BarData(dataSet);
            data.setValueTextSize(13f);
            // Bar width is in x units, so each bar fills 0.6 of the one-unit spacing between bars.
            data.setBarWidth(0.6f);
            data.setHighlightEnabled(true);
            //添加数据集
            mBinding.barChart.setData(data);
            //刷新图表
            mBinding.barChart.invalidate();
        }
        mBinding.barChart.invalidate();
        // The one-second rise animation replays on every data call, refills included.
        mBinding.barChart.animateY(1000);
    }

    /**
     * 设置支出/收入的图表数据
     *
     * @param sumMoneyBeans 金额数据
     */
    public void setChartData(List<SumAmountEntry> sumMoneyBeans) {
        // Same bar count rule as the balance chart: 12 for a year, the month's day count
        // otherwise.
        int days = 12;
        if (mMonth > 0) {
            days = DateUtils.getDayCount(mYear, mMonth);
        }
        List<BarEntry> yValues = BarEntryConverter.getBarEntryList(days, sumMoneyBeans);
        ChartData data = mBinding.barChart.getData();
        if (data != null && mBinding.barChart.getData().getDataSetCount() > 0) {
            BarDataSet dataSet = (BarDataSet) mBinding.barChart.getData().getDataSetByIndex(0);
            dataSet.setValues(yValues);
            // mType 0 paints outlay colors and any other value income colors; the marker
            // background follows the same choice.
            dataSet.setColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            dataSet.setValueTextColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setBackgroundColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setIsYear(mMonth == 0);
            mBinding.barChart.getData().notifyDataChanged();
            mBinding.barChart.notifyDataSetChanged();
        } else {
            // Creating the set here turns value labels off and sets bar width 0.5.
            BarDataSet dataSet = new BarDataSet(yValues, "");
            dataSet.setDrawIcons(false);// 不显示y值
            dataSet.setDrawValues(false); // 点击柱子是否高亮
            dataSet.setColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            dataSet.setValueTextColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            ArrayList mBarDataSets = new ArrayList<>();
            mBarDataSets.add(dataSet);
            BarData barData = new BarData(mBarDataSets);
            // 设置每个柱子的宽度
            barData.setBarWidth(0.5F);
            barData.setHighlightEnabled(true);
            //添加数据集
            mBinding.barChart.setData(barData);
        }
        mBinding.barChart.invalidate();
        mBinding.barChart.animateY(1000);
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

    /**
     * @param type  类型
     * @param year  年份
     * @param month 月份
     */
    public void setDate(int type, int year, int month) {
        // Only stores the values, so call this before either data method reads them; for example
        // setDate(0, year, 0) gives a 12-bar outlay chart.
        mYear = year;
        mMonth = month;
        mType = type;
    }

}
