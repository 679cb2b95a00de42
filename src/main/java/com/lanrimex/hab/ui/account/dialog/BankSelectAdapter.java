/*
 * Binds a flat list of BankEntry rows through data binding and tracks which bank is checked.
 * clickItem checks a row by position, and clickItemByIcon checks one by icon name and also records
 * that icon for getCurIcon. Both clear every other row and redraw the whole list. Child clicks
 * come from the view with id bank_con.
 */
package com.lanrimex.hab.ui.account.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.ItemBankContentBinding;
import com.lanrimex.hab.datasource.entry.BankEntry;

import java.util.List;

/**
 * 银行列表适配器
 */
public class BankSelectAdapter extends BaseQuickAdapter<BankEntry, BaseViewHolder> implements DraggableModule {
    // 加载布局
    public BankSelectAdapter(List<BankEntry> data) {
        super(R.layout.item_bank_content, data);
        addChildClickViewIds(R.id.bank_con);
    }

    // 加载布局
    public BankSelectAdapter() {
        super(R.layout.item_bank_content);
        addChildClickViewIds(R.id.bank_con);
    }

    // 当前选择的icon
    private String curIcon;
    /**
     * Null entries are skipped, and an out-of-range position leaves every row unchecked.
     */
    public void clickItem(int position) {
        // 去掉旧的选中
        for (int i = 0; i < getData().size(); i++) {
            BankEntry se = getData().get(i);
            if(se != null){
                se.isChecked = false;
                if(i == position){
                    se.isChecked = true;
                }

            }
        }
        // 刷新适配器
        notifyDataSetChanged();
    }

    public void clickItemByIcon(String icon) {
        // 去掉旧的选中
        for (int i = 0; i < getData().size(); i++) {
            BankEntry se = getData().get(i);
            // Every entry needs a non-null icon because equals is called on it, and the comparison
            // is exact.
            if (se.icon.equals(icon)){
                se.isChecked = true;
                curIcon = se.icon;
            }else{
                se.isChecked = false;
            }
        }
        // 刷新适配器
        notifyDataSetChanged();
    }

    public String getCurIcon() {
        return this.curIcon;
    }


    /**
     * 为创建的ViewHolder手动绑定DataBinding
     *
     * @param viewHolder 创建的ViewHolder
     * @param viewType   ViewType
     */
    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Needed so that holder.getBinding() in convert returns the binding instead of null.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * 绑定数据到组件中
     * @param holder BaseViewHolder
     * @param item item
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable BankEntry item) {
        if (item == null) {
            return;
        }

        ItemBankContentBinding binding = (ItemBankContentBinding) holder.getBinding();
        if (binding != null) {
            binding.setData(item);
            // 在待显示数据发生变化时，立即重绘界面
            binding.executePendingBindings();
        }
    }
}
