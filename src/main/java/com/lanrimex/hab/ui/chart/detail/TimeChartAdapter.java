/*
 * Binds each TimeChartEntry to a row showing its month or day label, percentage, formatted amount
 * and a two-part bar split by the proportion. The data binding is attached once when the view
 * holder is created and fetched again in convert.
 */
package com.lanrimex.hab.ui.chart.detail;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.TimeChartEntry;
import com.lanrimex.hab.databinding.ItemTimeChartBinding;
import com.lanrimex.hab.utils.UIUtils;
import com.lanrimex.hab.utils.Utils;

import java.text.DecimalFormat;

/**
 * 时间图表适配器
 */
public class TimeChartAdapter extends BaseQuickAdapter<TimeChartEntry, BaseViewHolder> implements DraggableModule {

    public TimeChartAdapter() {
        super(R.layout.item_time_chart);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable TimeChartEntry item) {
        if (item == null) {
            return;
        }

        ItemTimeChartBinding binding = (ItemTimeChartBinding) helper.getBinding();
        if (binding != null) {
            binding.time.setText(item.subscript);
            binding.unit.setText(item.isMonth() ? getContext().getText(R.string.time_unit_month)
                    : getContext().getText(R.string.time_unit_day));
            // "#.#%" multiplies by 100 and keeps at most one decimal, so 0.256 shows as "25.6%"
            // and 0.25 as "25%".
            binding.proportion.setText(new DecimalFormat("#.#%").format(item.proportion));
            binding.amount.setText(Utils.FormatBigDecimal(item.sumAmount));

            // Both bars are zero width and share the row by weight. Proportion 0.25 gives weights
            // 25 and 75, so the coloured bar fills a quarter of the row at 2 dp high.
            binding.progressBarA.setLayoutParams(new LinearLayout.LayoutParams(0, UIUtils.dp2px(getContext(), 2), item.proportion * 100));
            // The colour follows the entry's own type: 0 is outlay, anything else income.
            binding.progressBarA.setBackgroundColor(getContext().getResources().getColor(item.type == 0 ? R.color.typeOutlay : R.color.typeIncome));
            binding.progressBarB.setLayoutParams(new LinearLayout.LayoutParams(0, UIUtils.dp2px(getContext(), 2), 100 - item.proportion * 100));

            // Flushes pending binding updates immediately instead of waiting for the next frame.
            binding.executePendingBindings();
        }
    }
}
