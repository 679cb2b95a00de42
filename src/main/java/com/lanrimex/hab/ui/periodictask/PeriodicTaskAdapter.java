/*
 * Binds periodic tasks to item rows through data binding. It registers each row's content view for
 * both click and long-click callbacks. The two constructors differ only in whether an initial list
 * is passed.
 */
package com.lanrimex.hab.ui.periodictask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemPeriodicTaskBinding;
import com.lanrimex.hab.network.entry.ResPeriodicTask;

import java.util.List;

public class PeriodicTaskAdapter extends BaseQuickAdapter<ResPeriodicTask, BaseViewHolder> {

    public PeriodicTaskAdapter() {
        super(R.layout.item_periodic_task);
        addChildClickViewIds(R.id.content);
        addChildLongClickViewIds(R.id.content);
    }

    public PeriodicTaskAdapter(List<ResPeriodicTask> data) {
        super(R.layout.item_periodic_task, data);
        addChildClickViewIds(R.id.content);
        addChildLongClickViewIds(R.id.content);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Creating the binding here is what lets convert fetch it with getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ResPeriodicTask item) {
        if (item == null) {
            return;
        }
        ItemPeriodicTaskBinding binding = helper.getBinding();
        // executePendingBindings applies the new task at once, so a recycled row does not briefly
        // show its previous task.
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }

}
