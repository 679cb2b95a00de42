/*
 * Shows the debt accounts of one kind, set by the TYPE argument, in two lists: the entries from
 * getDebts, with a total and a count, and the entries from getHideDebts, shown as cleared with a
 * count. onInit wires both adapters and then starts two independent database queries whose results
 * arrive on the main thread. Each result re-checks both lists to decide nested scrolling. Tapping
 * a row opens its detail screen. For roles of 3 and up, a long press offers edit or delete; delete
 * goes through the server when logged in and then removes the local copy. The fragment also slides
 * the host activity's add button in and out.
 */
package com.lanrimex.hab.ui.account.debt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.databinding.FragmentDebtBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.AccountViewModel;
import com.lanrimex.hab.utils.FABStateListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class DebtFragment extends BaseFragment implements FABStateListener {
    public static final String TAG = DebtFragment.class.getSimpleName();
    public static final String TYPE = "Type";

    private FragmentDebtBinding mBinding;
    private AccountViewModel mViewModel;
    /**
     * User role, read from App in onInit; below 3 the long-press menu is disabled.
     */
    private int role;
    /**
     * Debt kind from the TYPE argument, passed to both queries and to the layout binding.
     */
    private int Type = 0;

    private final DebtFragmentAdapter adapter = new DebtFragmentAdapter();
    private final DebtFragmentAdapter clearedAdapter = new DebtFragmentAdapter();
    /**
     * Sum of the amounts of the entries flagged isTotalAssets, rebuilt on each emission of the
     * debt list.
     */
    private BigDecimal total;
    /**
     * Latest results of the two queries; each stays null until its query first emits, which the
     * nested-scrolling checks allow for.
     */
    private List<AccountEntry> data;
    private List<AccountEntry> cleared;

    /**
     * Hold the most recent delete subscriptions so a later delete can drop the earlier one from
     * mDisposable before adding its own.
     */
    Disposable deleteLocalAccountAction;
    Disposable deleteServerAccountAction;

    /**
     * Deletes the account and its records through the view model on the io thread; success needs
     * no UI work here, and failure shows a tip and logs the error.
     */
    private void deleteLocalAccount(AccountEntry data) {
        if (deleteLocalAccountAction != null) {
            mDisposable.remove(deleteLocalAccountAction);
        }
        mDisposable.add(deleteLocalAccountAction = mViewModel.deleteAccountWithRecord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, t -> {
                    Tips.show("删除账户失败");
                    Log.e(TAG, "删除账户失败", t);
                }));
    }

    /**
     * Asks the server to delete the account for the current book and, only on success, removes the
     * local copy too. It stops early with a tip when offline. On failure it shows the error
     * message and leaves local data untouched.
     */
    private void deleteServerAccount(AccountEntry data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        if (deleteServerAccountAction != null && deleteServerAccountAction.isDisposed()) {
            mDisposable.remove(deleteServerAccountAction);
        }
        mDisposable.add(deleteServerAccountAction = NetWorkManager.getRequest().deleteAccount(App.getINSTANCE().getBookId(), data.id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(item -> {
                    deleteLocalAccount(data);
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                }));
    }

    /**
     * Loads the debts of the current Type; each emission replaces data, recomputes total,
     * refreshes the first list and pushes total and count to the layout.
     */
    private void getDebts() {
        mDisposable.add(mViewModel.getDebts(Type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    this.data = data;
                    // Starts from zero so the total is rebuilt on every emission; for example,
                    // amounts 100 (flagged), 50 (unflagged) and 30 (flagged) give 130.
                    total = new BigDecimal(0);
                    for (AccountEntry entry : data) {
                        if (entry.isTotalAssets) {
                            total = total.add(entry.amount);
                        }
                    }
                    adapter.setNewData(this.data);
                    // With both lists filled, the lists leave scrolling to their parent
                    if (this.data != null && this.data.size() > 0 && cleared != null && cleared.size() > 0) {
                        mBinding.rv.setNestedScrollingEnabled(false);
                        mBinding.rvCleared.setNestedScrollingEnabled(false);
                    } else {
                        mBinding.rv.setNestedScrollingEnabled(true);
                        mBinding.rvCleared.setNestedScrollingEnabled(true);
                    }
                    mBinding.setTotal(total);
                    mBinding.setProcessingCount(this.data.size());
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                    Log.e(TAG, "获取债务列表失败", throwable);
                }));
    }


    /**
     * Loads the entries for the second list and shows their count; it runs alongside getDebts, so
     * either query may finish first.
     */
    private void getHideDebts() {
        mDisposable.add(mViewModel.getHideDebts(Type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    cleared = data;
                    clearedAdapter.setNewData(cleared);
                    mBinding.setClearedCount(this.cleared.size());
                    // Repeated here because whichever query emits last must decide; the check
                    // needs both lists loaded and non-empty.
                    if (this.data != null && this.data.size() > 0 && cleared != null && cleared.size() > 0) {
                        mBinding.rv.setNestedScrollingEnabled(false);
                        mBinding.rvCleared.setNestedScrollingEnabled(false);
                    } else {
                        mBinding.rv.setNestedScrollingEnabled(true);
                        mBinding.rvCleared.setNestedScrollingEnabled(true);
                    }
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                    Log.e(TAG, "获取已完结债务列表失败", throwable);
                }));
    }

    /**
     * Sets up the first list: a tap opens the detail screen for that row, and a long press offers
     * edit or delete.
     */
    private void setAdapter() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Marks the row as checked first so that getCurrentItem returns the tapped entry for
            // the intent.
            this.adapter.clickItem(position);
            Intent intent = new Intent(getActivity(), DebtDetailActivity.class);
            intent.putExtra(DebtDetailActivity.TAG, this.adapter.getCurrentItem());
            startActivity(intent);
        });
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // Roles below 3 get no menu; returning false leaves the long press unconsumed.
            if (role < 3) return false;
            AccountEntry item = (AccountEntry) adapter.getItem(position);
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_debt, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(p -> {
                if (p.getItemId() == R.id.delete) {
                    AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                            .setTitle("提示")
                            .setMessage("确定删除该债务吗？将会执行如下操作：\n" +
                                    "1.删除此债务相关的借入，借出，归还，收债记录;\n" +
                                    "2.解绑但不会删除此债务相关的收支记录;")
                            .setPositiveButton("确定", (dialog1, which) -> {
                                // Logged-in users delete on the server first, which then deletes
                                // locally on success; otherwise only the local copy is removed.
                                if (App.getINSTANCE().isLogin()) {
                                    deleteServerAccount(item);
                                } else {
                                    deleteLocalAccount(item);
                                }
                            })
                            .setNegativeButton("取消", (dialog12, which) -> {

                            })
                            .create();
                    dialog.show();
                    // 0xFFFF0000 is opaque red, marking the confirm button of a destructive
                    // action.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xFFFF0000);
                } else if (p.getItemId() == R.id.update) {
                    Intent intent = new Intent(getActivity(), DebtEditActivity.class);
                    intent.putExtra(DebtEditActivity.TAG, item);
                    startActivity(intent);
                }
                return false;
            });
            popupMenu.show();
            return true;
        });
    }

    /**
     * Mirrors setAdapter for the second list, with the same tap handling, role check and edit or
     * delete menu.
     */
    private void setClearedAdapter() {
        mBinding.rvCleared.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvCleared.setAdapter(clearedAdapter);
        clearedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clearedAdapter.clickItem(position);
            Intent intent = new Intent(getActivity(), DebtDetailActivity.class);
            intent.putExtra(DebtDetailActivity.TAG, clearedAdapter.getCurrentItem());
            startActivity(intent);
        });
        clearedAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (role < 3) return false;
            AccountEntry item = (AccountEntry) adapter.getItem(position);
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_debt, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(p -> {
                if (p.getItemId() == R.id.delete) {
                    AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                            .setTitle("提示")
                            .setMessage("确定删除该债务吗？将会执行如下操作：\n" +
                                    "1.删除此债务相关的借入，借出，归还，收债记录;\n" +
                                    "2.解绑但不会删除此债务相关的收支记录;")
                            .setPositiveButton("确定", (dialog1, which) -> {
                                if (App.getINSTANCE().isLogin()) {
                                    deleteServerAccount(item);
                                } else {
                                    deleteLocalAccount(item);
                                }
                            })
                            .setNegativeButton("取消", (dialog12, which) -> {

                            })
                            .create();
                    dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xFFFF0000);
                } else if (p.getItemId() == R.id.update) {
                    Intent intent = new Intent(getActivity(), DebtEditActivity.class);
                    intent.putExtra(DebtEditActivity.TAG, item);
                    startActivity(intent);
                }
                return false;
            });
            popupMenu.show();
            return true;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debt;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // Binding, view model and role must be ready before the adapters and queries below use
        // them.
        mBinding = (FragmentDebtBinding) getDataBinding();
        mViewModel = new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        role = App.getINSTANCE().getRole();
        // Reads TYPE from the arguments, getting 0 if the key is absent; the arguments bundle
        // itself must be set.
        Type = getArguments().getInt(TYPE);
        mBinding.setType(Type);
        // Adapters are attached before loading so the query results fill lists already wired to
        // their RecyclerViews.
        setAdapter();
        setClearedAdapter();
        getDebts();
        getHideDebts();
    }

    /**
     * Left empty; all loading starts in onInit.
     */
    @Override
    protected void lazyInitData() {
    }

    /**
     * Slides the host activity's add button down by its height plus its bottom margin, for example
     * 56 + 16 = 72 px, so it leaves the screen. The host must be a DebtActivity, or the cast
     * throws.
     */
    @Override
    public void onFABHide() {
        ImageButton add = ((DebtActivity) requireActivity()).add;
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) add.getLayoutParams();
        add.animate().translationY(add.getHeight() + lp.bottomMargin).setInterpolator(new AccelerateInterpolator(3));
    }

    /**
     * Animates the add button back to translation 0, its laid-out position, decelerating into
     * place.
     */
    @Override
    public void onFABShow() {
        ImageButton add = ((DebtActivity) requireActivity()).add;
        add.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
    }
}
