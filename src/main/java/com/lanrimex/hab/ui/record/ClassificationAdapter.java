/*
 * Shows classification entries in a list and tracks one selection by both position and id, with
 * each row bound to its entry through data binding. clickItem selects by position, and
 * setSelectById selects by id, including ids of nested child entries. getClassificationId then
 * reports the chosen child's id when the selected entry has one, and otherwise the selected
 * entry's id.
 */
package com.lanrimex.hab.ui.record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.ItemClassificationBinding;

import java.util.List;

public class ClassificationAdapter extends BaseQuickAdapter<ClassificationEntry, BaseViewHolder> {

    /**
     * Id of the last selected entry or child; it stays -1 until clickItem or a matching
     * setSelectById runs.
     */
    private long mCurrentCheckId = -1;
    /**
     * Defaults to 0, so getCurrentItem returns the first entry before any selection is made.
     */
    private int mCurrentCheckPosition;

    public ClassificationAdapter() {
        super(R.layout.item_classification);
    }

    public ClassificationAdapter(List<ClassificationEntry> datas) {
        super(R.layout.item_classification, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ClassificationEntry item) {
        if (item == null) return;
        ItemClassificationBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to each new row so that helper.getBinding() in convert finds
        // one.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    public void clickItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            ClassificationEntry item = getData().get(i);
            if (item != null) {
                // Entries with type -1 keep their checked flag as it is, but clicking one still
                // makes it the current item.
                if (item.type != -1)
                    item.isChecked = i == position;
            }
        }
        mCurrentCheckPosition = position;
        mCurrentCheckId = getCurrentItem().id;
        // Refreshes every row because the previously checked row may be anywhere in the list.
        notifyDataSetChanged();
    }

    //获取当前项id
    public long getClassificationId() {
        if (getCurrentItem() != null && getCurrentItem().curChild != null) {
            return getCurrentItem().curChild.id;
        }
        return mCurrentCheckId;
    }

    //获取当前项
    public ClassificationEntry getCurrentItem() {
        return getItem(mCurrentCheckPosition);
    }

    /**
     * Checks the entry with a matching id, or the parent of a matching child, which also checks
     * that child and stores it as curChild. All other entries are unchecked. Example: ids [1, 2]
     * with child 5 under entry 2; calling this with 5 sets position 1 and id 5, so
     * getClassificationId returns 5. If nothing matches, every entry ends unchecked and the stored
     * position and id keep their old values. No notify call is made here.
     */
    public void setSelectById(long id) {
        List<ClassificationEntry> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id == id) {
                data.get(i).isChecked = true;
                mCurrentCheckId = id;
                mCurrentCheckPosition = i;
            } else {
                boolean hasChild = false;
                if (data.get(i).child != null && data.get(i).child.size() > 0) {
                    for (int c = 0; c < data.get(i).child.size(); c++) {
                        if (data.get(i).child.get(c).id == id) {
                            data.get(i).isChecked = true;
                            mCurrentCheckId = id;
                            mCurrentCheckPosition = i;
                            data.get(i).child.get(c).isChecked = true;
                            data.get(i).curChild = data.get(i).child.get(c);
                            hasChild = true;
                            break;
                        }
                    }
                }
                if (!hasChild) {
                    data.get(i).isChecked = false;
                }
            }
        }
    }
}
