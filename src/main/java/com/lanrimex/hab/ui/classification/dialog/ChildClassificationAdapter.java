/*
 * Grid adapter for classification entries that tracks a single selection by its position and id.
 * clickItem and setSelectById write the isChecked flag into the entries themselves, and the
 * data-bound item layout reads that flag. Neither method refreshes the views, so the caller must
 * do so. Only the no-argument constructor registers the child click on the classification view.
 */
package com.lanrimex.hab.ui.classification.dialog;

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

public class ChildClassificationAdapter extends BaseQuickAdapter<ClassificationEntry, BaseViewHolder> implements DraggableModule {

    private int mCurrentCheckPosition;
    /**
     * Stays -1 until a selection is made and is returned by getClassificationId.
     */
    private long mCurrentCheckId = -1L;

    public void clickItem(int position) {
        // 把其余已选中的状态改成未选中
        for (int i = 0; i < getData().size(); i++) {
            ClassificationEntry listItem = getData().get(i);
            // Null entries and entries whose type is -1 keep their current flag.
            if (listItem != null && listItem.type != -1) {
                listItem.isChecked = i == position;
            }
        }
        // 记录最终选中的位置
        mCurrentCheckPosition = position;
        // For example, clicking position 2 in a list of four leaves only entry 2 checked and takes
        // its id. The position must lie inside the data for getItem to succeed.
        mCurrentCheckId = this.getCurrentItem().id;
    }

    public long getClassificationId() {
        return this.mCurrentCheckId;
    }

    public ClassificationEntry getCurrentItem() {
        return getItem(mCurrentCheckPosition);
    }

    public ChildClassificationAdapter(List<ClassificationEntry> data) {
        super(R.layout.item_classification, data);
    }

    public ChildClassificationAdapter() {
        super(R.layout.item_classification);
        // The constructor that takes a list does not register this click, so its items raise no
        // child click.
        addChildClickViewIds(R.id.classification);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ClassificationEntry item) {
        if (item == null) return;
        // The binding is attached in onItemViewHolderCreated. Without it, the row is left unbound.
        ItemClassificationBinding binding = (ItemClassificationBinding) helper.getBinding();
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Binds each item view once when its holder is made, so convert can fetch the binding with
        // getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Unlike clickItem, this also sets the flag on entries of type -1.
     */
    public void setSelectById(long id) {
        List<ClassificationEntry> list = getData();
        for (int i = 0; i < list.size(); i++) {
            // If no entry matches, every entry ends up unchecked but the previous id and position
            // are kept.
            if (list.get(i).id == id) {
                list.get(i).isChecked = true;
                this.mCurrentCheckId = id;
                this.mCurrentCheckPosition = i;
            } else {
                list.get(i).isChecked = false;
            }
        }
    }
}
