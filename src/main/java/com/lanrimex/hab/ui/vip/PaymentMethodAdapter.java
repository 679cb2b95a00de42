/*
 * Backs an AdapterView with a caller-owned list of PaymentMethodEntry. Each row gets an icon
 * resolved from a drawable name and the entry's name text. The list is held, not copied, and
 * positions serve as item ids.
 */
package com.lanrimex.hab.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrimex.hab.databinding.ItemSelectPaymentMethodBinding;
import com.lanrimex.hab.utils.Utils;

import java.util.List;

/**
 * 支付方式选择列表
 */
public class PaymentMethodAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<PaymentMethodEntry> mData;

    public PaymentMethodAdapter(Context context, List<PaymentMethodEntry> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PaymentMethodEntry getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is rebound rather than inflated again; bind expects a view from
        // the same layout.
        ItemSelectPaymentMethodBinding binding = convertView == null
                ? ItemSelectPaymentMethodBinding.inflate(mInflater, parent, false)
                : ItemSelectPaymentMethodBinding.bind(convertView);
        PaymentMethodEntry item = mData.get(position);
        // getResId gives 0 when the icon name is empty or matches no drawable.
        binding.icon.setImageResource(Utils.getResId(item.icon));
        binding.name.setText(item.name);
        return binding.getRoot();
    }
}
