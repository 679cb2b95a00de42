/*
 * Leaf node of the reimbursable tree: one record entry plus a checked flag, which stays false
 * until the row's checkbox changes it.
 */
package com.lanrimex.hab.ui.reimbursement.reimbursable.tree;

import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class SecondNode extends BaseNode {

    public RecordWithClassificationEntry entry;
    public boolean isChecked;

    public SecondNode(RecordWithClassificationEntry entry) {
        this.entry = entry;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null marks this node as a leaf with no children to show.
        return null;
    }
}
