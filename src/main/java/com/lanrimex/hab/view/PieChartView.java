/*
 * Donut chart of amounts per category, for expense or income, that shows the tapped slice's label
 * and amount in the hole. A caller sets the type with setType, which also sets the center caption,
 * then passes totals to setChartData. That method converts the totals to entries, sorts them
 * largest first, colors them from a base color for the type and the pie_chart_color preference,
 * and replaces the chart data. The entries field is shared with onValueSelected, which looks up
 * the tapped slice by index, while onNothingSelected restores the caption.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.databinding.LayoutPiechartBinding;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.converter.PieEntryConverter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//饼图
public class PieChartView extends LinearLayout implements SeekBar.OnSeekBarChangeListener,
        OnChartValueSelectedListener {
    /**
     * Assigned in init before initChart, which configures the chart through it.
     */
    private LayoutPiechartBinding mBinding;
    //饼图数据
    ArrayList<PieEntry> entries;
    //按月统计
    public int mYear;
    public int mMonth;
    /**
     * 0 means expense and any other value income; it chooses the caption, the data set label and
     * the base color, so setChartData uses whatever value is set when it runs.
     */
    public int mType;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //饼图中间显示的文字
    private SpannableString generateCenterSpannableText(PieEntry pieEntry) {
        // Label over the value formatted by Utils.FormatFloat, all in black; the value is the
        // entry's raw amount, not the percentage drawn beside the slice.
        SpannableString s = new SpannableString(pieEntry.getLabel() +
                "\n" + Utils.FormatFloat(pieEntry.getValue()));
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, s.length(), 0);
        return s;
    }

    /**
     * 按配色设置返回预设颜色，默认根据主色生成由暗到亮的一组颜色
     */
    private ArrayList<Integer> getColors(int red, int green, int blue) {
        // Reads the palette name on each call; the default single, like any unknown name, matches
        // no case and falls to the default branch.
        String cartoon = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pie_chart_color", "single");
        ArrayList<Integer> colors = new ArrayList<>();
        switch (cartoon) {
            default:
                // The default palette builds ten shades of the base color: two darker (80 and 90
                // percent of each channel), the base itself, then seven lighter (110 to 170
                // percent) clamped at 255. Example with the expense base 254, 90, 92: the first
                // shade is 203, 72, 73 and the first lighter one 279 clamped to 255, then 99, 101.
                for (int i = 2; i >= 1; i--) {
                    int a = (int) (red - red * i * 0.1);
                    if (a < 0) {
                        a = 0;
                    }
                    int b = (int) (green - green * i * 0.1);
                    if (b < 0) {
                        b = 0;
                    }
                    int c = (int) (blue - blue * i * 0.1);
                    if (c < 0) {
                        c = 0;
                    }
                    colors.add(Color.rgb(a, b, c));
                }
                colors.add(Color.rgb(red, green, blue));
                for (int i = 1; i <= 7; i++) {
                    int a = (int) (red + red * i * 0.1);
                    if (a > 255) {
                        a = 255;
                    }
                    int b = (int) (green + green * i * 0.1);
                    if (b > 255) {
                        b = 255;
                    }
                    int c = (int) (blue + blue * i * 0.1);
                    if (c > 255) {
                        c = 255;
                    }
                    colors.add(Color.rgb(a, b, c));
                }
                break;
            // Named palettes hold five fixed colors; with more categories the chart library reuses
            // them by cycling through the list.
            case "gentle":
                colors.add(Color.rgb(234, 97, 137));
                colors.add(Color.rgb(249, 193, 100));
                colors.add(Color.rgb(254, 235, 200));
                colors.add(Color.rgb(243, 168, 187));
                colors.add(Color.rgb(230, 28, 100));
                break;
            case "breeze":
                colors.add(Color.rgb(82, 170, 193));
                colors.add(Color.rgb(147, 191, 230));
                colors.add(Color.rgb(199, 232, 250));
                colors.add(Color.rgb(112, 200, 218));
                colors.add(Color.rgb(0, 163, 226));
                break;
            case "chaoyang":
                colors.add(Color.rgb(157, 201, 42));
                colors.add(Color.rgb(228, 215, 53));
                colors.add(Color.rgb(255, 248, 165));
                colors.add(Color.rgb(236, 221, 110));
                colors.add(Color.rgb(123, 194, 131));
                break;
            case "elegant":
                colors.add(Color.rgb(133, 137, 156));
                colors.add(Color.rgb(157, 201, 42));
                colors.add(Color.rgb(210, 224, 203));
                colors.add(Color.rgb(181, 152, 151));
                colors.add(Color.rgb(119, 127, 114));
                break;
            case "homesick":
                colors.add(Color.rgb(241, 141, 0));
                colors.add(Color.rgb(191, 172, 175));
                colors.add(Color.rgb(236, 227, 229));
                colors.add(Color.rgb(219, 203, 174));
                colors.add(Color.rgb(158, 156, 142));
                break;
            case "fengya":
                colors.add(Color.rgb(129, 151, 171));
                colors.add(Color.rgb(178, 191, 196));
                colors.add(Color.rgb(226, 222, 220));
                colors.add(Color.rgb(173, 165, 167));
                colors.add(Color.rgb(159, 0, 82));
                break;
        }


        return colors;
    }

    /**
     * Inflates layout_piechart attached to this view; initChart must run after because it reads
     * mBinding.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_piechart, this, true);
        initChart();
    }

    private void initChart() {
        mBinding.pieChart.setNoDataText("");
        mBinding.pieChart.getDescription().setEnabled(false);
        mBinding.pieChart.getLegend().setEnabled(false);

        mBinding.pieChart.setUsePercentValues(true);
        mBinding.pieChart.getDescription().setEnabled(false);
        // Extra margins leave room for the value labels drawn outside the slices on leader lines.
        mBinding.pieChart.setExtraOffsets(20, 15, 15, 20);

        mBinding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        mBinding.pieChart.setDrawHoleEnabled(true);
        mBinding.pieChart.setHoleColor(getResources().getColor(R.color.colorWhite));

        mBinding.pieChart.setTransparentCircleColor(getResources().getColor(R.color.colorWhite));
        mBinding.pieChart.setTransparentCircleAlpha(110);

        // The hole takes 58 percent of the radius and the translucent ring reaches 61, drawing a
        // thin faded band around the center text.
        mBinding.pieChart.setHoleRadius(58f);
        mBinding.pieChart.setTransparentCircleRadius(61f);

        mBinding.pieChart.setDrawCenterText(true);

        mBinding.pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mBinding.pieChart.setRotationEnabled(true);
        mBinding.pieChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mBinding.pieChart.setOnChartValueSelectedListener(this);

        mBinding.pieChart.animateY(1000, Easing.EaseInCubic);

        Legend l = mBinding.pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mBinding.pieChart.setEntryLabelColor(Color.WHITE);
        mBinding.pieChart.setEntryLabelTextSize(9f);
        // Category names are not drawn on slices; a name appears only in the center when its slice
        // is tapped.
        mBinding.pieChart.setDrawEntryLabels(false);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A null entry returns before the lookup.
        if (e == null) {
            return;
        }
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
        e.getData();
        //通过xIndex可以获取编号
        int xIndex = (int) h.getX();


        // For a pie, the highlight's x is the entry index. It indexes the sorted entries list,
        // which matches the data set because that same list was sorted before being handed to it.
        // Example: tapping the largest slice gives x 0 and shows the first entry.
        mBinding.pieChart.setCenterText(generateCenterSpannableText(entries.get(xIndex)));
    }

    @Override
    public void onNothingSelected() {

        // Restores the caption shown before any selection, the same text setType sets.
        SpannableString ss = new SpannableString((mType == 0 ? "支出" : "收入") + "分类");
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, ss.length(), 0);
        mBinding.pieChart.setCenterText(ss);
    }

    /**
     * 修改饼图数据
     */
    public void setChartData(List<SumAmountWithIdEntry> sumMoneyList) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The field is replaced on each call, so later selections index the new list.
        entries = PieEntryConverter.getPieEntryList(sumMoneyList);

        // Sorts in descending order of value, so with the default palette the largest slices get
        // the darker shades at the front of the color list.
        Collections.sort(entries, (entry, t1) -> Float.compare(t1.getValue(), entry.getValue()));
        PieDataSet dataSet = new PieDataSet(entries, (mType == 0 ? "支出" : "收入") + "分类");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(2f);

        //设置颜色
        int red, green, blue;
        // Base color per type: 254, 90, 92 for expense and 4, 173, 123 for income, which getColors
        // expands into the palette.
        if (mType == 0) {
            red = 254;
            green = 90;
            blue = 92;
        } else {
            red = 4;
            green = 173;
            blue = 123;
        }

        // The same palette is built again for the value text colors, so each outside value label
        // takes its slice's color.
        dataSet.setColors(getColors(red, green, blue));
        //置换方式
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //坐标曲线颜色
        dataSet.setValueLineColor(getResources().getColor(R.color.colorBlack));
        //在图标内部显示的颜色
        dataSet.setValueTextColors(getColors(red, green, blue));
        //坐标值得大小
        dataSet.setValueTextSize(9f);
        // Leader lines start at 80 percent of the slice radius, and the two segment lengths are
        // fractions the library scales; variable length lets the first segment differ per slice.
        dataSet.setValueLineVariableLength(true);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);

        ChartData<IPieDataSet> data = new PieData(dataSet);
        // Bound to the chart, PercentFormatter shows each value as a percentage, because percent
        // values are enabled in initChart.
        data.setValueFormatter(new PercentFormatter(mBinding.pieChart));

        mBinding.pieChart.setData((PieData) data);
        // Clears any highlight left from the previous data so no stale index stays selected, then
        // redraws.
        mBinding.pieChart.highlightValues(null);
        mBinding.pieChart.invalidate();
        // 设置动画
        mBinding.pieChart.animateY(1000);
    }

    /**
     * Stores the type and sets the caption at once, so the center shows the expense or income
     * caption even before data arrives.
     */
    public void setType(int type) {
        mType = type;
        SpannableString ss = new SpannableString(((mType == 0 ? "支出" : "收入") + "分类"));
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, ss.length(), 0);
        mBinding.pieChart.setCenterText(ss);
    }

    /**
     * The seek bar callbacks have empty bodies, so this view acts on no seek bar events.
     */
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
