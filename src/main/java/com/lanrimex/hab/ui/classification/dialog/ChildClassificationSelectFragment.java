/*
 * Bottom sheet that lets the user pick a subclassification of one parent classification and hands
 * the choice back to the target fragment. The parent entry arrives serialized in the arguments
 * under TAG. onCreateDialog puts the parent at the front of its own child list, and onStart binds
 * it and fills a four-column grid. A tap records the choice in curChild, then calls
 * onActivityResult on the target with the stored request code and dismisses.
 */
package com.lanrimex.hab.ui.classification.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.DialogChildClassificationSelectBinding;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 子分类选择
 */
public class ChildClassificationSelectFragment extends BottomSheetDialogFragment {

    public static final int CHILD_CLASSIFICATION_DIALOG_REQUEST_CODE = 9;
    public static final String TAG = ChildClassificationSelectFragment.class.getSimpleName();
    protected final CompositeDisposable mDisposable = new CompositeDisposable();
    private BottomSheetBehavior mBehavior;
    private DialogChildClassificationSelectBinding mBinding;
    private ChildClassificationAdapter adapter = new ChildClassificationAdapter();
    private ClassificationEntry data;

    /**
     * Stores the caller as target fragment with its request code; the caller must still put the
     * parent entry into the arguments under TAG before showing, because onCreateDialog reads it
     * from there.
     */
    public static ChildClassificationSelectFragment newInstance(Fragment targetFragment, int requestCode) {
        ChildClassificationSelectFragment fragment = new ChildClassificationSelectFragment();
        fragment.setTargetFragment(targetFragment, requestCode);
        return fragment;
    }

    /**
     * Sends the whole parent entry, with curChild already updated, as a Serializable extra under
     * TAG with RESULT_OK. With no target fragment it returns early and the sheet stays open.
     */
    private void send() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(TAG, data);
        targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    private void setAdapter() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.rv.setAdapter(adapter);
        adapter.setNewData(data.child);
        //子选项Click
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.adapter.clickItem(position);
            this.adapter.notifyDataSetChanged();
            // 选中父分类自身时清除子分类
            if (this.adapter.getCurrentItem().id == data.id) {
                data.curChild = null;
            } else {
                data.curChild = this.adapter.getCurrentItem();
            }
            send();
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_child_classification_select, null);
        dialog.setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mBinding = DataBindingUtil.bind(contentView);

        data = (ClassificationEntry) getArguments().getSerializable(TAG);
        // Reads the first child, so the list must hold at least one entry; the id check keeps the
        // parent from being inserted twice when the list already starts with it.
        if (data.child.get(0).id != data.id) {
            data.child.add(0, data);
        }
        // Clears the parent's isChecked flag only when a real child, one with a different id, is
        // the current choice; with no curChild the flag is left as received.
        if (data.curChild != null && data.curChild.id != data.id) {
            data.isChecked = false;
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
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
