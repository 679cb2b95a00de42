/*
 * Home-screen widget provider that, on each update, sums today's records of the current book and
 * writes income, outlay and balance into every placed instance of the widget. onUpdate first
 * builds a window from local midnight to one millisecond before the next midnight. It then reads
 * the day's per-type sums synchronously through RecordDao and folds them into two totals. Finally
 * it fills one RemoteViews per widget id with the same numbers and a click intent that opens
 * RecordActivity.
 */
package com.lanrimex.hab;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Home-screen widget (daily_i_e_widget): today's income, outlay and balance of the current book,
 * and an add button that opens RecordActivity. BaseActivity.updateAppWidget asks it to refresh.
 */
public class DailyIEWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Zeroing hour through millisecond turns the current time into today's local midnight,
        // e.g. 14:35:12.345 becomes 00:00:00.000 of the same day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date start = calendar.getTime();
        // One day later minus one millisecond gives 23:59:59.999 today, so the range covers the
        // whole day without reaching tomorrow's midnight.
        calendar.add(Calendar.DATE, 1);
        Date end = new Date(calendar.getTimeInMillis() - 1);
        // blockingFirst waits on the calling thread for the first emission of the query stream, so
        // the widget shows one snapshot and does not keep listening.
        List<SumAmountEntry> data = AppDatabase.getInstance().recordDao()
                .getDaySumAmount(App.getINSTANCE().getBookId(), start, end).blockingFirst();
        // Type 0 is outlay and type 1 income; transfers add only their handling fees, as the
        // year overview counts them.
        BigDecimal outlay = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        for (SumAmountEntry entry : data) {
            if (entry.type == 0) {
                outlay = outlay.add(entry.sumAmount);
            } else if (entry.type == 1) {
                income = income.add(entry.sumAmount);
            } else {
                outlay = outlay.add(entry.sumOutlayHandlingFee);
                // abs makes the income-side fee count as a positive amount whatever sign it was
                // stored with.
                income = income.add(entry.sumIncomeHandlingFee.abs());
            }
        }
        // One PendingIntent is shared by every widget id. FLAG_UPDATE_CURRENT refreshes an
        // existing matching intent, and FLAG_IMMUTABLE keeps senders from altering it.
        PendingIntent add = PendingIntent.getActivity(context, 0, new Intent(context, RecordActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.daily_i_e_widget);
            views.setTextViewText(R.id.income, Utils.FormatBigDecimal(income));
            views.setTextViewText(R.id.outlay, Utils.FormatBigDecimal(outlay));
            // Balance is income minus outlay, e.g. 200 income and 350 outlay show -150.
            views.setTextViewText(R.id.balance, Utils.FormatBigDecimal(income.subtract(outlay)));
            views.setOnClickPendingIntent(R.id.add_button, add);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
