/*
 * Shows one period's outlay or income broken down by classification as a two-level list, and opens
 * a search of the matching records when a row is tapped. onInit reads the period entry, a
 * preloaded tree and the type from the launching intent. It then starts two independent background
 * queries: one refreshes the period's outlay and income totals, the other loads per-classification
 * sums plus the classification list and rebuilds the tree. Both results land on the main thread
 * and write to the shared sumAmount entry or the adapter, and getEntity divides each row by
 * whichever total sumAmount holds at that moment.
 */
package com.lanrimex.hab.ui.chart.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.database.entry.TotalAmountEntry;
import com.lanrimex.hab.databinding.ActivityClassificationChartBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.chart.ChartViewModel;
import com.lanrimex.hab.ui.chart.detail.tree.FirstNode;
import com.lanrimex.hab.ui.chart.detail.tree.SecondNode;
import com.lanrimex.hab.ui.search.AssemblingSql;
import com.lanrimex.hab.ui.search.SearchActivity;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分类账单图表页
 */
public class ClassificationChartActivity extends BaseActivity {
    public static final String TAG = ClassificationChartActivity.class.getSimpleName();

    /**
     * Intent extra keys: the preloaded tree is read under TAG, and Type falls back to 0 when
     * absent.
     */
    public static final String SUM_AMOUNT = "SumAmount";
    public static final String Type = "Type";

