/*
 * Parent node of the reimbursable tree: it holds a summary entry, the child nodes listed under it,
 * and a checked flag that the row's checkbox reads and writes.
 */
package com.lanrimex.hab.ui.reimbursement.reimbursable.tree;

import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class FirstNode extends BaseExpandNode {
    /**
     * Kept by reference; getChildNode returns this same list, which may be null.
     */
    private List<BaseNode> childNode;
    public SumAmountWithTypeEntry entry;
    /**
     * Boxed Boolean starting at false; the provider's checkbox listener assigns it.
     */
    public Boolean isChecked=false;
    public FirstNode(List<BaseNode> childNode, SumAmountWithTypeEntry entry) {
        this.entry = entry;
        this.childNode = childNode;
        // Nodes start expanded, so their children are visible when the list is first shown.
        setExpanded(true);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
    public boolean hasChildNode(){
        // Returns false for both a null child list and an empty one.
        return childNode != null && childNode.size()>0;
    }


}
