/*
 * Shows a dialog in which the user picks a start date and an end date, then passes the pair to a
 * listener. The data binding holds the current choices, which start as the passed dates and may be
 * null. Each date field's click opens a date picker seeded from its own Calendar, and the picked
 * date updates both that Calendar and the binding. The confirm button reads the dates back from
 * the binding and checks them, and only then calls the listener and dismisses the dialog.
 */
package com.lanrimex.hab.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.DialogDateIntervalBinding;
import com.lanrimex.hab.utils.ButtonHandler;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Tips;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class CustomDateIntervalAlert {
    public static final String TAG = "CustomDateIntervalAlert";


    private static final String TAG_START_DATE_PICKER_DIALOG = "startDatePickerDialog";
    private static final String TAG_END_DATE_PICKER_DIALOG = "endDatePickerDialog";

    public interface CustomDateIntervalListener {

        void onConfirm(Date startDate, Date endDate);

    }

    /**
     * context must be a FragmentActivity, because both pickers are shown through its support
     * fragment manager.
     */
    public static void showAlert(FragmentActivity context, Date startDate, Date endDate, CustomDateIntervalListener listener) {
        LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View dialogView = layoutInflater.inflate(R.layout.dialog_date_interval, null);

        final Calendar startCalendar = Calendar.getInstance();
        final Calendar endCalendar = Calendar.getInstance();

        DialogDateIntervalBinding binding = DataBindingUtil.bind(dialogView);

        // The calendars only seed the pickers. A null date seeds its picker with the current time
        // while the binding keeps null, so the confirm check still asks for a choice.
        startCalendar.setTime(startDate != null ? startDate : new Date());
        endCalendar.setTime(endDate != null ? endDate : new Date());

        binding.setStartDate(startDate);
        binding.setEndDate(endDate);

        binding.startDate.setOnClickListener(v -> {
            DatePickerDialog startPicker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                // monthOfYear is 0-based, as in Calendar, so 1 is added before calling DateUtils.
                // The start is taken at the start of its day and the end, below, at the end of its
                // day, so picking the same day for both passes the order check.
                startCalendar.setTime(DateUtils.getDayStart(year, monthOfYear + 1, dayOfMonth));
                binding.setStartDate(DateUtils.getDayStart(year, monthOfYear + 1, dayOfMonth));
            }, startCalendar);

            // Today is the latest date the picker allows, so neither date can be in the future.
            startPicker.setMaxDate(Calendar.getInstance());
            startPicker.show(context.getSupportFragmentManager(), TAG_START_DATE_PICKER_DIALOG);
        });
        binding.endDate.setOnClickListener(v -> {
            DatePickerDialog endPicker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                endCalendar.setTime(DateUtils.getDayEnd(year, monthOfYear + 1, dayOfMonth));
                binding.setEndDate(DateUtils.getDayEnd(year, monthOfYear + 1, dayOfMonth));
            }, endCalendar);
            endPicker.setMaxDate(Calendar.getInstance());
            endPicker.show(context.getSupportFragmentManager(), TAG_END_DATE_PICKER_DIALOG);
        });

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle("自定义日期")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    // Each failed check shows a tip and returns before dismiss is reached, and the
                    // listener is not called.
                    if (binding.getStartDate() == null) {
                        Tips.show("请选择起始日期");
                        return;
                    }
                    if (binding.getEndDate() == null) {
                        Tips.show("请选择结束日期");
                        return;
                    }
                    // Only a start strictly after the end is rejected; equal dates are accepted.
                    if (binding.getStartDate().after(binding.getEndDate())) {
                        Tips.show("起始日期要在结束日期之前");
                        return;
                    }
                    if (listener != null) {
                        listener.onConfirm(binding.getStartDate(), binding.getEndDate());
                    }
                    dialogInterface.dismiss();
                })
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create();

        // Reflection reads the dialog's private mAlert field, then that object's private mHandler
        // field, and puts a ButtonHandler built around this dialog there. Any exception, such as a
        // missing field, is swallowed, and the dialog is then shown with its default handler.
        try {
            // set AlertDialog from base class to the the custom, ButtonHandler class
            Field field = dialog.getClass().getDeclaredField("mAlert");
            field.setAccessible(true);

            // Get the alert controller from AlertDialog class using the reflected mAlert member
            Object maybeAlertController = field.get(dialog);

            // reflect the buttons handler class
            Field field2 = maybeAlertController.getClass().getDeclaredField("mHandler");
            field2.setAccessible(true);

            // create our custom event handler and pass it the Dialog so we'll have access to it to dismiss it on an event
            // set our custom handler to the AlertController
            field2.set(maybeAlertController, new ButtonHandler(dialog));
        } catch (Exception ex) {
            // fail silent
        }

        dialog.show();
    }

}
