/*
 * Draws a pie chart of per-classification expense or income totals for the period carried by a
 * sticky SumAmountWithTypeEntry event. onInit binds the view, builds a view model, wires the
 * "more" button and caps the chart height. While the fragment is started it listens on EventBus. A
 * new period object, or a type switch, calls getClassificationSumData. That method first fetches
 * sums between the period's start and end times, then fetches the classifications for Type,
 * disabled ones included, and combines both with Process.Tree into the chart data. Database-change
 * events drop running queries before the swap and rebuild the view model and reload after it.
 */
package com.lanrimex.hab.ui.chart.charts;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.FragmentPieChartBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.chart.ChartViewModel;
import com.lanrimex.hab.ui.chart.detail.ClassificationChartActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PieChartFragment extends BaseFragment {
    private FragmentPieChartBinding mBinding;
    private ChartViewModel mViewModel;
    /**
     * Series shown: 0 expense, 1 income, as set by pieSwitchClick.
     */
    public int Type = 0;
    public static final String TAG = PieChartFragment.class.getSimpleName();
    public SumAmountWithTypeEntry sumAmount;
    /**
     * Tree built from the last sums and classifications; drawn on the chart and passed to
     * ClassificationChartActivity.
     */
    private List<SumAmountWithIdEntry> data;
    public boolean Hide;
    /**
     * Handle of the outer sum query, kept so a new query can drop the previous one before adding
     * itself.
     */
    Disposable classificationSumDataAction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pie_chart;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (FragmentPieChartBinding) getDataBinding();
        mViewModel = new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        initPieMore();
        initPieChart();
    }

    @Override
    protected void lazyInitData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers the latest sticky events at once; unregistering in onStop
        // stops updates while the fragment is not visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        // "Before" clears every subscription so nothing keeps reading the old database; "After"
        // rebuilds the view model and reloads, but only once a period exists, because the query
        // reads its times.
        switch (event) {
            case "onDatabasesChangeBefore":
                mDisposable.clear();
                break;
            case "onDatabasesChangeAfter":
                mViewModel = new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
                if (sumAmount == null) {
                    return;
                }
                getClassificationSumData();
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SumAmountWithTypeEntry sa) {
        // Compared by reference, so when onStart redelivers the same sticky object there is no
        // reload.
        if (sumAmount != sa) {
            sumAmount = sa;
            mBinding.setData(sa);
            getClassificationSumData();
        }
    }

    /**
     * Handle of the inner classification query, started anew for each batch of sums.
     */
    Disposable classificationAction;

    /**
     * 获取分类统计数据
     */
    private void getClassificationSumData() {
        // The sum query and setType use this copy of Type; the inner classification query reads
        // the field when the sums arrive.
        int type = Type;
        mBinding.pieChart.setType(type);
        if (classificationSumDataAction != null) mDisposable.remove(classificationSumDataAction);
        mDisposable.add(
                classificationSumDataAction = mViewModel.getClassificationSumAmount(type, sumAmount.startTime, sumAmount.endTime)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(sumAmounts -> {
                            // The classifications are fetched only after the sums arrive, so both
                            // lists are ready when Tree combines them.
                            if (classificationAction != null) mDisposable.remove(classificationAction);
                            mDisposable.add(classificationAction = mViewModel.getClassificationsWithDisable(Type)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(classifications -> {
                                        // With no classifications the chart is hidden and data
                                        // keeps its previous value.
                                        if (classifications == null || classifications.size() == 0) {
                                            Hide = true;
                                        } else {
                                            data = com.lanrimex.hab.ui.chart.Process.Tree(sumAmounts, classifications);

                                            // Tree can still return an empty list, for example
                                            // when no sums fall in the period, and then the chart
                                            // is hidden.
                                            if (data.size() > 0) {
                                                mBinding.pieChart.setChartData(data);
                                                Hide = false;
                                            } else {
                                                Hide = true;
                                            }
                                        }
                                        // Rebinds the handlers so the layout picks up Hide after
                                        // every outcome.
                                        mBinding.setHandlers(this);
                                    }, e -> Log.e(TAG, "获取统计分类数据失败", e)));

                        }, e -> Log.e(TAG, "获取统计数据失败", e))
        );
    }

    private void initPieChart() {
        // Runs on every layout pass; the chart is capped at 240dp, so 300dp becomes 240dp, and the
        // isAdded check avoids calling requireContext after the fragment is detached.
        mBinding.pieChart.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isAdded()) return;
            int height = UIUtils.px2dp(requireContext(), mBinding.pieChart.getHeight());
            if (height > 240) {
                ViewGroup.LayoutParams layoutParams = mBinding.pieChart.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(requireContext(), 240);
                mBinding.pieChart.setLayoutParams(layoutParams);
            }

        });
    }

    private void initPieMore() {
        mBinding.pieMore.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(getActivity(), ClassificationChartActivity.class);
                intent.putExtra("SumAmount", sumAmount);
                intent.putExtra(ClassificationChartActivity.TAG, (Serializable) data);
                intent.putExtra("Type", Type);
                startActivity(intent);
            }
        });
    }

    /**
     * Only "支出" (expense, 0) and "收入" (income, 1) change Type; any other label keeps it and still
     * reloads.
     */
    public void pieSwitchClick(View v) {
        TextView temp = (TextView) v;
        switch (temp.getText().toString()) {
            case "支出":
                Type = 0;
                break;
            case "收入":
                Type = 1;
                break;
        }
        mBinding.setHandlers(this);
        mBinding.pieChart.setType(Type);
        getClassificationSumData();

    }


}
