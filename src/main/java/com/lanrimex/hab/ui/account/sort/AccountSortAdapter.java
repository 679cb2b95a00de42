/*
 * Feeds account rows to the sort list, binding each row through data binding. Implementing the
 * DraggableModule marker is what makes the library provide the drag support that the sort screen
 * switches on.
 */
package com.lanrimex.hab.ui.account.sort;

import android.content.res.ColorStateList;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.databinding.ItemAccountContentBinding;

import java.util.List;

public class AccountSortAdapter extends BaseQuickAdapter<AccountEntry, BaseViewHolder> implements DraggableModule {

    private long mCurrentCheckId = -1;
    private int mCurrentCheckPosition;

    public AccountSortAdapter(List<AccountEntry> list) {
        super(R.layout.item_account_content, list);
        // Only this constructor registers R.id.con for child clicks; the no-argument one does not.
        addChildClickViewIds(R.id.con);
    }

    public AccountSortAdapter() {
        super(R.layout.item_account_content);
    }

    /**
     * Returns the item at mCurrentCheckPosition, which starts at 0.
     */
    public AccountEntry getCurrentItem() {
        return getItem(mCurrentCheckPosition);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // The binding is created once per holder, so convert can fetch it again with helper.getBinding().
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable AccountEntry item) {
        // Rows without an item are left unbound.
        if (item == null) return;
        ItemAccountContentBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setData(item);
            // setImageTintList on an ImageView needs API 21 or later, so older devices keep the
            // icon's own colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // bank icons keep their own colours, others get the transfer tint
                if (!item.icon.contains("bank")) {
                    ColorStateList colors = AppCompatResources.getColorStateList(getContext(), R.color.typeTransfer);
                    binding.icon.setImageTintList(colors);
                } else {
                    binding.icon.setImageTintList(null);
                }
            }
            // Applies the bindings right away, so a recycled row does not briefly show the
            // previous account.
            binding.executePendingBindings();
        }
    }
}
