/*
 * Grid adapter for classification entries that binds each item through data binding and tracks a
 * single checked item. clickItem and setSelectById flip isChecked across the list and record the
 * checked id, which getClassificationId returns. Dragging comes from implementing DraggableModule.
 */
package com.lanrimex.hab.ui.classification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.ItemClassificationBinding;

import java.util.List;

public class ClassificationFragmentAdapter extends BaseQuickAdapter<ClassificationEntry, BaseViewHolder> implements DraggableModule {
    /**
     * Stays at -1 until an item is selected.
     */
    private long mCurrentCheckId;
    /**
     * Defaults to 0, so getCurrentItem returns the first item before any click.
     */
    private int mCurrentCheckPosition;

    public ClassificationFragmentAdapter() {
        super(R.layout.item_classification);
        mCurrentCheckId = -1;
    }

    public ClassificationFragmentAdapter(List<ClassificationEntry> news) {
        super(R.layout.item_classification, news);
        mCurrentCheckId = -1;
    }

    public void clickItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            ClassificationEntry entry = getData().get(i);
            // Entries with type -1 are skipped and keep their checked flag as it was; every other
            // entry is checked only at the clicked index.
            if (entry != null && entry.type != -1) {
                entry.isChecked = (i == position);
            }
        }
        mCurrentCheckPosition = position;
        mCurrentCheckId = getCurrentItem().id;
        // Redraws every item, because the previous check may sit anywhere in the list.
        notifyDataSetChanged();
    }

    public long getClassificationId() {
        return mCurrentCheckId;
    }

    public ClassificationEntry getCurrentItem() {
        return getItem(mCurrentCheckPosition);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to each new item view so that convert can fetch it through
        // getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Unlike clickItem, this neither redraws nor moves the current position, so the caller must
     * refresh the list; if no id matches, mCurrentCheckId keeps its old value.
     */
    public void setSelectById(int id) {
        List<ClassificationEntry> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id == id) {
                data.get(i).isChecked = true;
                mCurrentCheckId = id;
            } else {
                data.get(i).isChecked = false;
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ClassificationEntry item) {
        if (item == null) {
            return;
        }
        ItemClassificationBinding itemClassificationBinding = (ItemClassificationBinding) helper.getBinding();
        if (itemClassificationBinding != null) {
            itemClassificationBinding.setData(item);
            // Applies the bound values at once, so a recycled view does not briefly show the
            // previous item's data.
            itemClassificationBinding.executePendingBindings();
        }
    }
}
