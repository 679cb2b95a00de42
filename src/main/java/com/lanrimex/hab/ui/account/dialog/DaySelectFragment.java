/*
 * Shows a picker dialog for one day number and hands the result back to the hosting activity.
 * newInstance packs a request type, a title and the current day into the arguments. onCreateDialog
 * reads them back and binds this fragment as the layout's click handler. A tap ends in selectDay,
 * which parses the tapped text, updates the binding and dismisses. The host receives the type and
 * day through ConfirmListener when the fragment is destroyed, so it hears about every close, not
 * only about a tap.
 */
package com.lanrimex.hab.ui.account.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.DialogDaySelectBinding;

import java.util.Objects;

public class DaySelectFragment extends DialogFragment {
    public static final String TAG = DaySelectFragment.class.getSimpleName();
    public static final String Title = "Title";
    public static final String Type = "Type";
    private DialogDaySelectBinding mBinding;
    private ConfirmListener listener;
    private int type;
    private int day;

    public DaySelectFragment() {
    }

    public static DaySelectFragment newInstance(int type, String title, int day) {
        DaySelectFragment dialogFragment = new DaySelectFragment();
        Bundle args = new Bundle();
        args.putInt(Type, type);
        args.putString(Title, title);
        // The day is stored under the TAG string as its key, and onCreateDialog reads it back with
        // that same key.
        args.putInt(TAG, day);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);

        try {
            // The host activity must implement ConfirmListener; any other host fails here, at
            // attach time.
            listener = (ConfirmListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must new ConfirmListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getArguments is non-null only when the fragment was built through newInstance.
        String title = getArguments().getString(Title);
        type = getArguments().getInt(Type);
        day = getArguments().getInt(TAG);
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view = inflater.inflate(R.layout.dialog_day_select, null);
        mBinding = DataBindingUtil.bind(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        mBinding.setHandlers(this);
        mBinding.setTitle(title);
        mBinding.setDay(day);

        // The window exists only after create, so these settings must follow it; they make the
        // dialog full width, centred, on a white background with no decor padding.
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.colorWhite);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onDestroy() {
        // This runs on every destroy, so closing without a tap reports back the day that was
        // passed in.
        if (listener != null) {
            listener.onConfirm(type, day);
        }

        super.onDestroy();
    }

    public void selectDay(View view) {
        // The tapped view must be a TextView holding a whole number, so text "15" gives day 15;
        // any other text throws NumberFormatException.
        day = Integer.valueOf(((TextView) view).getText().toString());
        mBinding.setDay(day);
        dismiss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // 显示前先移除
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            // Any failure, including one from super.show, is only printed, so the dialog may
            // simply not appear.
            e.printStackTrace();
        }
    }

    public interface ConfirmListener {
        void onConfirm(int type, int day);
    }
}
