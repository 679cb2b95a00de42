/*
 * Node adapter for the reimbursable list: FirstProvider draws header rows, SecondProvider draws
 * record rows, and taps on a row's R.id.checkbox view arrive in the fragment as child clicks.
 */
package com.lanrimex.hab.ui.reimbursement;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.lanrimex.hab.R;
import com.lanrimex.hab.ui.reimbursement.reimbursable.provider.FirstProvider;
import com.lanrimex.hab.ui.reimbursement.reimbursable.provider.SecondProvider;
import com.lanrimex.hab.ui.reimbursement.reimbursable.tree.FirstNode;
import com.lanrimex.hab.ui.reimbursement.reimbursable.tree.SecondNode;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class ReimbursableTreeAdapter extends BaseNodeAdapter {
    public ReimbursableTreeAdapter() {
        super();
        addNodeProvider(new FirstProvider());
        addNodeProvider(new SecondProvider());
        addChildClickViewIds(R.id.checkbox);
    }

    /**
     * Returns 1 for headers and 2 for records, the codes the fragment's click handlers test; any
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
