/*
 * Shows accounts as tappable tags and keeps each one's selection on the AccountEntry's own
 * isChecked flag. Rows use data binding: the holder is bound once when created, and convert fills
 * it and tints the icon. Callers flip selections, then read the chosen ids with getCheckedIds or
 * wipe them with clearChecked.
 */
package com.lanrimex.hab.ui.search.advancedsearch;

import android.content.res.ColorStateList;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.databinding.ItemSearchTagAccountBinding;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountEntry, BaseViewHolder> {

    public AccountAdapter(List<AccountEntry> accounts) {
        super(R.layout.item_search_tag_account, accounts);
        // Taps on the con view go to the item-child click listener, which the host uses to toggle
        // selection.
        addChildClickViewIds(R.id.con);
    }

    public AccountAdapter() {
        super(R.layout.item_search_tag_account);
        addChildClickViewIds(R.id.con);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaching the binding here lets getBinding return it in convert; without it convert
        // would get null and leave the row unfilled.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable AccountEntry item) {
        if (item == null) return;
        ItemSearchTagAccountBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setData(item);
            // Icons whose name contains bank keep their own colours, and other icons get the
            // transfer colour; the null tint clears a tint left on a recycled row.
            if (!item.icon.contains("bank")) {
                // 非银行账户图标使用转账颜色着色
                ColorStateList tint =
                        AppCompatResources.getColorStateList(getContext(), R.color.typeTransfer);
                // setImageTintList exists only from API 21, so older devices show icons untinted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    binding.icon.setImageTintList(tint);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    binding.icon.setImageTintList(null);
            }
            binding.executePendingBindings();
        }
    }

    public void clickItem(int position) {
        getData().get(position).isChecked ^= true;
        notifyDataSetChanged();
    }

    public List<Long> getCheckedIds() {
        List<Long> ids = new ArrayList<>();
        for (AccountEntry account : getData()) {
            // Ids come back in list order; an empty list means nothing is selected.
            if (account.isChecked) ids.add(account.id);
        }
        return ids;
    }

    public void clearChecked() {
        for (AccountEntry account : getData()) {
            if (account.isChecked) account.isChecked = false;
        }
        notifyDataSetChanged();
    }
}
