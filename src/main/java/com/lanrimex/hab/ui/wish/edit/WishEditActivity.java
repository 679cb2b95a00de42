/*
 * Screen for creating a wish: the user enters wish text and picks a target kind (single account,
 * total assets, net assets or total liability), plus an account, a target amount and an optional
 * date. It validates these against balance sums read from the local database, then sends them
 * through the network request. onInit wires the binding, loads the sums and installs the
 * listeners. targetTypeSwitchClick sets the shared targetType, which the save handler reads
 * together with account, the totals and targetDate to build a ReqWish for createWish.
 */
package com.lanrimex.hab.ui.wish.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.databinding.ActivityWishEditBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqWish;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.dialog.AccountSelectFragment;
import com.lanrimex.hab.ui.wish.WishViewModel;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.filter.MoneyValueFilter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;


public class WishEditActivity extends BaseActivity {
    // ui
    private ActivityWishEditBinding mBinding;
    /**
     * Fragment tag under which the target-date picker is shown.
     */
    private static final String TAG_TARGET_DATE_PICKER_DIALOG = "targetDatePickerDialog";

    // 自定义
    public int targetType = 1;
    /**
     * Set only by the account selection dialog; the save handler requires it when targetType is 0,
     * and its type and amount choose the debt or savings branch.
     */
    private AccountEntry account;
    private String wish;
    /**
     * Filled by getSumAmount once the sum query emits.
     */
    private BigDecimal totalAssets;
    private BigDecimal totalLiability;
    /**
     * Computed as assets plus liability, because debt shows up as a negative liability sum (the
     * save check treats a liability of zero or more as no debt).
     */
    private BigDecimal netAssets;

    // rxjava
    Disposable sumAmountAction;

    // viewModel
    private WishViewModel mViewModel;

    // datePicker
    private Date targetDate;
    /**
     * Seeds the date picker's initial selection; it follows the chosen date and is reset to now
     * when the date is cleared.
     */
    private Calendar targetDateCalendar = Calendar.getInstance();
    public static final int REQUEST_WISE_EDIT = 1502;

