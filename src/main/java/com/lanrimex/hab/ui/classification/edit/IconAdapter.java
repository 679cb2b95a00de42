/*
 * Adapter for the sectioned icon grid that keeps at most one icon checked. Header items bind a
 * String title and content items bind an IconEntry, whose isChecked flag drives the item layout.
 * clickItem selects by position and clickItemByIcon by icon name. Each walks every item, checks
 * only the match, clears the rest, records curIcon and redraws the whole list. A data binding is
 * attached when each holder is created, so the convert methods can fetch it.
 */
package com.lanrimex.hab.ui.classification.edit;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.database.entry.IconEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ItemIconContentBinding;
import com.lanrimex.hab.databinding.ItemIconHeaderBinding;

import java.util.List;

public class IconAdapter extends BaseSectionQuickAdapter<SectionEntry, BaseViewHolder> {

    /**
     * Name of the checked icon; null until some item matches.
     */
    private String curIcon;

    public IconAdapter(int layoutResId, int sectionHeadResId, List<SectionEntry> data) {
        // The header layout goes to the superclass constructor, and the content layout is set
        // separately.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    public void clickItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            SectionEntry entry = getData().get(i);
            if (!entry.isHeader()) {
                IconEntry obj = (IconEntry) entry.getObject();
                // If position is a header or out of range, every icon is cleared and curIcon keeps
                // its previous value.
                obj.isChecked = i == position;
                if (obj.isChecked) {
                    curIcon = obj.icon;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clickItemByIcon(String icon) {
        for (int i = 0; i < getData().size(); i++) {
            SectionEntry entry = getData().get(i);
            if (!entry.isHeader()) {
                IconEntry obj = (IconEntry) entry.getObject();
                // When no icon name matches, every item is cleared and curIcon is left unchanged.
                obj.isChecked = obj.icon.equals(icon);
                if (obj.isChecked) {
                    curIcon = obj.icon;
                }
            }
        }
        notifyDataSetChanged();
    }

    public String getCurIcon() {
        return curIcon;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches data binding to each item view, so helper.getBinding() can return it in convert
        // and convertHeader; a null binding there skips the bind.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SectionEntry item) {
        ItemIconContentBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setData((IconEntry) item.getObject());
            binding.executePendingBindings();
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SectionEntry item) {
        ItemIconHeaderBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setData((String) item.getObject());
            binding.executePendingBindings();
        }
    }
}
