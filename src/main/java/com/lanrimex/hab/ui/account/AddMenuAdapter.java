/*
 * Backs an AdapterView with a caller-supplied list of AccountEntry templates. Each entry becomes a
 * row showing a drawable looked up by the entry's icon name, plus the entry's name. The list is
 * held, not copied, and positions serve as item ids.
 */
package com.lanrimex.hab.ui.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.databinding.ItemSelectPaymentMethodBinding;
import com.lanrimex.hab.utils.Utils;

import java.util.List;

/**
 * 添加账户菜单：列出某类账户的模板（图标与名称），行布局与支付方式选择相同
 */
public class AddMenuAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<AccountEntry> mData;

    public AddMenuAdapter(Context context, List<AccountEntry> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public AccountEntry getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of inflated again, which assumes convertView was
        // inflated from this same layout.
        ItemSelectPaymentMethodBinding binding = convertView == null
                ? ItemSelectPaymentMethodBinding.inflate(mInflater, parent, false)
                : ItemSelectPaymentMethodBinding.bind(convertView);
        AccountEntry item = mData.get(position);
        // getResId yields 0 for an empty or unknown icon name.
        binding.icon.setImageResource(Utils.getResId(item.icon));
        binding.name.setText(item.name);
        return binding.getRoot();
    }
}
