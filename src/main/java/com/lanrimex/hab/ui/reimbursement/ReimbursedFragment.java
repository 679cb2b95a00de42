/*
 * Shows records that have already been reimbursed, grouped into month headers with outlay and
 * income sums, and opens a record's detail dialog on tap. onInit binds the view, creates a
 * ReimbursementViewModel over the local database, wires ReimbursedTreeAdapter and starts the load.
 * The query runs on the io scheduler, and its result is grouped by getEntity and handed to the
 * adapter on the main thread. Unlike the reimbursable list, this screen has no selection, summary
 * total or action button.
 */
package com.lanrimex.hab.ui.reimbursement;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.FragmentReimbursedBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.detail.DetailFragment;
import com.lanrimex.hab.ui.reimbursement.reimbursed.tree.FirstNode;
import com.lanrimex.hab.ui.reimbursement.reimbursed.tree.SecondNode;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class ReimbursedFragment extends BaseFragment {
    /**
     * Minimum gap in milliseconds between two detail dialogs opened from record rows.
     */
    private static final long TIME_INTERVAL = 500;

    private ReimbursementViewModel mViewModel;
    private FragmentReimbursedBinding mBinding;
    private ReimbursedTreeAdapter adapter;

    /**
     * Time of the last accepted row tap.
     */
    private long mLastClickTime = 0;

    /**
     * Groups consecutive records by the calendar month of billingAt into header nodes with record
     * children, summing outlay (type 0) and income (type 1) per header. It uses the reimbursed
     * tree node types, and records of one month must be adjacent, or that month is split into
     * several headers.
     */
    private List<BaseNode> getEntity(List<RecordWithClassificationEntry> recordList) {
        List<BaseNode> result = new ArrayList<>();

        // The epoch date stands in for the previous month before the first record.
        Date tempDate = new Date(0);
        SumAmountWithTypeEntry headerEntry = new SumAmountWithTypeEntry();
        List<BaseNode> secondNodes = new ArrayList<>();
        for (int i = 0; i < recordList.size(); i++) {
            // 与上一个记录不同月
            if (!DateUtils.isSameMonth(recordList.get(i).billingAt, tempDate)) {
                // 如果有数据则装入结果集
                if (secondNodes.size() > 0) {
                    // Emits the finished group when the month changes; the size check keeps empty
                    // groups out.
                    result.add(new FirstNode(secondNodes, headerEntry));
                }
                secondNodes = new ArrayList<>();

                // 创建头部
                tempDate = recordList.get(i).billingAt;
                headerEntry = new SumAmountWithTypeEntry();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(recordList.get(i).billingAt);
                // Shifts back startDay - 1 days to place the record in its period: startDay 15
                // turns 3 May into 19 April, so the header covers April.
                calendar.add(Calendar.DAY_OF_YEAR, -(App.getINSTANCE().getStartDay() - 1));// 计算所在周期

                // The + 1 turns Calendar's 0-based month into the 1-based month that DateUtils
                // takes.
                headerEntry.startTime = DateUtils.getMonthStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                headerEntry.endTime = DateUtils.getMonthEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                headerEntry.outlaySumAmount = new BigDecimal(0);
                headerEntry.incomeSumAmount = new BigDecimal(0);
                headerEntry.subscript = DateUtils.date2String(headerEntry.startTime, DateUtils.TIME_FORMAT_MONTH);
            }

            // 计算收支
            switch (recordList.get(i).type) {
                // Other type values join the group without changing either sum.
                case 0:// 支出
                    headerEntry.outlaySumAmount = headerEntry.outlaySumAmount.add(recordList.get(i).amount);
                    break;
                case 1:// 收入
                    headerEntry.incomeSumAmount = headerEntry.incomeSumAmount.add(recordList.get(i).amount);
                    break;
            }

            secondNodes.add(new SecondNode(recordList.get(i)));
        }
        // Closes the final group; getEntity is only called with a non-empty list, so this group
        // has at least one record.
        result.add(new FirstNode(secondNodes, headerEntry));

        return result;
    }

    /**
     * Current load subscription, removed from mDisposable before a new load adds its own.
     */
    Disposable getReimbursedRecordsAction;

    /**
     * 获取记录列表
     */
    private void getReimbursedRecords() {
        // The loading layout stays until data arrives; an empty result switches it to the empty
        // layout.
        adapter.setEmptyView(R.layout.layout_loading);

        if (getReimbursedRecordsAction != null) {
            mDisposable.remove(getReimbursedRecordsAction);
        }
        mDisposable.add(getReimbursedRecordsAction = mViewModel.reimbursedRecordWithClassifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataList -> {
                    if (dataList.size() > 0) {
                        List<BaseNode> newNodes = getEntity(dataList);
                        adapter.setNewData(newNodes);
                    } else {
                        adapter.setNewData(new ArrayList<>());
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, error -> {
                    Tips.show("获取记录列表失败");
                    Log.e("Constraints", "获取记录列表失败", error);
                }));
    }

    private void initAdapter() {
        adapter = new ReimbursedTreeAdapter();
        // Record rows (type 2) open DetailFragment with the entry as argument, at most once per
        // TIME_INTERVAL: taps at 2000 and 2600 ms both open, while taps at 2000 and 2400 ms open
        // one.
        adapter.setOnItemClickListener((quickAdapter, v, position) -> {
            BaseNode node = adapter.getData().get(position);
            int type = adapter.getItemType(adapter.getData(), position);
            if (type == 2) {
                // 点击 Item
                long nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    // 两次点击间隔符合要求
                    mLastClickTime = nowTime;

                    DetailFragment fragment = new DetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(DetailFragment.TAG, ((SecondNode)node).entry);
                    fragment.setArguments(bundle);
                    fragment.show(requireActivity().getSupportFragmentManager(), DetailFragment.TAG);
                }
            }
        });

        mBinding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mBinding.rv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reimbursed;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // The binding is read before initAdapter uses mBinding.rv, and the adapter exists before
        // the load sets its empty view.
        mBinding = (FragmentReimbursedBinding) getDataBinding();
        mViewModel = new ReimbursementViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        initAdapter();

        getReimbursedRecords();
    }

    @Override
    protected void lazyInitData() {

    }
}
