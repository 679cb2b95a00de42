/*
 * Shows the bill page's timeline as a sectioned list: each SectionEntry is either a header row
 * bound to a SumAmountWithTypeEntry or a content row bound to a RecordWithClassificationEntry. The
 * base adapter picks the header or normal layout, binds each row view to its data-binding class
 * when the holder is created, and then calls convertHeader or convert to push the item in. Taps
 * and long presses on the content and header views go to the child click listeners that the owning
 * screen sets.
 */
package com.lanrimex.hab.ui.main;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.ItemTimelineContentBinding;
import com.lanrimex.hab.databinding.ItemTimelineHeaderBinding;

import java.util.List;

/**
 * 账单页面的时间线集合adapter
 */
public class TimeLineAdapter extends BaseSectionQuickAdapter<SectionEntry, BaseViewHolder> {

    /**
     * The section header layout goes to the superclass and the normal row layout is set
     * afterwards, so the two ids must not be passed in swapped order.
     */
    public TimeLineAdapter(int layoutResId, int sectionHeadResId, List<SectionEntry> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        // 可以成为子view的点击事件对象
        addChildClickViewIds(R.id.timeline_content);
        // Both click and long-click are registered for content rows and headers, so a screen can
        // tell a tap from a long press on either kind of row.
        addChildLongClickViewIds(R.id.timeline_content);
        addChildClickViewIds(R.id.header);
        addChildLongClickViewIds(R.id.header);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaching the binding here is what lets helper.getBinding() in convert and convertHeader
        // return a non-null binding later.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SectionEntry item) {
        ItemTimelineContentBinding binding = helper.getBinding();
        if (binding != null) {
            // The cast assumes every non-header SectionEntry holds a
            // RecordWithClassificationEntry; any other object throws ClassCastException.
            binding.setData((RecordWithClassificationEntry) item.getObject());
            // Applying the binding at once stops a recycled row from briefly showing the previous
            // item's values.
            binding.executePendingBindings();
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SectionEntry item) {
        ItemTimelineHeaderBinding binding = helper.getBinding();
        if (binding != null) {
            // Headers must hold a SumAmountWithTypeEntry, the per-section totals.
            binding.setData((SumAmountWithTypeEntry) item.getObject());
            binding.executePendingBindings();
        }
    }
}
