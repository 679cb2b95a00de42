/*
 * Drives the main screen: the current month's records appear as a timeline grouped by day, under a
 * header card with monthly outlay, income, balance, the amount still to be reimbursed, the book's
 * background and member count, and an optional budget card. onInit builds three view models over
 * the current AppDatabase, then sets up the adapter and header, the pull-to-refresh, the first
 * data load and the overflow button. A load runs getCurrentMonthRecords, which feeds
 * convertRecords. The outlay total it produces is passed to getTotalBudget, and
 * getReimbursableSumAmount runs beside it. Each query keeps its latest Disposable in a field so
 * that a reload removes the old subscription from the shared mDisposable before adding a new one.
 */
package com.lanrimex.hab.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.App;
import com.lanrimex.hab.MainActivity;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.ContentMainBudgetBinding;
import com.lanrimex.hab.databinding.ContentMainOverviewBinding;
import com.lanrimex.hab.databinding.FragmentMainBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.ui.budget.BudgetActivity;
import com.lanrimex.hab.ui.budget.BudgetViewModel;
import com.lanrimex.hab.ui.detail.DetailFragment;
import com.lanrimex.hab.ui.detail.DetailViewModel;
import com.lanrimex.hab.ui.overview.OverviewActivity;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.reimbursement.ReimbursementActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.diff.RecordSectionDiffCallback;
import com.lanrimex.hab.view.RefundEditAlert;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainFragment extends BaseFragment implements FABStateListener, MainActivity.OnDataChangeListener {
    /**
     * Used only for taps on record rows, so a quick double tap opens one detail sheet instead of
     * two.
     */
    private static final long TIME_INTERVAL = 500L; // # 两次点击间隔不能少于500ms

    private MainViewModel mViewModel;
    private DetailViewModel mDetailViewModel;
    private BudgetViewModel mBudgetViewModel;
    private FragmentMainBinding mBinding;
    private ContentMainOverviewBinding headerBinding;
    private ContentMainBudgetBinding budgetBinding;
    View budgetView;

    /**
     * Backs the adapter. It is replaced by a new list on every load, and the click handlers look
     * up tapped rows in it by position.
     */
    private List<SectionEntry> mData = new ArrayList<>();
    TimeLineAdapter adapter;

    /**
     * Stays null until the first reimbursable query returns. After that it is always set, at least
     * to zero.
     */
    private BigDecimal totalReimbursable;
    /**
     * totalOutlay and totalIncome are reset on each records load and then built up inside
     * convertRecords, so they only hold correct values after that method has run.
     */
    private BigDecimal totalOutlay = new BigDecimal(0);
    private BigDecimal totalIncome = new BigDecimal(0);
    private BudgetEntry totalBudget;
    /**
     * Built with this fragment as its FABStateListener, which links list scrolling to onFABHide
     * and onFABShow.
     */
    private RecScrollListener recScrollListener = new RecScrollListener(this);
    /**
     * Each field holds the latest subscription of its query. A reload removes that subscription
     * from mDisposable before subscribing again, so two results never race to update the same
     * views.
     */
    Disposable getCurrentMonthRecordsAction;
    Disposable getTotalBudgetAction;
    Disposable getBookUserAction;
    Disposable getReimbursableSumAmountAction;
    private long mLastClickTime = 0;

    /**
     * Taken from App. A value below 2 blocks adding a record from a day header and blocks the
     * long-press menu on records.
     */
    private int role;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Nothing is deferred to this hook; onInit starts loading straight away.
     */
    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // The order below matters. initAdapter creates both the adapter and headerBinding, which
        // the load callbacks and initOverflow write to, so it must run before initData and
        // initOverflow.
        mBinding = (FragmentMainBinding) getDataBinding();

        // Each view model wraps its own LocalAppDataSource over the AppDatabase instance that is
        // current at this moment.
        mViewModel = new MainViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mDetailViewModel = new DetailViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mBudgetViewModel = new BudgetViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        role = App.getINSTANCE().getRole();
        initAdapter();
        initRefresh();
        initData();
        initOverflow();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers for database-swap and book-change callbacks, but only when the host is
        // MainActivity.
        if (context instanceof MainActivity) {
            ((MainActivity) context).setOnDataChangeListeners(this);
        }
    }

    // # 数据库刷新
    @Override
    public void onDatabasesChangeBefore() {
        // Drops every pending query so that none keeps reading from the database that is about to
        // be replaced.
        mDisposable.clear();
    }

    @Override
    public void onDatabasesChangeAfter() {
        // The view models are rebuilt because the old ones hold data sources tied to the previous
        // AppDatabase instance.
        mViewModel = new MainViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mDetailViewModel = new DetailViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mBudgetViewModel = new BudgetViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        initData();
    }

    @Override
    public void onBookChange(BookEntry book) {
        // Role, header data, background and member count all follow the newly selected book before
        // the month's records are loaded again.
        role = App.getINSTANCE().getRole();
        headerBinding.setData(book);
        headerViewBk(book);
        initData();
    }

    private void initData() {
        getCurrentMonthRecords();
        getReimbursableSumAmount();
    }

    private void initAdapter() {
        // # RecyclerView设置
        mBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mBinding.rv.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        // # 监听滑动
        mBinding.rv.addOnScrollListener(recScrollListener);

        // Two layouts are given: one for record rows and one for day section headers. mData is
        // only the starting list; loads later swap in new lists.
        adapter = new TimeLineAdapter(R.layout.item_timeline_content, R.layout.item_timeline_header, mData);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // 空数据时设置Header/Footer可见
        adapter.setHeaderWithEmptyEnable(true);
        // With the diff callback set, setDiffNewData changes only the rows that differ instead of
        // redrawing the whole list.
        adapter.setDiffCallback(new RecordSectionDiffCallback());

        headerView();

        // 时间轴增加前Header,Header作为占位,避免首列数据被遮挡
        adapter.addHeaderView(DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_empty_interval, mBinding.rv, false).getRoot(), 0);
        // 时间轴增加后Footer,Footer作为占位,避免末列数据被遮挡
        adapter.addFooterView(DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_empty_interval, mBinding.rv, false).getRoot());

        // # RecyclerView子项监听
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping a day header opens RecordActivity with that day's date combined with the
            // current time of day. For example, tapping the header for the 12th at 14:05:30 passes
            // the 12th at 14:05:30, so the new record defaults to that day.
            if (mData.get(position).isHeader()) {
                if (role < 2) return;

                SumAmountWithTypeEntry item = mData.get(position).getObject();
                Calendar calendar = Calendar.getInstance();
                int HOUR = calendar.get(Calendar.HOUR_OF_DAY);
                int MINUTE = calendar.get(Calendar.MINUTE);
                int SECOND = calendar.get(Calendar.SECOND);
                Date date = DateUtils.getDateWithTime(item.getYear(), item.getMonth(), item.startTime.getDate(), HOUR, MINUTE, SECOND);

                Intent intent = new Intent(requireActivity(), RecordActivity.class);
                intent.putExtra("RecordTime", date);
                startActivity(intent);
            } else {
                // Tapping a record is debounced. With taps at 1000 ms and 1300 ms the gap is 300,
                // so the second is ignored; a tap at 1600 gives a gap of 600, which is over 500,
                // and opens the sheet. A gap of exactly 500 is also ignored because the test is
                // strictly greater. The record is serialized under DetailFragment.TAG.
                long currentClickTime = System.currentTimeMillis();
                if (currentClickTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentClickTime;
                    DetailFragment fragment = new DetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(DetailFragment.TAG, mData.get(position).getObject());
                    fragment.setArguments(bundle);
                    fragment.show(requireActivity().getSupportFragmentManager(), DetailFragment.TAG);
                }
            }
        });

        // A long press is not consumed for headers or for roles below 2. Otherwise it shows a
        // popup with delete and update entries, and a refund entry for records of type 0.
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (role < 2) return false;
            if (mData.get(position).isHeader()) return false;
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_timeline, popupMenu.getMenu());
            RecordWithClassificationEntry record = mData.get(position).getObject();
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.delete_record) {
                    AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                            .setTitle("提示")
                            .setMessage("确定要删除这条记录吗？")
                            .setPositiveButton("确定", (dialogInterface, i1) -> {
                                // The delete runs on the io scheduler. Success does nothing here;
                                // a failure shows a tip and is logged.
                                mDisposable.add(mDetailViewModel
                                        .deleteRecordWithAmountChange(record)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                        }, throwable -> {
                                            Tips.show("删除记录失败");
                                            Log.e("Constraints", "删除记录失败", throwable);
                                        }));
                            })
                            .setNegativeButton("取消", (dialogInterface, i12) -> {
                            })
                            .create();
                    dialog.show();
                    // An AlertDialog only has its buttons after show(), so the red colour has to
                    // be set after this call.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                } else if (item.getItemId() == R.id.update_record) {
                    Intent intent = new Intent(getActivity(), RecordActivity.class);
                    intent.putExtra(RecordActivity.TAG, record);
                    startActivity(intent);
                }
                return false;
            });
            // Type 0 is the type convertRecords counts as outlay. The refund entry checks login
            // first and then VIP status, and it opens the refund editor only when both pass.
            if (record.type == 0) {
                popupMenu.getMenu().add(0, 1, 0, "退款").setOnMenuItemClickListener(menuItem -> {
                    if (!App.getINSTANCE().isLogin()) {
                        Dialog.showNeedLoginDialog(requireActivity());
                        return false;
                    }

                    if (!App.getINSTANCE().isVip()) {
                        Dialog.showNeedVipDialog(requireActivity());
                        return false;
                    }

                    RefundEditAlert.showRefundEditAlert(requireActivity(), record);

                    return false;
                });
            }
            popupMenu.show();
            return true;
        });

        mBinding.rv.setAdapter(adapter);
    }

    private void headerView() {
        // # HeaderView
        View headerView = View.inflate(getContext(), R.layout.content_main_overview, null);
        headerBinding = DataBindingUtil.bind(headerView);
        adapter.setHeaderView(headerView);

        headerBinding.reimbursableBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (App.getINSTANCE().isLogin()) {
                    Intent intent = new Intent(requireActivity(), ReimbursementActivity.class);
                    startActivity(intent);
                } else {
                    Dialog.showNeedLoginDialog(requireActivity());
                }
            }
        });
        BookEntry book = App.getINSTANCE().getBook();
        headerBinding.setData(book);
        headerViewBk(book);
    }

    private void headerViewBk(BookEntry book) {
        initBookUserInfo();
        // Reloads the member count on every call. An empty background string leaves the image
        // unchanged. A value containing "https" is loaded through Glide with full disk caching.
        // Any other value, including null, goes to the else branch and is resolved as a bundled
        // mipmap name.
        if (!TextUtils.equals(book.backgroundImage, "")) {
            String backgroundImage = book.backgroundImage;
            if (backgroundImage != null && backgroundImage.contains("https")) {
                Glide.with(requireContext())
                        .load(book.backgroundImage)
                        .centerCrop()
                        .placeholder(R.color.color_board)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(headerBinding.bookBackground);
            } else {
                headerBinding.bookBackground.setImageResource(Utils.getMipmapResId(book.backgroundImage));
            }
        }
    }

    private void addBudgetView() {
        // Only called from getTotalBudget when a budget exists and no card is currently shown.
        // This keeps at most one budget card in the header.
        budgetView = View.inflate(getContext(), R.layout.content_main_budget, null);
        budgetBinding = DataBindingUtil.bind(budgetView);
        budgetBinding.budgetBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                //启动预算页
                Intent intent = new Intent(getActivity(), BudgetActivity.class);
                startActivityForResult(intent, 1010);
            }
        });
        //添加预算数据
        adapter.addHeaderView(budgetView, (adapter.getHeaderLayoutCount() + 1));
    }

    private void initRefresh() {
        // The spinner is stopped at once. A pull triggers MainActivity.syncBook only for logged-in
        // users and does not reload local data here.
        mBinding.refresh.setOnRefreshListener(() -> {
            mBinding.refresh.setRefreshing(false);
            if (App.getINSTANCE().isLogin()) {
                ((MainActivity) requireActivity()).syncBook("refresh");
            }
        });
    }

    //获取预算
    private void getTotalBudget(BigDecimal totalOutlay) {
        // Receives the outlay just computed by the records load, so it must run after
        // convertRecords. An empty result removes the budget card; a non-empty one adds the card
        // if needed and uses the first entry. Example: a budget of 3000 and an outlay of 1200 on
        // day 10 of a 30-day month give a remaining budget of 1800, a daily average of 120.00, 20
        // days left and 90.00 available per day.
        if (getTotalBudgetAction != null) {
            mDisposable.remove(getTotalBudgetAction);
        }

        mDisposable.add(
                getTotalBudgetAction = mBudgetViewModel.getTotalBudget()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(totalBudgetEntries -> {
                            if (totalBudgetEntries == null || totalBudgetEntries.size() == 0) {
                                if (budgetView != null) {
                                    adapter.removeHeaderView(budgetView);
                                    budgetView = null;
                                    budgetBinding = null;
                                }
                            } else {
                                //不为空，就再次添加

                                if (budgetView == null) {
                                    addBudgetView();
                                }
                                totalBudget = totalBudgetEntries.get(0);
                                budgetBinding.setTotalBudget(totalBudget);
                                //2.结余预算(预算-开支)
                                BigDecimal remainingBudget = totalBudget.budget.subtract(totalOutlay);
                                //3.日均开支(目前总开支/目前天数)
                                BigDecimal dayAvgOutlay = totalOutlay.divide(new BigDecimal(DateUtils.getCurrentDay()),
                                        2, BigDecimal.ROUND_HALF_EVEN);
                                //4.日均可用(结余预算/剩余天数)
                                BigDecimal remainingDayAvgOutlay = new BigDecimal(0);

                                //绑定预算接收的三个值
                                budgetBinding.setTotalOutlay(totalOutlay);
                                budgetBinding.setRemainingBudget(remainingBudget);
                                budgetBinding.setDayAvgOutlay(dayAvgOutlay);

                                //大于0，计算下日均可用
                                if (remainingBudget.compareTo(new BigDecimal(0)) > 0) {
                                    //本月余下多少天
                                    int lastDays = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) - DateUtils.getCurrentDay();
                                    // On the last day, 31 minus 31 gives 0. Forcing it to 1 means
                                    // the whole remainder is shown as available for that day.
                                    if (lastDays <= 0) {
                                        //最后一天，防止除0
                                        lastDays = 1;
                                    }
                                    remainingDayAvgOutlay = remainingBudget.
                                            divide(new BigDecimal(lastDays), 2, BigDecimal.ROUND_HALF_EVEN);
                                }

                                budgetBinding.setRemainingDayAvgOutlay(remainingDayAvgOutlay);

                                //5.已用预算
                                budgetBinding.pieChart.setData(totalBudget.budget, totalOutlay);
                            }
                        }, throwable -> {
                            Tips.show("获取预算失败");
                            Log.e("Constraints", "获取预算失败", throwable);
                        }));
    }

    private void initOverflow() {
        headerBinding.overflow.setOnClickListener(new CustomClickListener() {

            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(requireActivity(), OverviewActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Only the size of the user list is used, to show the book's member count.
     */
    private void initBookUserInfo() {
        if (getBookUserAction != null) {
            mDisposable.remove(getBookUserAction);
        }
        mDisposable.add(
                getBookUserAction = mViewModel.getBookUsers()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bookUsers -> {
                            headerBinding.setBookUserSize(bookUsers.size());
                        }, throwable -> {
                            Tips.show("获取账本用户列表失败");
                            Log.e("Constraints", "获取账本用户列表失败", throwable);
                        }));
    }

    private void getCurrentMonthRecords() {
        // The loading layout stays as the empty view until the query replies. An empty result then
        // swaps it for the empty-main layout.
        adapter.setEmptyView(R.layout.layout_loading);
        if (getCurrentMonthRecordsAction != null) {
            mDisposable.remove(getCurrentMonthRecordsAction);
        }
        mDisposable.add(
                getCurrentMonthRecordsAction = mViewModel.getRecordWithClassification(
                        DateUtils.getCurrentMonthStart(),
                        DateUtils.getCurrentMonthEnd())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(recordWithClassificationEntries -> {
                            // This reset is required because convertRecords adds into these
                            // fields. Without it, every reload would add the month's amounts on
                            // top of the previous totals.
                            totalOutlay = new BigDecimal(0);
                            totalIncome = new BigDecimal(0);
                            if (recordWithClassificationEntries.size() > 0) {
                                // # 数据处理
                                mData = convertRecords(recordWithClassificationEntries);
                                // # 列表更新
                                adapter.setDiffNewData(mData);
                            } else {
                                mData = new ArrayList<>();
                                adapter.setNewData(mData);
                                adapter.setEmptyView(R.layout.layout_empty_main);
                            }
                            // # 本月开支
                            headerBinding.outlaySumAmount.setText(Utils.FormatBigDecimal(totalOutlay));
                            // # 本月收入
                            headerBinding.incomeSumAmount.setText(Utils.FormatBigDecimal(totalIncome));
                            //  结余(收入-支出)
                            headerBinding.balance.setText(Utils.FormatBigDecimal(totalIncome.subtract(totalOutlay)));
                            // 获取预算并显示
                            getTotalBudget(totalOutlay);
                        }, throwable -> {
                            Tips.show("获取记录列表失败");
                            Log.e("Constraints", "获取记录列表失败", throwable);
                        }));
    }

    /**
     * Starts a new header whenever a record's day differs from the previous record's day, so
     * records of one day must be next to each other to share one header. The epoch-0 sentinel
     * makes the first record open a header unless it is billed on that same day. Each header's sum
     * object stays shared by reference while later records of that day add to it. Example: Mar 5
     * outlay 30 with refund 10, Mar 5 income 100, then Mar 4 transfer with fee 2 give a Mar 5
     * header showing outlay 20 and income 100, and a Mar 4 header showing outlay 2.
     */
    private List<SectionEntry> convertRecords(List<RecordWithClassificationEntry> records) {
        List<SectionEntry> tempData = new ArrayList<>();
        if (records.size() <= 0)
            return tempData;
        Date tempDay = new Date(0L);
        SumAmountWithTypeEntry sumAmount = new SumAmountWithTypeEntry();
        for (int i = 0; i < records.size(); i++) {
            if (!DateUtils.isSameDay(records.get(i).billingAt, tempDay)) {
                tempDay = records.get(i).billingAt;
                sumAmount = new SumAmountWithTypeEntry();
                sumAmount.startTime = records.get(i).billingAt;
                sumAmount.endTime = records.get(i).billingAt;
                sumAmount.outlaySumAmount = new BigDecimal(0);
                sumAmount.incomeSumAmount = new BigDecimal(0);
                tempData.add(new SectionEntry(true, sumAmount));
            }

            switch (records.get(i).type) {
                case 0:
                    // Outlay counts only when reimbursement is 0, and it is taken net of
                    // refundAmount. Records with any other reimbursement value are listed but add
                    // nothing to the totals.
                    if (records.get(i).reimbursement == 0) {
                        sumAmount.outlaySumAmount = sumAmount.outlaySumAmount.add(records.get(i).amount.subtract(records.get(i).refundAmount)); // 减去退款
                        totalOutlay = totalOutlay.add(records.get(i).amount.subtract(records.get(i).refundAmount));
                    }
                    break;
                case 1:
                    sumAmount.incomeSumAmount = sumAmount.incomeSumAmount.add(records.get(i).amount);
                    totalIncome = totalIncome.add(records.get(i).amount);
                    break;
                case 2:
                    // For transfers only the handling fee counts. A positive fee is outlay, a
                    // negative fee is income by its absolute value, and a zero fee is ignored.
                    // Types other than 0, 1 and 2 are listed but never summed.
                    if (records.get(i).handlingFee.compareTo(new BigDecimal(0)) != 0) {
                        if (records.get(i).handlingFee.compareTo(new BigDecimal(0)) > 0) {
                            sumAmount.outlaySumAmount = sumAmount.outlaySumAmount.add(records.get(i).handlingFee);
                            totalOutlay = totalOutlay.add(records.get(i).handlingFee);
                        } else {
                            sumAmount.incomeSumAmount = sumAmount.incomeSumAmount.add(records.get(i).handlingFee.abs());
                            totalIncome = totalIncome.add(records.get(i).handlingFee.abs());
                        }
                    }
                    break;
            }

            tempData.add(new SectionEntry(false, records.get(i)));
        }
        return tempData;
    }

    private void getReimbursableSumAmount() {
        if (getReimbursableSumAmountAction != null) {
            mDisposable.remove(getReimbursableSumAmountAction);
        }
        mDisposable.add(
                getReimbursableSumAmountAction = mViewModel.getReimbursableSumAmount()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(totalAmountEntries -> {
                            // A null or empty result shows zero. Otherwise the first entry's
                            // sumAmount is used.
                            totalReimbursable = new BigDecimal(0);
                            if (totalAmountEntries != null && totalAmountEntries.size() > 0) {
                                totalReimbursable = totalAmountEntries.get(0).sumAmount;
                            }
                            headerBinding.setTotalReimbursable(totalReimbursable);
                        }, throwable -> {
                            Tips.show("累计待报销获取失败");
                            Log.e("Constraints", "累计待报销获取失败", throwable);
                        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 only reloads data. Code 90 also brings the add button back into view
        // before reloading.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                initData();
            }

            if (requestCode == 90) {
                ImageButton fab = ((MainActivity) requireActivity()).fabAdd;
                // 恢复状态
                if (fab.getTranslationY() > 0) {
                    fab.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3.f));
                    recScrollListener.setVisible(true);
                }
                recScrollListener.setVisible(true);
                initData();
            }
        }
    }

    /**
     * FAB滑出
     */
    @Override
    public void onFABHide() {
        // Moves the button down by its height plus its bottom margin so it clears the bottom edge
        // completely. For example, a 56 px button with a 16 px margin moves 72 px. The cast
        // requires the button to sit inside a CoordinatorLayout.
        ImageButton fab = ((MainActivity) requireActivity()).fabAdd;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        int fabBottomMargin = layoutParams.bottomMargin;
        fab.animate().translationY(fab.getHeight() + fabBottomMargin).setInterpolator(new AccelerateInterpolator(3.f));
    }

    /**
     * FAB滑进
     */
    @Override
    public void onFABShow() {
        ImageButton fab = ((MainActivity) requireActivity()).fabAdd;
        // Translation 0 is the resting position, and the decelerating curve mirrors the
        // accelerating slide-out in onFABHide.
        fab.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3.f));
    }
}
