/*
 * Grid adapter for choosing a book cover. Each BackgroundEntry is bound through data binding, and
 * the selection is kept as isChecked flags on the entries. clickItem selects by position and
 * clickItemByBackground selects by image value. Both rewrite the flag on every entry, record the
 * chosen image in curBk and redraw the whole list, and getCurBackground reads that image back.
 * convert draws the entry named as the custom cover from its path or URL through Glide, and every
 * other entry from a bundled mipmap resource.
 */
package com.lanrimex.hab.ui.book;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BackgroundEntry;
import com.lanrimex.hab.databinding.ItemBookBackgroundBinding;
import com.lanrimex.hab.utils.Utils;

import java.util.List;

public class BackgroundAdapter extends BaseQuickAdapter<BackgroundEntry, BaseViewHolder> implements DraggableModule {
    /**
     * Image value of the last entry found checked. It keeps its previous value when
     * clickItemByBackground matches nothing.
     */
    private String curBk;

    public BackgroundAdapter() {
        super(R.layout.item_book_background);
    }

    public BackgroundAdapter(List<BackgroundEntry> data) {
        super(R.layout.item_book_background, data);
        // Only this constructor registers bk_con for child clicks, so the no-argument form raises
        // no item-child click events.
        addChildClickViewIds(R.id.bk_con);
    }

    public void clickItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            BackgroundEntry backgroundEntry = getData().get(i);
            if (backgroundEntry != null) {
                // Selection is by position: position 2 checks only index 2. An out-of-range
                // position unchecks every entry and leaves curBk unchanged.
                backgroundEntry.isChecked = i == position;
                if (backgroundEntry.isChecked) {
                    curBk = backgroundEntry.backgroundImage;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 通过背景图片选中
     * @param bk 背景图片
     */
    public void clickItemByBackground(String bk) {
        for (int i = 0; i < getData().size(); i++) {
            BackgroundEntry backgroundEntry = getData().get(i);
            // Matching uses string equality. A null bk checks nothing, and if several entries
            // share the image, each is checked and curBk takes the last one.
            backgroundEntry.isChecked = backgroundEntry.backgroundImage != null && backgroundEntry.backgroundImage.equals(bk);
            if (backgroundEntry.isChecked) {
                curBk = backgroundEntry.backgroundImage;
            }
        }
        notifyDataSetChanged();
    }

    public String getCurBackground() {
        return curBk;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaches the item layout's binding to the view so convert can fetch it with getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable BackgroundEntry item) {
        if (item == null) return;
        ItemBookBackgroundBinding binding = helper.getBinding();
        if (binding == null) return;
        binding.setData(item);
        binding.executePendingBindings();
        // An empty image skips drawing. Null is not treated as empty by TextUtils.equals, so a
        // null image still reaches the branches below.
        if (TextUtils.equals(item.backgroundImage, "")) return;
        // The custom-cover entry is recognised by its display name, because its image is a user
        // file path or URL rather than a resource name.
        if (TextUtils.equals(item.name, getContext().getResources().getString(R.string.book_background_customize))) {
            Glide.with(helper.itemView.getContext()).load(item.backgroundImage)
                    .centerCrop()
                    .placeholder(R.color.color_board)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.bkImg);
        } else {
            binding.bkImg.setImageResource(Utils.getMipmapResId(item.backgroundImage));
        }
    }
}
