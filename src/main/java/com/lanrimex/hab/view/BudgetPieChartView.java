/*
 * Shows a month's budget as a thin ring chart, with centre text giving either the amount left or
 * the amount overspent. init inflates the layout and initChart sets the chart's look once. Each
 * setData call then rebuilds the entries, colours and centre text from the budget and the
 * spending. setData and generateCenterSpannableText apply the same rule: the balance is the total
 * budget minus the outlay, compared against zero. A non-negative balance gives two slices, while a
 * negative one gives a single slice.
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

public class BudgetPieChartView extends LinearLayout {

    private LayoutPiechartBinding mBinding;
    /**
     * Replaced by a fresh list on every setData call, so slices from earlier data never pile up.
     */
    ArrayList<PieEntry> entries = new ArrayList<>();

    public BudgetPieChartView(Context context) {
        this(context, null);
    }

    public BudgetPieChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BudgetPieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_piechart, this, true);

        initChart();
    }

    /**
     * Runs once from init. Rotation starts at 0 degrees with manual rotation turned off, and taps
     * can highlight a slice.
     */
    private void initChart() {
        mBinding.pieChart.setNoDataText("");// 当图表为空时候的提示文字设置为空字符
        mBinding.pieChart.getDescription().setEnabled(false);//不显示描述文案
        mBinding.pieChart.getLegend().setEnabled(false);// 不显示图例

        mBinding.pieChart.setUsePercentValues(true);// 显示成百分比
        mBinding.pieChart.getDescription().setEnabled(false);
        mBinding.pieChart.setExtraOffsets(5, 10, 5, 5);

        mBinding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        mBinding.pieChart.setDrawHoleEnabled(true);//PirChart是否画洞
        mBinding.pieChart.setHoleColor(getResources().getColor(R.color.colorWhite));//设置洞的颜色

        mBinding.pieChart.setTransparentCircleColor(getResources().getColor(R.color.colorWhite));
        mBinding.pieChart.setTransparentCircleAlpha(110);//透明圈

        // A hole radius of 90 percent of the chart radius leaves only a narrow outer band for the
        // slices.
        mBinding.pieChart.setHoleRadius(90f);//设置实心圆的大小，设想实心在中间，类似轮子
        mBinding.pieChart.setTransparentCircleRadius(61f);//设置透明圈的大小，也就是设置圈效果的

        mBinding.pieChart.setDrawCenterText(true);//圆圈中心是否显示文字

        mBinding.pieChart.setCenterTextSize(12);

        mBinding.pieChart.setRotationAngle(0); // 0°为三点钟方向 水平方向

        mBinding.pieChart.setRotationEnabled(false); // 是否可以手动旋转
        mBinding.pieChart.setHighlightPerTapEnabled(true); // 高亮

        mBinding.pieChart.animateY(1000, Easing.EaseInCubic);// 旋转动画

        Legend mLegend = mBinding.pieChart.getLegend();  //设置比例图标
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); //顶部显示
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//最右边显示
        mLegend.setOrientation(Legend.LegendOrientation.VERTICAL);//设置显示比例块垂直排布显示在右边
        mLegend.setDrawInside(false);//是否绘制在图表里面
        mLegend.setXEntrySpace(7f);//设置比例块大小
        mLegend.setYEntrySpace(0f);//设置比例块绘制后到文本间的x轴间距
        mLegend.setYOffset(0f);//设置比例块离图表底有多远

        mBinding.pieChart.setDrawEntryLabels(false);  //不绘制扇区标签
    }

    /**
     * 中间区域的显示主文本
     */
    private SpannableString generateCenterSpannableText(BigDecimal totalBudget, BigDecimal outlay) {
        // A zero balance counts as remaining, not as overspent, because the check is >= 0.
        BigDecimal balanceAmount = totalBudget.subtract(outlay);
        SpannableString mSpannableString = new SpannableString("");
        if (balanceAmount.compareTo(new BigDecimal(0)) >= 0) {
            // The label before the newline is four characters, so the span 0..4 colours it black.
            // The rest, from the newline through the amount, gets the income colour here or the
            // outlay colour below. abs() makes an overspend show as a positive amount: a budget of
            // 1000 with an outlay of 1200 shows 200 under the overspent label.
            mSpannableString = new SpannableString("预算剩余\n" + Utils.FormatBigDecimal(balanceAmount.abs()));
            mSpannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, mSpannableString.length(), 0);
            mSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, 4, 0);
            mSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.typeIncome)), 4, mSpannableString.length(), 0);
        } else {
            mSpannableString = new SpannableString("预算超支\n" + Utils.FormatBigDecimal(balanceAmount.abs()));
            mSpannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, mSpannableString.length(), 0);
            mSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, 4, 0);
            mSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.typeOutlay)), 4, mSpannableString.length(), 0);
        }
        return mSpannableString;
    }

    /**
     * Both arguments must be non-null, because subtract is called on totalBudget with outlay. For
     * example, a budget of 1000 with an outlay of 300 gives slices of 700 (remaining, income
     * colour) and 300 (outlay, board colour). A budget of 1000 with an outlay of 1200 gives one
     * slice of 200, which fills the whole ring.
     */
    public void setData(BigDecimal totalBudget, BigDecimal outlay) {
        entries = new ArrayList<>();
        BigDecimal balanceAmount = totalBudget.subtract(outlay);
        // The label becomes the data set's label; only the overspend branch changes it.
        String label = "剩余";
        if (balanceAmount.compareTo(new BigDecimal(0)) >= 0) {
            entries.add(new PieEntry(balanceAmount.floatValue(), "剩余"));
            entries.add(new PieEntry(outlay.floatValue(), "本月支出"));
        } else {
            entries.add(new PieEntry(balanceAmount.abs().floatValue(), "超支"));
            label = "超支";
        }

        PieDataSet dataSet = new PieDataSet(entries, label);

        // 禁用所有图形上的文字
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);

        dataSet.setSliceSpace(0f); // 设置item之间的间距
        dataSet.setSelectionShift(2f); // 设置被点击的扇形和其他扇形之间的距离
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours match the entries by index, so this branch must mirror the one above: two
        // colours for two slices, one colour for one slice.
        if (balanceAmount.compareTo(new BigDecimal(0)) >= 0) {
            colors.add(getResources().getColor(R.color.typeIncome));
            colors.add(getResources().getColor(R.color.color_board));
        } else {
            colors.add(getResources().getColor(R.color.typeOutlay));
        }
        dataSet.setColors(colors);

        ChartData<IPieDataSet> data = new PieData(dataSet);

        // 设置百分比文本
        PercentFormatter df = new PercentFormatter(mBinding.pieChart);
        data.setValueFormatter(df);
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.WHITE);
        mBinding.pieChart.setData((PieData) data);

        mBinding.pieChart.setCenterText(generateCenterSpannableText(totalBudget, outlay));

        // Clears any slice highlighted by a tap on the previous data, since the entries it
        // referred to have been replaced.
        mBinding.pieChart.highlightValues(null);

        mBinding.pieChart.invalidate();
        mBinding.pieChart.animateY(1000);
    }

}
