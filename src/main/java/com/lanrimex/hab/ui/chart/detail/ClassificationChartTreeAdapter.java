/*
 * Registers two node providers and maps each node to a numeric view type. The library's node
 * adapter then hands every row to the provider registered for that type.
 */
package com.lanrimex.hab.ui.chart.detail;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lanrimex.hab.ui.chart.detail.provider.FirstProvider;
import com.lanrimex.hab.ui.chart.detail.provider.SecondProvider;
import com.lanrimex.hab.ui.chart.detail.tree.FirstNode;
import com.lanrimex.hab.ui.chart.detail.tree.SecondNode;

import java.util.List;

/**
 * Tree adapter for the classification chart detail: parent classifications are type 1, their
 * children type 2.
 */
public class ClassificationChartTreeAdapter extends BaseNodeAdapter {
    public ClassificationChartTreeAdapter() {
        super();
        addNodeProvider(new FirstProvider());
        addNodeProvider(new SecondProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        // The numbers returned here must equal the item types the two providers declare, or a row
        // finds no provider to render it.
        BaseNode node = list.get(i);
        if (node instanceof FirstNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        }
        // Nodes of any other class get -1 instead of 1 or 2.
        return -1;
    }
}
