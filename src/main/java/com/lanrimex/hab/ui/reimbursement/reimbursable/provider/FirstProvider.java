/*
 * Binds an expandable parent row of the reimbursable list to a FirstNode. Data binding fills the
 * row from the node's entry, and the checkbox both reads and writes the node's isChecked. The
 * arrow icon shows whether the node is expanded. A tap on the row and a tap on iv_box both call
 * the adapter's expandOrCollapse.
 */
package com.lanrimex.hab.ui.reimbursement.reimbursable.provider;

import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemReimbursementFirstBinding;
import com.lanrimex.hab.ui.reimbursement.reimbursable.tree.FirstNode;
import com.lanrimex.hab.utils.CustomClickListener;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class FirstProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must differ from SecondProvider's type 2 so the adapter can tell parent rows from leaf
        // rows.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reimbursement_first;
    }

    @Override
    public void convert(final BaseViewHolder helper, @Nullable BaseNode data) {
        // Attaches a data binding to the item view; helper.getBinding() reads that binding back,
        // so without this call it finds none and the whole binding block is skipped.
        DataBindingUtil.bind(helper.itemView);
        FirstNode entity = (FirstNode) data;
        ItemReimbursementFirstBinding dataBinding = (ItemReimbursementFirstBinding) helper.getBinding();
        if (dataBinding != null) {
            dataBinding.setData(entity.entry);
            // Clears any listener a recycled view still carries before the state is restored, so
            // restoring it cannot write into the node this view showed before.
            dataBinding.checkbox.setOnCheckedChangeListener(null);
            // The state is applied in a later main-thread message, after the listener below has
            // been registered; if setState notifies that listener, it only writes back the value
            // just read from the node.
            new Handler(getContext().getMainLooper()).post(() -> dataBinding.checkbox.setState(entity.isChecked));
            // The node, not the view, holds the checked state, so the state survives the row being
            // recycled and rebound.
            dataBinding.checkbox.setOnStateChangedListener((box, isChecked) -> entity.isChecked = isChecked);
            // Applies the new data now instead of at the next frame, so a reused row does not
            // briefly show the previous node's entry.
            dataBinding.executePendingBindings();
        }
        // The arrow points up while the children are shown and down while they are hidden;
        // FirstNode starts expanded, so a new row first shows the up arrow.
        if (entity.isExpanded()) {
            helper.setImageResource(R.id.iv,R.drawable.ic_black_arrow_up);
        } else {
            helper.setImageResource(R.id.iv,R.drawable.ic_black_arrow_down);
        }
        helper.getView(R.id.iv_box).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The position is read at click time, not captured at bind time, because expanding
                // or collapsing rows above this one shifts its position.
                int pos = helper.getAdapterPosition();
                if (getAdapter() != null) {
                    getAdapter().expandOrCollapse(pos);
                }
            }
        });
    }
    /**
     * A tap anywhere on the row toggles the node the same way as the arrow box.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
