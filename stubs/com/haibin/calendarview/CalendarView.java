// Stand-in for the haibin CalendarView library, written for this app: a month calendar that keeps the
// selected day, the selectable range and the scheme marks, and tells its listeners when a day is
// selected (tap, page change or scroll call) and when the shown year changes. It shows one month grid,
// drawn by the MonthView subclass named by the month_view attribute; a long horizontal swipe on it
// pages months, and the year view is a plain list of the year's months.
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class CalendarView extends FrameLayout {

    private final MonthView mMonthView;
    private final int mToday = key(java.util.Calendar.getInstance());
    private int mMin = 19000101;
    private int mMax = 20991231;
    private Map<String, Calendar> mSchemes;
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearChangeListener;
    int mShownYear = mToday / 10000;
    int mShownMonth = mToday / 100 % 100;
    Calendar mSelected = day(date(mShownYear, mShownMonth, mToday % 100));

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, com.lanrimex.hab.R.styleable.CalendarView);
        String monthView = a.getString(com.lanrimex.hab.R.styleable.CalendarView_month_view);
        a.recycle();
        try {
            mMonthView = (MonthView) Class.forName(monthView).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("month_view: " + monthView, e);
        }
        mMonthView.mDelegate = this;
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** Marks: the map's keys are the days' toString (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        mMonthView.invalidate();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = minYear * 10000 + minMonth * 100 + minDay;
        mMax = maxYear * 10000 + maxMonth * 100 + maxDay;
        mMonthView.invalidate();
    }

    public void scrollToCurrent() {
        scrollToCalendar(mToday / 10000, mToday / 100 % 100, mToday % 100);
    }

    /** Shows the day's month and selects it; a day outside the range is ignored. */
    public void scrollToCalendar(int year, int month, int day) {
        if (isInRange(year * 10000 + month * 100 + day)) select(year, month, day, false);
    }

    public void scrollToNext() {
        showMonth(mShownYear, mShownMonth + 1);
    }

    public void scrollToPre() {
        showMonth(mShownYear, mShownMonth - 1);
    }

    /** Lists the year's months; picking one shows it. */
    public void showYearSelectLayout(final int year) {
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) months[i] = year + "年" + (i + 1) + "月";
        new AlertDialog.Builder(getContext()).setItems(months, (dialog, which) -> showMonth(year, which + 1)).show();
    }

    /** Shows a month (if any of it is in range) and selects today in it, else its first day in range. */
    private void showMonth(int year, int month) {
        java.util.Calendar c = date(year, month, 1);
        int first = key(c);
        c.add(java.util.Calendar.MONTH, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -1);
        int last = key(c);
        if (last < mMin || first > mMax) return;
        int pick = mToday >= first && mToday <= last ? mToday : first;
        pick = Math.min(Math.max(pick, mMin), mMax);
        select(pick / 10000, pick / 100 % 100, pick % 100, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        boolean yearChanged = year != mShownYear;
        mShownYear = year;
        mShownMonth = month;
        mSelected = day(date(year, month, day));
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, isClick);
        if (yearChanged && mYearChangeListener != null) mYearChangeListener.onYearChange(year);
    }

    void onDayClick(Calendar calendar) {
        if (isInRange(calendar.key())) {
            select(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
        } else if (mSelectListener != null) {
            mSelectListener.onCalendarOutOfRange(calendar);
        }
    }

    boolean isInRange(int key) {
        return key >= mMin && key <= mMax;
    }

    boolean isSelected(Calendar calendar) {
        return calendar.key() == mSelected.key();
    }

    Calendar day(java.util.Calendar c) {
        return Calendar.of(c, mShownMonth, mToday, mSchemes);
    }

    static java.util.Calendar date(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    private static int key(java.util.Calendar c) {
        return c.get(java.util.Calendar.YEAR) * 10000 + (c.get(java.util.Calendar.MONTH) + 1) * 100
                + c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
