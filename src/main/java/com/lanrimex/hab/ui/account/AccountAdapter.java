/*
 * Renders the account list as sections. Header rows bind an AccountSumAmountEntry into
 * ItemAccountHeaderBinding, and normal rows bind an AccountEntry into ItemAccountContentBinding.
 * Both kinds also get the shared hiddenAssets flag, so one setter call redraws every row.
 */
package com.lanrimex.hab.ui.account;

import android.content.res.ColorStateList;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ItemAccountContentBinding;
import com.lanrimex.hab.databinding.ItemAccountHeaderBinding;

import java.util.List;

public class AccountAdapter extends BaseSectionQuickAdapter<SectionEntry, BaseViewHolder> {
    public AccountAdapter(int layoutResId, int sectionHeadResId, List<SectionEntry> data) {
        // The header layout goes to the super constructor and the content layout is set as the
        // normal layout; add and con get click listeners, and con also gets a long-click listener.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        addChildClickViewIds(R.id.add);
        addChildClickViewIds(R.id.con);
        addChildLongClickViewIds(R.id.con);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Binds the item view when the holder is created, so helper.getBinding() can return a binding in
        // convert and convertHeader.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Read by both convert methods; change it through setHiddenAssets so that rows already bound
     * are refreshed.
     */
    public Boolean hiddenAssets = false;

    public void setHiddenAssets(Boolean hidden) {
        hiddenAssets = hidden;
        // A full refresh is used because the flag affects every header and content row.
        notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SectionEntry item) {
        ItemAccountContentBinding binding = helper.getBinding();
        if (binding != null) {
            AccountEntry accountEntry = (AccountEntry) item.getObject();
            binding.setData(accountEntry);
            binding.setHiddenAssets(hiddenAssets);

            // Icons whose name lacks "bank" are tinted with typeTransfer; the else branch clears
            // the tint, because a recycled holder may still carry the tint of an earlier row.
            if (!accountEntry.icon.contains("bank")) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(getContext(), R.color.typeTransfer);
                binding.icon.setImageTintList(colorStateList);
            } else {
                binding.icon.setImageTintList(null);
            }

            // Applies the new values right away rather than on the next frame, so the row shows
            // this item's data when it is laid out.
            binding.executePendingBindings();
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SectionEntry item) {
        ItemAccountHeaderBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setData((AccountSumAmountEntry) item.getObject());
            binding.setHiddenAssets(hiddenAssets);
            binding.executePendingBindings();
        }
    }
}
