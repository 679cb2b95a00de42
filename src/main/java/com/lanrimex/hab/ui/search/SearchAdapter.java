/*
 * Shows search results as section headers and record rows, all from one SectionEntry list. Headers
 * use the section layout and bind a SumAmountWithTypeEntry, while normal rows use the content
 * layout and bind a RecordWithClassificationEntry, both through data binding. Taps and long
 * presses on the record_con view go to the listeners set by the activity.
 */
package com.lanrimex.hab.ui.search;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.ItemSearchContentBinding;
import com.lanrimex.hab.databinding.ItemSearchHeaderBinding;

import java.util.List;

public class SearchAdapter extends BaseSectionQuickAdapter<SectionEntry, BaseViewHolder> {
    /**
     * The first argument is the row layout and the second is the header layout, while the
     * superclass takes the header layout first.
     */
    public SearchAdapter(int layoutResId, int sectionHeadResId, List<SectionEntry> data) {
        super(sectionHeadResId, data);

        setNormalLayout(layoutResId);

        addChildClickViewIds(R.id.record_con);
        addChildLongClickViewIds(R.id.record_con);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to each new item view so that getBinding returns it in convert
        // and convertHeader.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SectionEntry item) {
        ViewDataBinding binding = ((ItemSearchContentBinding) helper.getBinding());

        if (binding != null) {
            ((ItemSearchContentBinding) binding).setData((RecordWithClassificationEntry) item.getObject());

            // Applies the new values at once, so a recycled row does not show the previous item's
            // data for a frame.
            binding.executePendingBindings();
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SectionEntry item) {
        ViewDataBinding binding = ((ItemSearchHeaderBinding) helper.getBinding());

        if (binding != null) {
            ((ItemSearchHeaderBinding) binding).setData((SumAmountWithTypeEntry) item.getObject());

            binding.executePendingBindings();
        }
    }
}
