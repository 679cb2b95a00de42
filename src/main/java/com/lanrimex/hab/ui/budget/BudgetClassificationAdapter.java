/*
 * Binds budget rows for a draggable list. Each row's binding is attached once when its holder is
 * created and filled in convert, where two weighted bars split the row by how much of the budget
 * is used.
 */
package com.lanrimex.hab.ui.budget;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.databinding.ItemBudetClassificationBinding;
import com.lanrimex.hab.utils.UIUtils;

import java.math.BigDecimal;
import java.util.List;

public class BudgetClassificationAdapter extends BaseQuickAdapter<BudgetEntry, BaseViewHolder> implements DraggableModule {

    public BudgetClassificationAdapter() {
        super(R.layout.item_budet_classification);
        // Both constructors register the con view for taps and long taps, so the host gets them
        // through the child listeners.
        addChildClickViewIds(R.id.con);
        addChildLongClickViewIds(R.id.con);
    }

    public BudgetClassificationAdapter(List<BudgetEntry> data) {
        super(R.layout.item_budet_classification, data);
        addChildClickViewIds(R.id.con);
        addChildLongClickViewIds(R.id.con);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // convert reads this binding back with getBinding and skips the row if there is none.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable BudgetEntry item) {
        if (item == null) {
            return;
        }
        ItemBudetClassificationBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setData(item);

            // These defaults show a full used bar, and they stay when used is null or over budget.
            // Example: used 30 and budget 120 give 0.25 after rounding to two places, so used is
            // 25 and remaining is 75.
            float usedPercent = 100f;
            float remainPercent = 0f;
            if (item.used != null && item.used.compareTo(item.budget) <= 0) {
                usedPercent = item.used.divide(item.budget, 2, BigDecimal.ROUND_HALF_EVEN).floatValue() * 100f;
                remainPercent = 100f - usedPercent;
            }
            // With zero width and a weight, the parent shares the row by the two weights.
            helper.getView(R.id.progress_bar_a).setLayoutParams(
                    new LinearLayout.LayoutParams(0, UIUtils.dp2px(getContext(), 2.0F), remainPercent));
            helper.getView(R.id.progress_bar_b).setLayoutParams(
                    new LinearLayout.LayoutParams(0, UIUtils.dp2px(getContext(), 2.0F), usedPercent));

            binding.executePendingBindings();
        }
    }
}
