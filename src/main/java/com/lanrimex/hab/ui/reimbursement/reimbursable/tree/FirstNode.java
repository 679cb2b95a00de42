package com.lanrimex.hab.ui.reimbursement.reimbursable.tree;

import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

import java.util.List;

import n.a_2;
import n.b_2;

/**
 * Group node holding one summed entry and its record children; the checkbox state is kept here,
 * not in the view.
 */
public class FirstNode extends a_2 {
    private List<b_2> childNode;
    public SumAmountWithTypeEntry entry;
    /**
     * A boxed Boolean, defaulting to false so a group starts unchecked.
     */
    public Boolean isChecked=false;
    public FirstNode(List<b_2> childNode, SumAmountWithTypeEntry entry) {
        this.entry = entry;
        this.childNode = childNode;
        // Groups open expanded on creation.
        setExpanded(true);
    }

    @Override
    public List<b_2> getChildNode() {
        return childNode;
    }
    public boolean hasChildNode(){
        return childNode != null && childNode.size()>0;
    }


}
