package com.lanrimex.hab.ui.reimbursement.reimbursed.tree;

import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;

import java.util.List;

import n.b_2;

/**
 * Leaf node; getChildNode always returns null.
 */
public class SecondNode extends b_2 {

    public RecordWithClassificationEntry entry;

    public SecondNode(RecordWithClassificationEntry entry) {
        this.entry = entry;
    }

    @Override
    public List<b_2> getChildNode() {
        return null;
    }
}
