/*
 * Splits a list of records into display rows and running sums. Converter walks the records once,
 * starting a header row whenever a record falls into a different period than the one before it,
 * and adds each record's outlay and income both to that header and to the overall totals.
 * groupStart and groupEnd give a period's first instant and its last millisecond, based on
 * groupByDay and startDay. Those settings must therefore be made before Converter runs. The
 * results stay in sectionEntries and total until the next call.
 */
package com.lanrimex.hab.database.converter;

import com.lanrimex.hab.App;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 账单分组: turns a list of records (newest first) into header and record rows, one header per
 * month (from the start day) or per day, and sums outlay and income the way the timeline does.
 */
public class ConverterRecords {
    /**
     * When true, each period is one calendar day instead of a month-long span that begins on
     * startDay.
     */
    private boolean groupByDay;
    /**
     * When true no header rows are made, so header stays null in Converter and only the overall
     * total is summed.
     */
    private boolean noGroup;
    /**
     * Day of month a monthly period begins on. A value above a month's length is cut to that
     * month's last day by groupStart and groupEnd.
     */
    private int startDay = App.getINSTANCE().getStartDay();

    /**
     * Replaced by a new list on every Converter call; the getter hands out this list itself.
     */
    private List<SectionEntry> sectionEntries = new ArrayList<>();
    /**
     * Null until Converter has run once.
     */
    private RecordTotalEntry total;

    public void setGroupByDay(boolean groupByDay) {
        this.groupByDay = groupByDay;
    }

    // 不分组，只有账单
    public void setNoGroup(boolean noGroup) {
        this.noGroup = noGroup;
    }

    // 每月从第几日开始算，例如信用卡的出账日
    public ConverterRecords setStartDay(int startDay) {
        // Values below 1 become 1, so 0 or -5 give 1. No upper clamp is needed, because later uses
        // take the minimum with the month's day count.
        this.startDay = Math.max(startDay, 1);
        return this;
    }

    /**
     * Records of one period must be adjacent in the input, because a header is only compared with
     * the previous record's header. An empty list gives no rows and a total of 0 records with zero
     * sums.
     */
    public void Converter(List<RecordWithClassificationEntry> records) {
        sectionEntries = new ArrayList<>();
        BigDecimal totalOutlay = new BigDecimal(0);
        BigDecimal totalIncome = new BigDecimal(0);
        SumAmountWithTypeEntry header = null;
        for (RecordWithClassificationEntry record : records) {
            if (!noGroup) {
                Date start = groupStart(record.billingAt);
                // Date.equals compares milliseconds, so records in the same period get equal
                // starts and share one header.
                if (header == null || !header.startTime.equals(start)) {
                    header = new SumAmountWithTypeEntry();
                    header.startTime = start;
                    header.endTime = groupEnd(start);
                    header.startDay = startDay;
                    header.outlaySumAmount = new BigDecimal(0);
                    header.incomeSumAmount = new BigDecimal(0);
                    // The header row is added before its records. Its sums keep growing as later
                    // records of the period arrive, because the row holds this same object.
                    sectionEntries.add(new SectionEntry(true, header));
                }
            }
            BigDecimal outlay = new BigDecimal(0);
            BigDecimal income = new BigDecimal(0);
            // Types other than 0, 1 and 2 add nothing to the sums, but they still get a row and
            // still count in the total.
            switch (record.type) {
                case 0:
                    // Reimbursable records are not outlay; refunds are taken off.
                    if (record.reimbursement == 0) {
                        // Example: an amount of 100 with a refundAmount of 30 adds 70 to outlay.
                        outlay = record.amount.subtract(record.refundAmount);
                    }
                    break;
                case 1:
                    income = record.amount;
                    break;
                case 2:
                    // Only the handling fee of a transfer counts: positive is outlay, negative income.
                    if (Utils.compareToZero(record.handlingFee) > 0) {
                        outlay = record.handlingFee;
                    } else if (Utils.compareToZero(record.handlingFee) < 0) {
                        // Example: a fee of -5 adds 5 to income.
                        income = record.handlingFee.abs();
                    }
                    break;
            }
            if (header != null) {
                header.outlaySumAmount = header.outlaySumAmount.add(outlay);
                header.incomeSumAmount = header.incomeSumAmount.add(income);
            }
            totalOutlay = totalOutlay.add(outlay);
            totalIncome = totalIncome.add(income);
            sectionEntries.add(new SectionEntry(false, record));
        }
        // The count covers every record, including those that added nothing to the sums.
        total = new RecordTotalEntry(records.size(), totalOutlay, totalIncome);
    }

    // 所在分组的开始时间: the day, or the month period that starts on startDay
    private Date groupStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (groupByDay) {
            return DateUtils.getDayStart(year, month, day);
        }
        // With startDay 10, 5 March comes before day 10, so it belongs to the period that began in
        // February. With startDay 31 in a 28-day February, 27 February moves back to January,
        // while 28 February opens its own period.
        if (day < Math.min(startDay, DateUtils.getDayCount(year, month))) {
            // The day goes to 1 before stepping back so that only the year and month carry over;
            // the month stays 1-based from here on, as DateUtils receives it.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, -1);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
        }
        // Example: startDay 10 and 5 March give 10 February at the start of the day; startDay 31
        // and 27 February give 31 January.
        return DateUtils.getDayStart(year, month, Math.min(startDay, DateUtils.getDayCount(year, month)));
    }

    private Date groupEnd(Date start) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        if (groupByDay) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } else {
            // Moves to the start of the next period. For startDay 10 and a start of 10 February,
            // this lands on 10 March at the start of the day.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            calendar.setTime(DateUtils.getDayStart(year, month, Math.min(startDay, DateUtils.getDayCount(year, month))));
        }
        // Stepping back one millisecond makes the end inclusive, for example 9 March 23:59:59.999,
        // so it never equals the next period's start.
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public List<SectionEntry> getSectionEntries() {
        return sectionEntries;
    }

    public RecordTotalEntry getTotal() {
        return total;
    }
}
