/*
 * Matches budget rows by id and treats a matched row as unchanged while updatedAt is equal, so an
 * edit must move updatedAt to be redrawn.
 */
package com.lanrimex.hab.utils.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lanrimex.hab.database.entry.BudgetEntry;

public class BudgetDiffCallback extends DiffUtil.ItemCallback<BudgetEntry> {
    @Override
    public boolean areItemsTheSame(@NonNull BudgetEntry oldItem, @NonNull BudgetEntry newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull BudgetEntry oldItem, @NonNull BudgetEntry newItem) {
        return oldItem.updatedAt == newItem.updatedAt;
    }
}
