// Stand-in for the haibin CalendarView library, written for this app: the one-week row (the week of
// the selected day) whose subclass draws each day. This stand-in's CalendarView shows only the month
// grid, so it does not create one.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context, 1);
    }

    @Override
    java.util.Calendar firstDay() {
        Calendar s = mDelegate.mSelected;
        return CalendarView.date(s.getYear(), s.getMonth(), s.getDay());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        super.onDraw(canvas);
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (isSelected) onDrawSelected(canvas, calendar, x, hasScheme);
        if (hasScheme) onDrawScheme(canvas, calendar, x);
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    protected abstract void onPreviewHook();

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
