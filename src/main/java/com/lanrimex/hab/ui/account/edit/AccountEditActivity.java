/*
 * Edits an existing account or creates a new one from an AccountEntry passed in the launching
 * intent, then saves it to the server and the local database or to the local database alone.
 * onInit picks which fields to set up from the account type: credit accounts get billing day,
 * repayment day, credit limit and arrears, and other accounts get a balance. Day pickers and the
 * bank picker report back through onConfirm and onSelected, which update the shared data entry or
 * the day fields. The save button copies the form into data. When the user is logged in, it calls
 * the server first and then modifyLocalData, which finishes with RESULT_OK.
 */
package com.lanrimex.hab.ui.account.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;

import com.elconfidencial.bubbleshowcase.BubbleShowCase;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.databinding.ActivityAccountEditBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.datasource.entry.BankEntry;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqAccount;
import com.lanrimex.hab.network.request.Request;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.AccountViewModel;
import com.lanrimex.hab.ui.account.dialog.BankSelectFragment;
import com.lanrimex.hab.ui.account.dialog.DaySelectFragment;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.filter.MoneyValueFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Objects;

public class AccountEditActivity extends BaseActivity implements DaySelectFragment.ConfirmListener, BankSelectFragment.BankSelectListener {
    public static final String TAG = "AccountEditActivity";

    /**
     * Passed to DaySelectFragment as its type and echoed back in onConfirm, so the dialog's answer
     * can be routed to the right field.
     */
    private static final int REQUEST_BILLING_DAY = 1;
    private static final int REQUEST_REPAYMENT_DAY = 2;

    private ActivityAccountEditBinding mBinding;
    private AccountViewModel mViewModel;

    /**
     * data is the entry being edited, changed in place. oldData is a clone taken before any edits
     * and is set only for existing accounts, so it stays null for new ones.
     */
    private AccountEntry data;
    private AccountEntry oldData;

