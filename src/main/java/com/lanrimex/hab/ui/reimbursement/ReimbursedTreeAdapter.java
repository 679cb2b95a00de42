/*
 * Node adapter for the reimbursed list: header rows are drawn by FirstProvider and record rows by
 * SecondProvider from the reimbursed provider package, and taps on a row's R.id.iv view are
 * reported as child clicks.
 */
package com.lanrimex.hab.ui.reimbursement;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.lanrimex.hab.R;
import com.lanrimex.hab.ui.reimbursement.reimbursed.provider.FirstProvider;
import com.lanrimex.hab.ui.reimbursement.reimbursed.provider.SecondProvider;
import com.lanrimex.hab.ui.reimbursement.reimbursed.tree.FirstNode;
import com.lanrimex.hab.ui.reimbursement.reimbursed.tree.SecondNode;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class ReimbursedTreeAdapter extends BaseNodeAdapter {
    public ReimbursedTreeAdapter() {
        super();
        addNodeProvider(new FirstProvider());
        addNodeProvider(new SecondProvider());
        addChildClickViewIds(R.id.iv);
    }

    /**
     * Returns 1 for headers and 2 for records, which ReimbursedFragment's click handler tests; any
     * other node gets -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof FirstNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        }
        return -1;
    }
}
