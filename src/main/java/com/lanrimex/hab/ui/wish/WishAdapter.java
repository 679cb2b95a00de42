/*
 * Shows each wish in an item_wish row through data binding. The item's values reach the views only
 * through the binding's data variable; no view code is set here. Both constructors register the
 * content view for child click and long-click events, and WishActivity's delete menu hangs on the
 * long-click.
 */
package com.lanrimex.hab.ui.wish;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemWishBinding;
import com.lanrimex.hab.network.entry.ResWish;

import java.util.List;

/**
 * ClassName WishAdapter
 * <p>
 * Description: 心愿列表adapter
 **/
public class WishAdapter extends BaseQuickAdapter<ResWish, BaseViewHolder> {
    public WishAdapter(List<ResWish> data) {
        super(R.layout.item_wish, data);
        addChildClickViewIds(R.id.content);
        addChildLongClickViewIds(R.id.content);
    }

    public WishAdapter() {
        super(R.layout.item_wish);
        addChildClickViewIds(R.id.content);
        addChildLongClickViewIds(R.id.content);
    }

    /**
     * 进行 DataBinding
     */
    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attached once per created holder, so convert can fetch the binding with getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ResWish item) {
        // A null item is skipped, leaving whatever the row showed before.
        if (item == null) {
            return;
        }
        ItemWishBinding binding = helper.getBinding();

        if (binding != null) {
            binding.setData(item);

            // Pushes the bound values onto the views now, before the row is laid out.
            binding.executePendingBindings();
        }
    }
}
