/*
 * Bottom-sheet dialog that lets the user pick a reporting period: a whole year, one month of a
 * year, or a custom date range. It loads per-year sums, selects the first year, then loads that
 * year's monthly sums. Choosing a year reloads the months, and choosing a month with any amount,
 * the full year or a custom range sends the choice to the target fragment. The result is sent
 * through onActivityResult as a SumAmountWithTypeEntry under the Time key, and the dialog then
 * closes.
 */
package com.lanrimex.hab.ui.chart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.DialogTimeSelectionBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.CustomDateIntervalAlert;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 时间筛选界面
 */
public class TimeSelectionFragment extends BottomSheetDialogFragment {
    /** 标识 TAG */
    public final static String TAG = TimeSelectionFragment.class.getSimpleName();
    /** 传递数据的本地化标识 */
    public final static String Time = "Time";
    /** 标识，标记是否自定义时间 */
    public final static String IsCustom = "IsCustom";
    /** 开始时间 */
    public final static String StartDate = "StartDate";
    /** 结束时间 */
    public final static String EndDate = "EndDate";
    /** 指定时间查询的月份 */
    public final static String Month = "Month";
    // 绑定变量
    private DialogTimeSelectionBinding mBinding;
    // 视图模型
    private TimeSelectionViewModel mViewModel;
    // 底部弹出行为
    private BottomSheetBehavior mBehavior;
    // 年份适配器
    private TimeSelectionAdapter yearAdapter = new TimeSelectionAdapter();
    // 月份适配器
    private TimeSelectionAdapter monthAdapter = new TimeSelectionAdapter();
    // 记录月份原始数据
    private List<SumAmountWithTypeEntry> monthListData;
    // 记录年份原始数据
    private List<SumAmountWithTypeEntry> yearListData;
    // 订阅集合
    protected final CompositeDisposable mDisposable = new CompositeDisposable();
    // 日期
    private Date endDate;
    /**
     * Both dates stay null until a custom range is picked. They are passed back to the range
     * picker as its starting values.
     */
    private Date startDate;

