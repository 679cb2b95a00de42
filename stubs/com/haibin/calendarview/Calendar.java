// Stand-in for the haibin CalendarView library (com.haibin.calendarview.Calendar), written for this
// app: one day of the calendar with the scheme (mark) the app attaches to it.
package com.haibin.calendarview;

public class Calendar {

    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String lunar = "";
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** No lunar dates are computed by this stand-in; always "". */
    public String getLunar() {
        return lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    /** yyyyMMdd as a number, for comparing days. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    /** A copy of the given day with the flags for the shown month and today, and its scheme if marked. */
    static Calendar of(java.util.Calendar c, int shownMonth, int today, java.util.Map<String, Calendar> schemes) {
        Calendar d = new Calendar();
        d.year = c.get(java.util.Calendar.YEAR);
        d.month = c.get(java.util.Calendar.MONTH) + 1;
        d.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        d.currentMonth = d.month == shownMonth;
        d.currentDay = d.key() == today;
        Calendar s = schemes == null ? null : schemes.get(d.toString());
        if (s != null) {
            d.scheme = s.scheme;
            d.schemeColor = s.schemeColor;
        }
        return d;
    }

    /** yyyyMMdd, e.g. "20230305"; the app keys its scheme map by it. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
