/*
 * Shows and edits the budgets of the current book for the current month: one total budget, stored
 * with classificationId -1, and budgets for parent classifications. Loading runs as a chain.
 * Parent classifications load first, then budgets. The total budget then drives this month's
 * type-0 sum into the summary and pie chart, and the per-classification sums, merged by Tree,
 * drive the list. Edits go through an AlertDialog: when logged in, the server request runs first
 * and the local database is written only on success; otherwise only the local database is written.
 * Re-runnable subscriptions are kept in fields so that the earlier one can be removed from
 * mDisposable first.
 */
package com.lanrimex.hab.ui.budget;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.databinding.ActivityBudgetBinding;
import com.lanrimex.hab.databinding.DialogEditBudgetBinding;
import com.lanrimex.hab.databinding.LayoutMessageFooterBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqBudget;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.classification.dialog.BudgetClassificationSelectFragment;
import com.lanrimex.hab.ui.search.AssemblingSql;
import com.lanrimex.hab.ui.search.SearchActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.diff.BudgetDiffCallback;
import com.lanrimex.hab.utils.filter.MoneyValueFilter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import static com.lanrimex.hab.ui.chart.Process.Tree;
import static com.lanrimex.hab.utils.DateUtils.getCurrentDay;
import static com.lanrimex.hab.utils.DateUtils.getCurrentMonthEnd;
import static com.lanrimex.hab.utils.DateUtils.getCurrentMonthStart;
import static com.lanrimex.hab.utils.UIUtils.setAddButtonPosition;

public class BudgetActivity extends BaseActivity implements FABStateListener, BudgetClassificationSelectFragment.BudgetClassificationSelectListener {
    /**
     * Log tag used for every Log.e call in this activity.
     */
    public static final String TAG = BudgetActivity.class.getSimpleName();
    public static final int REQUEST_REFRESH_BUDGET = 1010;
    private BudgetViewModel mViewModel;
    private ActivityBudgetBinding mBinding;
    private BudgetClassificationAdapter adapter;
    /**
     * Role read once in onInit; a value below 3 blocks the more-menu, the long-click menu and the
     * total-budget button.
     */
    private int role;
    /**
     * Entry whose classificationId is -1, or null when getBudget receives no budgets; dialogs, the
     * pie chart and the remaining-budget math all read it.
     */
    private BudgetEntry totalBudget;
    /**
     * Rebuilt on each budget emission, holding only budgets whose classificationId matched a
     * loaded parent classification.
     */
    private List<BudgetEntry> classificationBudgets;
    /**
     * Set when an existing total budget is edited; makes the back button finish with RESULT_OK.
     */
    private boolean totalBudgetUpdated = false;
    /**
     * Sum of this month's type-0 amounts, recomputed by getCurrentMonthSumAmount before the pie
     * chart reads it.
     */
    private BigDecimal outlay;
    /**
     * Parent classifications loaded before budgets so getBudget can attach each budget to its
     * classification.
     */
    private List<ClassificationEntry> classifications;
    /**
     * Kept so a repeated query can remove its previous subscription from mDisposable before
     * subscribing again.
     */
    Disposable getCurrentMonthSumAmountAction, classificationSumDataAction, classificationAction;
    Disposable deleteServerBudgetAction, deleteLocalBudgetAction;

