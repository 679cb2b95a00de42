/*
 * Lets DiffUtil match rows of a sectioned record list whose SectionEntry wraps either a
 * SumAmountWithTypeEntry period header or a RecordWithClassificationEntry. Headers match by
 * startTime and records by uuid; mixed or other kinds never match. A matched header is rebound
 * when its income or outlay sum changes, and a matched record only when its updatedAt changes.
 */
package com.lanrimex.hab.utils.diff;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

public class RecordSectionDiffCallback extends DiffUtil.ItemCallback<SectionEntry> {

    @Override
    public boolean areItemsTheSame(@NonNull SectionEntry oldItem, @NonNull SectionEntry newItem) {
        if (oldItem.getObject() instanceof SumAmountWithTypeEntry && newItem.getObject() instanceof SumAmountWithTypeEntry) {
            // equals is called on the old header's startTime, so it must be non-null.
            return ((SumAmountWithTypeEntry) oldItem.getObject()).startTime.equals(((SumAmountWithTypeEntry) newItem.getObject()).startTime);
        } else if (oldItem.getObject() instanceof RecordWithClassificationEntry && newItem.getObject() instanceof RecordWithClassificationEntry) {
            // TextUtils.equals also treats two null uuids as the same record.
            return TextUtils.equals(((RecordWithClassificationEntry) oldItem.getObject()).uuid, ((RecordWithClassificationEntry) newItem.getObject()).uuid);
        } else {
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(@NonNull SectionEntry oldItem, @NonNull SectionEntry newItem) {
        if (oldItem.getObject() instanceof SumAmountWithTypeEntry && newItem.getObject() instanceof SumAmountWithTypeEntry) {
            SumAmountWithTypeEntry oldAmountEntry = (SumAmountWithTypeEntry) oldItem.getObject();
            SumAmountWithTypeEntry newAmountEntry = (SumAmountWithTypeEntry) newItem.getObject();
            // Either sum alone forces a rebind: income going from 100 to 150 with outlay unchanged
            // gives false.
            return oldAmountEntry.incomeSumAmount.compareTo(newAmountEntry.incomeSumAmount) == 0
                    && oldAmountEntry.outlaySumAmount.compareTo(newAmountEntry.outlaySumAmount) == 0;
        }
        if (oldItem.getObject() instanceof RecordWithClassificationEntry && newItem.getObject() instanceof RecordWithClassificationEntry) {
            RecordWithClassificationEntry oldRecordEntry = (RecordWithClassificationEntry) oldItem.getObject();
            RecordWithClassificationEntry newRecordEntry = (RecordWithClassificationEntry) newItem.getObject();
            // The old record's updatedAt must be non-null; other record fields that change without
            // a new updatedAt leave the row as drawn.
            return oldRecordEntry.updatedAt.equals(newRecordEntry.updatedAt);
        }
        return false;
    }
}
