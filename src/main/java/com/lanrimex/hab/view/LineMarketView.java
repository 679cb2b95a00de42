/*
 * Chart marker that shows a tapped point's date and a formatted amount from the
 * SumAmountWithTypeEntry attached to that point. It also forwards clicks on itself, together with
 * the last shown entry, to its own listener.
 */
package com.lanrimex.hab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.Font;
import com.lanrimex.hab.utils.Utils;

public class LineMarketView extends CustomMarketView {
    public int mMonth;
    public int mYear;
    private final TextView mTvData;
    private final TextView mTvDate;
    private LineMarketView.OnClickListener mListener;
    private boolean isYear;
    private int Type;

    public LineMarketView(Context context, int layoutResource) {
        super(context, layoutResource);
        mTvData = findViewById(R.id.tvData);
        mTvDate = findViewById(R.id.tvDate);
        DataBinding.setTypeFace(mTvData, Font.QUICKSAND_MEDIUM);
        DataBinding.setTypeFace(mTvDate, Font.QUICKSAND_BOLD);
        // Clicks before the first refreshContent are ignored, because mEntry is still null.
        setOnClickListener(view -> {
            if (mListener != null && mEntry != null) {
                mListener.onClick(view, mEntry);
            }
        });
    }

    private Entry mEntry;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mEntry = e;
        // The entry's data must be a SumAmountWithTypeEntry, or the cast throws.
        SumAmountWithTypeEntry entry = (SumAmountWithTypeEntry) e.getData();
        // Month mode parses the day subscript and moves days before the start day into the next
        // month: with mMonth 3 and start day 10, day 5 reads as month 4 and day 15 as month 3.
        String date = isYear ? entry.subscript + getContext().getString(R.string.text_month) : (mMonth + (Integer.parseInt(entry.subscript) < App.getINSTANCE().getStartDay() ? 1 : 0)) + getContext().getString(R.string.text_month) + entry.subscript + getContext().getString(R.string.text_day);
        String data = "";
        // Type -1 shows income minus outlay, 0 outlay and 1 income; any other value leaves the
        // text empty.
        switch (Type) {
            case -1:
                data = "结余:" + Utils.FormatBigDecimal(entry.incomeSumAmount.subtract(entry.outlaySumAmount));
                break;
            case 0:
                data = "支出: " + Utils.FormatBigDecimal(entry.outlaySumAmount);
                break;
            case 1:
                data = "收入: " + Utils.FormatBigDecimal(entry.incomeSumAmount);
                break;
        }
        mTvDate.setText(date);
        mTvData.setText(data);
        super.refreshContent(e, highlight);
    }

    public void setIsYear(boolean isYear) {
        this.isYear = isYear;
    }

    public void setMMonth(int mMonth) {
        this.mMonth = mMonth;
    }

    public void setMYear(int mYear) {
        this.mYear = mYear;
    }

    /**
     * Overload distinct from View.setOnClickListener; the view click set in the constructor
     * forwards here.
     */
    public void setOnClickListener(LineMarketView.OnClickListener listener) {
        this.mListener = listener;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * 图表上点击的监听器
     */
    public interface OnClickListener {
        /**
         * 条目点击监听器
         */
        void onClick(View view, Entry entry);
    }
}
