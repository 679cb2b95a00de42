/*
 * Shows a list of years and marks one of them as the current selection. Each row is bound through
 * data binding with its own year and the shared selected year, so the item layout decides how the
 * selected cell looks. Changing the selection rebinds every row.
 */
package com.lanrimex.hab.ui.overview.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemYearSelectContentBinding;

import java.util.List;

public class SelectYearAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * The selected year, which the layout compares against each row's year. It may hold a value
     * that is not in the list.
     */
    private Integer curYear;

    public SelectYearAdapter( List<Integer> data, Integer curYear) {
        super(R.layout.item_year_select_content, data);
        this.curYear = curYear;
        addChildClickViewIds(R.id.bank_con);
    }

    /**
     * Takes the year at the given position from the adapter's data. notifyDataSetChanged rebinds
     * all rows, so both the old and the new selection redraw.
     */
    public void clickItem(int position) {
        this.curYear = getData().get(position);
        notifyDataSetChanged();
    }

    public void clickItemByCurYear(Integer curYear) {
        this.curYear = curYear;
        notifyDataSetChanged();
    }

    public Integer getCurYear(){
        return this.curYear;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaching a binding to each new row is what lets getBinding in convert return one.
        // Without it, convert would bind nothing.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable Integer item) {
        if (item == null) {
            return;
        }
        ItemYearSelectContentBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setData(item);
            binding.setCurYear(curYear);
            binding.executePendingBindings();
        }
    }

}
