/*
 * A filter panel that narrows records by date range, amount range, record type, classification and
 * account, and shows how many records match. Each control writes its value into a field and then
 * calls searchRecords, which rebuilds options from the non-null fields and the adapters' checked
 * ids, then re-subscribes to the query after dropping the previous subscription. The confirm
 * button passes the latest options to onSearchListener, and reset clears every field and selection
 * before searching again. Classifications are loaded only after a type is chosen.
 */
package com.lanrimex.hab.ui.search.advancedsearch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.databinding.NavSearchBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.search.AssemblingSql;
import com.lanrimex.hab.ui.search.SearchViewModel;
import com.lanrimex.hab.ui.vip.VipActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.filter.MoneyValueFilter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdvancedSearchView extends LinearLayout {

    private static final String TAG_START_DATE_PICKER_DIALOG = "startDatePickerDialog";
    private static final String TAG_END_DATE_PICKER_DIALOG = "endDatePickerDialog";
    public static final String TAG = AdvancedSearchView.class.getSimpleName();

    /**
     * A null value means that bound is not applied; the date pickers and the date shortcuts set
     * these.
     */
    private Date startDate;
    private Date endDate;
    private BigDecimal minAmount;
    private BigDecimal maxAmount;
    /**
     * Record type code from typeSwitchClick: 1, 0 or 2 for the three type labels, and null for all
     * types.
     */
    private Integer type;
    private List<Long> classificationIds;
    private List<Long> accounts;
    /**
     * Criteria built by the most recent searchRecords call; the confirm button hands this object
     * to the listener.
     */
    public AssemblingSql options;
    private SearchViewModel mViewModel;
    private NavSearchBinding mBinding;
    /**
     * Dates the pickers open on; they follow the chosen dates and fall back to today when a
     * shortcut clears them.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();
    /**
     * Holds the live query subscriptions; each query method removes its previous handle here,
     * which also disposes it, before adding the new one.
     */
    protected final CompositeDisposable mDisposable = new CompositeDisposable();
    public OnSearchListener onSearchListener;
    private ClassificationAdapter classificationAdapter;
    private AccountAdapter accountAdapter;
    /**
     * Handles of the latest search, classification and account subscriptions, kept so that the
     * next run can drop the old one.
     */
    Disposable searchRecordsAction;
    Disposable classificationAction;
    Disposable accountAction;

    public AdvancedSearchView(Context context) {
        super(context);
    }

    public AdvancedSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvancedSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view builds its own view model over the app database rather than receiving one.
        mViewModel =
                new SearchViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nav_search, this,
                true);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        // Both adapters must exist before searchRecords runs, since it reads their checked ids;
        // getClassifications returns at once here because type starts null.
        this.initConfirmBtn();
        this.initResetBtn();
        this.initStartDateBtn(context);
        this.initEndDateBtn(context);
        this.initMinAmount();
        this.initMaxAmount();
        this.initClassificationAdapter();
        this.getClassifications();
        this.initAccountAdapter();
        this.getAccounts();
        mBinding.setHandlers(this);
        this.searchRecords();
        // The VIP flag is read once here; updView reads it again later.
        mBinding.setIsVip(App.getINSTANCE().isVip());
        this.initVipBtn();
    }

    private void getClassifications() {
        // Classifications depend on the type, so with no type there is nothing to load and the
        // current list stays as it is.
        if (type == null) return;
        // Selections made under the previous type are dropped before the new list arrives.
        classificationAdapter.clearChecked();
        if (classificationAction != null) {
            mDisposable.remove(classificationAction);
        }
        mDisposable.add(classificationAction =
                mViewModel.getClassificationsWithDisable(type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(classifications -> {
                            // An empty result clears the old data and shows the empty layout.
                            if (classifications == null || classifications.size() == 0) {
                                classificationAdapter.setNewData(new ArrayList<>());
                                classificationAdapter.setEmptyView(R.layout.layout_empty);
                            } else {
                                classificationAdapter.setNewData(classifications);
                            }
                        }, e -> Log.e(TAG, "获取分类数据失败", e)));
    }

    // 初始化分类选择器
    private void initClassificationAdapter() {
        classificationAdapter = new ClassificationAdapter();
        // Each tap on a tag flips its flag, redraws only that row and runs the count again with
        // the new selection.
        classificationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            classificationAdapter.getData().get(position).isChecked ^= true;
            classificationAdapter.notifyItemChanged(position);
            this.searchRecords();
        });
        // Tags flow left to right and wrap onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        mBinding.rvClassification.setLayoutManager(manager);
        mBinding.rvClassification.setAdapter(classificationAdapter);
    }

    private void initAccountAdapter() {
        accountAdapter = new AccountAdapter();
        // Same toggle-and-search flow as the classification tags.
        accountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            accountAdapter.getData().get(position).isChecked ^= true;
            accountAdapter.notifyItemChanged(position);
            this.searchRecords();
        });
        mBinding.rvAccount.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvAccount.setAdapter(accountAdapter);
    }

    private void getAccounts() {
        if (accountAction != null) {
            mDisposable.remove(accountAction);
        }
        mDisposable.add(accountAction =
                mViewModel.getAccountsWithoutDebts()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(accounts -> {
                            // An empty result only shows the empty layout, while a non-empty one
                            // replaces the list.
                            if (accounts == null || accounts.size() == 0) {
                                accountAdapter.setEmptyView(R.layout.layout_empty);
                            } else {
                                accountAdapter.setNewData(accounts);
                            }
                        }, e -> Log.e(TAG, "获取账户数据失败", e)));
    }

    private void initStartDateBtn(Context context) {
        mBinding.startDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog =
                    DatePickerDialog
                            .newInstance((view, year, monthOfYear, dayOfMonth) -> {
                                // The picker reports months counting from 0, so March arrives as 2
                                // and is passed to DateUtils as 3.
                                startDate = DateUtils.getDayStart(year, monthOfYear + 1, dayOfMonth);
                                // Keeping the calendar in step makes the picker open on the chosen
                                // day next time.
                                startDateCalendar.setTime(startDate);
                                mBinding.setStartDate(startDate);
                                this.searchRecords();
                            }, startDateCalendar);
            // Days later than today cannot be picked.
            datePickerDialog.setMaxDate(Calendar.getInstance());
            datePickerDialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                    TAG_START_DATE_PICKER_DIALOG);
        });
    }

    private void initEndDateBtn(Context context) {
        mBinding.endDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog =
                    DatePickerDialog
                            .newInstance((view, year, monthOfYear, dayOfMonth) -> {
                                // Same month shift as in the start picker; the end bound comes
                                // from getDayEnd.
                                endDate = DateUtils.getDayEnd(year, monthOfYear + 1, dayOfMonth);
                                endDateCalendar.setTime(endDate);
                                mBinding.setEndDate(endDate);
                                this.searchRecords();
                            }, endDateCalendar);
            datePickerDialog.setMaxDate(Calendar.getInstance());
            datePickerDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(),
                    TAG_END_DATE_PICKER_DIALOG);
        });
    }

    private void initMinAmount() {
        mBinding.minAmount.setFilters(new InputFilter[]{new MoneyValueFilter().setLen(10)});
        mBinding.minAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text clears the bound; any other text is trimmed and
                // then parsed, so " 12.5 " becomes 12.5.
                if (!TextUtils.equals(s.toString().trim(), "")) {
                    minAmount = new BigDecimal(s.toString().trim());
                } else {
                    minAmount = null;
                }
                mBinding.setMinAmount(minAmount);
                // The count is refreshed on every keystroke.
                AdvancedSearchView.this.searchRecords();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initMaxAmount() {
        mBinding.maxAmount.setFilters(new InputFilter[]{new MoneyValueFilter().setLen(10)});
        mBinding.maxAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.equals(s.toString().trim(), "")) {
                    maxAmount = new BigDecimal(s.toString().trim());
                } else {
                    maxAmount = null;
                }
                mBinding.setMaxAmount(maxAmount);
                AdvancedSearchView.this.searchRecords();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initConfirmBtn() {
        mBinding.confirmBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Nothing happens without a listener; the options sent are those of the last
                // search, so they match the count on screen.
                if (AdvancedSearchView.this.onSearchListener != null)
                    AdvancedSearchView.this.onSearchListener.onSearch(AdvancedSearchView.this.options);
            }
        });
    }

    private void initResetBtn() {
        mBinding.resetBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // 清空选择数据
                AdvancedSearchView.this.startDate = null;
                AdvancedSearchView.this.endDate = null;
                AdvancedSearchView.this.minAmount = null;
                AdvancedSearchView.this.maxAmount = null;
                AdvancedSearchView.this.type = null;
                // 清空绑定数据
                mBinding.setStartDate(null);
                mBinding.setEndDate(null);
                mBinding.setMinAmount(null);
                mBinding.setMaxAmount(null);
                // Clearing the text fires the amount watchers, which set both amounts to null
                // again and each run a search.
                mBinding.minAmount.setText("");
                mBinding.maxAmount.setText("");
                mBinding.setType(null);
                // 清空分类和账户
                classificationAdapter.clearChecked();
                accountAdapter.clearChecked();
                // The count is refreshed with empty criteria before the listener is told about the
                // reset.
                AdvancedSearchView.this.searchRecords();
                if (AdvancedSearchView.this.onSearchListener != null)
                    AdvancedSearchView.this.onSearchListener.onReset();
            }
        });
    }

    // 金额快捷点击
    public void amountSwitchClick(View view) {
        // The shortcut is chosen by the button's visible text; for example, 100-1000 sets 100 and
        // 1000, while 1000+ leaves the maximum open. Unknown text keeps the current amounts.
        switch (((TextView) view).getText().toString()) {
            case "0-10":
                minAmount = new BigDecimal(0);
                maxAmount = new BigDecimal(10);
                break;
            case "10-100":
                minAmount = new BigDecimal(10);
                maxAmount = new BigDecimal(100);
                break;
            case "100-1000":
                minAmount = new BigDecimal(100);
                maxAmount = new BigDecimal(1000);
                break;
            case "1000+":
                minAmount = new BigDecimal(1000);
                maxAmount = null;
                break;
            case "全部":
                minAmount = null;
                maxAmount = null;
                break;
            default:
        }
        mBinding.setMinAmount(minAmount);
        mBinding.setMaxAmount(maxAmount);
        // setText fires the field watchers, which parse the same numbers back into minAmount and
        // maxAmount and also search.
        mBinding.minAmount.setText(minAmount != null ? minAmount.toString() : "");
        mBinding.maxAmount.setText(maxAmount != null ? maxAmount.toString() : "");
        mBinding.setHandlers(this);
        this.searchRecords();
    }

    // 日期快捷点击
    public void dateSwitchClick(View view) {
        // Chosen by button text like the amount shortcuts; 全部 removes both date bounds, and
        // unknown text keeps them.
        switch (((TextView) view).getText().toString()) {
            case "本月":
                startDate = DateUtils.getCurrentMonthStart();
                endDate = DateUtils.getCurrentMonthEnd();
                break;
            case "上月":
                startDate = DateUtils.getLastMonthStart();
                endDate = DateUtils.getLastMonthEnd();
                break;
            case "今年":
                startDate = DateUtils.getCurrentYearStart();
                endDate = DateUtils.getCurrentYearEnd();
                break;
            case "全部":
                startDate = null;
                endDate = null;
                break;
            default:
        }
        mBinding.setStartDate(startDate);
        mBinding.setEndDate(endDate);
        // When a date is cleared, the pickers open on today instead of a stale date.
        startDateCalendar.setTime(startDate == null ? new Date() : startDate);
        endDateCalendar.setTime(endDate == null ? new Date() : endDate);
        mBinding.setHandlers(this);
        this.searchRecords();
    }

    public void typeSwitchClick(View view) {
        // Maps the label to the stored type code: 收入 gives 1, 支出 gives 0, 转账 gives 2 and 全部 gives
        // null.
        switch (((TextView) view).getText().toString()) {
            case "收入":
                type = 1;
                break;
            case "支出":
                type = 0;
                break;
            case "转账":
                type = 2;
                break;
            case "全部":
                type = null;
                break;
            default:
        }
        mBinding.setType(type);
        mBinding.setHandlers(this);
        // Classifications are reloaded for the new type before the search; with type null the old
        // list stays, but searchRecords ignores it.
        this.getClassifications();
        this.searchRecords();
    }

    private void initVipBtn() {
        mBinding.vipBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Users who are not logged in get a login prompt and stay on this screen.
                if (!App.getINSTANCE().isLogin()) {
                    Dialog.showNeedLoginDialogNotJump(getContext());
                    return;
                }
                // The result returns to the hosting activity under request code 25, so the view's
                // context must be an Activity.
                Intent vipIntent = new Intent(getContext(), VipActivity.class);
                ((Activity) AdvancedSearchView.this.getContext()).startActivityForResult(vipIntent,
                        25);
            }
        });
    }

    /**
     * Reads the VIP state again so the panel can be refreshed after it changes, for example after
     * returning from VipActivity.
     */
    public void updView() {
        mBinding.setIsVip(App.getINSTANCE().isVip());
    }

    // 搜索记录
    private void searchRecords() {
        // A new AssemblingSql on each call means criteria cleared since the last search do not
        // carry over.
        options = new AssemblingSql();
        if (startDate != null) options.startTime = startDate;
        if (endDate != null) options.endTime = endDate;
        if (minAmount != null) options.minAmount = minAmount;
        if (maxAmount != null) options.maxAmount = maxAmount;
        // Classification ids count only together with a type, so tags chosen under one type never
        // filter the results when all types are selected.
        if (type != null) {
            options.type = type;
            if (classificationAdapter.getCheckedIds().size() > 0)
                options.classificationIds = classificationAdapter.getCheckedIds();
        }
        if (accountAdapter.getCheckedIds().size() > 0) {
            options.accounts = accountAdapter.getCheckedIds();
        }
        // Dropping the previous subscription stops an older query from overwriting the count.
        if (searchRecordsAction != null) {
            mDisposable.remove(searchRecordsAction);
        }
        mDisposable.add(searchRecordsAction =
                mViewModel.searchRecord(options.getSql())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                records -> {
                                    // Only the number of matching records is shown; the list
                                    // itself is not kept.
                                    mBinding.setTotal(records.size());
                                }, throwable -> {
                                    Tips.show("搜索记录失败");
                                    Log.e(TAG, "搜索记录失败", throwable);
                                }));
    }

    /**
     * Implemented by the host: onSearch gets the confirmed criteria, and onReset is called after
     * the panel has cleared them.
     */
    public interface OnSearchListener {
        void onSearch(AssemblingSql options);

        void onReset();
    }
}
