/*
 * Shows the overview screen's month rows, binding each SumAmountWithTypeEntry to the
 * item_overflow_content layout through data binding. The holder's view is bound once at creation
 * and filled in convert.
 */
package com.lanrimex.hab.ui.overview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.ItemOverflowContentBinding;

public class OverviewAdapter extends BaseQuickAdapter<SumAmountWithTypeEntry, BaseViewHolder> {


    public OverviewAdapter() {
        super(R.layout.item_overflow_content);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaching the binding here is what lets helper.getBinding() in convert return a non-null
        // binding later.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable SumAmountWithTypeEntry item) {
        // A null item leaves the row as it was instead of binding nothing.
        if (item == null) {
            return;
        }
        ItemOverflowContentBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setData(item);
            // Applying the binding immediately keeps a recycled row from briefly showing the
            // previous month's totals.
            binding.executePendingBindings();
        }
    }

}
