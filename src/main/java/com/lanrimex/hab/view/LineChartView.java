/*
 * Wraps a line chart that plots daily or monthly totals built from SumAmountWithTypeEntry rows.
 * setDate must be called first, because its month value sets the number of x points: the days in
 * that month when above zero and 12 otherwise. Month 0 also switches the tap marker to month
 * labels. LineChart draws one series for a given type with a freshly configured marker, while
 * setChartData draws income and outlay series together. Both methods convert rows through
 * LineEntryConverter, clip the x axis to the data's range and pass null to the chart when no
 * points exist.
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

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.LayoutLinechartBinding;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.converter.LineEntryConverter;

import java.util.List;

public class LineChartView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private CustomLineChart mLineChart;
    private LayoutLinechartBinding mBinding;
    /**
     * Period and type stored by setDate; mYear and mMonth decide how many x points are built.
     */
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
        // Kept in a field so the drawing methods reach the chart without the binding.
        mLineChart = mBinding.lineChart;
    }

    /**
     * 初始化 LineChart的状态
     */
    private void initLineChart() {
        // Pins both y axes to start at zero and hides their labels, grid and lines.
        AxisBase leftAxis = mLineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);

        AxisBase rightAxis = mLineChart.getAxisRight();
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);

        // 设置linechart到view边缘的距离
        mLineChart.setViewPortOffsets(UIUtils.dp2px(Utils.getContext(), 16f), UIUtils.dp2px(Utils.getContext(), 40f), UIUtils.dp2px(Utils.getContext(), 16f), UIUtils.dp2px(Utils.getContext(), 16f));

        // 图表上点击后显示的提示Popup
        LineMarketView mv = new LineMarketView(Utils.getContext(), R.layout.line_chart_market_view);

        // no description text
        mLineChart.setNoDataText("");
        // With empty no-data text, an empty chart shows a blank area.
        mLineChart.setNoDataTextColor(getResources().getColor(R.color.main_card_title));

        // enable / disable interactions on the chart
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);

        // Allows up to 12 x positions, matching the year view; LineChart sets this per period.
        mLineChart.setVisibleXRange(0, 11);
        mLineChart.setDrawBorders(false);
        mLineChart.setDrawGridBackground(false);

        mLineChart.setDescription(null);

        // hide the legend
        mLineChart.getLegend().setEnabled(false);

        // Zoom factors of 1 keep the chart at normal scale.
        mLineChart.setScaleMinima(1f, 1f);

        mLineChart.setDrawMarkers(true);
        mLineChart.setDrawMarkOnTop(true);
        mLineChart.setMarker(mv);
    }

    public void LineChart(List<SumAmountWithTypeEntry> data, int type) {
        // With mMonth 0 the series has 12 points, one per month; otherwise it has one point per
        // day from DateUtils.getDayCount.
        int days = 12;
        if (mMonth > 0) {
            days = DateUtils.getDayCount(mYear, mMonth);
        }
        List<Entry> linePoints = LineEntryConverter.getLineEntryList(days, data, type);
        int color_main = getResources().getColor(R.color.colorBlack);
        // Type 0 draws in the outlay colour, 1 in the income colour, any other type in black.
        switch (type) {
            case 0:
                color_main = getResources().getColor(R.color.typeOutlay);
                break;
            case 1:
                color_main = getResources().getColor(R.color.typeIncome);
                break;
        }
        LineDataSet mainSet = new LineDataSet(linePoints, "");
        mainSet.setColor(color_main);
        mainSet.setDrawValues(false);
        mainSet.setFormLineWidth(0f);
        mainSet.setCircleColor(color_main);
        mainSet.setCircleHoleColor(getResources().getColor(R.color.colorWhite));
        mainSet.setDrawHorizontalHighlightIndicator(false);
        mainSet.setDrawVerticalHighlightIndicator(true);
        mainSet.setHighLightColor(getResources().getColor(R.color.colorBlack));
        // Horizontal Bezier mode smooths the line between points.
        mainSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        mainSet.setFillColor(Color.parseColor("#FFA2A2"));

        // x轴样式设置
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(getResources().getColor(R.color.colorBlack));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(getResources().getColor(R.color.color_board));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        // 左侧y轴样式设置
        AxisBase leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);

        // 右侧y轴样式设置
        AxisBase rightAxis = mLineChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);

        ChartData<ILineDataSet> dataSets = new LineData();
        // An empty point list adds no set, and the chart then receives null.
        if (!linePoints.isEmpty()) {
            dataSets.addDataSet(mainSet);
        }
        ChartData<ILineDataSet> tmp = dataSets;
        if (linePoints.isEmpty()) {
            tmp = null;
        }
        if (tmp != null) {
            // Clips the x axis to the data's own range so the line spans the full width.
            mLineChart.getXAxis().setAxisMaximum(dataSets.getXMax());
            mLineChart.getXAxis().setAxisMinimum(dataSets.getXMin());
        }

        // 设置linechart到view边缘的距离
        mLineChart.setViewPortOffsets(UIUtils.dp2px(Utils.getContext(), 16f), UIUtils.dp2px(Utils.getContext(), 40f), UIUtils.dp2px(Utils.getContext(), 16f), UIUtils.dp2px(Utils.getContext(), 16f));

        // 图表上点击后显示的提示Popup
        LineMarketView mv = new LineMarketView(Utils.getContext(), R.layout.line_chart_market_view);
        // The marker shows month labels when mMonth is 0 and uses mMonth and type to word its
        // text.
        mv.setIsYear(mMonth == 0);
        mv.setMMonth(mMonth);
        mv.setType(type);

        // enable / disable interactions on the chart
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);

        // A range of days − 1 fits every point at once; 30 daily points give a range of 29.
        mLineChart.setVisibleXRange(0, days - 1);
        mLineChart.setDrawBorders(false);
        mLineChart.setDrawGridBackground(false);

        mLineChart.setDescription(null);

        // hide the legend
        mLineChart.getLegend().setEnabled(false);

        mLineChart.setScaleMinima(1f, 1f);

        mLineChart.setDrawMarkers(true);
        mLineChart.setDrawMarkOnTop(true);
        mLineChart.setMarker(mv);

        // Null clears the chart; animateY then replays the data's rise over 500 ms.
        mLineChart.setData((LineData) tmp);
        // redraw
        mLineChart.animateY(500);
    }

    /**
     * 设置图表数据
     */
    public void setChartData(List<SumAmountWithTypeEntry> data) {
        // Same point count rule as LineChart.
        int days = 12;
        if (mMonth > 0) {
            days = DateUtils.getDayCount(mYear, mMonth);
        }

        // Both series come from the same rows, with type 0 for outlay and type 1 for income.
        List<Entry> linePoints_outlay = LineEntryConverter.getLineEntryList(days, data, 0);
        List<Entry> linePoints_income = LineEntryConverter.getLineEntryList(days, data, 1);

        LineDataSet outlaySet = new LineDataSet(linePoints_outlay, "支出");
        outlaySet.setColor(getResources().getColor(R.color.typeOutlay));
        outlaySet.setDrawValues(false);
        outlaySet.setFormLineWidth(0f);
        outlaySet.setCircleColor(getResources().getColor(R.color.typeOutlay));
        outlaySet.setCircleHoleColor(getResources().getColor(R.color.colorWhite));
        outlaySet.setDrawHorizontalHighlightIndicator(false);
        outlaySet.setDrawVerticalHighlightIndicator(true);
        outlaySet.setHighLightColor(getResources().getColor(R.color.colorBlack));
        // Straight segments between points, unlike the Bezier curve in LineChart.
        outlaySet.setMode(LineDataSet.Mode.LINEAR);


        LineDataSet incomeset = new LineDataSet(linePoints_income, "收入");
        incomeset.setColor(getResources().getColor(R.color.typeIncome));
        incomeset.setDrawValues(false);
        incomeset.setFormLineWidth(0f);
        incomeset.setCircleColor(getResources().getColor(R.color.typeIncome));
        incomeset.setDrawHorizontalHighlightIndicator(false);
        incomeset.setDrawVerticalHighlightIndicator(true);
        incomeset.setHighLightColor(getResources().getColor(R.color.colorBlack));
        incomeset.setMode(LineDataSet.Mode.LINEAR);

        // x轴样式设置
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_board));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(getResources().getColor(R.color.main_card_title));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        ChartData<ILineDataSet> dataSets = new LineData();
        // Each non-empty series is added on its own; the chart is given null only when both series
        // are empty.
        if (!linePoints_income.isEmpty()) {
            dataSets.addDataSet(incomeset);
        }
        if (!linePoints_outlay.isEmpty()) {
            dataSets.addDataSet(outlaySet);
        }

        ChartData<ILineDataSet> tmp = dataSets;
        if (linePoints_outlay.isEmpty() && linePoints_income.isEmpty()) {
            tmp = null;
        }
        if (tmp != null) {
            mLineChart.getXAxis().setAxisMaximum(dataSets.getXMax());
            mLineChart.getXAxis().setAxisMinimum(dataSets.getXMin());
        }

        mLineChart.setData((LineData) tmp);
        mLineChart.animateY(500);
    }

    /**
     * Must precede LineChart or setChartData, since both read mYear and mMonth when they run;
     * mType is only stored.
     */
    public void setDate(int type, int year, int month) {
        mYear = year;
        mMonth = month;
        mType = type;
    }

    /**
     * SeekBar callbacks are implemented empty, so seek events have no effect here.
     */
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
