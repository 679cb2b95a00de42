/*
 * Binds a parent row of the reimbursed list to a FirstNode. Data binding shows the node's summary
 * entry, and the arrow icon follows whether the node is expanded. A tap on the row or on iv_box
 * calls the adapter's expandOrCollapse.
 */
package com.lanrimex.hab.ui.reimbursement.reimbursed.provider;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemReimbursedFirstBinding;
import com.lanrimex.hab.ui.reimbursement.reimbursed.tree.FirstNode;
import com.lanrimex.hab.utils.CustomClickListener;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class FirstProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reimbursed_first;
    }

    @Override
    public void convert(final BaseViewHolder helper, @Nullable BaseNode data) {
        // Creates the binding that helper.getBinding() retrieves on the next lines; without it the
        // entry would not be shown.
        DataBindingUtil.bind(helper.itemView);
        FirstNode entity = (FirstNode) data;
        ItemReimbursedFirstBinding dataBinding = (ItemReimbursedFirstBinding) helper.getBinding();
        if (dataBinding != null) {
            dataBinding.setData(entity.entry);
            // Forces the bound values onto the views immediately, so a reused row does not show
            // stale data for a frame.
            dataBinding.executePendingBindings();
        }
        // The arrow points up while the node is expanded and down while it is collapsed.
        if (entity.isExpanded()) {
            helper.setImageResource(R.id.iv,R.drawable.ic_black_arrow_up);
        } else {
            helper.setImageResource(R.id.iv,R.drawable.ic_black_arrow_down);
        }
        helper.getView(R.id.iv_box).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The position is looked up at click time because rows above expanding or
                // collapsing change it after binding.
                int pos = helper.getAdapterPosition();
                if (getAdapter() != null) {
                    getAdapter().expandOrCollapse(pos);
                }
            }
        });
    }
    /**
     * Tapping the row body has the same effect as tapping the arrow box.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
