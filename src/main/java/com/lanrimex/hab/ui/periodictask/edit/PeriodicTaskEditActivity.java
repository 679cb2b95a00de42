/*
 * Collects a recurring task's type, amount, fee, period, classification, accounts, date range and
 * remark, and sends it to the server as either a new task or an update. onInit reads an optional
 * ResPeriodicTask from the intent under TAG. When one is present it seeds the fields and loads the
 * referenced accounts and classification from the local database by id; otherwise it starts today
 * with period index 3. Each init method attaches a listener that writes the user's choice into a
 * field and the data binding. The save button validates those fields and builds a ReqPeriodicTask;
 * taskId above zero selects update over create, and success returns RESULT_OK.
 */
package com.lanrimex.hab.ui.periodictask.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.databinding.ActivityPeriodicTaskEditBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqPeriodicTask;
import com.lanrimex.hab.network.entry.ResPeriodicTask;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.account.dialog.AccountSelectFragment;
import com.lanrimex.hab.ui.classification.dialog.PeriodicTaskParentSelectFragment;
import com.lanrimex.hab.ui.periodictask.PeriodicTaskViewModel;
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
import java.util.List;
import java.util.Objects;

public class PeriodicTaskEditActivity extends BaseActivity {
    public static final String TAG = "PeriodicTaskEditActivity";

    public static final int REQUEST_PERIODIC_TASK_EDIT = 1101;

    private static final String TAG_START_DATE_PICKER_DIALOG = "startDatePickerDialog";
    private static final String TAG_END_DATE_PICKER_DIALOG = "endDatePickerDialog";

    /**
     * Type code set by initType: 0 for outlay (the default), 1 for income, 2 for transfer; code 2
     * changes both validation and how the classification id is obtained.
     */
    private int type = 0;
    private BigDecimal amount, handling_fee;
    /**
     * A null endDate means the task has no end; it is sent as end_at 0 and bound as null.
     */
    private Date startDate, endDate;
    private String remark;
    private List<PeriodAdapter.Period> periodList;
    /**
     * Currently selected period; its key is sent as the request's period on save.
     */
    private PeriodAdapter.Period period;
    private long classification_id;
    private long from_account_id;
    private long to_account_id;
    /**
     * Stays 0 when creating; a value above 0 comes from the intent and makes save call the update
     * endpoint instead of create.
     */
    private long taskId;
    // 在获取到Intent传值后，显示到界面上
    private ClassificationEntry classification;
    private AccountEntry fromAccount;
    private AccountEntry toAccount;
    // 通过Intent传入的待编辑周期性任务
    private ResPeriodicTask data;

