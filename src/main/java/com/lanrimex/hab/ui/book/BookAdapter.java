/*
 * List adapter for the user's books that binds each BookEntry to the item layout and shows its
 * cover. The selection is held both as isChecked flags on the entries and as the position and id
 * of the chosen book. clickItem and setSelectById both set these, and getCurrentItem reads back
 * the entry at the stored position.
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
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.databinding.ItemBookBinding;
import com.lanrimex.hab.utils.Utils;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<BookEntry, BaseViewHolder> implements DraggableModule {

    /**
     * Id of the selected book. It is -1 until clickItem, or a setSelectById call with a matching
     * id, sets it.
     */
    private long mCurrentCheckId = -1;
    /**
     * Defaults to 0, so getCurrentItem returns the first entry before any selection is made.
     */
    private int mCurrentCheckPosition;

    public BookAdapter() {
        super(R.layout.item_book);
    }

    public BookAdapter(List<BookEntry> data) {
        super(R.layout.item_book, data);
        // Both the card body and the option button report child clicks, and only this constructor
        // registers them.
        addChildClickViewIds(R.id.book_con);
        addChildClickViewIds(R.id.option);
    }

    public void clickItem(int position) {
        List<BookEntry> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BookEntry e = data.get(i);
            if (e != null) e.isChecked = i == position;
        }
        mCurrentCheckPosition = position;
        // The id is read through getCurrentItem, so the position must already be stored and must
        // index an existing entry.
        mCurrentCheckId = getCurrentItem().id;
        notifyDataSetChanged();
    }

    public BookEntry getCurrentItem() {
        return getItem(mCurrentCheckPosition);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }


    /**
     * Unlike clickItem, this does not refresh the view; the caller must notify.
     */
    public void setSelectById(long id) {
        List<BookEntry> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // If no entry has this id, every entry is unchecked and the stored id and position
            // stay as they were. With duplicate ids, the last match sets the position.
            if (data.get(i).id == id) {
                data.get(i).isChecked = true;
                mCurrentCheckId = id;
                mCurrentCheckPosition = i;
            }else{
                data.get(i).isChecked = false;
            }
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable BookEntry item) {
        if (item == null) return;
        ItemBookBinding binding = helper.getBinding();
        if (binding == null) return;
        binding.setData(item);
        binding.executePendingBindings();
        // Clearing both the Glide request and the drawable stops a recycled view from keeping an
        // earlier book's cover.
        if (TextUtils.equals(item.backgroundImage, "")) {
            Glide.with(helper.itemView.getContext()).clear(binding.bkImg);
            binding.bkImg.setImageDrawable(null);
            return;
        }
        // A value containing https is treated as a remote URL and loaded by Glide. Anything else,
        // including null, is resolved as a bundled mipmap name.
        if (item.backgroundImage != null && item.backgroundImage.contains("https")) {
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