    /**
     * 后台取月份数据的事件
     */
    Disposable getMonthAction;
    /**
     * 设置数据来源界面
     *
     * @param target      数据来源界面
     * @param requestCode 请求码
     */
    // 设置数据来源
    public static TimeSelectionFragment newInstance(Fragment target,
                                                    int requestCode) {
        // The result goes back by calling the target's onActivityResult with this request code, so
        // the caller must pass the fragment that handles it.
        TimeSelectionFragment fragment = new TimeSelectionFragment();
        fragment.setTargetFragment(target, requestCode);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_time_selection, null);
        // 设置视图
        dialog.setContentView(view);
        // 获取 Behavior 行为
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // 创建绑定
        mBinding = DataBindingUtil.bind(view);
        // 创建视图模型
        mViewModel = new TimeSelectionViewModel(
                new LocalAppDataSource(AppDatabase.getInstance()) // 本地数据源
        );
        // 读取参数
        getArguments().getSerializable(TAG);
        // The list adapters and click listeners are set up before getYear starts loading, so its
        // callback fills lists that are already wired. getYear then calls getMonth for the first
        // year.
        setYear();// 设置年份列表
        setMonth(); // 设置月份列表
        getYear(); // 获取年数据
        setFullYear(); // 点击全年
        initCustomDate(); // 初始化自定义时间
        return dialog;
    }

    /**
     * 设置自定义时间
     */
    private void initCustomDate() {
        mBinding.customDate.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // 弹出日期选择界面
                CustomDateIntervalAlert.showAlert(requireActivity(), startDate, endDate, (startDate, endDate) -> {
                    TimeSelectionFragment.this.startDate = startDate;
                    TimeSelectionFragment.this.endDate = endDate;
                    send(true, false);
                    mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing every pending query here stops late callbacks from touching the binding after
        // the dialog is gone.
        mDisposable.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 显示整个年份
     */
    private void setFullYear() {
        mBinding.fullYear.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Sends the currently selected year entry, which holds that year's totals and its
                // start and end time.
                send(false, true);
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }

    /**
     * 设置年份
     */
    private void setYear() {
        mBinding.yearList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mBinding.yearList.setAdapter(yearAdapter);
        // Selecting a year marks it, and getMonth then reloads the month grid using the new
        // selection.
        yearAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            yearAdapter.clickItem(position);
            getMonth();
        });
    }

    /**
     * 设置月份信息
     */
    private void setMonth() {
        mBinding.monthList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.monthList.setAdapter(monthAdapter);
        monthAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            monthAdapter.clickItem(position);
            // A month where both totals are zero is only highlighted; nothing is sent, so the
            // sheet stays open.
            if (Utils.IsZero(monthAdapter.getCurrentItem().incomeSumAmount) &&
                    Utils.IsZero(monthAdapter.getCurrentItem().outlaySumAmount)) {
                return;
            }
            send(false, false);
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
    }

    /**
     * 查询年数据
     */
    private void getYear() {
        // 订阅
        mDisposable.add(mViewModel.getYearSumAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // 成功
                        res -> {
                            yearListData = Converter.convertYear(res);
                            yearAdapter.setNewData(yearListData);
                            // Index 0 is the first year in convertYear's reversed order. Showing
                            // the full-year button only when rows exist avoids sending a year that
                            // does not exist.
                            if (res.size() > 0) {
                                yearAdapter.clickItem(0);
                                mBinding.fullYear.setVisibility(View.VISIBLE);
                                getMonth();
                            } else {
                                monthAdapter.setEmptyView(R.layout.layout_empty);
                                mBinding.fullYear.setVisibility(View.GONE);
                            }
                        }, e -> {
                            Tips.show("获取年数据失败");
                            Log.e(TAG, "获取年数据失败", e);
                        })
        );
    }

    /**
     * 查询月数据
     */
    private void getMonth() {
        // CompositeDisposable.remove also disposes the earlier month query, so a slow reply for a
        // year chosen before cannot overwrite the months of the current year.
        if (getMonthAction != null) {
            mDisposable.remove(getMonthAction);
        }
        // 订阅
        mDisposable.add(getMonthAction = mViewModel.getMonthSumAmount(Integer.valueOf(yearAdapter.getCurrentItem().subscript))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // 成功
                        res -> {
                            // The year is read again when the reply arrives, not when the query
                            // was started.
                            monthListData = Converter.convertMonth(Integer.valueOf(yearAdapter.getCurrentItem().subscript), res);
                            monthAdapter.setNewData(monthListData);
                            // Sets the month list's layout manager, adapter and click listener
                            // again after new data arrives.
                            setMonth();
                        }, e -> {
                            Tips.show("获取月数据失败");
                            Log.e(TAG, "获取月数据失败", e);
                        })
        );
    }

    /**
     * customDate takes precedence over fullYear; with both false, the selected month is sent.
     */
    private void send(boolean customDate, boolean fullYear) {
        Fragment target = getTargetFragment();
        if (target == null) {
            // Without a target nothing is sent and the dialog is not dismissed.
            return;
        }

        Intent data = new Intent();

        if (customDate) {
            SumAmountWithTypeEntry item = new SumAmountWithTypeEntry();
            item.incomeSumAmount = new BigDecimal(0);
            item.outlaySumAmount = new BigDecimal(0);
            item.startTime = startDate;
            item.endTime = endDate;
            // A custom range has zero totals and this label as its subscript. IsCustom is set as
            // an extra flag alongside it.
            item.subscript = "自定义日期";
            item.isCustom = true;
            data.putExtra(Time, item);
            data.putExtra(IsCustom, true);
        } else if (fullYear) {
            data.putExtra(Time, yearAdapter.getCurrentItem());
        } else {
            data.putExtra(Time, monthAdapter.getCurrentItem());
        }

        // The target's onActivityResult is called directly, so the result is handled at once
        // rather than queued by the system.
        target.onActivityResult(
                getTargetRequestCode(),
                Activity.RESULT_OK,
                data
        );
        dismiss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this instance from the manager before showing it again, so showing an
            // instance that was already added does not fail. Any exception is printed and nothing
            // is shown.
            manager.beginTransaction()
                    .remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
