/*
 * Shows the records still open for reimbursement as month groups with checkboxes, and hands the
 * checked ones to the reimbursement screen. onInit binds the view, builds a ReimbursementViewModel
 * over the local database, wires the adapter, the select-all box and the action button, then
 * starts the load. The load runs the query on the io scheduler, sums net amounts for the summary
 * bar and feeds grouped nodes to ReimbursableTreeAdapter on the main thread. Every checkbox change
 * ends in updateChooseState, which rebuilds chooseRecords and totalChooseAmount, and the button
 * reads only those two fields.
 */
package com.lanrimex.hab.ui.reimbursement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.FragmentReimbursableBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.detail.DetailFragment;
import com.lanrimex.hab.ui.reimbursement.reimbursable.tree.FirstNode;
import com.lanrimex.hab.ui.reimbursement.reimbursable.tree.SecondNode;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class ReimbursableFragment extends BaseFragment {
    /**
     * Minimum gap in milliseconds between two detail dialogs opened by tapping record rows.
     */
    private static final long TIME_INTERVAL = 500;

    private ReimbursementViewModel mViewModel;
    private FragmentReimbursableBinding mBinding;
    private ReimbursableTreeAdapter adapter;

    /**
     * Checked records and the sum of their amount minus refundAmount; both are replaced on every
     * updateChooseState call and passed on by the reimbursement button.
     */
    private List<RecordWithClassificationEntry> chooseRecords;
    private BigDecimal totalChooseAmount;

    /**
     * Last tri-state of the select-all box as reported by its state listener: true, false, or null
     * for a partial selection; null until the first report.
     */
    private Boolean allChoose = null;

    /**
     * Time of the last accepted row tap, compared against TIME_INTERVAL.
     */
    private long mLastClickTime = 0;

    /**
     * Turns records into header nodes, one per run of records whose billingAt falls in the same
     * calendar month, each carrying that run as SecondNode children plus its outlay and income
     * sums. A header opens only when a record's month differs from the previous record's, so each
     * month's records must be adjacent in the input, or that month is split into several headers.
     */
    private List<BaseNode> getEntity(List<RecordWithClassificationEntry> recordList) {
        List<BaseNode> result = new ArrayList<>();

        // The epoch date acts as the previous month before any record is read.
        Date tempDate = new Date(0);
        SumAmountWithTypeEntry headerEntry = new SumAmountWithTypeEntry();
        List<BaseNode> secondNodes = new ArrayList<>();
        for (int i = 0; i < recordList.size(); i++) {
            // 与上一个记录不同月
            if (!DateUtils.isSameMonth(recordList.get(i).billingAt, tempDate)) {
                // 如果有数据则装入结果集
                if (secondNodes.size() > 0) {
                    // Closes the previous month's group before a new one starts; the size check
                    // keeps the first change of month from emitting an empty header.
                    result.add(new FirstNode(secondNodes, headerEntry));
                }
                secondNodes = new ArrayList<>();

                // 创建头部
                tempDate = recordList.get(i).billingAt;
                headerEntry = new SumAmountWithTypeEntry();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(recordList.get(i).billingAt);
                // Moves the date back startDay - 1 days to find the period the record belongs to:
                // with startDay 10, a record of 5 March becomes 24 February, so the header spans
                // February; with startDay 1 nothing moves.
                calendar.add(Calendar.DAY_OF_YEAR, -(App.getINSTANCE().getStartDay() - 1));// 计算所在周期

                // Calendar.MONTH is 0-based, hence the + 1 to pass a 1-based month.
                headerEntry.startTime = DateUtils.getMonthStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                headerEntry.endTime = DateUtils.getMonthEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                // Sums start at zero so the adds below never run on a null BigDecimal.
                headerEntry.outlaySumAmount = new BigDecimal(0);
                headerEntry.incomeSumAmount = new BigDecimal(0);
                headerEntry.subscript = DateUtils.date2String(headerEntry.startTime, DateUtils.TIME_FORMAT_MONTH);
            }

            // 计算收支
            switch (recordList.get(i).type) {
                // Type 0 adds to outlay and type 1 to income; any other type joins the group
                // without touching either sum.
                case 0:// 支出
                    headerEntry.outlaySumAmount = headerEntry.outlaySumAmount.add(recordList.get(i).amount);
                    break;
                case 1:// 收入
                    headerEntry.incomeSumAmount = headerEntry.incomeSumAmount.add(recordList.get(i).amount);
                    break;
            }

            secondNodes.add(new SecondNode(recordList.get(i)));
        }
        // Closes the last group, which the loop never does itself; getEntity is only called here
        // with a non-empty list, so this group has at least one child.
        result.add(new FirstNode(secondNodes, headerEntry));

        return result;
    }

    /**
     * Current load subscription, kept so a reload can drop it from mDisposable before adding the
     * new one.
     */
    Disposable getReimbursableRecordsAction;

    /**
     * 获取可报销列表
     */
    private void getReimbursableRecords() {
        // The loading layout shows until the result arrives; only an empty result replaces it with
        // the empty layout.
        adapter.setEmptyView(R.layout.layout_loading);

        if (getReimbursableRecordsAction != null) {
            mDisposable.remove(getReimbursableRecordsAction);
        }
        // The query runs on the io scheduler and the result is handled on the main thread, where
        // the binding and adapter are touched.
        mDisposable.add(getReimbursableRecordsAction = mViewModel.reimbursableRecordWithClassifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataList -> {
                    if (dataList.size() > 0) {
                        BigDecimal totalAmount = new BigDecimal(0);
                        for (RecordEntry entry : dataList) {
                            // Each record counts net of refunds: amount 100 with refundAmount 30
                            // adds 70 to the summary total.
                            totalAmount = totalAmount.add(entry.amount.subtract(entry.refundAmount));
                        }
                        mBinding.setTotalAmount(totalAmount);
                        mBinding.setTotalRecords(dataList.size());

                        List<BaseNode> newNodes = getEntity(dataList);
                        adapter.setNewData(newNodes);
                        // Rebuilds the selection from the fresh nodes so chooseRecords and
                        // totalChooseAmount no longer hold records of the previous list.
                        updateChooseState();
                    } else {
                        // An empty result zeroes the summary, clears the rows and swaps the
                        // loading view for the empty layout.
                        mBinding.setTotalAmount(new BigDecimal(0));
                        mBinding.setTotalRecords(0);

                        adapter.setNewData(new ArrayList<>());
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, error -> {
                    // On failure a toast is shown and the error is logged with its stack trace.
                    Tips.show("获取记录列表失败");
                    Log.e("Constraints", "获取记录列表失败", error);
                }));
    }

    private void initAdapter() {
        adapter = new ReimbursableTreeAdapter();
        // Tapping a record row (type 2) opens its detail dialog with the entry as a Serializable
        // argument; header rows are ignored. A tap within TIME_INTERVAL of the last accepted one
        // is dropped: taps at 1000 and 1300 ms open one dialog, since 300 is not above 500.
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
        // Checkbox taps, which the adapter registers as child clicks, keep header and record
        // states in step.
        adapter.setOnItemChildClickListener((quickAdapter, v, position) -> {
            int type = adapter.getItemType(adapter.getData(), position);
            switch (type) {
                // A header tap copies the header's current isChecked onto every record under it.
                case 1:// 点击父节点
                    FirstNode parent = (FirstNode) adapter.getItem(position);
                    if (parent == null) {
                        return;
                    }
                    List<BaseNode> subList = parent.getChildNode();
                    if (subList == null) {
                        return;
                    }
                    for (BaseNode node : subList) {
                        if (parent.isChecked) {
                            ((SecondNode)node).isChecked = true;
                        } else {
                            ((SecondNode)node).isChecked = false;
                        }
                    }
                    // The whole list is redrawn because rows other than the tapped one changed.
                    adapter.notifyDataSetChanged();
                    break;
                case 2:// 点击记录
                    FirstNode parentNode = null;
                    // Walks up the flat list to the nearest header row, which is this record's
                    // header because children are listed right after their header.
                    for (int i = position - 1; i >= 0; i--) {
                        if (adapter.getItemType(adapter.getData(), i) == 1) {
                            parentNode = (FirstNode) adapter.getItem(i);
                            break;
                        }
                    }

                    if (parentNode == null) {
                        return;
                    }
                    List<BaseNode> subNode = parentNode.getChildNode();

                    if (subNode != null && subNode.size() > 0) {
                        int checkedCount = 0;
                        for (BaseNode child : subNode) {
                            if (((SecondNode) child).isChecked) {
                                checkedCount ++;
                            }
                        }

                        // Header state follows its records: all checked gives true, some gives
                        // null for partial, none gives false; with 3 records and 2 checked it
                        // becomes null.
                        if (checkedCount == subNode.size()) {
                            parentNode.isChecked = true;
                        } else if (checkedCount > 0 && checkedCount < subNode.size()) {
                            parentNode.isChecked = null;
                        } else {
                            parentNode.isChecked = false;
                        }
                    }

                    adapter.notifyDataSetChanged();
            }

            // Runs after either case so the totals and the select-all box match the rows; the
            // early returns above skip it.
            updateChooseState();
        });

        mBinding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mBinding.rv.setAdapter(adapter);
    }

    /**
     * A click on the select-all box applies the box's latest state to every header and every
     * record, then recomputes the selection.
     */
    private void initAllCheckbox() {
        // Keeps allChoose equal to the box's state, including null for partial, for the click
        // handler to read.
        mBinding.allCheckbox.setOnStateChangedListener((checkBox, state) -> allChoose = state);
        mBinding.allCheckbox.setOnClickListener(v -> {
            for (BaseNode nodeList: adapter.getData()) {
                if (nodeList instanceof FirstNode) {
                    ((FirstNode)nodeList).isChecked = allChoose;
                }

                // Only rows with a child list pass the state down to children; the others are
                // skipped after their own state is set.
                List<BaseNode> secondLevelNodeList = nodeList.getChildNode();
                if (secondLevelNodeList == null) {
                    continue;
                }

                for (BaseNode secondLevelNode: secondLevelNodeList) {
                    ((SecondNode)secondLevelNode).isChecked = allChoose;
                }
            }

            adapter.notifyDataSetChanged();
            updateChooseState();
        });
    }

    /**
     * The reimbursement button refuses with a toast when the role is below 2, shows the VIP dialog
     * for non-VIP users, does nothing when nothing is checked, and otherwise opens
     * ReimbursementActionActivity with the checked total and records.
     */
    private void initReimbursementBtn() {
        mBinding.reimbursementBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (App.getINSTANCE().getRole() < 2) {
                    Tips.show("您没有权限执行此操作");
                    return;
                }

                if (!App.getINSTANCE().isVip()) {
                    Dialog.showNeedVipDialog(requireActivity());
                    return;
                }

                if (chooseRecords == null || chooseRecords.size() == 0) {
                    return;
                }

                Intent intent = new Intent(requireActivity(), ReimbursementActionActivity.class);
                intent.putExtra("total_amount", totalChooseAmount);
                // chooseRecords is always an ArrayList built in updateChooseState, so the cast to
                // Serializable holds.
                intent.putExtra("records", (Serializable) chooseRecords);
                startActivity(intent);
            }
        });
    }

    /**
     * Recounts the selection from scratch: walks each row's child list, adds every checked
     * record's amount minus refundAmount to totalChooseAmount and the record to chooseRecords,
     * then sets the select-all box to true, null or false as all, some or none are checked. With
     * records of 50 (refund 0) and 80 (refund 20) checked, the total is 110.
     */
    private void updateChooseState() {
        int totalCount = 0;
        int checkedCount = 0;
        // Both fields are replaced rather than appended to, so unchecked records drop out.
        totalChooseAmount = new BigDecimal(0);
        chooseRecords = new ArrayList<>();

        for (BaseNode nodeList: adapter.getData()) {
            List<BaseNode> secondLevelNodeList = nodeList.getChildNode();
            if (secondLevelNodeList == null) {
                continue;
            }

            for (BaseNode child : secondLevelNodeList) {
                totalCount++;

                SecondNode node = (SecondNode) child;
                if (node.isChecked) {
                    checkedCount++;
                    totalChooseAmount = totalChooseAmount.add(node.entry.amount.subtract(node.entry.refundAmount));
                    chooseRecords.add(node.entry);
                }
            }
        }

        if (totalCount == checkedCount) {
            mBinding.allCheckbox.setState(true);
        } else if (checkedCount > 0 && checkedCount < totalCount) {
            mBinding.allCheckbox.setState(null);
        } else {
            mBinding.allCheckbox.setState(false);
        }

        // Pushes the checked total to the layout through data binding.
        mBinding.setTotalChooseAmount(totalChooseAmount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reimbursable;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // The binding comes first because initAdapter attaches the list to mBinding.rv, and the
        // adapter must exist before the load calls setEmptyView on it.
        mBinding = (FragmentReimbursableBinding) getDataBinding();
        mViewModel = new ReimbursementViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        initAdapter();
        initAllCheckbox();
        initReimbursementBtn();

        getReimbursableRecords();
    }

    @Override
    protected void lazyInitData() {

    }
}
