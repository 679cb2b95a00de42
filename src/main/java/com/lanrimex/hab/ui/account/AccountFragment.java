/*
 * Shows the current book's accounts as a sectioned list, with an overview header of totals, a
 * spacer above it and a footer with sort and deactivated-account entries. onInit wires the view
 * model, RecyclerView, adapter and pull-to-refresh, then initData runs two queries: getSumAmount
 * fills the asset and debt totals, and getAccounts rebuilds mData through convertAccounts and
 * diff-updates the adapter. Long-press menu actions delete or deactivate an account: when logged
 * in, the server call runs first and the local change follows only on success; otherwise only the
 * local change runs. Rx subscriptions are kept in mDisposable, which MainActivity's data-change
 * callbacks clear before a database switch and refill after it.
 */
package com.lanrimex.hab.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.App;
import com.lanrimex.hab.MainActivity;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ContentAccountOverviewBinding;
import com.lanrimex.hab.databinding.FragmentAccountBinding;
import com.lanrimex.hab.databinding.LayoutAccountFooterBinding;
import com.lanrimex.hab.datasource.AccountCreator;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqAccount;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.debt.DebtActivity;
import com.lanrimex.hab.ui.account.detail.AccountDetailActivity;
import com.lanrimex.hab.ui.account.edit.AccountEditActivity;
import com.lanrimex.hab.ui.account.hide.AccountDeactivateActivity;
import com.lanrimex.hab.ui.account.sort.AccountSortActivity;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.RecScrollListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.diff.AccountSectionDiffCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * RecScrollListener is built with this instance, so its scroll events call onFABHide and
 * onFABShow; the data-change callbacks arrive once onAttach registers with MainActivity.
 */
public class AccountFragment extends BaseFragment implements FABStateListener, MainActivity.OnDataChangeListener {

    private FragmentAccountBinding mBinding;
    private ContentAccountOverviewBinding headerBinding;

    private AccountViewModel mViewModel;
    private AccountAdapter adapter;
    /**
     * Replaced as a whole on every getAccounts result; the click handlers read it by the position
     * the adapter passes them.
     */
    private List<SectionEntry> mData = new ArrayList<>();
    /**
     * Kept as a field so the add dialog's choice callback can read the chosen template by its
     * index.
     */
    private List<AccountEntry> mAddData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RecScrollListener recScrollListener = new RecScrollListener(this);
    /**
     * Compared against 3: below 3, adding, sorting, opening deactivated accounts and the
     * long-press menu are all refused. Re-read in onBookChange.
     */
    private int role;

    /**
     * Boxed and null until initHiddenAssets loads it from preferences; the eye toggle unboxes it,
     * so that load must run first.
     */
    private Boolean hiddenAssets;

    /**
     * Each action keeps its last Disposable so the next run can remove it from mDisposable before
     * adding a new one.
     */
    Disposable getAccountsAction; //获取账户列表工作
    Disposable deleteLocalAccountAction;  //本地删除账户工作
    Disposable deleteServerAccountAction;  //服务器删除账户工作
    Disposable sumAmountAction;  //获取资产和负债工作
    Disposable deactivateLocalAccountAction; //本地隐藏账户
    Disposable deactivateServerAccountAction; //服务器隐藏账户

    //记录总欠款
    private BigDecimal borrowTotal;
    /**
     * Both are rebuilt from zero by convertAccounts on every load and counted only for accounts
     * with type above 3 and isTotalAssets set.
     */
    private BigDecimal lendTotal;

    //按钮防止快速点击(设置一个时间间隔,使用时间差判断)
    private long mLastClickTime = 0;
    /**
     * Shared by the list click handler and the add dialog's choice callback, so a tap within 500
     * ms of the last accepted tap in either place is ignored.
     */
    private static final long TIME_INTERVAL = 500;


