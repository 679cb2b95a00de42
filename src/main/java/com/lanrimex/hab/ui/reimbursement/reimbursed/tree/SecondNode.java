/*
 * Leaf node of the reimbursed tree, wrapping one record entry for display.
 */
package com.lanrimex.hab.ui.reimbursement.reimbursed.tree;

import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class SecondNode extends BaseNode {

    public RecordWithClassificationEntry entry;

    public SecondNode(RecordWithClassificationEntry entry) {
        this.entry = entry;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null marks this node as a leaf with no children.
        return null;
    }
}
