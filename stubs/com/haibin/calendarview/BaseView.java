// Stand-in for the haibin CalendarView library, written for this app: the common part of MonthView
// and WeekView. It holds the paints and cell sizes the app's day drawers use, lists the days shown
// (7 per row, weeks start on Sunday), and turns taps into day clicks and long swipes into pages.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class BaseView extends View {

    CalendarView mDelegate;
    private final int mRows;
    private float mDownX;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333, 14);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB, 14);
    protected Paint mCurDayTextPaint = textPaint(0xFFE53935, 14);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333, 14);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xFF999999, 10);
    protected Paint mSelectedPaint = textPaint(0x22000000, 0);

    BaseView(Context context, int rows) {
        super(context);
        mRows = rows;
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - m.descent + (m.descent - m.ascent) / 2;
    }

    private Paint textPaint(int color, int sp) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    /** A day of the first row shown; the row starts on the Sunday on or before it. */
    abstract java.util.Calendar firstDay();

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar.key());
    }

    private List<Calendar> days() {
        java.util.Calendar c = firstDay();
        // Row starts are fixed to Sunday here, while the library's week_start_with setting can
        // also start weeks on Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < mRows * 7; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            list.add(mDelegate.day(c));
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        setMeasuredDimension(width, mRows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) return;
        List<Calendar> days = days();
        for (int i = 0; i < days.size(); i++) {
            Calendar c = days.get(i);
            drawDay(canvas, c, i % 7 * mItemWidth, i / 7 * mItemHeight, c.hasScheme(), mDelegate.isSelected(c));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDelegate == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            int col = (int) (event.getX() / Math.max(mItemWidth, 1));
            int index = (int) (event.getY() / mItemHeight) * 7 + col;
            // Here the day view itself turns a horizontal swipe longer than a quarter of its width
            // into a month change, whereas the library places its month and week views in view
            // pagers that do the paging.
            if (Math.abs(dx) > getWidth() / 4f) {
                if (dx < 0) mDelegate.scrollToNext();
                else mDelegate.scrollToPre();
            } else if (col < 7 && index >= 0 && index < mRows * 7) {
                mDelegate.onDayClick(days().get(index));
            }
        }
        return true;
    }
}
