/*
 * Supplies a fixed list of execution periods and shows their labels in a list. getPeriodList pairs
 * each key stored for a task with its display text. The adapter holds the caller's list and shows
 * only value in each row. getItem returns the whole Period, so a selected row's key stays
 * available.
 */
package com.lanrimex.hab.ui.periodictask.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrimex.hab.databinding.ItemPeriodicTaskPeriodBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行周期选择列表
 */
public class PeriodAdapter extends BaseAdapter {

    /**
     * 执行周期：key 为服务器的 period 值，value 为显示文字
     */
    public static class Period {
        public String key;
        public String value;

        public Period(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * New tasks default to index 3 ("1month") in PeriodicTaskEditActivity, so the order matters.
     */
    public static List<Period> getPeriodList() {
        // A fresh list is built on each call, so a caller can change its copy without affecting
        // any other caller.
        List<Period> list = new ArrayList<>();
        // Keys pass through unchanged, while the labels are what getView displays.
        list.add(new Period("once", "一次"));
        list.add(new Period("1day", "每天"));
        list.add(new Period("1week", "每周"));
        list.add(new Period("1month", "每月"));
        list.add(new Period("3month", "每季度"));
        list.add(new Period("6month", "每半年"));
        list.add(new Period("1year", "每年"));
        return list;
    }

    private final LayoutInflater mInflater;
    private final List<Period> mData;

    public PeriodAdapter(Context context, List<Period> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Period getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so they are stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPeriodicTaskPeriodBinding binding = convertView == null
                ? ItemPeriodicTaskPeriodBinding.inflate(mInflater, parent, false)
                : ItemPeriodicTaskPeriodBinding.bind(convertView);
        // Only value is shown; key stays with the Period that getItem returns.
        binding.name.setText(mData.get(position).value);
        return binding.getRoot();
    }
}
