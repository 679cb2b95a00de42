/*
 * Binds a leaf row of the reimbursable list to a SecondNode. Data binding shows the node's entry,
 * and a checkbox mirrors the node's isChecked, writing each user change back into the node. Taps
 * on the row itself do nothing.
 */
package com.lanrimex.hab.ui.reimbursement.reimbursable.provider;

import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemReimbursementSecondBinding;
import com.lanrimex.hab.ui.reimbursement.reimbursable.tree.SecondNode;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class SecondProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reimbursement_second;
    }

    @Override
    public void convert(BaseViewHolder helper, @Nullable BaseNode data) {
        DataBindingUtil.bind(helper.itemView);
        SecondNode entity = (SecondNode) data;
        ItemReimbursementSecondBinding dataBinding = (ItemReimbursementSecondBinding) helper.getBinding();
        if (dataBinding != null) {
            dataBinding.setData(entity.entry);
            // Removes the listener a recycled view may still carry from its previous node before
            // the new state is set.
            dataBinding.checkbox.setOnCheckedChangeListener(null);
            // Runs after the listener below is registered; a standard checkbox notifies that
            // listener when its state changes, and the listener then stores the same value back.
            new Handler(getContext().getMainLooper()).post(() -> dataBinding.checkbox.setChecked(entity.isChecked));
            // Each change is written into the node, so the choice is kept when this view is later
            // reused for another row.
            dataBinding.checkbox.setOnCheckedChangeListener((button, isChecked) -> entity.isChecked = isChecked);
            dataBinding.executePendingBindings();
        }
    }
    /**
     * Leaf rows have nothing to expand, so selection goes only through the checkbox.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
