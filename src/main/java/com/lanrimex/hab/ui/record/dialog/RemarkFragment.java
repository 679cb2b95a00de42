/*
 * Bottom-sheet dialog fragment whose own code only supplies the dialog_remark layout to its base
 * class.
 */
package com.lanrimex.hab.ui.record.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseBottomSheetDialogFragment;

/**
 * 备注 Fragment
 */
public class RemarkFragment extends BaseBottomSheetDialogFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remark;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void lazyInitData() {

    }
}
