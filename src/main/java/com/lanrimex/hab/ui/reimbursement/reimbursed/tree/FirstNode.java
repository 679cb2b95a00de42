/*
 * Parent node of the reimbursed tree: it holds a summary entry and the child nodes shown under it,
 * and it starts expanded.
 */
package com.lanrimex.hab.ui.reimbursement.reimbursed.tree;

import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class FirstNode extends BaseExpandNode {
    /**
     * Stored by reference without copying; getChildNode hands back this same list, possibly null.
     */
    private List<BaseNode> childNode;
    public SumAmountWithTypeEntry entry;
    public FirstNode(List<BaseNode> childNode, SumAmountWithTypeEntry entry) {
        this.entry = entry;
        this.childNode = childNode;
        // Starting expanded makes the children visible on first display.
        setExpanded(true);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
    public boolean hasChildNode(){
        // Returns false when the list is null or has no elements.
        return childNode != null && childNode.size()>0;
    }


}
