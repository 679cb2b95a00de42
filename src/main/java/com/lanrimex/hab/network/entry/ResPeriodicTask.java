/*
 * Holds one recurring bookkeeping task as the server sends it, with its classification attached,
 * and turns its period and timestamp fields into display text. getProcess describes the schedule
 * from period and start_at and appends the run count. getStatus finds the next run by starting
 * from last_exec_at, or from start_at when the task has never run, and adding one period. It
 * reports the task as done when all_complete is set, when a one-off task has run today or later,
 * or when the next run falls after end_at. Timestamps are seconds since the epoch and are
 * multiplied by 1000 to build a Date.
 */
package com.lanrimex.hab.network.entry;

import android.text.TextUtils;

import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class ResPeriodicTask implements Serializable {


    /**
     * May be null; classificationIcon and classificationName then return 0 and an empty string.
     */
    public ClassificationEntry classification;

    public long id;
    public long user_id;
    public long book_id;
    public long classification_id;
    public int type;
    public long from_account_id;
    public long to_account_id;
    public BigDecimal amount;
    public BigDecimal handling_fee;
    public String remark;

    /**
     * Both methods handle only "once", "1day", "1week", "1month", "3month", "6month" and "1year";
     * any other value matches no case.
     */
    public String period;
    /**
     * start_at, end_at and last_exec_at are in seconds. A last_exec_at of 0 means the task has
     * never run, and an end_at of 0 means it has no end.
     */
    public long start_at;
    public long end_at;
    public long last_exec_at;
    public long exec_num;
    public boolean all_complete;
    public long updated_at;


    /**
     * Looks up a resource id from the classification's icon name through Utils.getResId.
     */
    public int classificationIcon(){
        if(classification!=null)
            return Utils.getResId(classification.icon);
        else
            return 0;
    }

    public String classificationName(){
        if(classification!=null)
            return classification.name;
        else
            return "";
    }


    public String getProcess() {
        String process = "";
        // For a period with no case, no schedule text is added and only the run-count suffix
        // remains.
        switch (period) {
            case "once":
                process += "执行一次";
                break;
            case "1day":
                process += "每天执行";
                break;
            case "1week":
                // A weekly task runs on the weekday of start_at. Monthly, quarterly and
                // half-yearly tasks use its day of the month, and a yearly task uses its month and
                // day.
                process += "每周" + com.lanrimex.hab.utils.DateUtils.getWeekdayStr(new Date(start_at * 1000)) + "执行";
                break;
            case "1month":
                process += "每月" + com.lanrimex.hab.utils.DateUtils.date2Day(new Date(start_at * 1000)) + "日执行";
                break;
            case "3month":
                process += "每季度" + com.lanrimex.hab.utils.DateUtils.date2Day(new Date(start_at * 1000)) + "日执行";
                break;
            case "6month":
                process += "每半年" + com.lanrimex.hab.utils.DateUtils.date2Day(new Date(start_at * 1000)) + "日执行";
                break;
            case "1year":
                process += "每年" + com.lanrimex.hab.utils.DateUtils.date2MonthDay(new Date(start_at * 1000)) + "执行";
                break;
        }

        // For example, period "1day" with exec_num 3 gives "每天执行,已执行3次".
        process += ",已执行" + exec_num + "次";

        return process;
    }

    public String getStatus() {
        String status = "";
        if (all_complete) {
            status = "执行完毕";
        } else {
            // start of today shifted by eight hours, in seconds
            long now_todaystart= (com.lanrimex.hab.utils.DateUtils.getDayStart(com.lanrimex.hab.utils.DateUtils.getCurrentYear(),
                    com.lanrimex.hab.utils.DateUtils.getCurrentMonth(),
                    com.lanrimex.hab.utils.DateUtils.getCurrentDay()).getTime() + 28800000)/1000;


            // With no run yet, the calendar stays at start_at, so the first run date is shown as
            // the next one.
            Calendar calendar = Calendar.getInstance();
            if (last_exec_at == 0) {
                calendar.setTime(new Date(start_at*1000));
            } else {
                calendar.setTime(new Date(last_exec_at*1000));
            }
            switch (period) {
                case "once":
                    // A one-off task whose last run is at or after the shifted start of today
                    // counts as finished. Otherwise the status stays empty and the calendar date
                    // is shown unchanged.
                    if (last_exec_at >= now_todaystart) {
                        status = "执行完毕";
                    } else {
                        status = "";
                    }
                    break;
                case "1day":
                    // The period is added only after at least one run. Calendar.add clamps the
                    // day, so a monthly task last run on 31 January moves to the last day of
                    // February.
                    if (last_exec_at > 0) {
                        calendar.add(Calendar.DATE, 1);
                    }
                    break;
                case "1week":
                    if (last_exec_at > 0) {
                        calendar.add(Calendar.DATE, 7);
                    }
                    break;
                case "1month":
                    if (last_exec_at > 0) {
                        calendar.add(Calendar.MONTH, 1);
                    }
                    break;
                case "3month":
                    if (last_exec_at > 0) {
                        calendar.add(Calendar.MONTH, 3);
                    }
                    break;
                case "6month":
                    if (last_exec_at > 0) {
                        calendar.add(Calendar.MONTH, 6);
                    }
                    break;
                case "1year":
                    if (last_exec_at > 0) {
                        calendar.add(Calendar.YEAR, 1);
                    }
                    break;
            }

            // Checked after the switch, so it can override the one-off case. The comparison is
            // strict: a next run at exactly end_at is still shown as upcoming.
            if(end_at>0 && calendar.getTimeInMillis()/1000>end_at){
                status="执行完毕";
            }

            // An empty status means no branch marked the task finished. The calendar date is then
            // shown as the next run, with its weekday.
            if (TextUtils.equals(status, "")) {
                status = "下次将于" + com.lanrimex.hab.utils.DateUtils.date2String(calendar.getTime(), com.lanrimex.hab.utils.DateUtils.YEAR_MONTH_DAY_FORMAT)
                        + "(周" + com.lanrimex.hab.utils.DateUtils.getWeekdayStr(calendar.getTime())
                        + ")执行";
            }
        }

        return status;
    }
}
