/*
 * Binds a first-level category row in the expandable chart-detail list: it shows the node's icon,
 * name, share and amount, draws a two-part progress bar, and toggles the row's children when the
 * arrow box is tapped. Colors depend on the node's type, with 0 drawn as outlay and any other
 * value as income.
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
import com.lanrimex.hab.ui.chart.detail.tree.FirstNode;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;

import java.text.DecimalFormat;

public class FirstProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 1 is the number the node adapter uses to send FirstNode rows to this provider;
        // SecondProvider uses 2.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_classification_first;
    }

    @Override
    public void convert(BaseViewHolder helper, @Nullable BaseNode data) {
        FirstNode node = (FirstNode) data;
        helper.setText(R.id.name, node.name);
        helper.setImageResource(R.id.icon, Utils.getResId(node.icon));
        ImageView icon = helper.getView(R.id.icon);
        // The same outlay/income color choice is made again for bar a below, so the icon and bar
        // always match.
        icon.setColorFilter(getContext().getResources().getColor(node.type == 0 ? R.color.typeOutlay : R.color.typeIncome));
        // The percent pattern multiplies by 100 and keeps at most one decimal, so a proportion of
        // 0.256 shows as "25.6%" and 0.25 shows as "25%".
        helper.setText(R.id.proportion, new DecimalFormat("#.#%").format(node.proportion));
        helper.setText(R.id.amount, Utils.FormatBigDecimal(node.amount));
        // Width 0 with a weight lets the two bars split the row by weight: for a proportion of
        // 0.25, bar a gets weight 25 and bar b gets 75, so the colored part fills a quarter of the
        // row.
        helper.getView(R.id.progress_bar_a).setLayoutParams(new LinearLayout.LayoutParams(0, UIUtils.dp2px(getContext(), 2.0F), node.proportion * 100));
        helper.getView(R.id.progress_bar_a).setBackgroundColor(getContext().getResources().getColor(node.type == 0 ? R.color.typeOutlay : R.color.typeIncome));
        helper.getView(R.id.progress_bar_b).setLayoutParams(new LinearLayout.LayoutParams(0, UIUtils.dp2px(getContext(), 2.0F), 100 - node.proportion * 100));

        if (node.isExpanded()) {
            helper.setImageResource(R.id.iv, R.drawable.ic_black_arrow_up);
        } else {
            helper.setImageResource(R.id.iv, R.drawable.ic_black_arrow_down);
        }
        // If no first-level node has children, GONE removes the arrow box and its space. Otherwise
        // a childless row only hides it and keeps the space, so its columns line up with rows that
        // do show an arrow.
        if (node.allNoChild) {
            // 没有子级，取消点击事件
            helper.getView(R.id.iv_box).setVisibility(View.GONE);
        } else if (!node.hasChildNode()) {
            helper.setVisible(R.id.iv_box, false);
        } else {
            helper.setVisible(R.id.iv_box, true);
        }
        // The listener is replaced on every bind. The position is read when the click happens,
        // because expanding or collapsing rows above shifts this row's position after it was
        // bound.
        helper.getView(R.id.iv_box).setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                int adapterPosition = helper.getAdapterPosition();
                if (getAdapter() != null) {
                    getAdapter().expandOrCollapse(adapterPosition);
                }
            }
        });
    }

    /**
     * Left empty, so tapping the row itself does nothing; only the arrow box toggles expansion.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }
}
