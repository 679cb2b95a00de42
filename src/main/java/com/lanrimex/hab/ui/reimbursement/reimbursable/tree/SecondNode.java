package com.lanrimex.hab.ui.reimbursement.reimbursable.tree;

import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;

import java.util.List;

import n.b_2;

/**
 * Leaf node for one record; it never has children.
 */
public class SecondNode extends b_2 {

    public RecordWithClassificationEntry entry;
    /**
     * Defaults to false; it is set only by the row's checkbox listener.
     */
    public boolean isChecked;

    public SecondNode(RecordWithClassificationEntry entry) {
        this.entry = entry;
    }

    @Override
    public List<b_2> getChildNode() {
        return null;
    }
}
