/*
 * Lists classification entries using the layout id given to the constructor, and attaches a data
 * binding to each item view once, when its holder is created.
 */
package com.lanrimex.hab.ui.main;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.database.entry.ClassificationEntry;

public class OverviewAdapter extends BaseQuickAdapter<ClassificationEntry, BaseViewHolder> {

    public OverviewAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * Runs once for each new holder, not each time an item is bound.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassificationEntry classificationEntry) {

    }
}
