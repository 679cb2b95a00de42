/*
 * Shows a top-anchored dialog with a five-column grid of the last fifty years and reports the
 * tapped year to the host activity. newInstance stores the preselected year in the arguments.
 * onCreateDialog reads it, inflates and binds the layout, and then builds the adapter, so both the
 * binding and the year must be set before initAdapter runs. Tapping a cell calls the activity's
 * ConfirmListener and closes the dialog.
 */
package com.lanrimex.hab.ui.overview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.DialogYearSelectBinding;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.UIUtils;

import java.util.ArrayList;
import java.util.Objects;

public class SelectYearFragment extends DialogFragment {

    public static final String TAG = SelectYearFragment.class.getSimpleName();
    public final static String Type = "Type";

    public interface ConfirmListener {
        void onConfirm(int type);
    }

    private ConfirmListener listener;

    private DialogYearSelectBinding mBinding;

    private SelectYearAdapter adapter;
    ArrayList<Integer> data;


    private int year;

    /**
     * The year is stored under the TAG key and read back from getArguments in onCreateDialog.
     * Instances must therefore come from here or supply the same key.
     */
    public static SelectYearFragment newInstance(int year) {

        SelectYearFragment fragment = new SelectYearFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, year);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With current year Y, the list is Y, Y-1, ... Y-49, newest first, laid out as 10 rows of 5.
     * The tapped value is read from this same list by position and passed to onConfirm unchanged.
     */
    public void initAdapter() {
        data = new ArrayList<>();
        int currentYear = DateUtils.getCurrentYear();
        for (int i = 0; i < 50; i++) {
            data.add(currentYear - i);
        }
        adapter = new SelectYearAdapter(data, year);
        mBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mBinding.rv.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onConfirm(data.get(position));
            }
            dismiss();
        });
        mBinding.rv.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ConfirmListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must new ConfirmListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This is read before initAdapter because the adapter receives the year as its initial
        // selection.
        year = getArguments().getInt(TAG);
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        View view = inflater.inflate(R.layout.dialog_year_select, null);
        mBinding = DataBindingUtil.bind(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        initAdapter();
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // A solid background plus zero decor padding, together with MATCH_PARENT width, lets the
        // dialog span the full screen width.
        window.setBackgroundDrawableResource(R.color.colorWhite);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        // With TOP gravity, y is an offset down from the top edge. The dialog therefore sits 48dp
        // below it, converted to pixels for the device density.
        wl.gravity = Gravity.TOP;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.y = UIUtils.dp2px(requireContext(), 48);
        window.setAttributes(wl);

        return dialog;
    }
}