    /**
     * Needs connectivity, else it shows a toast and sends nothing. On success it returns RESULT_OK
     * with an empty Intent and closes the screen. On error it shows the error message and the
     * screen stays open for another try.
     */
    private void createWish(ReqWish reqWish) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Disposable d = NetWorkManager.getRequest()
                .createWish(App.getINSTANCE().getBookId(), reqWish)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                });
        // Tracked in mDisposable alongside the activity's other subscriptions.
        mDisposable.add(d);
    }

    /**
     * Takes the sums on an io thread and updates the binding on the main thread. A failure leaves
     * the totals unset and shows a toast.
     */
    private void getSumAmount() {
        // Drops any earlier subscription from mDisposable, so repeated calls keep only one tracked
        // query.
        if (sumAmountAction != null) {
            mDisposable.remove(sumAmountAction);
        }
        sumAmountAction = mViewModel.getSumAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sumAmountEntries -> {
                    BigDecimal assets = new BigDecimal(0);
                    BigDecimal liability = new BigDecimal(0);
                    // A null or empty result leaves every total at zero.
                    if (sumAmountEntries != null && sumAmountEntries.size() > 0) {
                        for (AccountSumAmountEntry entry : sumAmountEntries) {
                            // Cash, financial, recharge and lend accounts count as assets; credit
                            // and borrow accounts count as liability; any other type is ignored.
                            if (entry.type == AccountEntry.TYPE_CASH
                                    || entry.type == AccountEntry.TYPE_FINANCIAL
                                    || entry.type == AccountEntry.TYPE_RECHARGE
                                    || entry.type == AccountEntry.TYPE_LEND) {
                                assets = assets.add(entry.sumAmount);
                            } else if (entry.type == AccountEntry.TYPE_CREDIT
                                    || entry.type == AccountEntry.TYPE_BORROW) {
                                liability = liability.add(entry.sumAmount);
                            }
                        }
                    }
                    totalAssets = assets;
                    totalLiability = liability;
                    // Example: assets 1000 and liability -300 give net assets 700.
                    netAssets = assets.add(liability);
                    mBinding.setTotalAssets(totalAssets);
                    mBinding.setTotalLiability(totalLiability);
                    mBinding.setNetAssets(netAssets);
                }, error -> {
                    Tips.show("总额获取失败");
                    Log.e("Constraints", "总额获取失败", error);
                });
        mDisposable.add(sumAmountAction);
    }


    private void initAccountLayout() {
        mBinding.accountLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Reuses a dialog already registered under the tag, otherwise creates one, so
                // repeated clicks do not build a second instance.
                AccountSelectFragment fragment = (AccountSelectFragment) fragmentManager.findFragmentByTag(AccountSelectFragment.TAG);
                if (fragment == null) {
                    fragment = new AccountSelectFragment();
                }
                Bundle bundle = new Bundle();
                // Passes the current selection so the dialog can show it.
                bundle.putSerializable(AccountSelectFragment.TAG, account);
                fragment.setArguments(bundle);
                // Reassigned on every click because the fragment may be a reused instance.
                fragment.listener = data -> {
                    account = data;
                    mBinding.setAccount(account);
                };
                fragment.show(fragmentManager, AccountSelectFragment.TAG);
            }
        });
    }


    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    private void initEmptyTargetDateBtn() {
        mBinding.emptyTargetDate.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Clearing the date also resets the calendar, so the next picker opens at today.
                targetDate = null;
                targetDateCalendar = Calendar.getInstance();
                mBinding.setTargetDate(targetDate);
            }
        });
    }

    private void initTargetAmount() {
        // Amount input is restricted by MoneyValueFilter configured with length 15.
        mBinding.amountEdit.setFilters(new InputFilter[]{new MoneyValueFilter().setLen(15)});
    }


    private void initTargetDateBtn() {
        mBinding.targetDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    (dialog, year, month, dayOfMonth) -> {
                        // The picker reports zero-based months, so the month is shifted by one
                        // before building the start of that day.
                        targetDate = DateUtils.getDayStart(year, month + 1, dayOfMonth);
                        targetDateCalendar.setTime(targetDate);
                        mBinding.setTargetDate(targetDate);
                    },
                    targetDateCalendar
            );
            // Dates before today cannot be picked.
            datePickerDialog.setMinDate(Calendar.getInstance());
            datePickerDialog.show(getSupportFragmentManager(), TAG_TARGET_DATE_PICKER_DIALOG);
        });
    }


    private void setSaveBtn() {
        mBinding.save.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                ReqWish reqWish = new ReqWish();

                wish = mBinding.wishEdit.getText().toString().trim();
                if (TextUtils.equals(wish, "")) {
                    Tips.show("请输入心愿");
                    return;
                }

                // Checked before any access to account.type or account.amount below, which would
                // otherwise fail with no account chosen.
                if (targetType == 0 && account == null) {
                    Tips.show("请选择一个目标账户");
                    return;
                }

                // Debt-repayment branch: total liability, or a single credit account. The target
                // is zero and the start is the current negative balance. Example: liability -300
                // gives starting_amount -300 and target_amount 0.
                if (targetType == 3 || (targetType == 0 && account.type == AccountEntry.TYPE_CREDIT)) {
                    reqWish.starting_amount = new BigDecimal(0);
                    reqWish.target_amount = new BigDecimal(0);
                    if (targetType == 3) {
                        // A liability of zero or more means there is no debt to pay off.
                        if (totalLiability.compareTo(new BigDecimal(0)) >= 0) {
                            Tips.show("当前没有负债，选定一个其他的心愿目标吧~");
                            return;
                        }
                        reqWish.starting_amount = totalLiability;
                    } else {
                        // Same rule for the chosen credit account's own balance.
                        if (account.amount.compareTo(new BigDecimal(0)) >= 0) {
                            Tips.show("当前选定账户没有欠款，选定一个其他的心愿目标吧~");
                            return;
                        }
                        reqWish.starting_amount = account.amount;
                    }

                } else {
                    // Savings branch: it starts from zero and needs a target amount typed by the
                    // user.
                    reqWish.starting_amount = new BigDecimal(0);

                    if (mBinding.amountEdit.getText().toString().equals("")) {
                        Tips.show("请输入目标金额");
                        return;
                    }

                    String targetAmountString = mBinding.amountEdit.getText().toString().trim();
                    // The input filter is relied on to keep this parseable as a BigDecimal.
                    reqWish.target_amount = new BigDecimal(targetAmountString);

                    // The target must exceed the current value for its kind. Example: total assets
                    // 1000 with a target of 800 is already met and gets rejected. Any kind not
                    // listed here is never treated as met.
                    boolean isFinished =
                            targetType == 0
                                    ? reqWish.target_amount.compareTo(account.amount) <= 0
                                    : (targetType == 1
                                    ? reqWish.target_amount.compareTo(totalAssets) <= 0
                                    : (targetType == 2
                                    ? reqWish.target_amount.compareTo(netAssets) <= 0 : false));
                    if (isFinished) {
                        Tips.show("定一个高点的目标金额吧~");
                        return;
                    }

                }

                reqWish.wish = wish;
                reqWish.target_type = targetType;
                if (targetDate != null) {
                    // Shifted forward eight hours (28,800,000 ms) and then reduced to whole
                    // seconds; with no date chosen target_at is not set.
                    reqWish.target_at = (targetDate.getTime() + 3600 * 8 * 1000) / 1000;
                }
                if (targetType == 0) {
                    // An account id is sent only for single-account wishes.
                    reqWish.account_id = account.id;
                }

                createWish(reqWish);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_edit;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // init ui
        mBinding = (ActivityWishEditBinding) getDataBinding();
        // Lets layout click handlers reach targetTypeSwitchClick and read targetType.
        mBinding.setHandlers(this);

        // init vm
        mViewModel = new WishViewModel(
                new LocalAppDataSource(AppDatabase.getInstance())
        );

        // initView
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        // With fitsSystemWindows off, the title is pushed below the status bar by its height.
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        getSumAmount();
        initBackBtn();
        initAccountLayout();

        initTargetAmount();
        initTargetDateBtn();
        initEmptyTargetDateBtn();
        setSaveBtn();
    }

    public void targetTypeSwitchClick(View view) {
        // The target kind is chosen by the clicked label's text; a label not listed keeps the
        // current kind.
        String targetTypeName = ((TextView) view).getText().toString();

        switch (targetTypeName) {
            case "单账户":
                targetType = 0;
                break;

            case "总资产":
                targetType = 1;
                break;

            case "净资产":
                targetType = 2;
                break;

            case "总负债":
                targetType = 3;
                break;
            default:
        }

        // Setting the same handlers variable again makes data binding re-evaluate layout
        // expressions, so views that depend on targetType refresh.
        mBinding.setHandlers(this);
    }

}
