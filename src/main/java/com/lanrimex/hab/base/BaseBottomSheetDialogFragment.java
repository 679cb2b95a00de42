/*
 * Base for bottom-sheet dialogs: onInit runs from onCreate before any view exists, and
 * onCreateDialog fills the BottomSheetDialog with the subclass layout from getLayoutId.
 * lazyInitData runs on the first onResume only, guarded by a flag.
 */
package com.lanrimex.hab.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 底部弹框基类：弹框内容为 getLayoutId 的布局，子类可在 onCreateDialog 中替换
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Per-instance flag that is never saved, so a recreated fragment loads its data again.
     */
    private boolean isDataInitiated;

    protected abstract int getLayoutId();

    protected abstract void onInit(@Nullable Bundle savedInstanceState);

    /**
     * Runs once, the first time the dialog is shown (resumed).
     */
    protected abstract void lazyInitData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(getLayoutId());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataInitiated) {
            isDataInitiated = true;
            lazyInitData();
        }
    }
}
