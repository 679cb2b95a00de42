/*
 * Lets RecyclerView's DiffUtil match rows of a sectioned account list, where each SectionEntry
 * wraps either an AccountSumAmountEntry total or an AccountEntry. Totals are the same item when
 * their type matches, and accounts when their id matches. Pairs of different or other kinds never
 * match, so a row that changes kind is removed and reinserted. Content checks decide whether a
 * matched row is rebound: totals compare only sumAmount, and accounts compare every field in the
 * long chain below.
 */
package com.lanrimex.hab.utils.diff;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.database.entry.SectionEntry;

public class AccountSectionDiffCallback extends DiffUtil.ItemCallback<SectionEntry> {

    @Override
    public boolean areItemsTheSame(@NonNull SectionEntry oldItem, @NonNull SectionEntry newItem) {
        if (oldItem.getObject() instanceof AccountSumAmountEntry && newItem.getObject() instanceof AccountSumAmountEntry) {
            return ((AccountSumAmountEntry) oldItem.getObject()).type == ((AccountSumAmountEntry) newItem.getObject()).type
                    ? true : false;
        } else if (oldItem.getObject() instanceof AccountEntry && newItem.getObject() instanceof AccountEntry) {
            return ((AccountEntry) oldItem.getObject()).id == ((AccountEntry) newItem.getObject()).id
                    ? true : false;
        } else {
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(@NonNull SectionEntry oldItem, @NonNull SectionEntry newItem) {
        if (oldItem.getObject() instanceof AccountSumAmountEntry && newItem.getObject() instanceof AccountSumAmountEntry) {
            AccountSumAmountEntry oldAccountEntry = (AccountSumAmountEntry) oldItem.getObject();
            AccountSumAmountEntry newAccountEntry = (AccountSumAmountEntry) newItem.getObject();
            // compareTo rather than equals compares the amounts by value, so two sums of equal
            // value count as unchanged.
            return oldAccountEntry.sumAmount.compareTo(newAccountEntry.sumAmount) == 0;
        } else if (oldItem.getObject() instanceof AccountEntry && newItem.getObject() instanceof AccountEntry) {
            AccountEntry oldAccountEntry = (AccountEntry) oldItem.getObject();
            AccountEntry newAccountEntry = (AccountEntry) newItem.getObject();
            // A field left out of this chain does not refresh the row when only that field
            // changes, so any new field shown in an account row must be added here. equals is
            // called on the old item's isTotalAssets, so it must not be null; a null on the new
            // item only reads as a change.
            return oldAccountEntry.updatedAt == newAccountEntry.updatedAt
                    && oldAccountEntry.amount.compareTo(newAccountEntry.amount) == 0
                    && oldAccountEntry.unpaidAmount.compareTo(newAccountEntry.unpaidAmount) == 0
                    && oldAccountEntry.credits.compareTo(newAccountEntry.credits) == 0
                    && TextUtils.equals(oldAccountEntry.name, newAccountEntry.name)
                    && TextUtils.equals(oldAccountEntry.icon, newAccountEntry.icon)
                    && TextUtils.equals(oldAccountEntry.remark, newAccountEntry.remark)
                    && TextUtils.equals(oldAccountEntry.cardNumber, newAccountEntry.cardNumber)
                    && TextUtils.equals(oldAccountEntry.icon, newAccountEntry.icon)
                    && oldAccountEntry.isTotalAssets.equals(newAccountEntry.isTotalAssets)
                    && oldAccountEntry.billingDay == newAccountEntry.billingDay
                    && oldAccountEntry.repaymentDay == newAccountEntry.repaymentDay
                    && oldAccountEntry.ranking == newAccountEntry.ranking
                    && oldAccountEntry.borrowAt == newAccountEntry.borrowAt
                    && oldAccountEntry.returnAt == newAccountEntry.returnAt;
        }
        return false;
    }
}