    /**
     * Order matters: initRecycleView must set mRecyclerView before initAdapter calls setAdapter,
     * and initAdapter creates headerBinding before initData's callbacks write to it.
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (FragmentAccountBinding) getDataBinding();
        mViewModel = new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        role = App.getINSTANCE().getRole();
        initRecycleView();
        initAdapter();
        initRefresh();
        initData();
    }

    /**
     * Left empty because all loading already happens in onInit.
     */
    @Override
    protected void lazyInitData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    /**
     * Types 0 to 3 go into their own group, and each group yields a header entry carrying its
     * summed amount, followed by one row per account. A group with no accounts still yields a
     * header with sum 0. Higher types are left out of the list and only feed the borrow/lend
     * totals. Example: cash 100, cash 50 and a borrow of 30 with isTotalAssets give a type-0
     * header of 150 with two rows, empty headers for types 1 to 3, and borrowTotal 30.
     */
    private List<SectionEntry> convertAccounts(List<AccountEntry> list) {
        List<SectionEntry> newList = new ArrayList<>();
        //按类型(0~3)分组的账户
        Map<Integer, List<AccountEntry>> centerMap = new HashMap<>();
        centerMap.put(0, new ArrayList<>());
        centerMap.put(1, new ArrayList<>());
        centerMap.put(2, new ArrayList<>());
        centerMap.put(3, new ArrayList<>());

        borrowTotal = new BigDecimal(0);
        lendTotal = new BigDecimal(0);

        //将accounts转换为map和借贷记录总额
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type > 3) {
                if (list.get(i).isTotalAssets) {
                    if (list.get(i).type == AccountEntry.TYPE_BORROW) {
                        borrowTotal = borrowTotal.add(list.get(i).amount);
                    } else if (list.get(i).type == AccountEntry.TYPE_LEND) {
                        lendTotal = lendTotal.add(list.get(i).amount);
                    }
                }
            } else {
                // A type below 0 finds no map entry, and requireNonNull then throws
                // NullPointerException.
                Objects.requireNonNull(centerMap.get(list.get(i).type)).add(list.get(i));
            }
        }


        //合并资金汇总
        for (Map.Entry<Integer, List<AccountEntry>> entry : centerMap.entrySet()) {
            // Starts at zero; the loop below adds each member's amount to sumAmount.
            AccountSumAmountEntry sumA = new AccountSumAmountEntry(entry.getKey(), getTypeStr(entry.getKey()), new BigDecimal(0));
            newList.add(new SectionEntry(true, sumA));
            for (int i = 0; i < entry.getValue().size(); i++) {
                sumA.sumAmount = sumA.sumAmount.add(entry.getValue().get(i).amount);
                newList.add(new SectionEntry(false, entry.getValue().get(i)));
            }
        }
        return newList;
    }

    /**
     * Maps a type to its label in account_type_array. Returns "" when the fragment is not added,
     * because getResources would throw there, and also when the index is out of range.
     */
    private String getTypeStr(int type) {
        String sTypeName = "";
        if (isAdded()) {
            String[] sTypes = getResources().getStringArray(R.array.account_type_array);
            if (type >= 0 && type < sTypes.length) {
                sTypeName = sTypes[type];
            }
        }
        return sTypeName;
    }

    /**
     * Builds the overview header. The borrow and lend areas open DebtActivity with the matching
     * "Type" extra. The eye button toggles amount hiding on both the header and the adapter and
     * saves the choice under "hidden_assets" in the "config" preferences. Needs the adapter to
     * exist already, since it calls adapter methods.
     */
    private void headerView() {
        View header = View.inflate(getContext(), R.layout.content_account_overview, null);
        headerBinding = DataBindingUtil.bind(header);

        headerBinding.borrowLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(getActivity(), DebtActivity.class);
                intent.putExtra("Type", AccountEntry.TYPE_BORROW);
                startActivity(intent);
            }
        });
        headerBinding.lendLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                Intent intent = new Intent(getActivity(), DebtActivity.class);
                intent.putExtra("Type", AccountEntry.TYPE_LEND);
                startActivity(intent);
            }

        });

        headerBinding.eye.setOnClickListener(v -> {
            hiddenAssets = !hiddenAssets;
            headerBinding.setHiddenAssets(hiddenAssets);
            adapter.setHiddenAssets(hiddenAssets);
            // Saved here so initHiddenAssets restores the same state on the next launch.
            SharedPreferences.Editor editor = Utils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
            editor.putBoolean("hidden_assets", hiddenAssets);
            editor.apply();

        });

        initHiddenAssets();
        adapter.setHeaderView(header);
    }

    /**
     * Must run after initRecycleView, since it ends with mRecyclerView.setAdapter.
     */
    private void initAdapter() {
        adapter = new AccountAdapter(R.layout.item_account_content, R.layout.item_account_header, mData);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Keeps the header and footer visible even when there are no account rows.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setDiffCallback(new AccountSectionDiffCallback());
        headerView();

        View emptyView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_empty_interval, mBinding.rvList, false).getRoot();
        // Index 0 puts this spacer above the overview header that headerView just set.
        adapter.addHeaderView(emptyView, 0);

        initFooter();

        // Debounced by TIME_INTERVAL. Tapping a section header opens an add-account picker for
        // that section's type (role 3 or higher only), and tapping an account row opens its detail
        // screen.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTime;
                if (mData.get(position).isHeader()) {
                    if (role < 3) {
                        Tips.show("您没有权限执行此操作");
                        return;
                    }
                    // AccountCreator supplies preset accounts for the header's type; picking one
                    // opens AccountEditActivity with it.
                    mAddData = AccountCreator.List(((AccountSumAmountEntry) mData.get(position).getObject()).type);
                    AddMenuAdapter menu = new AddMenuAdapter(getActivity(), mAddData);

                    AlertDialog alertDialog = new AlertDialog.Builder(requireActivity())
                            .setSingleChoiceItems(menu, 0, (dialog, which) -> {
                                long currentTime1 = System.currentTimeMillis();
                                if (currentTime1 - mLastClickTime > TIME_INTERVAL) {
                                    mLastClickTime = currentTime1;
                                    Intent intent = new Intent(getActivity(), AccountEditActivity.class);
                                    intent.putExtra(AccountEditActivity.TAG, mAddData.get(which));
                                    startActivity(intent);
                                    dialog.dismiss();
                                }

                            })
                            .create();

                    alertDialog.show();

                } else {
                    Intent intent = new Intent(getActivity(), AccountDetailActivity.class);
                    intent.putExtra(AccountDetailActivity.TAG, ((AccountEntry) mData.get(position).getObject()));
                    startActivity(intent);
                }
            }
        });
        // Returns false, so no menu appears, for roles below 3 or for section headers. Credit
        // accounts inflate a separate menu resource, which is the one that can offer repayment.
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (role < 3)
                return false;
            if (mData.get(position).isHeader())
                return false;
            AccountEntry data = ((AccountEntry) mData.get(position).getObject());
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            popupMenu.getMenuInflater().inflate(data.type == AccountEntry.TYPE_CREDIT ? R.menu.menu_account_credit : R.menu.menu_account, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.delete) {
                    AlertDialog alertDialog = new AlertDialog.Builder(requireActivity())
                            .setTitle("提示")
                            .setMessage("确定删除该账户吗？将会执行如下操作：\n1.删除此账户相关的转账，余额变更，还款记录;\n2.解绑但不会删除此账户相关的收支记录;")
                            .setPositiveButton("确定", (dialog1, which1) -> {
                                // When logged in, deleteServerAccount removes the account locally
                                // only after the server accepts; offline mode deletes locally at
                                // once.
                                if (App.getINSTANCE().isLogin()) {
                                    deleteServerAccount(data);
                                } else {
                                    deleteLocalAccount(data);
                                }
                            })
                            .setNegativeButton("取消", (dialog1, which1) -> {
                            })
                            .create();
                    alertDialog.show();
                    // The button is only reachable after show(), so the color is set afterwards.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                } else if (item.getItemId() == R.id.update) {
                    Intent intent = new Intent(getActivity(), AccountEditActivity.class);
                    intent.putExtra(AccountEditActivity.TAG, data);
                    startActivity(intent);
                } else if (item.getItemId() == R.id.repayment) {
                    Intent intent = new Intent(getActivity(), RecordActivity.class);
                    // Type 2 together with the "Repayment" extra opens the record screen preset
                    // for paying back this account.
                    intent.putExtra("Type", 2);
                    intent.putExtra("Repayment", data);
                    startActivity(intent);
                } else if (item.getItemId() == R.id.deactivate) {
                    AlertDialog alertDialog = new AlertDialog.Builder(requireActivity())
                            .setTitle("提示")
                            .setMessage("确定停用该账户吗？\n停用的账户将不会在本页和记账页显示，您可以在本页下方\"已停用账户\"重新启用。")
                            .setPositiveButton("确定", (dialog1, which1) -> {
                                if (App.getINSTANCE().isLogin()) {
                                    deactivateServerAccount(data);
                                } else {
                                    deactivateLocalAccount(data);
                                }
                            })
                            .setNegativeButton("取消", (dialog1, which1) -> {
                            })
                            .create();
                    alertDialog.show();
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                }
                // Returning false reports the click as not consumed; the handling above is already
                // done.
                return false;
            });
            popupMenu.show();
            return true;
        });
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Defaults to false, so amounts are shown until the user hides them.
     */
    private void initHiddenAssets() {
        hiddenAssets = Utils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("hidden_assets", false);
        headerBinding.setHiddenAssets(hiddenAssets);
        adapter.setHiddenAssets(hiddenAssets);
    }

    private void initRecycleView() {
        mRecyclerView = mBinding.rvList;
        // A span count of 1 makes the grid a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        mRecyclerView.addOnScrollListener(recScrollListener);
    }

    private void initRefresh() {
        // The spinner is stopped at once. Only logged-in users trigger MainActivity.syncBook, so
        // offline a pull reloads nothing.
        mBinding.refresh.setOnRefreshListener(() -> {
            mBinding.refresh.setRefreshing(false);
            if (App.getINSTANCE().isLogin()) {
                ((MainActivity) requireActivity()).syncBook("refresh");
            }
        });
    }

    /**
     * Adds the footer, whose sort and deactivated-account entries both refuse roles below 3.
     */
    private void initFooter() {
        LayoutAccountFooterBinding footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_account_footer, mBinding.rvList, false);
        footerBinding.accountSort.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (role < 3) {
                    Tips.show("您没有权限执行此操作");
                    return;
                }
                Intent intent = new Intent(getActivity(), AccountSortActivity.class);
                startActivity(intent);
            }
        });
        footerBinding.accountHidden.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (role < 3) {
                    Tips.show("您没有权限执行此操作");
                    return;
                }
                Intent intent = new Intent(getActivity(), AccountDeactivateActivity.class);
                startActivity(intent);
            }
        });
        adapter.addFooterView(footerBinding.getRoot());
    }

    /**
     * Starts two independent queries; each replaces its own previous subscription.
     */
    private void initData() {
        getSumAmount();
        getAccounts();
    }

    /**
     * Types cash, financial, recharge and lend count as assets; credit and borrow count as debt;
     * any other type is ignored. A null or empty result shows both totals as 0. Example: cash 200,
     * lend 50 and credit 80 give assets 250 and debt 80.
     */
    private void getSumAmount() {
        if (sumAmountAction != null) {
            mDisposable.remove(sumAmountAction);
        }
        // Queries run on the io scheduler and results arrive on the main thread, because they
        // write to the bindings.
        mDisposable.add(sumAmountAction = mViewModel.getSumAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程响应UI
                .subscribe(list -> {
                    BigDecimal sumAssets = new BigDecimal(0);
                    BigDecimal sumDebt = new BigDecimal(0);
                    if (list != null && list.size() > 0) {
                        for (AccountSumAmountEntry entry : list) {
                            if (entry.type == AccountEntry.TYPE_CASH || entry.type == AccountEntry.TYPE_FINANCIAL || entry.type == AccountEntry.TYPE_RECHARGE || entry.type == AccountEntry.TYPE_LEND) {
                                sumAssets = sumAssets.add(entry.sumAmount);
                            } else if (entry.type == AccountEntry.TYPE_CREDIT || entry.type == AccountEntry.TYPE_BORROW) {
                                sumDebt = sumDebt.add(entry.sumAmount);
                            }
                        }
                    }
                    headerBinding.setAssets(sumAssets);
                    headerBinding.setDebt(sumDebt);
                    // Rebinds the current book so the header shows the book matching these totals.
                    mBinding.setBook(App.getINSTANCE().getBook());
                }, throwable -> {
                    Tips.show("总额获取失败");
                    Log.e("Constraints", "总额获取失败", throwable);
                }));
    }

    /**
     * Loads the accounts, converts them to sections and lets setDiffNewData compare the new list
     * with the old one through AccountSectionDiffCallback.
     */
    private void getAccounts() {

        if (getAccountsAction != null) {
            mDisposable.remove(getAccountsAction);
        }
        mDisposable.add(getAccountsAction = mViewModel.getAccountsWithUnpaidAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程响应UI
                .subscribe(list -> {
                    // Must come before setBorrow and setLend, since convertAccounts is what
                    // recomputes those totals.
                    mData = convertAccounts(list);
                    adapter.setDiffNewData(mData);
                    headerBinding.setBorrow(borrowTotal);
                    headerBinding.setLend(lendTotal);
                }, throwable -> {
                    Tips.show("获取账户列表失败");
                    Log.e("Constraints", "获取账户列表失败", throwable);
                }));
    }

    /**
     * Removes the account together with its related records. Success does nothing here; this
     * method starts no reload.
     */
    private void deleteLocalAccount(AccountEntry data) {
        if (deleteLocalAccountAction != null) {
            mDisposable.remove(deleteLocalAccountAction);
        }
        mDisposable.add(deleteLocalAccountAction = mViewModel.deleteAccountWithRecord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程响应UI
                .subscribe(() -> {
                }, throwable -> {
                    Tips.show("删除账户失败");
                    Log.e("Constraints", "删除账户失败", throwable);
                }));
    }

    /**
     * Checks connectivity first, then asks the server to delete the account in the current book.
     * Only on success does it remove the account locally; any failure shows the error's message.
     */
    private void deleteServerAccount(AccountEntry data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        if (deleteServerAccountAction != null && deleteServerAccountAction.isDisposed()) {
            mDisposable.remove(deleteServerAccountAction);
        }
        mDisposable.add(deleteServerAccountAction = NetWorkManager
                .getRequest().deleteAccount(App.getINSTANCE().getBookId(), data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(reSec -> deleteLocalAccount(data), throwable -> {
                    Tips.show(throwable.getMessage());
                }));
    }

    /**
     * Sets isHide on the passed entry itself before saving, so that object stays marked hidden
     * even if the update fails.
     */
    private void deactivateLocalAccount(AccountEntry data) {
        data.isHide = true;
        if (deactivateLocalAccountAction != null) {
            mDisposable.remove(deactivateLocalAccountAction);
        }
        mDisposable.add(deactivateLocalAccountAction = mViewModel.updateAccounts(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程响应UI
                .subscribe(() -> {
                }, throwable -> {
                    Tips.show("隐藏账户失败");
                    Log.e("Constraints", "隐藏账户失败", throwable);
                }));
    }

    /**
     * Builds the update request from every field of the account with is_hide set to true. A server
     * success then marks the account hidden locally through deactivateLocalAccount.
     */
    private void deactivateServerAccount(AccountEntry data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        ReqAccount reqAccount = new ReqAccount(data.name, data.icon, data.type, data.amount, data.isTotalAssets, data.remark, data.cardNumber, data.credits, data.billingDay, data.repaymentDay, data.ranking, data.borrowAt, data.returnAt);
        reqAccount.is_hide = true;
        if (deactivateServerAccountAction != null && deactivateServerAccountAction.isDisposed()) {
            mDisposable.remove(deactivateServerAccountAction);
        }
        mDisposable.add(deactivateServerAccountAction = NetWorkManager
                .getRequest().updateAccount(App.getINSTANCE().getBookId(), data.id, reqAccount)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(reSec -> deactivateLocalAccount(data), throwable -> {
                    Tips.show(throwable.getMessage());
                }));
    }

    /**
     * Only RESULT_OK counts. Request 1000 reloads the data. Request 90 also slides the transfer
     * FAB back up if it sits lowered and tells the scroll listener it is visible, so both agree
     * before the reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                initData();
            } else if (requestCode == 90) {
                ImageButton imageButton = ((MainActivity) requireActivity()).fabTransfer;
                if (imageButton.getTranslationY() > 0) {
                    imageButton.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3.f));
                    recScrollListener.setVisible(true);
                }
                initData();
            }
        }
    }

    /**
     * Lowers the FAB by its height plus its bottom margin so it leaves the screen fully: a 56 px
     * button with a 16 px margin moves 72 px. The layout params must be
     * CoordinatorLayout.LayoutParams, or the cast throws ClassCastException.
     */
    @Override
    public void onFABHide() {
        ImageButton imageButton = ((MainActivity) requireActivity()).fabTransfer;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) imageButton.getLayoutParams();
        int fabMargin = params.bottomMargin;
        imageButton.animate().translationY(imageButton.getHeight() + fabMargin).setInterpolator(new AccelerateInterpolator(3.f));
    }

    @Override
    public void onFABShow() {
        ImageButton imageButton = ((MainActivity) requireActivity()).fabTransfer;
        // Translation 0 brings the FAB back to its laid-out position.
        imageButton.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3.f));
    }

    /**
     * Registers for book and database changes only when hosted by MainActivity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            ((MainActivity) context).setOnDataChangeListeners(this);
        }
    }

    /**
     * Refreshes role so later permission checks use the new book's role. Only the book binding
     * changes here; the list is not reloaded.
     */
    @Override
    public void onBookChange(BookEntry book) {
        role = App.getINSTANCE().getRole();
        mBinding.setBook(book);
    }

    /**
     * Drops all running subscriptions so no query keeps using the old database during the switch.
     */
    @Override
    public void onDatabasesChangeBefore() {
        mDisposable.clear();
    }

    /**
     * Builds a new view model on the current AppDatabase instance before reloading, because the
     * old one was bound to the previous database.
     */
    @Override
    public void onDatabasesChangeAfter() {
        mViewModel = new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        initData();
    }
}
