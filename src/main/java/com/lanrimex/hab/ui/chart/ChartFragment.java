/*
 * Shows income and expense totals for a month, a year or a custom range, and lets the user step
 * between periods. onInit sets up the binding, view model, pager and time-selection click, then
 * loads the current month. Most loads go through getSumAmount, which queries the view model off
 * the main thread and passes the result to updateView. The exception is a non-custom dialog
 * result, which is shown as received. updateView stores the range in sumAmount, posts it as a
 * sticky EventBus event and binds it, and prev/next compute the next query from that stored range.
 * The isCustom flag, set only from the dialog result, blocks stepping and locks the pager.
 */
package com.lanrimex.hab.ui.chart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.MainActivity;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseFragment;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.database.entry.TotalAmountEntry;
import com.lanrimex.hab.databinding.FragmentChartBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.ui.chart.dialog.TimeSelectionFragment;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ChartFragment extends BaseFragment implements MainActivity.OnDataChangeListener {

    /**
     * Request code handed to the time-selection dialog and matched in onActivityResult to read the
     * chosen range.
     */
    private static final int TIME_SELECTION_DIALOG_REQUEST_CODE = 1001;
    public static final String TAG = ChartFragment.class.getSimpleName();
    private FragmentChartBinding mBinding;
    private ChartViewModel mViewModel;
    ChartAdapter adapter;
    /**
     * Subscription of the latest totals query; getSumAmount removes it from mDisposable before
     * starting another, so only the newest range's query is kept there.
     */
    Disposable sumAmountAction;
    /**
     * True while a custom range from the time dialog is shown; it disables prev/next stepping and
     * pager swiping, and is copied into each result entry.
     */
    private boolean isCustom;
    /**
     * This holds the range currently shown. It stays null until the first load succeeds, and the
     * prev/next handlers do nothing while it is null.
     */
    public SumAmountWithTypeEntry sumAmount;

    /**
     * 点击时间栏时弹出时间选择对话框
     */
    private void initTimeSelection() {
        mBinding.timeSelection.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // A dialog already registered under its tag is reused instead of adding a second
                // one; a new one is built with this fragment and the request code that
                // onActivityResult matches.
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                TimeSelectionFragment timeSelectionFragment = (TimeSelectionFragment) fragmentManager.findFragmentByTag(TimeSelectionFragment.TAG);
                if (timeSelectionFragment == null) {
                    timeSelectionFragment = TimeSelectionFragment.newInstance(ChartFragment.this,
                            TIME_SELECTION_DIALOG_REQUEST_CODE);
                }
                // The arguments are replaced on every click, so a reused dialog also receives the
                // value 1 under its TAG key.
                Bundle bundle = new Bundle();
                bundle.putInt(TimeSelectionFragment.TAG, 1);
                timeSelectionFragment.setArguments(bundle);
                timeSelectionFragment.show(requireActivity().getSupportFragmentManager(),
                        TimeSelectionFragment.TAG);
            }
        });
    }

    private void getSumAmount(Date startTime, Date endTime) {
        if (sumAmountAction != null) {
            mDisposable.remove(sumAmountAction);
        }
        // Queries on the io scheduler and delivers on the main thread, because the result updates
        // the binding.
        sumAmountAction = mViewModel.getSumAmount(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    // Both totals start at zero, so a type with no rows in the range shows 0, and
                    // a null or empty list leaves both at zero.
                    BigDecimal outlaySumAmount = new BigDecimal(0);
                    BigDecimal incomeSumAmount = new BigDecimal(0);
                    if (list != null && list.size() > 0) {
                        // Each row carries the summed amount of one type, and a later row of the
                        // same type overwrites an earlier one. Example: rows (type 0, 120) and
                        // (type 1, 300) give outlay 120 and income 300; rows of any other type are
                        // ignored.
                        for (TotalAmountEntry entry : list) {
                            // 0 为支出，1 为收入
                            if (entry.type == 0) {
                                outlaySumAmount = entry.sumAmount;
                            } else if (entry.type == 1) {
                                incomeSumAmount = entry.sumAmount;
                            }
                        }
                    }

                    // The entry records the queried range so prev/next can derive the neighbouring
                    // period from it, and takes the isCustom value current at delivery.
                    SumAmountWithTypeEntry sumAmountWithTypeEntry = new SumAmountWithTypeEntry();
                    sumAmountWithTypeEntry.incomeSumAmount = incomeSumAmount;
                    sumAmountWithTypeEntry.outlaySumAmount = outlaySumAmount;
                    sumAmountWithTypeEntry.startTime = startTime;
                    sumAmountWithTypeEntry.endTime = endTime;
                    sumAmountWithTypeEntry.subscript = String.valueOf(sumAmountWithTypeEntry.getMonth());
                    sumAmountWithTypeEntry.isCustom = isCustom;
                    updateView(sumAmountWithTypeEntry);
                    // The book is re-read from App on each delivery, so the binding shows the
                    // current book after every load.
                    BookEntry book = App.getINSTANCE().getBook();
                    mBinding.setBook(book);
                }, e -> {
                    Tips.show("支出收入总数获取失败");
                    Log.e(TAG, "支出收入总数获取失败", e);

                });
        mDisposable.add(sumAmountAction);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // Order matters: the adapter must exist before initViewPage attaches it, and the view
        // model before initData queries it.
        mBinding = ((FragmentChartBinding) getDataBinding());
        mBinding.setHandlers(this);
        mViewModel = new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        adapter = new ChartAdapter(getActivity());
        initTimeSelection();
        initViewPage();
        initData();
    }

    private void initData() {
        getSumAmount(DateUtils.getCurrentMonthStart(), DateUtils.getCurrentMonthEnd());
    }

    private void initViewPage() {
        mBinding.pager.setAdapter(adapter);
        mBinding.pager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mBinding.pager.setCurrentItem(0, false);
        mBinding.pager.setOffscreenPageLimit(1);
    }


    /**
     * Custom mode pins the pager to page 0 and turns off swiping; leaving it turns swiping back
     * on.
     */
    private void setViewPageCustomMode() {
        if (isCustom) {
            mBinding.pager.setCurrentItem(0, false);
            mBinding.pager.setUserInputEnabled(false);
        } else {
            mBinding.pager.setUserInputEnabled(true);
            mBinding.pager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart;
    }

    private void updateView(@Nullable SumAmountWithTypeEntry data) {
        // A null entry, such as a dialog result without a Time extra, leaves the current range and
        // binding unchanged.
        if (data == null) {
            return;
        }
        sumAmount = data;
        // Posted sticky so subscribers that register later still receive the latest range.
        EventBus.getDefault().postSticky(sumAmount);
        mBinding.setData(sumAmount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request codes 90 and 1000 reload the current month, not the range that was on
                // screen.
                case 90: {
                    initData();
                    break;
                }
                case 1000: {
                    initData();
                    break;
                }
                case TIME_SELECTION_DIALOG_REQUEST_CODE: {
                    // The dialog returns the chosen range under Time and the mode under IsCustom.
                    // The field is updated at once so setViewPageCustomMode and later clicks see
                    // the new mode.
                    SumAmountWithTypeEntry times = (SumAmountWithTypeEntry) data.getSerializableExtra("Time");
                    boolean isCustom = data.getBooleanExtra("IsCustom", false);
                    this.isCustom = isCustom;
                    setViewPageCustomMode();
                    mBinding.setIsCustom(isCustom);
                    // A custom range is summed by a new query. For a month or year, the received
                    // entry is shown with whatever amounts it carries, and no query is made.
                    if (isCustom) {
                        getSumAmount(times.startTime, times.endTime);
                    } else {
                        updateView((SumAmountWithTypeEntry) data.getSerializableExtra("Time"));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Steps forward one year or one month from the range in sumAmount, and does nothing in custom
     * mode or before the first successful load.
     */
    public void dateNextClick(View view) {
        if (isCustom || sumAmount == null) {
            return;
        }
        if (sumAmount.isYear()) {
            int year = sumAmount.getYear() + 1;
            getSumAmount(DateUtils.getYearStart(year), DateUtils.getYearEnd(year));
        } else {
            // Month 12 of year Y wraps to month 1 of year Y+1; any other month M moves to M+1 in
            // the same year.
            if (sumAmount.getMonth() == 12) {
                int year = sumAmount.getYear() + 1;
                getSumAmount(DateUtils.getMonthStart(year, 1), DateUtils.getMonthEnd(year, 1));
            } else {
                int month = sumAmount.getMonth() + 1;
                getSumAmount(DateUtils.getMonthStart(sumAmount.getYear(), month), DateUtils.getMonthEnd(sumAmount.getYear(), month));
            }
        }

    }

    public void datePrevClick(View view) {
        if (isCustom || sumAmount == null) {
            return;
        }
        if (sumAmount.isYear()) {
            int year = sumAmount.getYear() - 1;
            getSumAmount(DateUtils.getYearStart(year), DateUtils.getYearEnd(year));
        } else {
            // Month 1 of year Y wraps to month 12 of year Y-1; any other month M moves to M-1 in
            // the same year.
            if (sumAmount.getMonth() == 1) {
                int year = sumAmount.getYear() - 1;
                getSumAmount(DateUtils.getMonthStart(year, 12), DateUtils.getMonthEnd(year, 12));
            } else {
                int month = sumAmount.getMonth() - 1;
                getSumAmount(DateUtils.getMonthStart(sumAmount.getYear(), month), DateUtils.getMonthEnd(sumAmount.getYear(), month));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a MainActivity host registers this fragment for the database and book callbacks
        // below.
        if (context instanceof MainActivity) {
            ((MainActivity) context).setOnDataChangeListeners(this);
        }
    }

    @Override
    public void onDatabasesChangeBefore() {
        // Clearing mDisposable stops every pending query, the totals subscription included, before
        // the database changes; a sticky String event tells other subscribers as well.
        mDisposable.clear();
        EventBus.getDefault().postSticky("onDatabasesChangeBefore");
    }

    @Override
    public void onDatabasesChangeAfter() {
        // A new view model is built on AppDatabase.getInstance() so later queries use the database
        // as it stands after the change; then the current month is reloaded.
        mViewModel = new ChartViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        initData();
        EventBus.getDefault().postSticky("onDatabasesChangeAfter");
    }

    @Override
    public void onBookChange(BookEntry book) {
        // Rebinds only the book; the totals are not reloaded here.
        mBinding.setBook(book);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
