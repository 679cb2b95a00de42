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

import com.github.mikephil.charting.animation.b_2;
import com.github.mikephil.charting.components.e_2;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.k_2;
import com.github.mikephil.charting.data.r_2;
import com.github.mikephil.charting.data.s_2;
import com.github.mikephil.charting.formatter.j_2;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.LayoutPiechartBinding;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import t.i_2;

/**
 * Budget pie with a center label; green "剩余" slice plus spent slice when within budget, a single
 * red "超支" slice when over.
 */
public class MainBudgetPieChartView extends LinearLayout {
    private LayoutPiechartBinding mBinding;

    //饼图数据
    ArrayList<PieEntry> entries = new ArrayList<>();

    public MainBudgetPieChartView(Context context) {
        this(context, null);
    }

    public MainBudgetPieChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MainBudgetPieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //饼图中间显示的文字
    private SpannableString generateCenterSpannableText(BigDecimal budget, BigDecimal outlay) {
        // Placeholder only; both branches below replace it.
        SpannableString s = new SpannableString("");
        BigDecimal surplus = budget.subtract(outlay);
        // A surplus of exactly zero counts as within budget, so budget 100 and outlay 100 shows
        // "剩余" with 0.
        if (surplus.compareTo(new BigDecimal(0)) >= 0) {
            s = new SpannableString("剩余\n" + Utils.FormatBigDecimal(surplus.abs()));
            s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
            // Span 0..2 covers the two-character label; the amount after the newline gets the
            // colour span from index 2 on.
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


    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_piechart, this, true);
        initChart();
    }

    private void initChart() {
        mBinding.pieChart.setNoDataText("");
        mBinding.pieChart.getDescription().g(false);
        mBinding.pieChart.getLegend().g(false);

        mBinding.pieChart.setUsePercentValues(true);
        mBinding.pieChart.getDescription().g(false);
        mBinding.pieChart.setExtraOffsets(0, 0, 0, 0);

        mBinding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        mBinding.pieChart.setDrawHoleEnabled(true);
        mBinding.pieChart.setHoleColor(getResources().getColor(R.color.colorWhite));

        mBinding.pieChart.setTransparentCircleColor(getResources().getColor(R.color.colorWhite));
        mBinding.pieChart.setTransparentCircleAlpha(110);

        // Hole radius 90 leaves a thin ring, while the transparent circle at 61 sits inside the
        // hole.
        mBinding.pieChart.setHoleRadius(90f);
        mBinding.pieChart.setTransparentCircleRadius(61f);

        mBinding.pieChart.setDrawCenterText(true);
        mBinding.pieChart.setCenterTextSize(11f);

        mBinding.pieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mBinding.pieChart.setRotationEnabled(false);
        mBinding.pieChart.setHighlightPerTapEnabled(true);

        mBinding.pieChart.animateY(1000, b_2.e);

        e_2 l = mBinding.pieChart.getLegend();
        l.c0(e_2.f_2.TOP);
        l.Y(e_2.d_2.RIGHT);
        l.a0(e_2.e_3.VERTICAL);
        l.O(false);
        l.e0(7f);
        l.f0(0f);
        l.l(0f);

        mBinding.pieChart.setDrawEntryLabels(false);
    }

    public void setData(BigDecimal budget, BigDecimal outlay) {
        // A fresh list each call so entries from an earlier budget never mix with the new ones.
        entries = new ArrayList<>();
        BigDecimal surplus = budget.subtract(outlay);
        if (surplus.compareTo(new BigDecimal(0)) >= 0) {
            // Example: budget 1000, outlay 300 gives slices 700 and 300, shown as 70% and 30%
            // because percent values are on.
            entries.add(new PieEntry(surplus.floatValue(), "剩余"));
            entries.add(new PieEntry(outlay.floatValue(), "本月支出"));
        } else {
            // Over budget only the overspent amount is drawn; a single slice always fills the
            // whole ring.
            entries.add(new PieEntry(surplus.abs().floatValue(), "超支"));
        }
        s_2 dataSet = new s_2(entries, surplus.compareTo(new BigDecimal(0)) < 0 ? "超支" : "剩余");
        dataSet.i0(false);

        dataSet.c1(false);
        dataSet.W1(0f);
        dataSet.V1(2f);

        //设置颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours are matched to entries by position, so this branch must follow the same
        // condition and order as the entries above.
        if (surplus.compareTo(new BigDecimal(0)) >= 0) {
            colors.add(getResources().getColor(R.color.typeIncome));
            colors.add(getResources().getColor(R.color.color_board));
        } else {
            colors.add(getResources().getColor(R.color.typeOutlay));
        }
        dataSet.A1(colors);
        k_2<i_2> data = new r_2(dataSet);
        data.L(new j_2(mBinding.pieChart));
        data.O(9f);
        data.M(Color.WHITE);
        mBinding.pieChart.setData(data);
        // Center text is computed from the same budget and outlay, so label and slices agree.
        mBinding.pieChart.setCenterText(generateCenterSpannableText(budget, outlay));
        // Clears any highlight left from the previous data, whose indexes may no longer exist.
        mBinding.pieChart.highlightValues(null);
        mBinding.pieChart.invalidate();
        // 设置动画
        mBinding.pieChart.animateY(1000);
    }
}