    /**
     * Picked days are held here and copied into data only on save, and only for credit accounts.
     */
    private int billingDay;
    private int repaymentDay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_edit;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityAccountEditBinding) getDataBinding();
        mViewModel = new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        // The entry arrives under the TAG key. Without it, onInit returns early and no field or
        // button is set up.
        if (getIntent().getSerializableExtra(TAG) != null) {
            data = (AccountEntry) getIntent().getSerializableExtra(TAG);
        }

        if (data == null) {
            return;
        }

        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        // An id of zero or less marks a new account, which defaults to being counted in total
        // assets. An existing account is cloned before editing so the update can be recorded
        // against its prior state.
        if (data.id <= 0) {
            data.isTotalAssets = true;
        } else {
            oldData = (AccountEntry) data.clone();
        }
        mBinding.setData(data);

        initName();
        initRemark();
        initCardNumber();
        initIsTotalAssets();

        // Credit accounts keep their debt in amount, which the arrears field edits in place of a
        // balance.
        if (data.type == AccountEntry.TYPE_CREDIT) {
            initBillingDay();
            initRepaymentDay();
            initCredits();
            initArrears();
        } else {
            initAmount();
        }

        // The bank picker and its hint bubble are enabled only for icon names containing "card" or
        // "bank"; for example "ic_ac_credit_card" qualifies.
        if (data.icon.contains("card") || data.icon.contains("bank")) {
            initBank();
            bankBtnBubble();
        }

        // Icons without "bank" get the transfer tint. Bank icons keep their own colours, which
        // matches onSelected clearing the tint.
        if (!data.icon.contains("bank")) {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(this, R.color.typeTransfer);
            mBinding.icon.setImageTintList(colorStateList);
        }

        initBackBtn();

        setSaveBtn();
    }

    private void bankBtnBubble() {
        // The hint is keyed by "SELECT_BANK" through showOnce. Tapping its target forwards a click
        // to bankBtn, so it opens the bank picker just like a direct tap.
        new BubbleShowCaseBuilder(this)
                .description("点击图标可以选择银行哦~")
                .arrowPosition(BubbleShowCase.ArrowPosition.RIGHT)
                .backgroundColor(getResources().getColor(R.color.colorWhite))
                .textColor(getResources().getColor(R.color.colorBlack))
                .descriptionTextSize(14)
                .disableCloseAction(false)
                .showOnce("SELECT_BANK")
                .listener(new BubbleShowCaseListener() {
                    @Override
                    public void onBackgroundDimClick(@NonNull BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onBubbleClick(@NonNull BubbleShowCase bubbleShowCase) {
                        bubbleShowCase.dismiss();
                    }

                    @Override
                    public void onTargetClick(@NonNull BubbleShowCase bubbleShowCase) {
                        mBinding.bankBtn.performClick();
                    }

                    @Override
                    public void onCloseActionImageClick(@NonNull BubbleShowCase bubbleShowCase) {

                    }
                })
                .targetView(mBinding.bankBtn)
                .show();
    }

    /**
     * 初始化返回按钮
     */
    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    /**
     * 初始化余额
     */
    private void initAmount() {
        // Any non-zero balance is prefilled, so only a zero amount shows an empty field. The
        // unsigned filter is set after the text, so a negative balance keeps its sign.
        if (data.amount != null && data.amount.compareTo(new BigDecimal(0)) != 0) {
            mBinding.amountEdit.setText(Utils.FormatBigDecimalForInput(data.amount));
        }
        mBinding.amountEdit.setFilters(new InputFilter[]{new MoneyValueFilter()
                .setLen(15)});
    }

    /**
     * 初始化欠款
     */
    private void initArrears() {
        // Prefills from data.amount, the same field that save fills with the negated arrears
        // value.
        mBinding.arrearsEdit.setFilters(new InputFilter[]{new MoneyValueFilter()
                .setLen(15)});
        if (data.amount != null && data.amount.compareTo(new BigDecimal(0)) != 0) {
            mBinding.arrearsEdit.setText(Utils.FormatBigDecimalForInput(data.amount));
        }
    }

    /**
     * 初始化账户名称
     */
    private void initName() {
        mBinding.nameEdit.setText(data.name);
    }

    /**
     * 初始化备注
     */
    private void initRemark() {
        mBinding.remarkEdit.setText(data.remark);
    }

    /**
     * 银行卡号
     */
    private void initCardNumber() {
        mBinding.cardNumberEdit.setText(data.cardNumber);
    }

    /**
     * 用于初始化银行信息
     */
    private void initBank() {
        mBinding.bankBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                FragmentManager fm = getSupportFragmentManager();

                String tag = BankSelectFragment.TAG;
                // An instance already registered under the tag is reused rather than stacked; its
                // show override removes it before showing again.
                BankSelectFragment fragment = (BankSelectFragment) fm.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new BankSelectFragment();
                }

                Bundle bundle = new Bundle();
                bundle.putString("bank_icon", data.icon);
                fragment.show(fm, tag);
            }
        });
    }

    /**
     * 用于初始化账单日
     */
    private void initBillingDay() {
        // A day of zero or less counts as unset. The field then stays 0 and the picker opens with
        // 0.
        if (data.billingDay > 0) {
            billingDay = data.billingDay;
            mBinding.setBillingDay(data.billingDay);
        }
        mBinding.billingDay.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The current billingDay is passed in, so a picker closed without a tap returns it
                // unchanged through onConfirm.
                DaySelectFragment dialogFragment = DaySelectFragment.newInstance(REQUEST_BILLING_DAY, "请选择账单日", billingDay);
                dialogFragment.show(getSupportFragmentManager(), DaySelectFragment.TAG);
            }
        });
    }

    /**
     * 用于初始化还款日
     */
    private void initRepaymentDay() {
        if (data.repaymentDay > 0) {
            repaymentDay = data.repaymentDay;
            mBinding.setRepaymentDay(data.repaymentDay);
        }
        mBinding.repaymentDay.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                DaySelectFragment dialogFragment = DaySelectFragment.newInstance(REQUEST_REPAYMENT_DAY, "请选择还款日", repaymentDay);
                dialogFragment.show(getSupportFragmentManager(), DaySelectFragment.TAG);
            }
        });
    }

    /**
     * 用于初始化信用额度
     */
    private void initCredits() {
        mBinding.creditsEdit.setFilters(new InputFilter[]{new MoneyValueFilter()
                .setLen(15)});
        // A zero or missing limit leaves the field empty rather than showing 0.
        if (data.credits != null && data.credits.compareTo(new BigDecimal(0)) != 0) {
            mBinding.creditsEdit.setText(Utils.FormatBigDecimalForInput(data.credits));
        }
    }

    /**
     * 用于初始化设为总资产开关
     */
    private void initIsTotalAssets() {
        mBinding.isTotalAssets.setChecked(data.isTotalAssets);
    }

    /**
     * 设置保存按钮
     */
    private void setSaveBtn() {
        mBinding.saveAccount.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // An empty name blocks the save and leaves data untouched.
                if (Objects.requireNonNull(mBinding.nameEdit.getText()).toString().equals("")) {
                    Tips.show("账户名称不能为空");
                    return;
                }

                data.name = Objects.requireNonNull(mBinding.nameEdit.getText()).toString().trim();
                data.remark = Objects.requireNonNull(mBinding.remarkEdit.getText()).toString().trim();
                data.cardNumber = mBinding.cardNumberEdit.getTextWithoutSpace();
                data.isTotalAssets = mBinding.isTotalAssets.isChecked();

                // Non-credit accounts store the typed balance, and an empty field saves as zero.
                if (data.type != AccountEntry.TYPE_CREDIT) {
                    if (!Objects.requireNonNull(mBinding.amountEdit.getText()).toString().equals("")) {
                        data.amount = new BigDecimal(Objects.requireNonNull(mBinding.amountEdit.getText()).toString().trim());
                    } else {
                        data.amount = new BigDecimal(0);
                    }
                } else {
                    if (!Objects.requireNonNull(mBinding.creditsEdit.getText()).toString().trim().equals("")) {
                        data.credits = new BigDecimal(Objects.requireNonNull(mBinding.creditsEdit.getText()).toString().trim());
                    } else {
                        data.credits = new BigDecimal(0);
                    }

                    if (!Objects.requireNonNull(mBinding.arrearsEdit.getText()).toString().trim().equals("")) {
                        // Arrears are typed as a positive number and stored negated, so "500"
                        // becomes an amount of -500.
                        data.amount = new BigDecimal(Objects.requireNonNull(mBinding.arrearsEdit.getText()).toString().trim()).multiply(new BigDecimal(-1));
                    } else {
                        data.amount = new BigDecimal(0);
                    }

                    data.billingDay = billingDay;
                    data.repaymentDay = repaymentDay;
                }

                // An id above zero means an update. Logged-in users go through the server before
                // the local write, and others write locally only.
                if (data.id > 0) {
                    if (App.getINSTANCE().isLogin()) {
                        updateAccount();
                    } else {
                        modifyLocalData(mViewModel.updateAccountWithRecord(oldData, data));
                    }
                } else {
                    if (App.getINSTANCE().isLogin()) {
                        createAccount();
                    } else {
                        modifyLocalData(mViewModel.insertAccountWithRecord(data));
                    }
                }
            }
        });
    }

    /**
     * 修改本地数据
     */
    private void modifyLocalData(io.reactivex.Completable completable) {
        // The database work runs on the io scheduler and the result is observed on the main
        // thread. Success returns RESULT_OK and closes the screen. Failure shows a toast and logs,
        // and the screen stays open so the user can save again.
        mDisposable.add(completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }, throwable -> {
                    Tips.show((data.id > 0 ? "修改" : "添加") + "账户失败");
                    Log.e(TAG, (data.id > 0 ? "修改" : "添加") + "账户失败", throwable);
                })
        );
    }

    private void createAccount() {
        // Without a network connection, nothing is saved, not even locally.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        Request request = NetWorkManager.getRequest();
        long bookId = App.getINSTANCE().getBookId();
        ReqAccount reqAccount = new ReqAccount(data.name, data.icon, data.type, data.amount, data.isTotalAssets,
                data.remark, data.cardNumber, data.credits, data.billingDay, data.repaymentDay, data.ranking,
                data.borrowAt, data.returnAt);
        io.reactivex.disposables.Disposable disposable = request.createAccount(bookId, reqAccount)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(id -> {
                    // The server's id is assigned before the local insert, so the local row
                    // carries the id the server issued.
                    data.id = id;
                    modifyLocalData(mViewModel.insertAccountWithRecord(data));
                }, throwable -> {
                    // A server error shows its message and skips the local write.
                    Tips.show(throwable.getMessage());
                });
        mDisposable.add(disposable);
    }

    private void updateAccount() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        Request request = NetWorkManager.getRequest();
        long bookId = App.getINSTANCE().getBookId();
        io.reactivex.disposables.Disposable disposable = request.updateAccount(bookId, data.id, new ReqAccount(data.name, data.icon, data.type, data.amount, data.isTotalAssets,
                data.remark, data.cardNumber, data.credits, data.billingDay, data.repaymentDay, data.ranking, data.borrowAt, data.returnAt))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(id -> {
                    // The value the server returns is not used; the local update records the
                    // change from oldData to data.
                    modifyLocalData(mViewModel.updateAccountWithRecord(oldData, data));
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                });
        mDisposable.add(disposable);
    }

    @Override
    public void onConfirm(int type, int day) {
        // Any type other than the two request codes is ignored. Only the day field and the binding
        // change here, and data gets the day on save.
        switch (type) {
            case REQUEST_BILLING_DAY:
                billingDay = day;
                mBinding.setBillingDay(day);
                break;
            case REQUEST_REPAYMENT_DAY:
                repaymentDay = day;
                mBinding.setRepaymentDay(day);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSelected(BankEntry bank) {
        // A null bank resets the name and icon to the type's defaults and restores the tint,
        // undoing an earlier bank choice.
        if (bank == null) {
            // 没有选择银行时，恢复默认的名称和图标
            if (data.type == AccountEntry.TYPE_CREDIT) {
                data.name = "信用卡";
                data.icon = "ic_ac_credit_card";
            } else {
                data.name = "银行卡";
                data.icon = "ic_ac_savings_card";
            }
            mBinding.nameEdit.setText(data.name);
            // 没有选择银行时，恢复图标着色
            ColorStateList colorStateList = AppCompatResources.getColorStateList(this, R.color.typeTransfer);
            mBinding.icon.setImageTintList(colorStateList);

        } else {
            // The bank's icon replaces the account icon. Credit accounts get the bank name with
            // the credit-card suffix, and other accounts get the bank name alone.
            data.icon = bank.icon;
            if (data.type == AccountEntry.TYPE_CREDIT) {
                data.name = bank.name + "信用卡";
                mBinding.nameEdit.setText(bank.name + "信用卡");
            } else {
                data.name = bank.name;
                mBinding.nameEdit.setText(bank.name);
            }
            // 如果选择了银行卡，取消其默认颜色
            mBinding.icon.setImageTintList(null);
        }
        // Rebinding data refreshes the views bound to it, such as the icon changed above.
        mBinding.setData(data);
    }
}
