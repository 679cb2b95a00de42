/*
 * Holds the data for one expandable first-level category row: id, icon name, title, amount, share
 * of the total, type, the source entry and its child rows. The node starts collapsed.
 * FirstProvider reads allNoChild and hasChildNode to decide whether to show the expand arrow.
 */
package com.lanrimex.hab.ui.chart.detail.tree;

import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;

import java.math.BigDecimal;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class FirstNode extends BaseExpandNode {
    public long id;
    public String icon;
    public String name;
    public BigDecimal amount;
    public float proportion;
    public SumAmountWithIdEntry entry;
    public int type;
    /**
     * Starts as true; setAllNoChild changes it. FirstProvider then hides the arrow box entirely
     * instead of just making it invisible.
     */
    public boolean allNoChild = true;// 标记是否所有节点都没有子级

    public FirstNode(List<BaseNode> childNode, long id, String icon, String name, BigDecimal amount, float proportion, int type, SumAmountWithIdEntry entry) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.amount = amount;
        this.proportion = proportion;
        this.type = type;
        this.entry = entry;
        // The list reference is stored as passed in, so changes made to that list by the caller
        // show up in this node's children.
        this.childNode = childNode;
        // 默认折叠
        this.setExpanded(false);
    }

    private List<BaseNode> childNode;

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return name;
    }

    /**
     * 是否有子级
     */
    public boolean hasChildNode() {
        // Both a null list and an empty list count as having no children.
        if (childNode != null && childNode.size() > 0) {
            return true;
        }
        return false;
    }

    public void setAllNoChild(boolean allNoChild) {
        this.allNoChild = allNoChild;
    }
}
