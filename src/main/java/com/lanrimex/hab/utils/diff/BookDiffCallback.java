/*
 * Lets DiffUtil match book rows by id and rebind a matched row only when updatedAt differs, so a
 * change that leaves updatedAt alone keeps the old drawing.
 */
package com.lanrimex.hab.utils.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lanrimex.hab.database.entry.BookEntry;

public class BookDiffCallback extends DiffUtil.ItemCallback<BookEntry> {
    @Override
    public boolean areItemsTheSame(@NonNull BookEntry oldItem, @NonNull BookEntry newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull BookEntry oldItem, @NonNull BookEntry newItem) {
        return newItem.updatedAt == oldItem.updatedAt;
    }
}
