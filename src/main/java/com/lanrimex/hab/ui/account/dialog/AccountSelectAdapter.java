/*
 * Displays accounts as a sectioned list and tracks one selected account. Each header row carries
 * an AccountSumAmountEntry for an account type, and each content row carries an AccountEntry.
 * clickItem and setSelectById rewrite the selected flag on every content row, so at most one stays
 * set, and store the chosen id that getAccountId returns. onItemViewHolderCreated attaches a data
 * binding to each row, which convert and convertHeader later read back from the holder.
 */
package com.lanrimex.hab.ui.account.dialog;

import android.content.res.ColorStateList;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ItemAccountSelectContentBinding;
import com.lanrimex.hab.databinding.ItemAccountSelectHeaderBinding;

import java.util.List;

public class AccountSelectAdapter extends BaseSectionQuickAdapter<SectionEntry, BaseViewHolder> {
    // 当前选中的账户ID
    private long mCurrentSelectId;
    // 当前选中账户索引
    private int mCurrentSelectPosition;

    /**
     * The position must point at a content row, because getCurrentItem's object is cast to
     * AccountEntry to read its id. Header rows are skipped when flags are cleared, and
     * notifyDataSetChanged redraws every row so the old highlight disappears.
     */
    public void clickItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            SectionEntry se = getData().get(i);
            if (se != null && !se.isHeader()) {
                AccountEntry acc = (AccountEntry)se.getObject();
                acc.selected = i == position;
            }
        }
        mCurrentSelectPosition = position;

        mCurrentSelectId = ((AccountEntry)getCurrentItem().getObject()).id;

        // 刷新适配器
        notifyDataSetChanged();
    }

    public long getAccountId() {
        return mCurrentSelectId;
    }

    public SectionEntry getCurrentItem() {
        return getItem(mCurrentSelectPosition);
    }

    /**
     * Child click and long-click events are raised only from the view with id content inside each
     * row.
     */
    public AccountSelectAdapter(int layoutResId, int sectionHeadResId, List<SectionEntry> data) {
        super(sectionHeadResId, data);
        mCurrentSelectId = -1;
        setNormalLayout(layoutResId);
        addChildClickViewIds(R.id.content);
        addChildLongClickViewIds(R.id.content);
    }

    /**
     * 为创建的ViewHolder手动绑定DataBinding
     *
     * @param viewHolder 创建的ViewHolder
     * @param viewType   ViewType
     */
    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Without this bind, helper.getBinding() in convert and convertHeader returns null and the
        // rows are left unbound.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Only the flags and mCurrentSelectId change here: mCurrentSelectPosition is left as it was
     * and no redraw is requested. An id that matches no row clears every flag but keeps the
     * previous id.
     */
    public void setSelectById(long id) {
        List<SectionEntry> acc = getData();
        for (int i = 0; i < acc.size(); i++) {
            if (!acc.get(i).isHeader()) {
                AccountEntry ac = (AccountEntry) acc.get(i).getObject();
                if (ac.id == id) {
                    ac.selected = true;
                    mCurrentSelectId = id;
                } else {
                    ac.selected = false;
                }
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(@NonNull BaseViewHolder helper, SectionEntry item) {
        ItemAccountSelectContentBinding binding = (ItemAccountSelectContentBinding) helper.getBinding();
        if (binding != null) {
            AccountEntry acc = (AccountEntry) item.getObject();
            binding.setData(acc);
            // Icons whose name lacks "bank" are tinted with the typeTransfer color, while bank
            // icons get a null tint so their own colors show; setImageTintList needs API 21, hence
            // the RequiresApi.
            if(!acc.icon.contains("bank")){
                ColorStateList colorStateList = AppCompatResources.getColorStateList(getContext(), R.color.typeTransfer);
                binding.icon.setImageTintList(colorStateList);
            }else{
                binding.icon.setImageTintList(null);
            }
            binding.executePendingBindings();
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SectionEntry item) {
        ItemAccountSelectHeaderBinding binding = (ItemAccountSelectHeaderBinding) helper.getBinding();
        if (binding != null) {
            binding.setData((AccountSumAmountEntry) item.getObject());
            // 在待显示数据发生变化时，立即重绘界面
            binding.executePendingBindings();
        }
    }
}