    /**
     * Supplies the layout whose binding onInit casts to ActivityBudgetBinding, so the two must
     * match.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_budget;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityBudgetBinding) getDataBinding();
        // The view model reads and writes the local Room-backed AppDatabase through
        // LocalAppDataSource.
        mViewModel = new BudgetViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        role = App.getINSTANCE().getRole();
        mBinding.setRole(role);

        // With fitsSystemWindows off, the content draws under the status bar, so the title box is
        // padded by the status bar height instead.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        initBackBtn();
        initMoreBtn();
        initFabAdd();
        // Must run before getParentClassifications, which sets an empty view on the adapter
        // created here.
        initAdapter();
        getParentClassifications();
        settingTotalBudget();
    }

    /**
     * Opens the set/edit dialog for one budget; a null classification means the total budget. An
     * existing entry is found by matching classificationId in classificationBudgets, and the
     * dialog prefills it. Without a match, confirming creates a new entry.
     */
    private void settingBudgetAction(ClassificationEntry ce) {
        BudgetEntry budgetEntry = null;
        if (ce != null) {
            // 获取单个分类预算
            for (BudgetEntry b : classificationBudgets) {
                if (b.classificationId == ce.id) {
                    budgetEntry = b;
                    break;
                }
            }
        } else {
            budgetEntry = totalBudget;
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so the AlertDialog can host the root view.
        DialogEditBudgetBinding popupView = DataBindingUtil.bind(Objects.requireNonNull(inflater).inflate(R.layout.dialog_edit_budget, null));

        if (popupView != null) {
            if (budgetEntry != null)
                popupView.budgetEdit.setText(Utils.FormatBigDecimalForInput(budgetEntry.budget));
            // Input is limited by MoneyValueFilter with length 15.
            popupView.budgetEdit.setFilters(new InputFilter[]{new MoneyValueFilter().setLen(15)});
            if (ce == null) {
                popupView.budgetLayout.setHint("请输入总预算");
            } else {
                popupView.budgetLayout.setHint("请输入" + ce.name + "预算");
            }
        }

        // One-element array so the dialog lambda can replace the entry while the captured variable
        // stays effectively final.
        final BudgetEntry[] target = {budgetEntry};

        new AlertDialog.Builder(this)
                .setTitle(budgetEntry == null ? "设置预算" : "修改预算")
                .setView(popupView.getRoot())
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    // A blank field or an amount of zero or less just closes the dialog with
                    // nothing saved; for example "0.00" compares equal to 0 and returns.
                    Editable text = popupView.budgetEdit.getText();
                    Objects.requireNonNull(text);
                    String e = text.toString().trim();
                    if (e.length() > 0) {
                        BigDecimal b = new BigDecimal(e);
                        if (b.compareTo(new BigDecimal("0")) <= 0) {
                            return;
                        }
                        if (ce == null) {
                            if (totalBudget == null) {
                                // 添加预算
                                BudgetEntry entry = new BudgetEntry(-1, b, 0);
                                // Online, createBudget posts first and inserts locally with the
                                // server id; offline, the entry becomes totalBudget at once and is
                                // inserted locally.
                                if (App.getINSTANCE().isLogin()) {
                                    createBudget(entry);
                                } else {
                                    totalBudget = entry;
                                    modifyBudgetLocalData(mViewModel.insertBudget(totalBudget));
                                }
                            } else {
                                // The held entry is changed in place, so the binding's object
                                // carries the new amount before the save completes.
                                totalBudget.budget = b;
                                // 修改预算
                                if (App.getINSTANCE().isLogin()) {
                                    updateBudget(totalBudget);
                                } else {
                                    modifyBudgetLocalData(mViewModel.updateBudgets(totalBudget));
                                }
                                // Set once the update is dispatched, whichever branch ran.
                                totalBudgetUpdated = true;
                            }
                        } else {
                            if (target[0] == null) {
                                // The new classification budget replaces the array slot so the
                                // following branches work on it.
                                target[0] = new BudgetEntry(ce.id, b, 0);
                                if (App.getINSTANCE().isLogin()) {
                                    createBudget(target[0]);
                                } else {
                                    modifyBudgetLocalData(mViewModel.insertBudget(target[0]));
                                }
                            } else {
                                target[0].budget = b;
                                // 修改预算
                                if (App.getINSTANCE().isLogin()) {
                                    updateBudget(target[0]);
                                } else {
                                    // The one-element array itself is passed to updateBudgets.
                                    modifyBudgetLocalData(mViewModel.updateBudgets(target));
                                }
                            }
                        }

                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    /**
     * Posts classificationId, budget and ranking for the current book. On success, the returned id
     * is written into the entry before the local insert so both stores share it. Errors surface as
     * a toast of the throwable message; without network, nothing is sent.
     */
    private void createBudget(BudgetEntry budgetEntry) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Disposable disposable = NetWorkManager.getRequest()
                .createBudget(App.getINSTANCE().getBookId(), new ReqBudget(budgetEntry.classificationId, budgetEntry.budget, budgetEntry.ranking))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(id -> {
                            budgetEntry.id = id;

                            modifyBudgetLocalData(mViewModel.insertBudget(budgetEntry));
                        },
                        t -> Tips.show(t.getMessage()));
        mDisposable.add(disposable);
    }

    /**
     * Sends the changed amount for the entry's existing id. Only after the server accepts it is
     * the same entry updated locally. Without network, it returns before any request is made.
     */
    private void updateBudget(BudgetEntry budgetEntry) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Disposable disposable = NetWorkManager.getRequest()
                .updateBudget(App.getINSTANCE().getBookId(), budgetEntry.id, new ReqBudget(budgetEntry.classificationId, budgetEntry.budget, budgetEntry.ranking))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(value -> {
                            modifyBudgetLocalData(mViewModel.updateBudgets(budgetEntry));
                        },
                        t -> Tips.show(t.getMessage()));
        mDisposable.add(disposable);
    }

    /**
     * Runs a local write on the io scheduler and reports on the main thread. Success needs no
     * action here. Failure picks the "modify" or "set" wording by whether totalBudget.id is
     * positive.
     */
    private void modifyBudgetLocalData(Completable action) {
        mDisposable.add(action.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        throwable -> {
                            Tips.show((totalBudget.id > 0 ? "修改" : "设置") + "预算失败");
                            Log.e(TAG, (totalBudget.id > 0 ? "修改" : "设置") + "预算失败", throwable);
                        }));
    }

