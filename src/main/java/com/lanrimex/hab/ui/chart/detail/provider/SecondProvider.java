/*
 * Binds a second-level (child) row of the chart-detail list with the same icon, share, amount and
 * progress-bar layout as the first level. A tap on the row is passed to the node adapter.
 */
package com.lanrimex.hab.ui.chart.detail.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.ui.chart.detail.tree.SecondNode;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;

import java.text.DecimalFormat;

public class SecondProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 2 routes SecondNode rows to this provider, separate from type 1 for FirstNode.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_classification_second;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Hands the tapped position to the adapter's expand/collapse handling; SecondNode reports
        // a null child list.
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public void convert(BaseViewHolder helper, @Nullable BaseNode data) {
        SecondNode node = (SecondNode) data;
        helper.setText(R.id.name, node.name);
        helper.setImageResource(R.id.icon, Utils.getResId(node.icon));
        ImageView icon = helper.getView(R.id.icon);
        icon.setColorFilter(getContext().getResources().getColor(node.type == 0 ? R.color.typeOutlay : R.color.typeIncome));
        // Same format as the parent row, so 0.1 shows as "10%".
        helper.setText(R.id.proportion, new DecimalFormat("#.#%").format(node.proportion));
        helper.setText(R.id.amount, Utils.FormatBigDecimal(node.amount));
        // Bars a and b share the row by weights proportion×100 and 100 − proportion×100; for 0.6
        // that gives 60 and 40.
        helper.getView(R.id.progress_bar_a).setLayoutParams(new LinearLayout.LayoutParams(0, UIUtils.dp2px(getContext(), 2.0F), node.proportion * 100));
        helper.getView(R.id.progress_bar_a).setBackgroundColor(getContext().getResources().getColor(node.type == 0 ? R.color.typeOutlay : R.color.typeIncome));
        helper.getView(R.id.progress_bar_b).setLayoutParams(new LinearLayout.LayoutParams(0, UIUtils.dp2px(getContext(), 2.0F), 100 - node.proportion * 100));
    }
}
