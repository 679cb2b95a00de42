/*
 * Binds AccountEntry rows of the item_debt_content layout through data binding and keeps one
 * checked entry, tracked by position and id, for the fragment's tap handling. The row view
 * R.id.con is registered for both tap and long-press callbacks. clickItem must run before
 * getCurrentItem for it to point at a tapped row; until then, position 0 is used.
 */
package com.lanrimex.hab.ui.account.debt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.databinding.ItemDebtContentBinding;

import java.util.List;

public class DebtFragmentAdapter extends BaseQuickAdapter<AccountEntry, BaseViewHolder> implements DraggableModule {
    /**
     * Stays -1 until an entry is selected.
     */
    private long mCurrentCheckId = -1;
    private int mCurrentCheckPosition;

    public DebtFragmentAdapter() {
        super(R.layout.item_debt_content);
        addChildClickViewIds(R.id.con);
        addChildLongClickViewIds(R.id.con);
    }

    public DebtFragmentAdapter(List<AccountEntry> data) {
        super(R.layout.item_debt_content, data);
        addChildClickViewIds(R.id.con);
        addChildLongClickViewIds(R.id.con);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to each new row so that holder.getBinding() in convert returns
        // it.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable AccountEntry item) {
        if (item == null) return;
        ItemDebtContentBinding binding = holder.getBinding();
        if (binding != null) {
            binding.setData(item);
            // Applies the new values at once so a recycled row does not briefly show its previous
            // entry.
            binding.executePendingBindings();
        }
    }

    /**
     * Checks the entry with the given id and clears the rest without notifying the list; with no
     * match, the stored id and position keep their old values.
     */
    public void setSelectById(int id) {
        List<AccountEntry> items = getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                items.get(i).isChecked = true;
                mCurrentCheckId = id;
                mCurrentCheckPosition = i;
            } else {
                items.get(i).isChecked = false;
            }
        }
    }


    public void clickItem(int position) {
        List<AccountEntry> list = getData();
        for (int i = 0; i < list.size(); i++) {
            AccountEntry category = list.get(i);
            // Entries of type -1 keep their checked state
            if (category == null || category.type == -1) continue;
            if (i == position) {
                category.isChecked = true;
            } else {
                category.isChecked = false;
            }
        }
        // The position is stored even when its entry was skipped above; notifyDataSetChanged then
        // rebinds every row to show the new check state.
        mCurrentCheckPosition = position;
        mCurrentCheckId = getCurrentItem().id;
        notifyDataSetChanged();
    }

    public long getAccountId() {
        return mCurrentCheckId;
    }

    public AccountEntry getCurrentItem() {
        return getItem(mCurrentCheckPosition);
    }

}
