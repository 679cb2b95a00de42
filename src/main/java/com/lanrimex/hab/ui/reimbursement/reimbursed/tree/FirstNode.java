package com.lanrimex.hab.ui.reimbursement.reimbursed.tree;

import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

import java.util.List;

import n.a_2;
import n.b_2;

/**
 * Group node for reimbursed records, created expanded.
 */
public class FirstNode extends a_2 {
    private List<b_2> childNode;
    public SumAmountWithTypeEntry entry;
    public FirstNode(List<b_2> childNode, SumAmountWithTypeEntry entry) {
        this.entry = entry;
        this.childNode = childNode;
        setExpanded(true);
    }

    @Override
    public List<b_2> getChildNode() {
        return childNode;
    }
    /**
     * False for both a null list and an empty list.
     */
    public boolean hasChildNode(){
        return childNode != null && childNode.size()>0;
    }


}
