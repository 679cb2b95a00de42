/*
 * Holds the data for one leaf row under a first-level category, with the same display fields as
 * FirstNode but no children and no expand state.
 */
package com.lanrimex.hab.ui.chart.detail.tree;

import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;

import java.math.BigDecimal;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class SecondNode extends BaseNode {
    public long id;
    public String icon;
    public String name;
    public BigDecimal amount;
    public float proportion;
    public SumAmountWithIdEntry entry;
    public int type;

    public SecondNode(long id, String icon, String name, BigDecimal amount, float proportion, int type, SumAmountWithIdEntry entry) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.amount = amount;
        this.proportion = proportion;
        this.entry = entry;
        this.type = type;
    }

    public String getTitle() {
        return name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as a leaf, so the node adapter has nothing to expand
        // under it.
        return null;
    }
}
