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

import com.github.mikephil.charting.components.a_2;
import com.github.mikephil.charting.components.i_2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k_2;
import com.github.mikephil.charting.data.n_2;
import com.github.mikephil.charting.data.o_2;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.LayoutLinechartBinding;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.converter.LineEntryConverter;

import java.util.List;

import t.f_2;

/**
 * Wraps the layout's CustomLineChart and fills it with daily points for one month or monthly
 * points for a year, depending on mMonth.
 */
public class LineChartView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private CustomLineChart mLineChart;
    private LayoutLinechartBinding mBinding;
    public int mYear;
    public int mMonth;
    public int mType;


    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_linechart, this, true);
        mLineChart = mBinding.lineChart;
    }

    /**
     * 初始化 LineChart的状态
     */
    private void initLineChart() {
        a_2 leftAxis = mLineChart.getAxisLeft();
        leftAxis.e0(0);
        leftAxis.j0(false);
        leftAxis.h0(false);
        leftAxis.g0(false);

        a_2 rightAxis = mLineChart.getAxisRight();
        rightAxis.e0(0);
        rightAxis.j0(false);
        rightAxis.h0(false);
        rightAxis.g0(false);

        // 设置linechart到view边缘的距离
        mLineChart.setViewPortOffsets(UIUtils.dp2px(Utils.getContext(), 16f), UIUtils.dp2px(Utils.getContext(), 40f), UIUtils.dp2px(Utils.getContext(), 16f), UIUtils.dp2px(Utils.getContext(), 16f));

        // 图表上点击后显示的提示Popup
        LineMarketView mv = new LineMarketView(Utils.getContext(), R.layout.line_chart_market_view);

        // no description text
        mLineChart.setNoDataText("");
        mLineChart.setNoDataTextColor(getResources().getColor(R.color.main_card_title));

        // enable / disable interactions on the chart
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);

        // Shows 12 points at once, index 0 to 11.
        mLineChart.setVisibleXRange(0, 11);
        mLineChart.setDrawBorders(false);
        mLineChart.setDrawGridBackground(false);

        mLineChart.setDescription(null);

        // hide the legend
        mLineChart.getLegend().g(false);

        mLineChart.setScaleMinima(1f, 1f);

        mLineChart.setDrawMarkers(true);
        mLineChart.setDrawMarkOnTop(true);
        mLineChart.setMarker(mv);
    }

    /**
     * Draws one series: type 0 uses the outlay colour, 1 the income colour, any other value black.
     * The fields from setDate must be set first, since mMonth and mYear pick the point count.
     */
    public void LineChart(List<SumAmountWithTypeEntry> data, int type) {
        // With mMonth 0 there are 12 monthly points; otherwise one per day of that month, e.g. 30.
        int days = 12;
        if (mMonth > 0) {
            days = DateUtils.getDayCount(mYear, mMonth);
        }
        List<Entry> linePoints = LineEntryConverter.getLineEntryList(days, data, type);
        int color_main = getResources().getColor(R.color.colorBlack);
        switch (type) {
            case 0:
                color_main = getResources().getColor(R.color.typeOutlay);
                break;
            case 1:
                color_main = getResources().getColor(R.color.typeIncome);
                break;
        }
        o_2 mainSet = new o_2(linePoints, "");
        mainSet.y1(color_main);
        mainSet.c1(false);
        mainSet.G1(0f);
        mainSet.n2(color_main);
        mainSet.t2(getResources().getColor(R.color.colorWhite));
        mainSet.Z1(false);
        mainSet.a2(true);
        mainSet.T1(getResources().getColor(R.color.colorBlack));
        mainSet.z2(o_2.a_2.HORIZONTAL_BEZIER);
        mainSet.e2(Color.parseColor("#FFA2A2"));

        // x轴样式设置
        i_2 xAxis = mLineChart.getXAxis();
        xAxis.g(true);
        xAxis.j0(true);
        xAxis.h(getResources().getColor(R.color.colorBlack));
        xAxis.A0(i_2.a_2.BOTTOM);
        xAxis.Y(getResources().getColor(R.color.color_board));
        xAxis.h0(false);
        xAxis.g0(true);

        // 左侧y轴样式设置
        a_2 leftAxis = mLineChart.getAxisLeft();
        leftAxis.j0(false);
        leftAxis.h0(false);
        leftAxis.g0(false);

        // 右侧y轴样式设置
        a_2 rightAxis = mLineChart.getAxisRight();
        rightAxis.j0(false);
        rightAxis.h0(false);
        rightAxis.g0(false);

        k_2<f_2> dataSets = new n_2();
        if (!linePoints.isEmpty()) {
            dataSets.a(mainSet);
        }
        k_2<f_2> tmp = dataSets;
        // An empty series gives null chart data instead of an empty set.
        if (linePoints.isEmpty()) {
            tmp = null;
        }
        if (tmp != null) {
            // The X axis range is set from the data's own minimum and maximum X values.
            mLineChart.getXAxis().c0(dataSets.x());
            mLineChart.getXAxis().e0(dataSets.y());
        }

        // 设置linechart到view边缘的距离
        mLineChart.setViewPortOffsets(UIUtils.dp2px(Utils.getContext(), 16f), UIUtils.dp2px(Utils.getContext(), 40f), UIUtils.dp2px(Utils.getContext(), 16f), UIUtils.dp2px(Utils.getContext(), 16f));

        // 图表上点击后显示的提示Popup
        LineMarketView mv = new LineMarketView(Utils.getContext(), R.layout.line_chart_market_view);
        // mMonth 0 means a whole year, so the marker labels points by month.
        mv.setIsYear(mMonth == 0);
        mv.setMMonth(mMonth);
        mv.setType(type);

        // enable / disable interactions on the chart
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);

        // For a 31-day month this shows indices 0 to 30 without scrolling.
        mLineChart.setVisibleXRange(0, days - 1);
        mLineChart.setDrawBorders(false);
        mLineChart.setDrawGridBackground(false);

        mLineChart.setDescription(null);

        // hide the legend
        mLineChart.getLegend().g(false);

        mLineChart.setScaleMinima(1f, 1f);

        mLineChart.setDrawMarkers(true);
        mLineChart.setDrawMarkOnTop(true);
        mLineChart.setMarker(mv);

        mLineChart.setData((n_2) tmp);
        // redraw
        mLineChart.animateY(500);
    }

    /**
     * 设置图表数据
     */
    public void setChartData(List<SumAmountWithTypeEntry> data) {
        int days = 12;
        if (mMonth > 0) {
            days = DateUtils.getDayCount(mYear, mMonth);
        }

        List<Entry> linePoints_outlay = LineEntryConverter.getLineEntryList(days, data, 0);
        List<Entry> linePoints_income = LineEntryConverter.getLineEntryList(days, data, 1);

        o_2 outlaySet = new o_2(linePoints_outlay, "支出");
        outlaySet.y1(getResources().getColor(R.color.typeOutlay));
        outlaySet.c1(false);
        outlaySet.G1(0f);
        outlaySet.n2(getResources().getColor(R.color.typeOutlay));
        outlaySet.t2(getResources().getColor(R.color.colorWhite));
        outlaySet.Z1(false);
        outlaySet.a2(true);
        outlaySet.T1(getResources().getColor(R.color.colorBlack));
        outlaySet.z2(o_2.a_2.LINEAR);


        o_2 incomeset = new o_2(linePoints_income, "收入");
        incomeset.y1(getResources().getColor(R.color.typeIncome));
        incomeset.c1(false);
        incomeset.G1(0f);
        incomeset.n2(getResources().getColor(R.color.typeIncome));
        incomeset.Z1(false);
        incomeset.a2(true);
        incomeset.T1(getResources().getColor(R.color.colorBlack));
        incomeset.z2(o_2.a_2.LINEAR);

        // x轴样式设置
        i_2 xAxis = mLineChart.getXAxis();
        xAxis.g(true);
        xAxis.j0(true);
        xAxis.h(getResources().getColor(R.color.color_board));
        xAxis.A0(i_2.a_2.BOTTOM);
        xAxis.Y(getResources().getColor(R.color.main_card_title));
        xAxis.h0(false);
        xAxis.g0(true);

        k_2<f_2> dataSets = new n_2();
        if (!linePoints_income.isEmpty()) {
            dataSets.a(incomeset);
        }
        if (!linePoints_outlay.isEmpty()) {
            dataSets.a(outlaySet);
        }

        k_2<f_2> tmp = dataSets;
        if (linePoints_outlay.isEmpty() && linePoints_income.isEmpty()) {
            tmp = null;
        }
        if (tmp != null) {
            mLineChart.getXAxis().c0(dataSets.x());
            mLineChart.getXAxis().e0(dataSets.y());
        }

        mLineChart.setData((n_2) tmp);
        mLineChart.animateY(500);
    }

    /**
     * Must run before LineChart or setChartData, which read mYear and mMonth.
     */
    public void setDate(int type, int year, int month) {
        mYear = year;
        mMonth = month;
        mType = type;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
