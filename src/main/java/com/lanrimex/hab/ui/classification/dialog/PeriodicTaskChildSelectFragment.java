/*
 * Bottom sheet that lets the user pick a subclassification of one parent and reports it through
 * the public listener field instead of a target fragment. As in the other child picker, the parent
 * read from the arguments under TAG goes to the front of its own child list. A tap records
 * curChild on that parent, notifies the listener and dismisses.
 */
package com.lanrimex.hab.ui.classification.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.DialogPeriodicTaskChildSelectBinding;

/**
 * @desc:子分类选择
 */
public class PeriodicTaskChildSelectFragment extends BottomSheetDialogFragment {

    public static final String TAG = PeriodicTaskChildSelectFragment.class.getSimpleName();
    private BottomSheetBehavior mBehavior;
    private DialogPeriodicTaskChildSelectBinding mBinding;
    private ChildClassificationAdapter adapter = new ChildClassificationAdapter();
    private ClassificationEntry data;

    /**
     * Set by the caller before showing; when it is null a tap still dismisses the sheet without
     * reporting anything.
     */
    public PeriodicTaskChildSelectListener listener;

    public interface PeriodicTaskChildSelectListener {
        void onSelected(ClassificationEntry child);
    }


    private void setAdapter() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.rv.setAdapter(adapter);
        adapter.setNewData(data.child);
        //子选项Click
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.adapter.clickItem(position);
            this.adapter.notifyDataSetChanged();
            ClassificationEntry child = this.adapter.getCurrentItem();
            // 选中父分类自身时清除子分类
            if (child.id == data.id) {
                data.curChild = null;
            } else {
                data.curChild = this.adapter.getCurrentItem();
            }
            if (listener != null) {
                // Passes the tapped entry itself, so choosing position 0 hands the listener the
                // parent entry while curChild is set to null. Example: parent 3 with children 4
                // and 6; tapping 3 reports entry 3, and tapping 6 reports entry 6.
                listener.onSelected(child);
            }
            dismiss();
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_periodic_task_child_select, null);
        dialog.setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mBinding = DataBindingUtil.bind(contentView);

        data = (ClassificationEntry) getArguments().getSerializable(TAG);
        // Reads the first child, so the list must not be empty; the id check stops a second
        // insertion of the parent.
        if (data.child.get(0).id != data.id) {
            data.child.add(0, data);
        }
        // A real child as the current choice clears the parent's isChecked flag; otherwise the
        // flag is kept.
        if (data.curChild != null && data.curChild.id != data.id) {
            data.isChecked = false;
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        mBinding.setData(data);
        setAdapter();
        // 展开
        mBehavior.setState(3);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
