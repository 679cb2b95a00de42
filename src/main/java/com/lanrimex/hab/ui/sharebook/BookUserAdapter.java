/*
 * Renders shared-book members as item_book_user rows through data binding. A binding is attached
 * once per view holder, and convert fills it for each member and loads the avatar separately. Both
 * constructors register the row's con view for child click and long-click, so the owning screen
 * gets taps through its child listeners, not item listeners.
 */
package com.lanrimex.hab.ui.sharebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemBookUserBinding;
import com.lanrimex.hab.network.entry.ResBookUserInfo;

import java.util.List;

public class BookUserAdapter extends BaseQuickAdapter<ResBookUserInfo, BaseViewHolder> {

    public BookUserAdapter(List<ResBookUserInfo> data) {
        super(R.layout.item_book_user, data);
        addChildClickViewIds(R.id.con);
        addChildLongClickViewIds(R.id.con);
    }

    public BookUserAdapter() {
        super(R.layout.item_book_user);
        addChildClickViewIds(R.id.con);
        addChildLongClickViewIds(R.id.con);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Creates the binding that convert later reads back from the holder; if none is found
        // there, convert leaves the row as laid out.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ResBookUserInfo item) {
        if (item == null) {
            return;
        }
        ItemBookUserBinding binding = (ItemBookUserBinding) helper.getBinding();
        if (binding != null) {
            binding.setData(item);
            // A null or empty avatar uses the bundled default drawable; anything else is loaded by
            // Glide as a URL, with a board-colour placeholder until it arrives.
            if (item.avatar == null || item.avatar.equals("")) {
                binding.avatar.setImageDrawable(getContext().getResources().getDrawable(R.drawable.default_avatar));
            } else {
                Glide.with(helper.itemView.getContext())
                        .load(item.avatar)
                        .centerCrop()
                        .placeholder(R.color.color_board)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
            }
            binding.executePendingBindings();
        }
    }
}