    private ActivityClassificationChartBinding mBinding;
    private ChartViewModel mViewModel;
    /**
     * 0 makes proportions use the outlay total; any other value uses the income total, matching
     * the type codes read in getSumAmount.
     */
    int type;
    /**
     * Carries the period's time range and both totals; its totals are overwritten once
     * getSumAmount completes.
     */
    public SumAmountWithTypeEntry sumAmount;
    /**
     * Top-level classification rows, each possibly holding child rows; replaced when the
     * classification query returns.
     */
    public List<SumAmountWithIdEntry> data;
    ClassificationChartTreeAdapter adapter;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityClassificationChartBinding) getDataBinding();
        mViewModel = new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        // Without this extra a new blank entry is used, and the binding gets no entry until
        // getSumAmount calls setSumAmount.
        if (getIntent().getSerializableExtra(SUM_AMOUNT) != null) {
            sumAmount = (SumAmountWithTypeEntry) getIntent().getSerializableExtra(SUM_AMOUNT);
            mBinding.setSumAmount(sumAmount);
        } else {
            sumAmount = new SumAmountWithTypeEntry();
        }

        if (getIntent().getSerializableExtra(TAG) != null) {
            data = (List<SumAmountWithIdEntry>) getIntent().getSerializableExtra(TAG);
        } else {
            data = new ArrayList<>();
        }

        type = getIntent().getIntExtra(Type, 0);
        mBinding.setType(type);

        // Stops the layout fitting system windows and pads the title box by the status bar height
        // instead, so the title sits below the status bar.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);

        // initAdapter has to run first because getClassificationSumData sets the adapter's empty
        // view straight away.
        initBackBtn();
        initAdapter();
        getSumAmount();
        getClassificationSumData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification_chart;
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    private void getClassificationSumData() {
        // The loading layout remains until the nested query either sets new data or swaps in the
        // empty layout; on any error it stays.
        adapter.setEmptyView(R.layout.layout_loading);
        // The classification list query starts only after the sums arrive, and its disposable is
        // added to mDisposable at that point so it is cleared along with the rest.
        mDisposable.add(
                mViewModel.getClassificationSumAmount(type, sumAmount.startTime, sumAmount.endTime)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mDisposable.add(
                        mViewModel.getClassificationsWithDisable(type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(list2 -> {
                                    // With no classifications there is nothing to hang the sums
                                    // on, so the list is cleared and the empty layout shown,
                                    // whatever the sums query returned.
                                    if (list2 == null || list2.size() == 0) {
                                        data = new ArrayList<>();
                                        adapter.setNewData(new ArrayList<>());
                                        adapter.setEmptyView(R.layout.layout_empty);
                                    } else {
                                        // Builds parent rows with children from the sums and the
                                        // classification list together.
                                        data = com.lanrimex.hab.ui.chart.Process.Tree(list, list2);
                                        adapter.setNewData(getEntity());
                                    }
                                }, e -> {
                                    Log.e(TAG, "获取统计分类数据失败", e);
                                })
                )
                , e -> Log.e(TAG, "获取统计数据失败", e)
        ));
    }

    /**
     * Sorts parents, and each parent's children, by amount with the largest first, then wraps each
     * in a node carrying its share of the period total. Example: sums 50, 20, 80 come out as 80,
     * 50, 20.
     */
    private List<BaseNode> getEntity() {
        List<BaseNode> datas = new ArrayList<>();
        Collections.sort(data,
                (sumAmount1, sumAmount2) -> sumAmount2.sumAmount.compareTo(sumAmount1.sumAmount));
        // Stays true only if no parent has any child; it is read after the loop.
        boolean isAllNoChild = true;
        for (SumAmountWithIdEntry entry : data) {
            List<BaseNode> secondNodes = new ArrayList<>();
            if (entry.child != null && entry.child.size() > 0) {
                Collections.sort(entry.child,
                        (sumAmount1, sumAmount2) -> sumAmount2.sumAmount.compareTo(sumAmount1.sumAmount));
                for (SumAmountWithIdEntry entry_ : entry.child) {
                    // Scale 20 with rounding mode 4 (half up) before narrowing to float; a 30
                    // child against an outlay total of 120 gives 0.25.
                    float proportion = entry_.sumAmount.divide(
                            type == 0 ? sumAmount.outlaySumAmount : sumAmount.incomeSumAmount, 20, 4)
                            .floatValue();
                    secondNodes.add(new SecondNode(entry_.id, entry_.icon, entry_.subscript, entry_.sumAmount
                            , proportion, type, entry_));
                    isAllNoChild = false;
                }
            }

            float proportion = entry.sumAmount.divide(
                    type == 0 ? sumAmount.outlaySumAmount : sumAmount.incomeSumAmount, 20, 4)
                    .floatValue();
            datas.add(new FirstNode(secondNodes, entry.id, entry.icon, entry.subscript, entry.sumAmount
                    , proportion, type, entry));
        }

        // Only when at least one parent has children is every parent node told so; otherwise the
        // nodes keep their own default.
        if (!isAllNoChild) {
            for (BaseNode fn : datas) {
                ((FirstNode) fn).setAllNoChild(isAllNoChild);
            }
        }

        return datas;
    }

    /**
     * Type 0 rows set the outlay total and type 1 rows the income total. Other types are ignored,
     * a type with no row stays zero, and a later row of the same type replaces an earlier one. The
     * entry is then rebound so the header shows both totals.
     */
    private void getSumAmount() {
        mDisposable.add(
                mViewModel.getSumAmount(sumAmount.startTime, sumAmount.endTime)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                                    BigDecimal outlaySumAmount = new BigDecimal(0);
                                    BigDecimal incomeSumAmount = new BigDecimal(0);
                                    if (list != null && list.size() > 0) {
                                        for (TotalAmountEntry entry : list) {
                                            switch (entry.type) {
                                                case 0:
                                                    outlaySumAmount = entry.sumAmount;
                                                    break;
                                                case 1:
                                                    incomeSumAmount = entry.sumAmount;
                                                    break;
                                            }
                                        }
                                    }

                                    sumAmount.incomeSumAmount = incomeSumAmount;
                                    sumAmount.outlaySumAmount = outlaySumAmount;

                                    mBinding.setSumAmount(sumAmount);
                                }, e -> {
                                    Tips.show("支出收入总数获取失败");
                                    Log.e(TAG, "支出收入总数获取失败", e);
                                }
                        ));
    }

    private void initAdapter() {
        adapter = new ClassificationChartTreeAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the field because the lambda's adapter parameter shadows it. Positions
            // index the adapter's flat data list, so a tap may land on either a parent or a child
            // node.
            BaseNode node = this.adapter.getData().get(position);
            if (node instanceof FirstNode) {
                detail(((FirstNode) node).entry);
            } else if (node instanceof SecondNode) {
                detail(((SecondNode) node).entry);
            }
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(adapter);
    }

    /**
     * Limits the search to this period and to the tapped classification plus its direct children.
     * For example, parent 3 with children 7 and 8 searches ids [3, 7, 8], while a child row with
     * no children searches only its own id.
     */
    private void detail(SumAmountWithIdEntry sumAmount) {
        AssemblingSql sql = new AssemblingSql();
        // The parameter shadows the field, so this.sumAmount is the period while sumAmount is the
        // tapped row.
        sql.startTime = this.sumAmount.startTime;
        sql.endTime = this.sumAmount.endTime;
        sql.classificationIds = new ArrayList<>();
        sql.classificationIds.add(sumAmount.id);
        if (sumAmount.child != null && sumAmount.child.size() > 0) {
            for (SumAmountWithIdEntry entry : sumAmount.child) {
                sql.classificationIds.add(entry.id);
            }
        }

        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("title", sumAmount.subscript);
        intent.putExtra("sub_title"
                , this.sumAmount.getFullSubscriptStr() + "[" + this.sumAmount.getTimeInterval() + "]");
        intent.putExtra("options", sql);
        // Day grouping is requested only when the period is not a whole year.
        if (!this.sumAmount.isYear()) {
            intent.putExtra("group_by", "day");
        }
        startActivity(intent);
    }
}
