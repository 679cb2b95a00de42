/*
 * Matches book members by id, calling equals on the old id so it must be non-null, and rebinds a
 * row only when role changes; other field changes stay undrawn.
 */
package com.lanrimex.hab.utils.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lanrimex.hab.network.entry.ResBookUserInfo;

public class BookUserDiffCallback extends DiffUtil.ItemCallback<ResBookUserInfo> {
    @Override
    public boolean areItemsTheSame(@NonNull ResBookUserInfo oldItem, @NonNull ResBookUserInfo newItem) {
        return oldItem.id.equals(newItem.id);
    }

    @Override
    public boolean areContentsTheSame(@NonNull ResBookUserInfo oldItem, @NonNull ResBookUserInfo newItem) {
        return oldItem.role == newItem.role;
    }
}
