/*
 * List adapter for the year and month grids of the time picker, with a single selection. The
 * selected index is kept in a field and mirrored into each entry's selected flag, which the row
 * layout reads through data binding.
 */
package com.lanrimex.hab.ui.chart.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.ItemTimeSelectionBinding;

import java.util.List;

public class TimeSelectionAdapter extends BaseQuickAdapter<SumAmountWithTypeEntry, BaseViewHolder> {
    /**
     * Index of the selected item. It starts at 0 and is changed only by clickItem and
     * setSelectBySubscript.
     */
    private int position;

    public TimeSelectionAdapter(List<SumAmountWithTypeEntry> data) {
        // Unlike the no-argument constructor, this one does not register the content view for
        // child clicks.
        super(R.layout.item_time_selection, data);
    }

    public void clickItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            SumAmountWithTypeEntry tdwt = getData().get(i);
            if (tdwt != null) {
                // Clears every other entry, so at most one entry is marked; null entries are left
                // as they are.
                tdwt.selected = (i == position);
            }
        }

        this.position =  position;
        // A full refresh is used because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }

    public SumAmountWithTypeEntry getCurrentItem() {
        return getItem(position);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to each new row view so convert can fetch it through getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Marks the entry whose subscript equals the given text. It does not refresh the list, so the
     * caller must redraw. If nothing matches, every entry is unmarked and the stored index stays
     * the same.
     */
    public void setSelectBySubscript(String subscript) {
        List<SumAmountWithTypeEntry> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).subscript.equals(subscript)) {
                data.get(i).selected = true;
                position = i;
            } else {
                data.get(i).selected = false;
            }
        }
    }

    public TimeSelectionAdapter() {
        super(R.layout.item_time_selection);
        // Clicks on the content view go to the item-child-click listener, which the dialog uses to
        // pick a year or month.
        addChildClickViewIds(R.id.content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable SumAmountWithTypeEntry item) {
        if (item == null) {
            return;
        }
        ItemTimeSelectionBinding binding = (ItemTimeSelectionBinding) helper.getBinding();
        if (binding != null) {
            // Executing pending bindings right away updates the row now, before the frame is
            // drawn, so the selection highlight does not lag.
            binding.setData(item);
            binding.executePendingBindings();
        }
    }
}
