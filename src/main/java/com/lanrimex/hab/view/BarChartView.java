package com.lanrimex.hab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.a_2;
import com.github.mikephil.charting.components.i_2;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.b_2;
import com.github.mikephil.charting.data.e_2;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.databinding.LayoutBarchartBinding;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.view.converter.BarEntryConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart of summed amounts. setDate must be called before setChartData, because the month and
 * type choose the bar count and colours. The SeekBar callbacks do nothing.
 */
public class BarChartView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private LayoutBarchartBinding mBinding;

    /**
     * A month of 0 means a whole-year view.
     */
    public int mYear;
    public int mMonth;
    /**
     * Type 0 uses the outlay colour; any other value uses the income colour.
     */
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
        // Attaching to this layout makes the inflated chart a child of this view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_barchart, this, true);
        initBarChart();
    }

    private void initBarChart() {
        // 设置X轴文字样式
        i_2 xAxis = mBinding.barChart.getXAxis();
        xAxis.A0(i_2.a_2.BOTTOM); // 设置x轴数据展示的位置
        xAxis.Y(getResources().getColor(R.color.color_board));
        xAxis.h0(false); // 设置坐标轴显示不显示
        xAxis.n0(getResources().getColor(R.color.color_board)); // 设置网格线颜色
        xAxis.h(getResources().getColor(R.color.colorBlack)); // 设置X轴数值字体颜色
        xAxis.g0(false); // 是否显示竖向网格线
        xAxis.q0(5); // 设置X轴标签的个数
        xAxis.i(9f);
        // 设置左Y轴
        a_2 axisLeft = mBinding.barChart.getAxisLeft();
        // Both Y axes are started at 0 so bars grow from a shared baseline.
        axisLeft.e0(0f); // 设置起始值为0
        axisLeft.j0(false);
        axisLeft.h0(false);
        axisLeft.g0(false); //是否显示横向网格线
        // 设置右Y轴
        a_2 axisRight = mBinding.barChart.getAxisRight();
        axisRight.e0(0f);//设置起始值为0
        axisRight.j0(false);
        axisRight.h0(false);
        axisRight.g0(false);//是否显示横向网格线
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
        mBinding.barChart.getLegend().g(false); // 设置比例块【即条形图中不同颜色的条件代表不同含义】
        mBinding.barChart.animateY(500);

        // The chart keeps this marker, and setChartData later casts getMarker() back to
        // BarChartMarkerView to recolour it. Replacing the marker with another type would break
        // that cast.
        MarkerView mv = new BarChartMarkerView(getContext(), R.layout.bar_chart_marker_view);
        mv.setChartView(mBinding.barChart);
        mBinding.barChart.setMarker(mv);
    }

    public void setChartData(List<SumAmountEntry> sumMoneyBeans) {
        // A month view has one slot per day of that month, for example 31 for January. A year view
        // always has 12 slots.
        int xSize = mMonth > 0 ? DateUtils.getDayCount(mYear, mMonth) : 12;
        List<BarEntry> yData = BarEntryConverter.getBarEntryList(xSize, sumMoneyBeans);
        // When data already exists, the first data set is updated in place instead of being
        // rebuilt. The chart must then be told its data changed before it redraws.
        if (mBinding.barChart.getData() != null && ((com.github.mikephil.charting.data.a_2) mBinding.barChart.getData()).m() > 0) {
            b_2 barDataSet = (b_2)((com.github.mikephil.charting.data.a_2)mBinding.barChart.getData()).k(0);
            barDataSet.Q1(yData);
            barDataSet.y1(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            barDataSet.P(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setBackgroundColor(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome));
            ((BarChartMarkerView) mBinding.barChart.getMarker()).setIsYear(mMonth == 0);
            ((com.github.mikephil.charting.data.a_2)mBinding.barChart.getData()).E();
            mBinding.barChart.notifyDataSetChanged();
        } else {
            // 每一个BarDataSet代表一类柱状图
            e_2<BarEntry> barDataSet = new b_2(yData, "");
            barDataSet.i0(false); // 设置在柱状图上是否显示数值
            barDataSet.c1(false);
            barDataSet.y1(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome)); // 设置柱状图颜色
            barDataSet.P(getResources().getColor(mType == 0 ? R.color.typeOutlay : R.color.typeIncome)); // 设置柱状图高亮的颜色

            // The chart data is built from exactly one data set, so k(0) above always finds it.
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            com.github.mikephil.charting.data.a_2 mBarChartData = new com.github.mikephil.charting.data.a_2(dataSets);
            mBarChartData.T(0.5f); // 设置柱状图的宽度
            mBarChartData.K(true);
            mBinding.barChart.setData(mBarChartData);
        }
        mBinding.barChart.invalidate();
        // The animation replays on every data load, including in-place updates.
        mBinding.barChart.animateY(1000);
    }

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
