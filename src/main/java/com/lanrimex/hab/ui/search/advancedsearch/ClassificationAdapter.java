/*
 * Shows classification entries as selectable tags and tracks which ones are picked through each
 * entry's isChecked flag. Callers toggle entries with clickItem, reset them with clearChecked and
 * read the picks with getCheckedIds. Every change redraws the whole list with
 * notifyDataSetChanged. Each row's view is data-bound once when its holder is created and refilled
 * with its entry in convert.
 */
package com.lanrimex.hab.ui.search.advancedsearch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.ItemSearchTagClassificationBinding;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends BaseQuickAdapter<ClassificationEntry,
        BaseViewHolder> {

    public ClassificationAdapter(List<ClassificationEntry> data) {
        super(R.layout.item_search_tag_classification, data);
        // Registers the tag view so that taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tag);
    }

    public ClassificationAdapter() {
        super(R.layout.item_search_tag_classification);
        addChildClickViewIds(R.id.tag);
    }

    /**
     * 清除已选择项目
     */
    public void clearChecked() {
        for (ClassificationEntry datum : getData()) {
            if (datum.isChecked)
                datum.isChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 点击选中/取消项
     * @param position
     */
    public void clickItem(int position) {
        // Flips the entry at position in place; position must lie within the data, since List.get
        // throws otherwise.
        getData().get(position).isChecked = !getData().get(position).isChecked;
        notifyDataSetChanged();
    }

    /**
     * 获取已经选中的Id列表
     * @return 返回id list
     */
    public List<Long> getCheckedIds() {
        List<Long> classificationIds = new ArrayList<>();
        // Ids come out in list order, and the list is empty when nothing is checked.
        for (ClassificationEntry datum : getData()) {
            if (datum.isChecked)
                classificationIds.add(datum.id);
        }
        return classificationIds;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Binding here lets convert fetch the binding from the holder; if none exists, getBinding
        // gives null and the row is left unfilled.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ClassificationEntry item) {
        if (item == null) return;

        ItemSearchTagClassificationBinding binding =
                (ItemSearchTagClassificationBinding) helper.getBinding();
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }

}