    private ActivityPeriodicTaskEditBinding mBinding;
    private PeriodicTaskViewModel mViewModel;
    /**
     * These calendars track the chosen dates so each date picker opens on the current selection
     * rather than today.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_periodic_task_edit;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityPeriodicTaskEditBinding) getDataBinding();

        mViewModel = new PeriodicTaskViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        // Turns off system-window fitting and pads the title box by the status bar height so the
        // title is drawn below the status bar.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(PeriodicTaskEditActivity.this), 0, 0);

        periodList = PeriodAdapter.getPeriodList();
        // The extra is optional; without it data stays null and the screen behaves as a create
        // form.
        if (getIntent().getSerializableExtra(TAG) != null) {
            data = (ResPeriodicTask) getIntent().getSerializableExtra(TAG);
        }
        if (data != null) {
            taskId = data.id;
            mBinding.setTaskId(taskId);
            // Server times are in seconds. Subtracting 28800 seconds (8 hours) undoes the offset
            // added when saving; for example, start_at 115200 gives a Date at (115200 - 28800) *
            // 1000 = 86400000 ms.
            startDate = new Date((data.start_at - 28800) * 1000);
            startDateCalendar.setTime(startDate);
            // An end_at of 0 or less is read as no end date, leaving endDate null and
            // endDateCalendar at now.
            if (data.end_at > 0) {
                endDate = new Date((data.end_at - 28800) * 1000);
                endDateCalendar.setTime(endDate);
            }
            amount = data.amount;
            handling_fee = data.handling_fee;
            from_account_id = data.from_account_id;
            // 加载账户信息
            if (from_account_id > 0) {
                getFromAccount();
            }
            to_account_id = data.to_account_id;
            // Ids of 0 mean no account or classification, so lookups run only for positive ids;
            // their results arrive later, on the main thread.
            if (to_account_id > 0) {
                getToAccount();
            }
            classification_id = data.classification_id;
            if (classification_id > 0) {
                getClassification();
            }
            type = data.type;
            remark = data.remark;
            // The period is matched by its key string; if no entry matches, period stays unset.
            for (PeriodAdapter.Period item : periodList) {
                if (TextUtils.equals(item.key, data.period)) {
                    period = item;
                    break;
                }
            }
        } else {
            startDate = DateUtils.getDayStart(DateUtils.getCurrentYear(),
                    DateUtils.getCurrentMonth(),
                    DateUtils.getCurrentDay());
            startDateCalendar.setTime(startDate);
            // New tasks default to the fourth entry of the period list.
            period = periodList.get(3);
        }

        // Binding happens after seeding so the views show either the loaded task or the defaults.
        mBinding.setStartDate(startDate);
        mBinding.setEndDate(endDate);
        mBinding.setPeriod(period);
        mBinding.setType(type);

        // These must run after the fields are seeded, because initAmount, initHandlingFee and
        // initRemark copy the current field values into the edit boxes.
        initBackBtn();
        initType();
        initPeriod();
        initAmount();
        initHandlingFee();
        initRemark();
        initClassificationLayout();
        initFromAccountLayout();
        initToAccountLayout();
        initStartDateBtn();
        initEndDateBtn();
        initEmptyEndDateBtn();
        setSaveBtn();
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Maps the checked radio button to a type code and rebinds it, so the layout can react to the
     * new type.
     */
    private void initType() {
        mBinding.typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.type_income:
                    type = 1;
                    break;
                case R.id.type_outlay:
                    type = 0;
                    break;
                case R.id.type_transfer:
                    type = 2;
                    break;
            }
            // 类型修改后 重置分类
            if (classification != null && classification.type != type) {
                classification = null;
                mBinding.setClassification(null);
            }
            mBinding.setType(type);
        });
    }

    /**
     * 选择执行周期
     */
    private void initPeriod() {
        mBinding.periodLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // A fresh adapter is built on each click; picking an item replaces period, rebinds
                // it and closes the dialog.
                PeriodAdapter adapter = new PeriodAdapter(PeriodicTaskEditActivity.this, periodList);
                new AlertDialog.Builder(PeriodicTaskEditActivity.this)
                        .setSingleChoiceItems(adapter, 0, (di, which) -> {
                            period = periodList.get(which);
                            mBinding.setPeriod(period);
                            di.dismiss();
                        }).create().show();
            }
        });
    }

    private void initAmount() {
        // Input is limited by MoneyValueFilter with length 15; only an amount above zero is
        // prefilled, so a zero or missing amount leaves the box empty.
        mBinding.amountEdit.setFilters(new InputFilter[]{new MoneyValueFilter().setLen(15)});
        if (amount != null && amount.compareTo(new BigDecimal(0)) > 0) {
            mBinding.amountEdit.setText(Utils.FormatBigDecimal(amount));
        }
    }

    private void initHandlingFee() {
        mBinding.handlerFeeEdit.setFilters(new InputFilter[]{new MoneyValueFilter().setLen(15)});
        // Same rule as the amount: a fee of zero or null leaves the box empty, which save then
        // reads as 0.
        if (handling_fee != null && handling_fee.compareTo(new BigDecimal(0)) > 0) {
            mBinding.handlerFeeEdit.setText(Utils.FormatBigDecimal(handling_fee));
        }
    }

    private void initRemark() {
        // Remark is null for new tasks; TextView treats setText(null) as empty text.
        mBinding.remarkEdit.setText(remark);
    }

    /**
     * Reuses the selector fragment registered under its tag, if any. It passes the current
     * classification and type as arguments so the dialog can show the current choice for this
     * type; the listener replaces the stored classification with the selection.
     */
    private void initClassificationLayout() {
        mBinding.classificationLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {

                FragmentManager fragmentManager = getSupportFragmentManager();
                PeriodicTaskParentSelectFragment classificationSelectFragment = (PeriodicTaskParentSelectFragment) fragmentManager.findFragmentByTag(PeriodicTaskParentSelectFragment.TAG);
                if (classificationSelectFragment == null)
                    classificationSelectFragment = new PeriodicTaskParentSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(PeriodicTaskParentSelectFragment.TAG, classification);
                bundle.putInt("type", type);
                classificationSelectFragment.setArguments(bundle);
                classificationSelectFragment.listener = (classification1, child) -> {
                    classification = classification1;
                    mBinding.setClassification(classification);
                };
                classificationSelectFragment.show(fragmentManager, PeriodicTaskParentSelectFragment.TAG);
            }
        });
    }

    /**
     * Opens the account selector preloaded with the current source account. The listener is
     * reassigned on every click, so the selection goes to fromAccount.
     */
    private void initFromAccountLayout() {
        mBinding.fromAccountLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                AccountSelectFragment accountSelectFragment = (AccountSelectFragment) fragmentManager.findFragmentByTag(AccountSelectFragment.TAG);
                if (accountSelectFragment == null)
                    accountSelectFragment = new AccountSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(AccountSelectFragment.TAG, fromAccount);
                accountSelectFragment.setArguments(bundle);
                accountSelectFragment.listener = new AccountSelectFragment.AccountSelectListener() {
                    @Override
                    public void onSelected(AccountEntry account) {
                        fromAccount = account;
                        mBinding.setFromAccount(fromAccount);
                    }
                };
                accountSelectFragment.show(fragmentManager, AccountSelectFragment.TAG);
            }
        });
    }

    /**
     * Uses the same fragment tag as the source-account selector; the listener assigned on this
     * click routes the selection to toAccount.
     */
    private void initToAccountLayout() {
        mBinding.toAccountLayout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                AccountSelectFragment accountSelectFragment = (AccountSelectFragment) fragmentManager.findFragmentByTag(AccountSelectFragment.TAG);
                if (accountSelectFragment == null)
                    accountSelectFragment = new AccountSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(AccountSelectFragment.TAG, toAccount);
                accountSelectFragment.setArguments(bundle);
                accountSelectFragment.listener = new AccountSelectFragment.AccountSelectListener() {
                    @Override
                    public void onSelected(AccountEntry account) {
                        toAccount = account;
                        mBinding.setToAccount(toAccount);
                    }
                };
                accountSelectFragment.show(fragmentManager, AccountSelectFragment.TAG);
            }
        });
    }


    /**
     * The picker's month is 0-based, so it is shifted by one before getDayStart. For example,
     * picking March gives monthOfYear 2 and calls getDayStart(year, 3, day). Dates before today
     * cannot be picked.
     */
    private void initStartDateBtn() {
        mBinding.startDate.setOnClickListener(v -> {
            DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                startDate = DateUtils.getDayStart(year, monthOfYear + 1, dayOfMonth);
                startDateCalendar.setTime(startDate);
                mBinding.setStartDate(startDate);
            }, startDateCalendar);
            dpd.setMinDate(Calendar.getInstance());
            dpd.show(getSupportFragmentManager(), TAG_START_DATE_PICKER_DIALOG);
        });
    }

    /**
     * Mirrors the start picker for the end date; any ordering against the start date is checked
     * only on save.
     */
    private void initEndDateBtn() {
        mBinding.endDate.setOnClickListener(v -> {
            DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                endDate = DateUtils.getDayStart(year, monthOfYear + 1, dayOfMonth);
                endDateCalendar.setTime(endDate);
                mBinding.setEndDate(endDate);
            }, endDateCalendar);
            dpd.setMinDate(Calendar.getInstance());
            dpd.show(getSupportFragmentManager(), TAG_END_DATE_PICKER_DIALOG);
        });
    }

    /**
     * Clears the end date and resets its calendar to now, so the next end picker opens on today;
     * save will then send end_at 0.
     */
    private void initEmptyEndDateBtn() {
        mBinding.emptyEndDate.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                endDate = null;
                endDateCalendar = Calendar.getInstance();
                mBinding.setEndDate(endDate);
            }
        });
    }

    private void setSaveBtn() {
        mBinding.saveAccount.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // This local request object is separate from the field of the same name, which
                // holds the task loaded from the intent.
                ReqPeriodicTask data = new ReqPeriodicTask();

                String amountVal;
                // An empty amount box becomes 0, which the next check rejects; any other text is
                // parsed as a BigDecimal.
                if (!Objects.requireNonNull(mBinding.amountEdit.getText()).toString().equals("")) {
                    amountVal = Objects.requireNonNull(mBinding.amountEdit.getText()).toString().trim();
                    data.amount = new BigDecimal(amountVal);
                } else {
                    data.amount = new BigDecimal(0);
                }
                // Checks run in order: amount above zero, a classification unless this is a
                // transfer, end after start, and at least one account for transfers. The first
                // failure shows a tip and nothing is sent.
                if (data.amount.compareTo(new BigDecimal(0)) <= 0) {
                    Tips.show("\u8bf7\u8f93\u5165\u91d1\u989d");
                    return;
                }
                if (type != 2 && classification == null) {
                    Tips.show("\u8bf7\u9009\u62e9\u5206\u7c7b");
                    return;
                }
                // An end equal to the start is rejected as well; a null end skips this check.
                if ((endDate != null) && (endDate.getTime() <= startDate.getTime())) {
                    Tips.show("\u7ed3\u675f\u65f6\u95f4\u8981\u5728\u5f00\u59cb\u65f6\u95f4\u4e4b\u540e");
                    return;
                }
                if (type == 2 && fromAccount == null && toAccount == null) {
                    Tips.show("\u8f6c\u8d26\u7c7b\u578b\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u8d26\u6237");
                    return;
                }
                // Converts milliseconds to seconds after adding 8 hours, the reverse of onInit.
                // For example, startDate at 86400000 ms gives (86400000 + 28800000) / 1000 =
                // 115200. The product 1000 * 3600 * 8 = 28800000 fits in an int.
                data.start_at = (startDate.getTime() + (1000 * 3600 * 8)) / 1000;
                data.end_at = endDate == null ? 0 : (endDate.getTime() + (1000 * 3600 * 8)) / 1000;
                // An unselected account is sent as id 0, the same value onInit treats as none.
                data.from_account_id = fromAccount == null ? 0 : fromAccount.id;
                data.to_account_id = toAccount == null ? 0 : toAccount.id;
                String handlerFeeVal;
                // An empty fee box is sent as 0; unlike the amount, the fee is not checked for
                // positivity.
                if (!Objects.requireNonNull(mBinding.handlerFeeEdit.getText()).toString().equals("")) {
                    handlerFeeVal = Objects.requireNonNull(mBinding.handlerFeeEdit.getText()).toString().trim();
                    data.handling_fee = new BigDecimal(handlerFeeVal);
                } else {
                    data.handling_fee = new BigDecimal(0);
                }
                data.type = type;
                data.remark = Objects.requireNonNull(mBinding.remarkEdit.getText()).toString().trim();
                data.period = period.key;
                // Transfers get their classification id from an asynchronous local lookup before
                // the request is sent; other types send at once, using the selected
                // classification.
                if (type == 2) {
                    getTransferClassificationId(data);
                } else {
                    data.classification_id = classification.id;
                    data.classification_id = classification.getSubId();
                    // Non-transfer saves choose update or create from taskId here; transfers make
                    // the same choice inside getTransferClassificationId.
                    if (taskId > 0) {
                        updatePeriodicTask(data);
                    } else {
                        createPeriodicTask(data);
                    }
                }

            }
        });
    }

    /**
     * Looks up the classification tagged "transfer" on the io scheduler and handles the result on
     * the main thread. It fills the request's classification id, then updates or creates. A null
     * result or an error only shows a tip, and nothing is sent.
     */
    private void getTransferClassificationId(ReqPeriodicTask data) {
        mDisposable.add(mViewModel.getClassificationBySystemTag("transfer")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transferClassification -> {
                    if (transferClassification != null) {
                        data.classification_id = transferClassification.id;
                        if (taskId > 0) {
                            updatePeriodicTask(data);
                        } else {
                            createPeriodicTask(data);
                        }
                    } else {
                        Tips.show("\u83b7\u53d6\u8f6c\u8d26\u5206\u7c7b\u5931\u8d25");
                    }

                }, (err) -> {
                    Tips.show("\u83b7\u53d6\u8f6c\u8d26\u5206\u7c7b\u5931\u8d25");
                }));
    }

    /**
     * Does nothing but show a tip when offline. Otherwise it sends the update for the current book
     * and taskId. On success it returns RESULT_OK with an empty intent and finishes; an error
     * shows its message, and the screen stays open for another try.
     */
    private void updatePeriodicTask(ReqPeriodicTask data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("\u5f53\u524d\u7f51\u7edc\u4e0d\u901a\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc~");
            return;
        }
        Disposable disposable = NetWorkManager.getRequest().updatePeriodicTask(App.getINSTANCE().getBookId(), taskId, data)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(baseRes -> {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }, err -> {
                    Tips.show(err.getMessage());
                });
        mDisposable.add(disposable);
    }

    /**
     * Same flow as updatePeriodicTask, but calls the create endpoint without a task id; the
     * subscription is added to mDisposable like the others.
     */
    private void createPeriodicTask(ReqPeriodicTask data) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("\u5f53\u524d\u7f51\u7edc\u4e0d\u901a\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc~");
            return;
        }
        Disposable disposable = NetWorkManager.getRequest().createPeriodicTask(App.getINSTANCE().getBookId(), data)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(baseRes -> {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }, err -> {
                    Tips.show(err.getMessage());
                });
        mDisposable.add(disposable);
    }

    /**
     * Loads the source account by from_account_id and binds it. An error is only logged, which
     * leaves fromAccount null so save sends id 0.
     */
    public void getFromAccount() {
        mDisposable.add(mViewModel.getAccountById(from_account_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    fromAccount = account;
                    mBinding.setFromAccount(fromAccount);
                }, err -> Log.e(TAG, "\u83b7\u53d6\u8d26\u6237\u5931\u8d25", err)));
    }

    /**
     * Same as getFromAccount for the destination account.
     */
    public void getToAccount() {
        mDisposable.add(mViewModel.getAccountById(to_account_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    toAccount = account;
                    mBinding.setToAccount(toAccount);
                }, err -> Log.e(TAG, "\u83b7\u53d6\u8d26\u6237\u5931\u8d25", err)));
    }

    /**
     * Loads the stored classification by id. If it has a parent (parentId above 0), a second
     * lookup loads the parent, attaches the stored one as curChild, and keeps the parent as the
     * selection. Otherwise the loaded classification is used directly. Errors at either step are
     * only logged, leaving classification null, so a non-transfer save is refused until one is
     * chosen.
     */
    public void getClassification() {
        mDisposable.add(mViewModel.getClassificationById(classification_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localClassification -> {
                    long parentId = localClassification.parentId;
                    if (parentId > 0) {
                        mDisposable.add(mViewModel.getClassificationById(parentId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(parentClassification -> {
                                    parentClassification.curChild = localClassification;
                                    classification = parentClassification;
                                    mBinding.setClassification(parentClassification);
                                }, err -> {
                                    Log.e(TAG, "\u83b7\u53d6\u5206\u7c7b\u5931\u8d25", err);
                                }));
                    } else {
                        classification = localClassification;
                        mBinding.setClassification(localClassification);
                    }
                }, err -> Log.e(TAG, "\u83b7\u53d6\u5206\u7c7b\u5931\u8d25", err)));
    }

}
