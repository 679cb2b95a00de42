/*
 * A fragment that shows the refund edit layout and does no setup of its own in onInit or
 * lazyInitData.
 */
package com.lanrimex.hab.ui.record;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;

public class RefundEditFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_refund_edit;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {


    }

    @Override
    protected void lazyInitData() {

    }
}
