/*
 * Matches periodic tasks by id and rebinds a matched row only when updated_at differs; a task
 * whose other fields change while updated_at stays the same keeps its old row.
 */
package com.lanrimex.hab.utils.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lanrimex.hab.network.entry.ResPeriodicTask;

public class PeriodicTaskDiffCallback extends DiffUtil.ItemCallback<ResPeriodicTask> {
    @Override
    public boolean areItemsTheSame(@NonNull ResPeriodicTask oldItem, @NonNull ResPeriodicTask newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ResPeriodicTask oldItem, @NonNull ResPeriodicTask newItem) {
        return oldItem.updated_at == newItem.updated_at;
    }
}
