/*
 * Wraps a bar chart, inflated through data binding, that shows money sums for either each month of
 * a year or each day of one month. The constructors run init, which inflates the layout and sets
 * up axes, gestures and a BarChartMarkerView once. Callers then call setDate to fix type, year and
 * month, and only after that setChartData, which reads those fields to size the x axis, pick
 * colours and tell the marker which suffix to use. The first load builds a single bar data set,
 * and later loads reuse it by swapping its values in place.
 */
package com.lanrimex.hab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.databinding.LayoutBarchartBinding;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.view.converter.BarEntryConverter;

import java.util.ArrayList;
import java.util.List;

public class BarChartView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * Every chart call goes through mBinding.barChart, so init must have set this before any other
     * method runs.
     */
    private LayoutBarchartBinding mBinding;

    /**
     * mYear, mMonth and mType stay 0 until setDate runs. mMonth 0 means a whole-year view; mType 0
     * selects the outlay colour and any other value the income colour.
     */
    public int mYear;
    public int mMonth;
    public int mType;
    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        // The true argument attaches the inflated layout to this LinearLayout, so the chart
        // becomes a child of this view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_barchart, this, true);
        initBarChart();
    }

    /**
     * Runs once from init. The viewport offsets set here reserve 16dp at the bottom only, the edge
     * where the X axis labels are placed.
     */
    private void initBarChart() {
        // 设置X轴文字样式
        XAxis xAxis = mBinding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴数据展示的位置
        xAxis.setAxisLineColor(getResources().getColor(R.color.color_board));
        xAxis.setDrawGridLines(false); // 设置坐标轴显示不显示
        xAxis.setGridColor(getResources().getColor(R.color.color_board)); // 设置网格线颜色
        xAxis.setTextColor(getResources().getColor(R.color.colorBlack)); // 设置X轴数值字体颜色
        xAxis.setDrawAxisLine(false); // 是否显示竖向网格线
        xAxis.setLabelCount(5); // 设置X轴标签的个数
        xAxis.setTextSize(9f);
        // 设置左Y轴
        AxisBase axisLeft = mBinding.barChart.getAxisLeft();
        // Both Y axes start at 0, so bar heights are measured from the baseline; their labels,
        // grid lines and axis lines are all hidden.
        axisLeft.setAxisMinimum(0f); // 设置起始值为0
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false); //是否显示横向网格线
        // 设置右Y轴
        AxisBase axisRight = mBinding.barChart.getAxisRight();
        axisRight.setAxisMinimum(0f);//设置起始值为0
        axisRight.setDrawLabels(false);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);//是否显示横向网格线
        // 设置内边距
        mBinding.barChart.setViewPortOffsets(UIUtils.dp2px(getContext(), 0),
                UIUtils.dp2px(getContext(), 0),
                UIUtils.dp2px(getContext(), 0),
                UIUtils.dp2px(getContext(), 16));


        mBinding.barChart.setScaleEnabled(false); // 禁止双指缩放
        mBinding.barChart.setDrawBorders(false); // 坐标轴边框
        mBinding.barChart.setDrawBarShadow(false); // 不显示柱状图阴影
        mBinding.barChart.setDrawGridBackground(false); // 设置网格背景
        mBinding.barChart.setDrawValueAboveBar(false); // 不将文字绘制在条形的上方
        mBinding.barChart.setDescription(null); // 设置描述文字
        mBinding.barChart.getLegend().setEnabled(false); // 设置比例块【即条形图中不同颜色的条件代表不同含义】
        mBinding.barChart.animateY(500);

        // setChartData later casts the chart's marker back to BarChartMarkerView. If another
        // marker type replaced this one, those casts would throw ClassCastException.
        MarkerView mv = new BarChartMarkerView(getContext(), R.layout.bar_chart_marker_view);
        mv.setChartView(mBinding.barChart);
        mBinding.barChart.setMarker(mv);
    }

    /**
     * Builds xSize slots: when mMonth > 0, the day count from DateUtils.getDayCount(mYear,
     * mMonth), otherwise 12, one per month. BarEntryConverter turns the sums into that many
     * entries. For example, after setDate(1, year, 0) the chart gets 12 bars in the income colour,
     * and the marker shows month suffixes.
     */
    public void setChartData(List<SumAmountEntry> sumMoneyBeans) {
        int xSize = mMonth > 0 ? DateUtils.getDayCount(mYear, mMonth) : 12;
        List<BarEntry> yData = BarEntryConverter.getBarEntryList(xSize, sumMoneyBeans);
        // Reuse path: the chart already holds a data set from an earlier call, so only its values
        // and colours change. notifyDataChanged and then notifyDataSetChanged recompute the data
        // bounds before the redraw. The bar width and hidden values set on the first build carry
        // over.
        if (mBinding.barChart.getData() != null && mBinding.barChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet)mBinding.barChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(yData);
            barDataSet.setColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            barDataSet.setValueTextColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            mBinding.barChart.getData().notifyDataChanged();
            mBinding.barChart.notifyDataSetChanged();
        } else {
            // 每一个BarDataSet代表一类柱状图
            BaseDataSet<BarEntry> barDataSet = new BarDataSet(yData, "");
            barDataSet.setDrawIcons(false); // 设置在柱状图上是否显示数值
            barDataSet.setDrawValues(false);
            barDataSet.setColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome)); // 设置柱状图颜色
            barDataSet.setValueTextColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome)); // 设置柱状图高亮的颜色

            // The chart data is built from exactly one data set, so getDataSetByIndex(0) above always
            // finds it.
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData mBarChartData = new BarData(dataSets);
            // Bar width is measured in x-axis units, so each bar fills half of its one-unit slot.
            mBarChartData.setBarWidth(0.5f); // 设置柱状图的宽度
            mBarChartData.setHighlightEnabled(true);
            mBinding.barChart.setData(mBarChartData);
        }
        // The marker takes the type's colour and the year or month scale on every load.
        ((BarChartMarkerView) mBinding.barChart.getMarker()).setBackgroundColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
        ((BarChartMarkerView) mBinding.barChart.getMarker()).setIsYear(mMonth == 0);
        // invalidate requests the redraw, and animateY replays the rise over 1000 ms, longer than
        // the 500 ms used at init.
        mBinding.barChart.invalidate();
        mBinding.barChart.animateY(1000);
    }

    /**
     * Only stores the values; nothing is redrawn until the next setChartData call.
     */
    public void setDate(int type, int year, int month) {
        mYear = year;
        mMonth = month;
        mType = type;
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