    /**
     * Deletes one classification budget on the server and, on success, deletes it locally through
     * deleteLocalBudget.
     */
    private void deleteServerBudget(BudgetEntry target) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        // An earlier delete leaves the container once it has finished; one still pending runs on.
        if (deleteServerBudgetAction != null && deleteServerBudgetAction.isDisposed()) mDisposable.remove(deleteServerBudgetAction);
        Disposable disposable = NetWorkManager.getRequest()
                .deleteBudget(App.getINSTANCE().getBookId(), target.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(value -> deleteLocalBudget(target),
                        t -> Tips.show(t.getMessage()));
        // Stored so the next call can drop it from the container once it has completed.
        mDisposable.add(deleteServerBudgetAction = disposable);
    }

    // 删除预算
    private void deleteLocalBudget(BudgetEntry target) {
        // Unlike the server delete, any previous local-delete subscription is removed
        // unconditionally before the new one starts.
        if (deleteLocalBudgetAction != null) mDisposable.remove(deleteLocalBudgetAction);
        Disposable disposable = mViewModel.deleteBudgets(target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                        },
                        throwable -> {
                            Tips.show("删除预算失败");
                            Log.e(TAG, "删除预算失败", throwable);
                        });
        mDisposable.add(deleteLocalBudgetAction = disposable);
    }

    private void getParentClassifications() {
        // The loading view shows until getClassificationSumData replaces it or sets data.
        adapter.setEmptyView(R.layout.layout_loading);
        Disposable disposable = mViewModel.getAllParentClassifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Stored before getBudget runs, because getBudget loops over this list.
                    classifications = value;
                    getBudget();
                }, throwable -> {
                    Tips.show("获取分类数据失败");
                    Log.e(TAG, "获取分类数据失败", throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Splits budgets into the total (classificationId -1) and classification budgets. Each
     * classification budget gets its matching parent classification attached; one without a match
     * is dropped. A total triggers the month summary; afterwards the per-classification sums are
     * computed.
     */
    private void getBudget() {
        Disposable disposable = mViewModel.getBudget()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value != null && value.size() > 0) {
                        // A fresh list per emission, so entries from an earlier emission do not
                        // linger.
                        classificationBudgets = new ArrayList<>();
                        for (BudgetEntry b : value) {
                            if (b.classificationId == -1) {
                                totalBudget = b;
                                mBinding.setTotalBudget(b);
                                // Called inside the loop only when a total exists, since the
                                // summary math reads totalBudget.budget.
                                getCurrentMonthSumAmount();
                            } else {
                                for (ClassificationEntry c : classifications) {
                                    if (b.classificationId == c.id) {
                                        b.classification = c;
                                        break;
                                    }
                                }
                                if (b.classification != null) {
                                    classificationBudgets.add(b);
                                }
                            }
                        }

                        getClassificationSumData();
                    } else {
                        // No budgets at all: the total and its binding are cleared, while
                        // classificationBudgets and the list are left as they were.
                        totalBudget = null;
                        mBinding.setTotalBudget(null);
                    }
                }, throwable -> {
                    Tips.show("获取预算失败");
                    Log.e(TAG, "获取预算失败", throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Two nested queries. First come this month's type-0 sums per classification, then all type-0
     * classifications including disabled ones. Tree merges them into entries with an id, a
     * sumAmount and child entries, and these fill each budget's used amount.
     */
    private void getClassificationSumData() {
        if (classificationSumDataAction != null) mDisposable.remove(classificationSumDataAction);
        Disposable disposable = mViewModel
                .getClassificationSumAmount(0,
                        getCurrentMonthStart(),
                        getCurrentMonthEnd()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sumAmountEntries -> {
                    // The inner subscription is replaced too, so only the latest sum emission
                    // updates the list.
                    if (classificationAction != null) mDisposable.remove(classificationAction);
                    classificationAction = mViewModel.getClassificationsWithDisable(0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(classificationEntries -> {
                                List<SumAmountWithIdEntry> sumAmountWithIdEntries = Tree(sumAmountEntries, classificationEntries);
                                for (BudgetEntry budgetEntry : classificationBudgets) {
                                    // Reset first so a budget with no matching sum shows 0 instead
                                    // of an older value.
                                    budgetEntry.used = new BigDecimal(0);
                                    for (SumAmountWithIdEntry sumAmountWithIdEntry : sumAmountWithIdEntries) {
                                        if (budgetEntry.classificationId == sumAmountWithIdEntry.id) {
                                            budgetEntry.used = sumAmountWithIdEntry.sumAmount;
                                            // The whole matched entry is kept so the click handler
                                            // can add its child classification ids to the search.
                                            budgetEntry.sumAmount = sumAmountWithIdEntry;
                                            break;
                                        }
                                    }
                                }
                                // Orders rows by the attached classification's ranking, ascending;
                                // the difference is cast to int.
                                Collections.sort(classificationBudgets, (o1, o2) -> (int) (o1.classification.ranking - o2.classification.ranking));
                                // Adds up all classification budgets and warns when they exceed
                                // the total; for example, 500 + 800 = 1300 against a total of 1000
                                // shows the toast.
                                BigDecimal budgetAmount = new BigDecimal(0);
                                for (BudgetEntry b : classificationBudgets) {
                                    budgetAmount = budgetAmount.add(b.budget);
                                }
                                if (budgetAmount.compareTo(totalBudget.budget) > 0) {
                                    Tips.show("所有分类预算之和大于总预算");
                                }

                                // An empty list swaps the loading view for the empty-budget view.
                                if (classificationBudgets.size() == 0) {
                                    adapter.setEmptyView(R.layout.layout_empty_budget);
                                }
                                // Also when empty, so the row of the last deleted budget goes.
                                adapter.setNewData(classificationBudgets);

                            }, throwable -> Log.e(TAG, "获取统计分类数据失败", throwable));
                    mDisposable.add(classificationAction);
                }, throwable -> Log.e(TAG, "获取统计数据失败", throwable));
        mDisposable.add(classificationSumDataAction = disposable);

    }

    /**
     * Computes this month's outlay and the derived figures for the summary: remaining budget,
     * average per elapsed day, and average allowed per remaining day. It then picks one of three
     * notices from R.array.budget_notice.
     */
    private void getCurrentMonthSumAmount() {
        if (getCurrentMonthSumAmountAction != null) mDisposable.remove(getCurrentMonthSumAmountAction);
        Disposable disposable = mViewModel.getMonthSumAmountWithType(0, getCurrentMonthStart(), getCurrentMonthEnd())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Starts from 0, so an empty result gives an outlay of 0.
                    outlay = new BigDecimal(0);
                    if (value.size() > 0) {
                        for (SumAmountEntry t : value) {
                            outlay = outlay.add(t.sumAmount);
                        }
                    }
                    // 饼图
                    initBudgetPieChart();

                    String[] budgetNotices = getResources().getStringArray(R.array.budget_notice);
                    BigDecimal remainingBudget = totalBudget.budget.subtract(outlay);
                    // Average per day so far, at 2 decimals with HALF_EVEN; for example, outlay
                    // 1200 on day 10 gives 120.00.
                    BigDecimal dayAvgOutlay = outlay.divide(new BigDecimal(getCurrentDay()), 2, BigDecimal.ROUND_HALF_EVEN);
                    BigDecimal remainingDayAvgOutlay = new BigDecimal(0);
                    mBinding.setTotalOutlay(outlay);
                    mBinding.setRemainingBudget(remainingBudget);
                    mBinding.setDayAvgOutlay(dayAvgOutlay);
                    if (remainingBudget.compareTo(new BigDecimal(0)) > 0) {
                        Calendar c = Calendar.getInstance();
                        // Days left after today; on the last day this is 0 and is forced to 1 so
                        // the division cannot be by zero.
                        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH) - getCurrentDay();
                        if (days <= 0) days = 1;
                        // For example, budget 3000 and outlay 1200 in a 30-day month on day 10
                        // leave 1800 over 20 days, or 90.00 per day.
                        remainingDayAvgOutlay = remainingBudget.divide(new BigDecimal(days), 2, BigDecimal.ROUND_HALF_EVEN);
                    }
                    mBinding.setRemainingDayAvgOutlay(remainingDayAvgOutlay);
                    // Notice 2 when over budget. Otherwise notice 1 when spending so far runs
                    // faster than the remaining allowance (120.00 > 90.00 in the example), else
                    // notice 0.
                    if (remainingBudget.compareTo(new BigDecimal(0)) < 0) {
                        mBinding.setNotice(budgetNotices[2]);
                    } else {
                        if (dayAvgOutlay.compareTo(remainingDayAvgOutlay) > 0) {
                            mBinding.setNotice(budgetNotices[1]);
                        } else {
                            mBinding.setNotice(budgetNotices[0]);
                        }
                    }
                }, throwable -> {
                    Tips.show("本月支出总数获取失败");
                    Log.e(TAG, "本月支出总数获取失败", throwable);
                });
        mDisposable.add(getCurrentMonthSumAmountAction = disposable);
    }

    /**
     * Hands the total budget and this month's outlay to the chart view.
     */
    private void initBudgetPieChart() {
        mBinding.pieChart.setData(totalBudget.budget, outlay);
    }

    /**
     * 初始化分类预算列表
     */
    private void initAdapter() {
        // A one-column grid, so rows stack like a list.
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 1));
        mBinding.rv.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        // This activity, as FABStateListener, receives the hide/show calls that RecScrollListener
        // makes while scrolling.
        mBinding.rv.addOnScrollListener(new RecScrollListener(this));

        adapter = new BudgetClassificationAdapter();
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Lets setNewData diff the new budget list against the rows already shown.
        adapter.setDiffCallback(new BudgetDiffCallback());
        // The header is a spacer layout inflated without attaching, so the adapter owns it.
        View header = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_empty_interval, mBinding.rv, false).getRoot();
        adapter.addHeaderView(header);
        // Tapping a row opens SearchActivity for this month's records of that classification. Its
        // child classification ids from the merged sums are included, and results are grouped by
        // day.
        adapter.setOnItemChildClickListener((adp, view, position) -> {
            BudgetEntry budgetEntry = adapter.getItem(position);
            if (budgetEntry == null) return;
            // 显示流水列表
            AssemblingSql assemblingSql = new AssemblingSql();
            assemblingSql.classificationIds = new ArrayList<>();
            assemblingSql.classificationIds.add(budgetEntry.classificationId);
            // Child ids exist only after getClassificationSumData has matched a sum to this
            // budget.
            if (budgetEntry.sumAmount != null && budgetEntry.sumAmount.child != null && budgetEntry.sumAmount.child.size() > 0) {
                for (SumAmountWithIdEntry sum : budgetEntry.sumAmount.child) {
                    assemblingSql.classificationIds.add(sum.id);
                }
            }
            assemblingSql.startTime = getCurrentMonthStart();
            assemblingSql.endTime = getCurrentMonthEnd();
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("title", budgetEntry.classification.name);
            intent.putExtra("sub_title", DateUtils.getCurrentYearMonth());
            intent.putExtra("options", assemblingSql);
            intent.putExtra("group_by", "day");
            startActivity(intent);
        });
        // Long-press menu for delete or edit. Roles below 3 return false, so no menu opens.
        // Returning true marks the long click as handled.
        adapter.setOnItemChildLongClickListener((ad, view, position) -> {
            if (role < 3) return false;
            PopupMenu popUp = new PopupMenu(this, view);
            popUp.getMenuInflater().inflate(R.menu.menu_budget_classification, popUp.getMenu());
            popUp.setOnMenuItemClickListener(item -> {
                // Re-read at menu-click time, and skipped when the row has no entry or
                // classification.
                BudgetEntry budgetEntry = adapter.getItem(position);
                if (budgetEntry == null || budgetEntry.classification == null) return false;
                if (item.getItemId() == R.id.delete) {
                    AlertDialog dia = new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("确定要删除\"" + budgetEntry.classification.name + "\"分类的预算吗？")
                            .setPositiveButton("确定", (dialog, i) -> {
                                // 删除分类预算
                                deleteServerBudget(budgetEntry);
                            })
                            .setNegativeButton("取消", (dialog, i) -> {
                            })
                            .create();
                    dia.show();
                    // getButton returns a button only after show, so the red tint must follow
                    // dia.show().
                    dia.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                } else if (item.getItemId() == R.id.update) {
                    // Editing a classification budget additionally requires VIP, unlike deleting.
                    if (!App.getINSTANCE().isVip()) {
                        Dialog.showNeedVipDialog(this);
                        return false;
                    }
                    // 修改分类预算
                    settingBudgetAction(budgetEntry.classification);
                }
                return false;
            });
            popUp.show();
            return true;
        });
        initFooter();
        mBinding.rv.setAdapter(adapter);
    }

    /**
     * Adds a footer hint that long-pressing a row offers delete and edit.
     */
    private void initFooter() {
        LayoutMessageFooterBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_message_footer, mBinding.rv, false);
        binding.message.setText("长按可删除，修改分类预算");
        adapter.addFooterView(binding.getRoot());
    }

    /**
     * Places and tints the add button. A tap, for VIP users only, shows the classification picker,
     * which returns its choice through onSelected.
     */
    private void initFabAdd() {
        setAddButtonPosition(this, mBinding.fabAdd);
        mBinding.fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.typeIncome)));
        mBinding.fabAdd.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (!App.getINSTANCE().isVip()) {
                    Dialog.showNeedVipDialog(BudgetActivity.this);
                    return;
                }
                FragmentManager fm = getSupportFragmentManager();
                String TAG = BudgetClassificationSelectFragment.TAG;
                // Reuses a picker already registered under the tag instead of creating a second
                // instance.
                BudgetClassificationSelectFragment report = (BudgetClassificationSelectFragment) fm.findFragmentByTag(TAG);
                if (report == null) {
                    report = new BudgetClassificationSelectFragment();
                }
                report.show(fm, TAG);
            }
        });
    }

    /**
     * Called by BudgetClassificationSelectFragment with the picked classification, which opens the
     * budget dialog for it.
     */
    @Override
    public void onSelected(ClassificationEntry classification) {
        settingBudgetAction(classification);
    }

    /**
     * Slides the button down by its height plus bottom margin so it moves fully past the bottom
     * edge. The cast requires the button to sit in a CoordinatorLayout.
     */
    @Override
    public void onFABHide() {
        ViewGroup.MarginLayoutParams lp = (CoordinatorLayout.LayoutParams) mBinding.fabAdd.getLayoutParams();
        mBinding.fabAdd.animate().translationY(mBinding.fabAdd.getHeight() + lp.bottomMargin).setInterpolator(new AccelerateInterpolator(3));
    }

    /**
     * Returns the button to its resting position.
     */
    @Override
    public void onFABShow() {
        mBinding.fabAdd.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
    }

    /**
     * Opens the top-right menu for roles 3 and up: edit the total budget, plus a "clear budgets"
     * item (id 1) added only while a total budget exists.
     */
    private void initMoreBtn() {
        mBinding.more.setOnClickListener(v -> {
            if (role < 3) return;
            PopupMenu popup = new PopupMenu(this, v);
            popup.getMenuInflater().inflate(R.menu.menu_budget, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.edit_budget) {
                    settingBudgetAction(null);
                }
                return false;
            });
            if (totalBudget != null) {
                popup.getMenu().add(0, 1, 0, "清空预算").setOnMenuItemClickListener(item -> {
                    // Clearing requires login and rechecks the role before asking for
                    // confirmation.
                    if (!App.getINSTANCE().isLogin()) {
                        Dialog.showNeedLoginDialog(this);
                        return false;
                    }
                    if (role < 3) {
                        Tips.show("您没有权限执行此操作");
                        return false;
                    }
                    AlertDialog dia = new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("确定要清空预算吗？")
                            .setPositiveButton("确定", (dialog, i) -> emptyBudget())
                            .setNegativeButton("取消", (dialog, i) -> {
                            })
                            .create();
                    dia.show();
                    dia.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                    return false;
                });
            }
            popup.show();
        });
    }

    /**
     * Deletes all budgets of the current book on the server and, once that succeeds, deletes them
     * from the local database by book id. Without network, nothing is deleted.
     */
    private void emptyBudget() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Disposable disposable = NetWorkManager.getRequest()
                .deleteBudgets(App.getINSTANCE().getBookId())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(deleted -> {
                    mDisposable.add(mViewModel.deleteBudgets(App.getINSTANCE().getBookId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                    },
                                    throwable -> {
                                        Tips.show("清空预算失败");
                                        Log.e(TAG, "清空预算失败", throwable);
                                    }));
                }, t -> Tips.show(t.getMessage()));
        mDisposable.add(disposable);

    }

    /**
     * Reports RESULT_OK to the caller only if the total budget was changed in this session.
     */
    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> {
            if (totalBudgetUpdated) {
                setResult(RESULT_OK);
            }
            finish();
        });
    }

    /**
     * Wires the total-budget button, which needs role 3 or above and opens the dialog with a null
     * classification.
     */
    private void settingTotalBudget() {
        mBinding.settingTotalBudget.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (role < 3) {
                    Tips.show("您没有权限执行此操作");
                    return;
                }
                settingBudgetAction(null);
            }
        });
    }
}
