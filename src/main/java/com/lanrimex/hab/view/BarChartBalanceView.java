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

import com.github.mikephil.charting.components.i_2;
import com.github.mikephil.charting.components.j_2;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.a_2;
import com.github.mikephil.charting.data.b_2;
import com.github.mikephil.charting.data.k_2;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.databinding.LayoutBarchartBinding;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.view.converter.BarEntryConverter;
import com.lanrimex.hab.view.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class  BarChartBalanceView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    private LayoutBarchartBinding mBinding;

    // 0支出，其他为收入
    public int mType;
    public int mYear;
    public int mMonth;

    public BarChartBalanceView(Context context) {
        this(context, null);
    }

    public BarChartBalanceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartBalanceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        // Attaches the inflated layout to this view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_barchart, this, true);
        initBarChart();
    }

    private void initBarChart() {
        //无数据时显示空文本
        mBinding.barChart.setNoDataText("");
        mBinding.barChart.setScaleEnabled(false);

        mBinding.barChart.getDescription().g(false);// 不显示图表的描述

        mBinding.barChart.getLegend().g(false);// 不显示图例


        // A negative top offset trims space above the bars; the 70 side offsets narrow the plot.
        mBinding.barChart.setExtraTopOffset(-30f);
        mBinding.barChart.setExtraBottomOffset(10f);
        mBinding.barChart.setExtraLeftOffset(70f);
        mBinding.barChart.setExtraRightOffset(70f);

        mBinding.barChart.setDrawBarShadow(false);
        /// 设置是否绘制 Bar 上的值
        mBinding.barChart.setDrawValueAboveBar(true);

        // Repeats the description toggle at 385.
        mBinding.barChart.getDescription().g(false);

        mBinding.barChart.setPinchZoom(false);// 缩放限制在一个轴上。
        mBinding.barChart.setDrawGridBackground(false);// 绘制网格背景

        i_2 xAxis = mBinding.barChart.getXAxis();
        xAxis.A0(i_2.a_2.BOTTOM);// 设置 X 轴的显示在底部
        // 是否画与X轴水平线一起的Y轴平行线
        xAxis.h0(false);

        xAxis.g0(false);// 不画网格线

        xAxis.h(getResources().getColor(R.color.colorBlack));

        xAxis.q0(5);// 设置可显示标签最大数
        xAxis.i(9F);// 文本字体大小

        xAxis.Y(Color.GRAY);// 字体颜色
        xAxis.f0(true);// X轴的刻度（小标记线）是否显示

        xAxis.l0(1);// X轴的刻度之间的最小间隔

        // 左侧Y轴
        j_2 leftAxis = mBinding.barChart.getAxisLeft();
        leftAxis.j0(false);// 是否启用(即显示)描绘该轴
        leftAxis.r0(3, false);// 设置标签显示个数
        // 设置Y轴标签的位置
        leftAxis.R0(j_2.b_2.OUTSIDE_CHART);
        leftAxis.g0(true);// 是否画网格线
        leftAxis.h0(true);// Y轴的刻度（小标记线）是否显示
        leftAxis.N0(true);// Y轴的水平网格线是否显示
        leftAxis.X0(Color.GRAY);// 刻度颜色
        // An empty prefix is passed to ValueFormatter for the left-axis labels.
        leftAxis.u0(new ValueFormatter(""));// 标签格式化器(文本修饰)
        leftAxis.Y(Color.GRAY);// 刻度字体颜色
        leftAxis.n0(Color.rgb(204, 204, 204));// 网格线颜色
        // 右侧Y轴
        j_2 rightAxis = mBinding.barChart.getAxisRight();
        rightAxis.g(false);// 是否显示
        // Repeats the legend toggle at 387.
        mBinding.barChart.getLegend().g(false);// 否显示图例的

        BarChartMarkerView markerView = new BarChartMarkerView(getContext(), R.layout.bar_chart_marker_view);
        markerView.setChartView(mBinding.barChart);
        // The marker must be set here, since both data setters cast getMarker() to
        // BarChartMarkerView.
        mBinding.barChart.setMarker(markerView);
    }

    /**
     * 设置结余图表数据
     *
     * @param sumOutlayAmountMoneyBeen 支出
     * @param sumIncomeAmountMoneyBeen 收入
     */
    public void setBalanceChartData(List<SumAmountEntry> sumOutlayAmountMoneyBeen, List<SumAmountEntry> sumIncomeAmountMoneyBeen) {
        // When mMonth is 0 the chart has 12 buckets, one per month; otherwise one bucket per day
        // of that month.
        int days = 12;
        if (mMonth > 0) {
            days = DateUtils.getDayCount(mYear, mMonth);
        }
        List<BarEntry> outlays = BarEntryConverter.getBarEntryList(days, sumOutlayAmountMoneyBeen);
        List<BarEntry> incomes = BarEntryConverter.getBarEntryList(days, sumIncomeAmountMoneyBeen);
        List<Integer> colors = new ArrayList<>();

        // Each balance bar is income minus outlay at the same x. This assumes both converted lists
        // have equal length, which holds because the same days value is used for both.
        List<BarEntry> balances = new ArrayList<>();
        for (int i = 0; i < outlays.size(); i++) {
            balances.add(new BarEntry(outlays.get(i).c0(), incomes.get(i).T() - outlays.get(i).T()));
        }
        // Zero and positive balances get the income color; negative ones get the outlay color.
        for (int i = 0; i < balances.size(); i++) {
            if (balances.get(i).T() >= 0) {
                colors.add(getResources().getColor(R.color.typeIncome));
            } else {
                colors.add(getResources().getColor(R.color.typeOutlay));
            }
        }
        // Reuses the existing data set so the chart updates in place instead of rebuilding.
        if (mBinding.barChart.getData() != null && ((a_2) mBinding.barChart.getData()).m() > 0) {
            b_2 set1 = (b_2) ((a_2) mBinding.barChart.getData()).k(0);
            boolean isYear = mMonth == 0;
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setIsYear(isYear);
            set1.Q1(balances);
            // 结余正负可能变化，颜色需随之更新
            set1.A1(colors);
            set1.G0(colors);
            ((a_2) mBinding.barChart.getData()).E();
            mBinding.barChart.notifyDataSetChanged();
        } else {
            b_2 dataSet = new b_2(balances, "结余");
            dataSet.A1(colors);
            dataSet.G0(colors);
            boolean isYear = mMonth == 0;
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setIsYear(isYear);
            a_2 data = new a_2(dataSet);
            data.O(13f);
            data.T(0.6f);
            data.K(true);
            //添加数据集
            mBinding.barChart.setData(data);
            //刷新图表
            mBinding.barChart.invalidate();
        }
        // Runs on both branches, so the else branch invalidates twice.
        mBinding.barChart.invalidate();
        mBinding.barChart.animateY(1000);
    }

    /**
     * 设置支出/收入的图表数据
     *
     * @param sumMoneyBeans 金额数据
     */
    public void setChartData(List<SumAmountEntry> sumMoneyBeans) {
        // Same bucket count rule as setBalanceChartData; call setDate first so mMonth and mYear
        // are current.
        int days = 12;
        if (mMonth > 0) {
            days = DateUtils.getDayCount(mYear, mMonth);
        }
        List<BarEntry> yValues = BarEntryConverter.getBarEntryList(days, sumMoneyBeans);
        k_2 data = mBinding.barChart.getData();
        if (data != null && ((a_2) mBinding.barChart.getData()).m() > 0) {
            b_2 dataSet = (b_2) ((a_2) mBinding.barChart.getData()).k(0);
            dataSet.Q1(yValues);
            // Type 0 is outlay; any other value is shown as income.
            dataSet.y1(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            dataSet.P(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setBackgroundColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setIsYear(mMonth == 0);
            ((a_2) mBinding.barChart.getData()).E();
            mBinding.barChart.notifyDataSetChanged();
        } else {
            b_2 dataSet = new b_2(yValues, "");
            dataSet.i0(false);// 不显示y值
            dataSet.c1(false); // 点击柱子是否高亮
            dataSet.y1(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            dataSet.P(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            // Raw list matching the data constructor used here.
            ArrayList mBarDataSets = new ArrayList<>();
            mBarDataSets.add(dataSet);
            a_2 barData = new a_2(mBarDataSets);
            // 设置每个柱子的宽度
            barData.T(0.5F);
            barData.K(true);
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
        mYear = year;
        mMonth = month;
        mType = type;
    }

}
