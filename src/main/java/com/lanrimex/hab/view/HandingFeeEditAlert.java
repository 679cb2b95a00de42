/*
 * Shows a dialog for editing a handling fee amount and passes the entered value to a callback.
 * showAlert inflates and binds the layout, pre-fills the current fee, and builds an AlertDialog
 * with confirm and cancel buttons. Once the dialog is shown it opens the soft keyboard on the
 * amount field. The dialog's internal button handler is swapped by reflection before the dialog is
 * shown.
 */
package com.lanrimex.hab.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.DialogHandingFeeEditBinding;
import com.lanrimex.hab.utils.ButtonHandler;
import com.lanrimex.hab.utils.Utils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Objects;

public class HandingFeeEditAlert {

    public static final String TAG = "HandingFeeEditAlert";

    public interface HandingFeeEditListener {
        void onConfirm(BigDecimal newFee);
    }

    /**
     * The listener may be null, in which case confirming only dismisses the dialog.
     */
    public static void showAlert(FragmentActivity activity, BigDecimal handingFee, HandingFeeEditListener listener) {
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // Inflate the dialog's layout
        View view = inflater.inflate(R.layout.dialog_handing_fee_edit, null);


        final DialogHandingFeeEditBinding binding = DataBindingUtil.bind(view);
        // A null or zero fee leaves the field empty instead of showing 0. compareTo is used so
        // that values such as 0.00 also count as zero.
        if(handingFee != null  && handingFee.compareTo(new BigDecimal(0)) != 0){
            binding.amountEdit.setText(Utils.FormatBigDecimal(handingFee));
        }


        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(view)
                .setTitle("手续费")
                .setPositiveButton("确定", (dialog, whichButton) -> {

                    // Blank input confirms a fee of zero.
                    BigDecimal fee = new BigDecimal(0);
                    if(!Objects.requireNonNull(binding.amountEdit.getText()).toString().trim().equals("")){
                        String feeStr = Objects.requireNonNull(binding.amountEdit.getText()).toString().trim();
                        // Text that does not parse as a number confirms nothing.
                        try {
                            fee = new BigDecimal(feeStr);
                        } catch (NumberFormatException e) {
                            // Leaves both the callback and dismiss uncalled.
                            return;
                        }
                    }
                    if(listener != null){
                        listener.onConfirm(fee);
                    }

                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, whichButton) -> {
                    dialog.dismiss();
                })
                .create();

        // Focus and the keyboard request wait until the dialog is showing, because before then the
        // field has no window to take input.
        alertDialog.setOnShowListener( arg0 -> {
            binding.amountEdit.setFocusable(true);
            binding.amountEdit.setFocusableInTouchMode(true);
            binding.amountEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.amountEdit, InputMethodManager.SHOW_IMPLICIT);
        });

        // Replaces the mHandler field inside the dialog's mAlert object with a ButtonHandler bound
        // to this dialog. If either field is missing, the exception is ignored and the default
        // handler stays in place.
        try {
            Field field = alertDialog.getClass().getDeclaredField("mAlert");
            field.setAccessible(true);
            // 获得mAlert变量的值
            Object obj = field.get(alertDialog);
            field = obj.getClass().getDeclaredField("mHandler");
            field.setAccessible(true);
            // 修改mHandler变量的值，使用新的ButtonHandler类
            field.set(obj, new ButtonHandler(alertDialog));
        } catch (Exception e) {

        }

        alertDialog.show();
    }

}
