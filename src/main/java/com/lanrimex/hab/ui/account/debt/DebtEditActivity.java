/*
 * Creates or edits one debt entry, the AccountEntry passed in the intent under TAG. An id of 0 or
 * less means a new entry: the form starts with today's borrow date, and saving fills in the
 * amount, its sign, the borrow date and any chosen source account. A positive id means an edit,
 * and a clone of the entry as loaded is kept and passed with the edited entry to the view model.
 * Logged-in users save to the server first and then copy the result into the local database, while
 * other users write only locally. A successful local write closes the screen with RESULT_OK.
 */
package com.lanrimex.hab.ui.account.debt;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.databinding.ActivityDebtEditBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqAccount;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.AccountViewModel;
import com.lanrimex.hab.ui.account.dialog.AccountSelectFragment;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.filter.MoneyValueFilter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class DebtEditActivity extends BaseActivity {
    public static final String TAG = "DebtEditActivity";
    private static final String TAG_START_DATE_PICKER_DIALOG = "startDatePickerDialog";
    private static final String TAG_END_DATE_PICKER_DIALOG = "endDatePickerDialog";

    private ActivityDebtEditBinding mBinding;

    private AccountViewModel mViewModel; //数据源

    /**
     * Source account picked through AccountSelectFragment; it stays null until the user picks one.
     */
    private AccountEntry account; //来源账户
    private AccountEntry data; //账户数据

    private Date borrowDate; //借入时间
    private Date returnDate; //归还时间
    /**
     * The calendars seed each date picker with the chosen day; the return calendar is not final
     * because the clear button replaces it with one set to now.
     */
    private final Calendar borrowDateCalendar = Calendar.getInstance();
    private Calendar returnDateCalendar = Calendar.getInstance();

    /**
     * Snapshot of the entry as loaded, set only when editing; it is passed with the changed entry
     * to updateAccountWithRecord.
     */
    private AccountEntry oldData;    //原始对象

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityDebtEditBinding) getDataBinding();
        mViewModel = new AccountViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        if (getIntent().getSerializableExtra(TAG) != null) {
            data = (AccountEntry) getIntent().getSerializableExtra(TAG);
        }
        // Without an entry, the method stops here, so no field is filled and no button gets a
        // listener.
        if (data == null) {
            return;
        }

        mBinding.coordinatorLayout.setFitsSystemWindows(false);

        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);

        //初始化数据
        if (data.id <= 0) {
            // New entries count toward total assets by default and start with a borrow date taken
            // from today through getDayStart.
            data.isTotalAssets = Boolean.TRUE;
            borrowDate = DateUtils.getDayStart(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDay());
            borrowDateCalendar.setTime(borrowDate);
        } else {
            oldData = (AccountEntry) data.clone();
            borrowDate = new Date(data.borrowAt);
            borrowDateCalendar.setTime(borrowDate);
            // A returnAt of 0 means no return date, and save writes 0 back when the date is
            // cleared.
            if (data.returnAt > 0) {
                returnDate = new Date(data.returnAt);
                returnDateCalendar.setTime(returnDate);
                mBinding.setReturnDate(returnDate);
            }
        }
        mBinding.setData(data);
        mBinding.setBorrowDate(borrowDate);

        initName();
        initRemark();
        initIsTotalAssets();
        initAmount();
        initBorrowDateBtn();
        initReturnDateBtn();
        initEmptyReturnDateBtn();
        initAccountLayout();
        initBackBtn();
        setSaveBtn();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debt_edit;
    }

    private void initName() {
        mBinding.nameEdit.setText(data.name);
    }

    private void initRemark() {
        mBinding.remarkEdit.setText(data.remark);
    }

    private void initIsTotalAssets() {
        mBinding.isTotalAssets.setChecked(data.isTotalAssets);
    }

    private void initAmount() {
        mBinding.amountEdit.setFilters(new InputFilter[]{new MoneyValueFilter().setLen(15)});
        // Only positive amounts are prefilled; borrowed amounts are saved negated, so a stored
        // borrow such as -100 leaves this field empty.
        if (data.amount != null && data.amount.compareTo(new BigDecimal(0)) > 0) {
            mBinding.amountEdit.setText(Utils.FormatBigDecimal(data.amount));
        }
    }

    private void initBorrowDateBtn() {
        mBinding.startDate.setOnClickListener(view -> {
            final DatePickerDialog startDatePickerDialog = DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
                        // The picker's monthOfYear counts from 0, as Calendar does, so 1 is added
                        // before the month is passed to getDayStart.
                        borrowDate = DateUtils.getDayStart(year, monthOfYear + 1, dayOfMonth);
                        borrowDateCalendar.setTime(borrowDate);
                        mBinding.setBorrowDate(borrowDate);
                    },
                    borrowDateCalendar);

            startDatePickerDialog.show(getSupportFragmentManager(), TAG_START_DATE_PICKER_DIALOG);
        });
    }

    private void initReturnDateBtn() {
        mBinding.endDate.setOnClickListener((View view) -> {
            final DatePickerDialog endDatePickerDialog = DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
                        returnDate = DateUtils.getDayStart(year, monthOfYear + 1, dayOfMonth);
                        returnDateCalendar.setTime(returnDate);
                        mBinding.setReturnDate(returnDate);
                    },
                    returnDateCalendar);
            // Days before today cannot be picked, and the save check still rejects any return date
            // not later than the borrow date.
            endDatePickerDialog.setMinDate(Calendar.getInstance());
            endDatePickerDialog.show(getSupportFragmentManager(), TAG_END_DATE_PICKER_DIALOG);
        });
    }

    private void initEmptyReturnDateBtn() {
        mBinding.emptyEndDate.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                returnDate = null;
                // A fresh calendar makes the next return picker open on today instead of on the
                // cleared date.
                returnDateCalendar = Calendar.getInstance();
                mBinding.setReturnDate(returnDate);
            }
        });
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(view -> {
            finish();
        });
    }

    private void setSaveBtn() {
        mBinding.saveAccount.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                //组装对象
                if (Objects.requireNonNull(mBinding.nameEdit.getText()).toString().equals("")) {
                    Tips.show("借款人名称不能为空");
                    return;
                }
                // Equal times fail too, so picking the same day for both dates, which getDayStart
                // turns into the same value, is rejected; a borrow on the 3rd needs a return on
                // the 4th or later.
                if (returnDate != null && returnDate.getTime() <= borrowDate.getTime()) {
                    Tips.show("还款时间要在借款时间之后");
                    return;
                }
                data.name = Objects.requireNonNull(mBinding.nameEdit.getText()).toString().trim();
                data.remark = Objects.requireNonNull(mBinding.remarkEdit.getText()).toString().trim();
                data.isTotalAssets = mBinding.isTotalAssets.isChecked();

                // A missing return date is stored as 0, the same marker onInit reads as unset.
                if (returnDate != null) {
                    data.returnAt = returnDate.getTime();
                } else {
                    data.returnAt = 0L;
                }

                // Edits save only the name, remark, total-assets flag and return date from the
                // form; the amount, sign, borrow date and source account keep their stored values.
                if (data.id > 0) { //修改
                    if (App.getINSTANCE().isLogin()) {
                        updateAccount();
                    } else {
                        modifyLocalData(mViewModel.updateAccountWithRecord(oldData, data));
                    }
                } else { //添加
                    //组装对象
                    if (!Objects.requireNonNull(mBinding.amountEdit.getText()).toString().equals("")) {
                        data.amount = new BigDecimal(Objects.requireNonNull(mBinding.amountEdit.getText()).toString().trim());
                    } else {
                        data.amount = new BigDecimal(0);
                    }
                    // Borrowed amounts are stored negative and lent amounts positive, so entering
                    // 100 for a borrow saves -100.
                    if (data.type == AccountEntry.TYPE_BORROW) {
                        data.amount = data.amount.multiply(new BigDecimal(-1));
                    }
                    data.borrowAt = borrowDate.getTime();
                    // The source account id is copied only when one was picked; otherwise
                    // extraAccountId keeps whatever the entry already held.
                    if(account != null){ //来源账户
                        data.extraAccountId = account.id;
                    }

                    // Logged-in users go through the server, whose success then writes the local
                    // database; other users write only locally.
                    if (App.getINSTANCE().isLogin()) {
                        createAccount();
                    } else {
                        modifyLocalData(mViewModel.insertAccountWithRecord(data));
                    }
                }
            }
        });
    }

    private void initAccountLayout() {
        mBinding.accountLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                FragmentManager fm = getSupportFragmentManager();
                // An already shown selector is reused by its tag, and otherwise a new one is made.
                // Its arguments carry the current account, which may be null, and the listener
                // stores the pick and shows it through the binding.
                AccountSelectFragment sortFragment = (AccountSelectFragment) fm.findFragmentByTag(AccountSelectFragment.TAG);
                if (sortFragment == null) {
                    sortFragment = new AccountSelectFragment();
                }
                Bundle args = new Bundle();
                args.putSerializable(AccountSelectFragment.TAG, account);
                sortFragment.setArguments(args);
                sortFragment.listener = (sort) -> {
                    account = sort;
                    mBinding.setAccount(sort);
                };
                sortFragment.show(fm, AccountSelectFragment.TAG);
            }
        });
    }

    private void updateAccount() {
        // With no network, nothing is sent or saved locally; the user only sees a tip and the
        // screen stays open.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        // Sends the whole entry to the server for the current book. The local copy is updated only
        // on success, and on error the throwable's message is shown and the local database is left
        // as it was.
        Disposable disposable = NetWorkManager.getRequest()
                .updateAccount(App.getINSTANCE().getBookId(), data.id, new ReqAccount(data.name, data.icon, data.type,
                        data.amount, data.isTotalAssets, data.remark, data.cardNumber, data.credits, data.billingDay,
                        data.repaymentDay, data.ranking, data.borrowAt, data.returnAt))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> {
                    // 同步到本地数据库
                    modifyLocalData(mViewModel.updateAccountWithRecord(oldData, data));
                }, (Throwable throwable) -> {
                    Tips.show(throwable.getMessage());
                });
        // The subscription joins mDisposable, the same container the local writes use.
        mDisposable.add(disposable);
    }

    private void createAccount() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Disposable disposable = NetWorkManager.getRequest()
                .createAccount(App.getINSTANCE().getBookId(), new ReqAccount(data.name, data.icon, data.type,
                        data.amount, data.isTotalAssets, data.remark, data.cardNumber, data.credits, data.billingDay,
                        data.repaymentDay, data.ranking, data.borrowAt, data.returnAt))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> {
                    // 同步到本地数据库
                    data.id = res;
                    // The insert runs after data.id has been set to the id the server returned, so
                    // the local and server records share one id.
                    modifyLocalData(mViewModel.insertAccountWithRecord(data));
                }, (Throwable throwable) -> {
                    Tips.show(throwable.getMessage());
                });
        mDisposable.add(disposable);
    }

    private void modifyLocalData(Completable completable) {
        // Runs the database work on the io scheduler and handles the result on the main thread,
        // where the screen can be closed.
        mDisposable.add(completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // RESULT_OK tells a caller that started this screen for a result that an entry
                    // was saved.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }, throwable -> {
                    // The wording chooses between modify and add by data.id at the moment of
                    // failure.
                    Tips.show((data.id > 0 ? "修改" : "添加") + "债务失败");
                    Log.e(TAG, (data.id <= 0 ? "添加" : "修改") + "债务失败", throwable);
                }));
    }

}
