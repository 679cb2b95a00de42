/*
 * Builds Date boundaries and date strings in the device's default time zone. Every boundary goes
 * through getDateWithTime, which clears a Calendar and converts 1-based months to Calendar's
 * 0-based ones. Because Calendar is lenient, overflowing or zero fields roll into neighbouring
 * units. The period-end helpers rely on this: they add one day, month or year and step back 1 ms.
 * The string helpers taking a Date use date2String or check for null, so a null Date yields "".
 */
package com.lanrimex.hab.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: months are 1-based everywhere; a period ends at the last millisecond of its last day.
 */
public class DateUtils {
    public static final String FORMAT = "yyyy年M月";
    public static final String TIME_FORMAT_MONTH = "M";
    public static final String TIME_FORMAT_YEAR = "yyyy";
    public static final String YEAR_MONTH_DAY_FORMAT = "yyyy年M月d日";
    public static final String YEAR_MONTH_DAY_FORMAT_DOT = "yyyy.MM.dd";

    /**
     * Indexed by DAY_OF_WEEK minus one, since Calendar counts Sunday as 1 and Saturday as 7.
     */
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH is 0-based, so January reads 0 and is returned as 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    // 当前时间
    public static Date getTodayDate() {
        return new Date();
    }

    public static Date getDate(int year, int month, int day) {
        return getDateWithTime(year, month, day, 0, 0, 0);
    }

    public static Date getDateWithTime(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so equal arguments give equal Dates.
        // Without it, the current time's milliseconds would remain.
        calendar.clear();
        // Example: month 0 means December of year minus one, and day 32 of January means 1
        // February.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    public static Date getDayStart(int year, int month, int day) {
        return getDate(year, month, day);
    }

    public static Date getDayEnd(int year, int month, int day) {
        // Example: getDayEnd(2021, 1, 31) builds 2021-02-01 00:00:00.000 and subtracts 1 ms,
        // giving 2021-01-31 23:59:59.999.
        return new Date(getDate(year, month, day + 1).getTime() - 1);
    }

    public static Date getMonthStart(int year, int month) {
        return getDate(year, month, 1);
    }

    public static Date getMonthEnd(int year, int month) {
        // For December, month 13 rolls into January of the next year, so getMonthEnd(2021, 12)
        // ends at 2021-12-31 23:59:59.999.
        return new Date(getDate(year, month + 1, 1).getTime() - 1);
    }

    public static Date getYearStart(int year) {
        return getDate(year, 1, 1);
    }

    public static Date getYearEnd(int year) {
        return new Date(getDate(year + 1, 1, 1).getTime() - 1);
    }

    public static Date getCurrentMonthStart() {
        return getMonthStart(getCurrentYear(), getCurrentMonth());
    }

    public static Date getCurrentMonthEnd() {
        return getMonthEnd(getCurrentYear(), getCurrentMonth());
    }

    public static Date getLastMonthStart() {
        // In January this passes month 0, which rolls back to December of the previous year.
        return getMonthStart(getCurrentYear(), getCurrentMonth() - 1);
    }

    public static Date getLastMonthEnd() {
        return getMonthEnd(getCurrentYear(), getCurrentMonth() - 1);
    }

    public static Date getCurrentYearStart() {
        return getYearStart(getCurrentYear());
    }

    public static Date getCurrentYearEnd() {
        return getYearEnd(getCurrentYear());
    }

    // 例如 2021年5月
    public static String getCurrentYearMonth() {
        return date2String(new Date(), FORMAT);
    }

    // 某月的天数
    public static int getDayCount(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // The result depends on the year for February: (2020, 2) gives 29 and (2021, 2) gives 28.
        calendar.setTime(getMonthStart(year, month));
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // 某年的天数
    public static int getYearMaxDays(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getYearStart(year));
        // 366 in a leap year such as 2020, otherwise 365.
        return calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
    }

    /**
     * Started days between two times, rounded up: a whole day from its start to its end is 1, a
     * 31-day month is 31.
     */
    public static int diffDays(Date start, Date end) {
        // A negative span rounds toward zero, so an end 36 hours before start gives -1.
        return (int) Math.ceil((end.getTime() - start.getTime()) / 86400000.0);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        // Both dates are formatted in the default time zone, so equality means the same calendar
        // day there, not a 24-hour span.
        return date2String(date1, "yyyyMMdd").equals(date2String(date2, "yyyyMMdd"));
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        return date2String(date1, "yyyyMM").equals(date2String(date2, "yyyyMM"));
    }

    // A null date gives "", as data binding passes null before its data is set.
    public static String date2String(Date date, String pattern) {
        // A new SimpleDateFormat is made per call because instances are not thread-safe and cannot
        // be shared.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String date2Day(Date date) {
        return date2String(date, "d");
    }

    public static String date2Month(Date date) {
        return date2String(date, "M月");
    }

    public static String date2MonthDay(Date date) {
        return date2String(date, "M月d日");
    }

    public static String getYearStr(int year) {
        return year + "年";
    }

    public static String getMonthStr(int year, int month) {
        return month + "月";
    }

    // 星期几，如 "一"
    public static String getWeekdayStr(Date date) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Example: a Monday has DAY_OF_WEEK 2 and maps to "一".
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    // 今天、昨天，其余为 5月1日 (今年) 或 2020年5月1日
    public static String getWordDate(Date date) {
        Date today = new Date();
        if (isSameDay(date, today)) {
            return "今天";
        }
        // Yesterday means the calendar day containing the moment exactly 86,400,000 ms before now.
        if (isSameDay(date, new Date(today.getTime() - 86400000L))) {
            return "昨天";
        }
        // A null date fails both day checks and then formats to "" through date2String.
        return date2String(date, date2String(date, "yyyy").equals(date2String(today, "yyyy")) ? "M月d日" : YEAR_MONTH_DAY_FORMAT);
    }

    public static String getWordDateFromTimestamp(Long timestamp) {
        // A boxed Long lets a missing timestamp give "" rather than throw on unboxing.
        return timestamp == null ? "" : date2String(new Date(timestamp), YEAR_MONTH_DAY_FORMAT);
    }

    public static String getWordTime(Date date) {
        // HH is the 24-hour clock, so 2:05 pm shows as 14:05.
        return date2String(date, "HH:mm");
    }

    public static String getFullDate(Date date) {
        return date2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDayTime(Date date) {
        return date2String(date, "yyyy-MM-dd");
    }

    public static String getDayTimeByTS(long timestamp) {
        return getDayTime(new Date(timestamp));
    }

    public static String getMonthTime(Date date) {
        return date2String(date, FORMAT);
    }

    public static String getMonthDotTime(Date date) {
        // MM and dd pad to two digits: 5 March gives "03.05".
        return date2String(date, "MM.dd");
    }

    // 列表中账单的时间
    public static String getTimelineTime(Date date) {
        return date2String(date, "MM-dd HH:mm");
    }
}
