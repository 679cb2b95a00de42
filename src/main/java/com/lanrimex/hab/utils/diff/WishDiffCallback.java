package com.lanrimex.hab.utils.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lanrimex.hab.network.entry.ResWish;

public class WishDiffCallback extends DiffUtil.ItemCallback<ResWish> {
    @Override
    public boolean areItemsTheSame(@NonNull ResWish oldItem, @NonNull ResWish newItem) {
        // Wishes are matched by id.
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ResWish oldItem, @NonNull ResWish newItem) {
        // Only updated_at decides whether the row redraws.
        return oldItem.updated_at == newItem.updated_at;
    }
}
