/*
 * Draws each day cell of a single-row week strip for the calendar library's WeekView, using the
 * same layout as the month cells: day number, then lunar text or the expense and income amounts
 * from the scheme string. Cells are positioned only by their x offset, so every vertical position
 * is measured from the row top at 0. The constructor prepares the amount paints, applies the
 * preferred font and sets the selection inset. onDrawScheme and onPreviewHook do nothing.
 */
package com.lanrimex.hab.ui.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;

/**
 * 周视图
 *
 */
public class IndexWeekView extends WeekView {

    /**
     * Amount paints, 9dp in size and coloured from the expense and income colour resources.
     */
    private Paint outlayPaint = new Paint();
    private Paint incomePaint = new Paint();


    /**
     * Selection inset in pixels, taken from 4dp.
     */
    private int mPadding;

    public IndexWeekView(Context context) {
        super(context);
        outlayPaint.setColor(getResources().getColor(R.color.typeOutlay));
        outlayPaint.setTextSize(dipToPx(getContext(), 9f));
        outlayPaint.setTextAlign(Paint.Align.CENTER);
        outlayPaint.setAntiAlias(true);

        incomePaint.setColor(getResources().getColor(R.color.typeIncome));
        incomePaint.setTextSize(dipToPx(getContext(), 9f));
        incomePaint.setTextAlign(Paint.Align.CENTER);
        incomePaint.setAntiAlias(true);
        // Must come after setTextSize, because the font branches change the size already set.
        paintSetTypeface();

        mPadding = dipToPx(getContext(), 4f);
    }

    /**
     * Rounds dp to the nearest pixel: 4dp at density 3 gives 12 + 0.5 = 12.5, truncated to 12.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Highlights the selected day with a filled rectangle inset mPadding from the cell. Top and
     * bottom come from the row height alone because the week view passes no y offset.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding, mSelectedPaint);
        return true;
    }

    /**
     * 绘制文本
     *
     * @param canvas      canvas
     * @param calendar    日历calendar
     * @param x           日历Card x起点坐标
     * @param hasScheme   是否有标记
     * @param isSelected  是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // top is negative, so the day number sits a sixth of the row height above the text
        // baseline: -16 for a 96 px row.
        int cx = x + mItemWidth / 2;
        int top = -mItemHeight / 6;
        boolean isInRange = isInRange(calendar);

        if (hasScheme) {
            // Here only isInRange chooses between the scheme paint and the other-month paint. The
            // current-month test used by the month view is not applied.
            canvas.drawText(
                    String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint :
                            isInRange ? mSchemeTextPaint : mOtherMonthTextPaint
            );
            // Expects "outlay,income". An empty or wrongly split scheme stops after the day
            // number, and a non-numeric part makes BigDecimal throw.
            String scheme = calendar.getScheme();
            if (TextUtils.equals("", scheme)) return;
            String[] ls = scheme.split(",");
            if (ls.length != 2) return;
            BigDecimal outlay = new BigDecimal(ls[0]);
            BigDecimal income = new BigDecimal(ls[1]);
            // Zero in any scale, such as 0.00, compares equal to 0, so that day shows lunar text
            // like an unmarked day.
            if (outlay.compareTo(new BigDecimal(0)) == 0 && income.compareTo(new BigDecimal(0)) == 0) {
                // 如果 是0的话则同其他没有标记到的日期一致
                canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mCurMonthLunarTextPaint);
                return;
            }

            // Two positive amounts sit either side of the middle line. For a 96 px row,
            // mItemHeight / 10 is 9, so expense is drawn at baseline - 3 and income at baseline +
            // 21.
            if (outlay.compareTo(new BigDecimal(0)) > 0 && income.compareTo(new BigDecimal(0)) > 0) {
                // 如果都 有值的话则 一行显示一个
                canvas.drawText(Utils.FormatBigDecimal(outlay), cx, mTextBaseLine +  mItemHeight / 10 - 12.f, outlayPaint);
                canvas.drawText(Utils.FormatBigDecimal(income), cx, mTextBaseLine + 24.f + mItemHeight / 10 - 12.f, incomePaint);

            } else {
                // A single positive amount takes the middle line alone, and negative values are
                // skipped.
                if (outlay.compareTo(new BigDecimal(0)) > 0) {
                    canvas.drawText(Utils.FormatBigDecimal(outlay), cx, mTextBaseLine +  mItemHeight / 10, outlayPaint);
                }
                if (income.compareTo(new BigDecimal(0)) > 0) {
                    canvas.drawText(Utils.FormatBigDecimal(income), cx, mTextBaseLine + mItemHeight / 10, incomePaint);
                }
            }

        } else {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            isInRange ?
                                    mCurMonthTextPaint : mOtherMonthTextPaint);


            // A day without a scheme shows lunar text one tenth of the row height below the
            // baseline.
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }

    @Override
    protected void onPreviewHook() {

    }

    /**
     * Applies the same font rule as the month view. Teko loads teko_normal.ttf at full size,
     * quicksand loads quicksand_medium.ttf one pixel smaller, and any other stored value only
     * lowers the size by one pixel. Repeated calls keep lowering the size for non-teko choices.
     */
    public void paintSetTypeface() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String font = sharedPreferences.getString("digital_font", "teko");
        switch (font) {
            case "teko":
                outlayPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "teko_normal.ttf"));
                incomePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "teko_normal.ttf"));
                break;
            case "quicksand":
                outlayPaint.setTextSize(outlayPaint.getTextSize() - 1.0f);
                outlayPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "quicksand_medium.ttf"));
                incomePaint.setTextSize(incomePaint.getTextSize() - 1.0f);
                incomePaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "quicksand_medium.ttf"));
                break;
            default:
                outlayPaint.setTextSize(outlayPaint.getTextSize() - 1.0f);
                incomePaint.setTextSize(incomePaint.getTextSize() - 1.0f);
                break;
        }
    }
}
