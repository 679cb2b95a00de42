/*
 * Binds a leaf row of the reimbursed list to a SecondNode and shows its record entry through data
 * binding; the row is display-only and ignores taps.
 */
package com.lanrimex.hab.ui.reimbursement.reimbursed.provider;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemReimbursedSecondBinding;
import com.lanrimex.hab.ui.reimbursement.reimbursed.tree.SecondNode;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class SecondProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reimbursed_second;
    }

    @Override
    public void convert(BaseViewHolder helper, @Nullable BaseNode data) {
        // Without this bind, getBinding finds no binding and the entry is not shown.
        DataBindingUtil.bind(helper.itemView);
        SecondNode entity = (SecondNode) data;
        ItemReimbursedSecondBinding dataBinding = (ItemReimbursedSecondBinding) helper.getBinding();
        if (dataBinding != null) {
            dataBinding.setData(entity.entry);
            // Applies the entry at once instead of waiting for the next frame.
            dataBinding.executePendingBindings();
        }
    }
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
