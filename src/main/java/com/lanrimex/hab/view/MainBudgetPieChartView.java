/*
 * Renders a monthly budget as a donut chart inside an inflated layout_piechart binding, with the
 * remaining or overspent amount written in the hole. The constructors inflate the layout and
 * configure the chart once. Each setData call then rebuilds the slices, their colors and the
 * center text from a budget and an outlay, replaces the chart data, clears any selection and
 * replays the animation. The sign of budget minus outlay chooses every branch: a non-negative
 * value gives two slices and an income-colored amount, while a negative one gives one slice and an
 * outlay-colored amount.
 */
package com.lanrimex.hab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.LayoutPiechartBinding;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MainBudgetPieChartView extends LinearLayout {
    /**
     * Assigned in init before initChart runs, so every later chart call depends on construction
     * having finished.
     */
    private LayoutPiechartBinding mBinding;

    //饼图数据
    ArrayList<PieEntry> entries = new ArrayList<>();

    public MainBudgetPieChartView(Context context) {
        this(context, null);
    }

    public MainBudgetPieChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Both shorter constructors delegate here, so every creation path inflates the layout and
     * configures the chart once.
     */
    public MainBudgetPieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //饼图中间显示的文字
    private SpannableString generateCenterSpannableText(BigDecimal budget, BigDecimal outlay) {
        // Builds two lines: a two-character label and the formatted absolute difference. The label
        // occupies indices 0 to 2, so the first color span covers only the label and the second
        // covers the newline and the amount. Example: budget 1000 and outlay 1200 give surplus
        // -200, so the else branch shows the overspend label over the formatted 200 in the outlay
        // color.
        SpannableString s = new SpannableString("");
        BigDecimal surplus = budget.subtract(outlay);
        // Zero counts as a surplus, so spending exactly the budget shows the remaining label with
        // 0.
        if (surplus.compareTo(new BigDecimal(0)) >= 0) {
            s = new SpannableString("剩余\n" + Utils.FormatBigDecimal(surplus.abs()));
            s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, 2, 0);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.typeIncome)), 2, s.length(), 0);
        } else {
            s = new SpannableString("超支\n" + Utils.FormatBigDecimal(surplus.abs()));
            s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, 2, 0);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.typeOutlay)), 2, s.length(), 0);
        }
        return s;
    }


    /**
     * Inflates layout_piechart attached to this view, then configures the chart; initChart must
     * come second because it reads mBinding.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_piechart, this, true);
        initChart();
    }

    private void initChart() {
        // An empty no-data text keeps the chart blank until setData supplies entries.
        mBinding.pieChart.setNoDataText("");
        mBinding.pieChart.getDescription().setEnabled(false);
        mBinding.pieChart.getLegend().setEnabled(false);

        mBinding.pieChart.setUsePercentValues(true);
        mBinding.pieChart.getDescription().setEnabled(false);
        mBinding.pieChart.setExtraOffsets(0, 0, 0, 0);

        mBinding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        mBinding.pieChart.setDrawHoleEnabled(true);
        mBinding.pieChart.setHoleColor(getResources().getColor(R.color.colorWhite));

        mBinding.pieChart.setTransparentCircleColor(getResources().getColor(R.color.colorWhite));
        mBinding.pieChart.setTransparentCircleAlpha(110);

        // A hole of 90 percent of the radius leaves only a thin ring, giving the center text most
        // of the space.
        mBinding.pieChart.setHoleRadius(90f);
        mBinding.pieChart.setTransparentCircleRadius(61f);

        mBinding.pieChart.setDrawCenterText(true);
        mBinding.pieChart.setCenterTextSize(11f);

        mBinding.pieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mBinding.pieChart.setRotationEnabled(false);
        mBinding.pieChart.setHighlightPerTapEnabled(true);

        // Animates the first draw; setData animates again for each new data set.
        mBinding.pieChart.animateY(1000, Easing.EaseInCubic);

        Legend l = mBinding.pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // Slice labels are hidden, so the center text is the only text drawn over the chart.
        mBinding.pieChart.setDrawEntryLabels(false);
    }

    /**
     * budget and outlay must be non-null, since both are dereferenced for the subtraction.
     * Example: budget 1000 and outlay 300 give surplus 700, so the chart gets a 700 slice and a
     * 300 slice, about 70 and 30 percent of the ring.
     */
    public void setData(BigDecimal budget, BigDecimal outlay) {
        // A new list replaces the previous entries, so old slices never carry over.
        entries = new ArrayList<>();
        BigDecimal surplus = budget.subtract(outlay);
        if (surplus.compareTo(new BigDecimal(0)) >= 0) {
            entries.add(new PieEntry(surplus.floatValue(), "剩余"));
            entries.add(new PieEntry(outlay.floatValue(), "本月支出"));
        } else {
            // When overspent, only the absolute overspend is added, so that single slice fills the
            // whole ring.
            entries.add(new PieEntry(surplus.abs().floatValue(), "超支"));
        }
        PieDataSet dataSet = new PieDataSet(entries, surplus.compareTo(new BigDecimal(0)) < 0 ? "超支" : "剩余");
        dataSet.setDrawIcons(false);

        // Value text is switched off, so the slices carry no numbers and the amounts appear only
        // in the center text.
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(2f);

        //设置颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are added in the same order and count as the entries: the income color for the
        // surplus and the board color for spending, or only the outlay color for the overspend
        // slice.
        if (surplus.compareTo(new BigDecimal(0)) >= 0) {
            colors.add(getResources().getColor(R.color.typeIncome));
            colors.add(getResources().getColor(R.color.color_board));
        } else {
            colors.add(getResources().getColor(R.color.typeOutlay));
        }
        dataSet.setColors(colors);
        ChartData<IPieDataSet> data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(mBinding.pieChart));
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.WHITE);
        mBinding.pieChart.setData((PieData) data);
        mBinding.pieChart.setCenterText(generateCenterSpannableText(budget, outlay));
        // Clearing highlights drops any selection made on the previous data, whose indices may no
        // longer exist; invalidate then redraws with the new data.
        mBinding.pieChart.highlightValues(null);
        mBinding.pieChart.invalidate();
        // 设置动画
        mBinding.pieChart.animateY(1000);
    }
}
