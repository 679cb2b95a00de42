/*
 * Shows each friend record in an item_friends row through data binding and loads its avatar with
 * Glide. onItemViewHolderCreated attaches a binding to each new row view, and convert later reads
 * that binding from the holder to set data and image. Both constructors register the con view for
 * child click and long-click events.
 */
package com.lanrimex.hab.ui.vip.friends;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemFriendsBinding;
import com.lanrimex.hab.network.entry.ResFriends;

import java.util.List;

/**
 * ClassName FriendsAdapter
 * <p>
 * Description: 好友adapter
 **/
public class FriendsAdapter extends BaseQuickAdapter<ResFriends, BaseViewHolder> {
    public FriendsAdapter(List<ResFriends> data) {
        super(R.layout.item_friends, data);
        addChildClickViewIds(R.id.con);
        addChildLongClickViewIds(R.id.con);
    }

    public FriendsAdapter() {
        super(R.layout.item_friends);
        addChildClickViewIds(R.id.con);
        addChildLongClickViewIds(R.id.con);
    }

    /**
     * 进行 DataBinding
     */
    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Binding once per created holder lets convert fetch it with getBinding instead of
        // rebinding every time a row is reused.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ResFriends item) {
        if (item == null) {
            return;
        }
        ItemFriendsBinding binding = helper.getBinding();

        if (binding != null) {
            binding.setData(item);

            // A null or empty avatar falls back to the default drawable. Otherwise Glide loads it
            // centre-cropped, shows color_board while loading and caches it on disk.
            if ((item.avatar != null) && !item.avatar.equals("")) {
                Glide.with(helper.itemView.getContext())
                        .load(item.avatar)
                        .centerCrop()
                        .placeholder(R.color.color_board)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
            } else {
                // Setting the image explicitly also replaces any avatar left over in a recycled
                // row.
                binding.avatar.setImageDrawable(getContext().getResources().getDrawable(R.drawable.default_avatar));
            }

            // Applies the bound data right away, so the row is correct before it is drawn.
            binding.executePendingBindings();
        }
    }
}
