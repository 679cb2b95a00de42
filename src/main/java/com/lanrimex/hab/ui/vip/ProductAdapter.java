/*
 * Shows products as rows of the item layout through data binding and tracks which one product is
 * selected. The activity calls clickItem on taps, then reads getCurrentItem for display and
 * getProductId when it creates an order.
 */
package com.lanrimex.hab.ui.vip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemProductBinding;
import com.lanrimex.hab.network.entry.ResProduct;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ResProduct, BaseViewHolder> implements DraggableModule {
    public ProductAdapter() {
        super(R.layout.item_product);
    }

    public ProductAdapter(List<ResProduct> data) {
        super(R.layout.item_product, data);
    }

    /**
     * Both fields change only in clickItem. mCurrentCheckId stays -1 until the first selection, so
     * getProductId returns -1 before then.
     */
    private int mCurrentCheckPosition;
    private long mCurrentCheckId = -1;
    /**
     * Sets is_checked on the entry at position and clears it on every other non-null entry, then
     * redraws all rows. Position must index the current data, because the id is read back from it
     * right after.
     */
    public void clickItem(int position) {
        for(int i = 0; i < getData().size(); i++) {
            ResProduct entity = getData().get(i);
            if (entity != null) {
                entity.is_checked = (i == position);
            }
        }

        mCurrentCheckPosition = position;
        mCurrentCheckId = getCurrentItem().id;
        notifyDataSetChanged();
    }

    public ResProduct getCurrentItem() {
        return getItem(mCurrentCheckPosition);
    }

    public long getProductId() {
        return mCurrentCheckId;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches a binding to each new item view so that convert can get it back from the
        // holder.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ResProduct item) {
        // A null entry leaves the row with whatever it showed before.
        if (item == null) {

            return;
        }

        @SuppressWarnings("unchecked")
        ItemProductBinding binding = (ItemProductBinding) helper.getBinding();
        if (binding != null) {
            binding.setData(item);
            // Applies the new data at once rather than on the next frame, so a recycled row does
            // not briefly show the old product.
            binding.executePendingBindings();
        }
    }

}
