/*
 * Lists the records of one classification and its child classifications within a time range,
 * grouped into sections with a running total. onInit reads two serialized intent extras, pads the
 * title under the status bar and sets up the list and adapter, then calls searchRecords.
 * searchRecords builds an AssemblingSql query, runs it through SearchViewModel on the io scheduler
 * and replaces mData on the main thread. Tapping a record opens DetailFragment, and a long press
 * offers delete or edit. Each of these paths ends in searchRecords, so the list and total are
 * rebuilt from the database.
 */
package com.lanrimex.hab.ui.chart.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.Injection;
import com.lanrimex.hab.R;
import com.lanrimex.hab.ViewModelFactory;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.converter.ConverterRecords;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.databinding.ActivityClassificationBillBinding;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.ui.detail.DetailFragment;
import com.lanrimex.hab.ui.detail.DetailViewModel;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.search.AssemblingSql;
import com.lanrimex.hab.ui.search.SearchAdapter;
import com.lanrimex.hab.ui.search.SearchViewModel;
import com.lanrimex.hab.utils.Tips;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassificationBillActivity extends BaseActivity {

    /**
     * TAG doubles as the intent extra key under which the caller passes the SumAmountWithIdEntry
     * for the classification.
     */
    public static final String TAG = ClassificationBillActivity.class.getSimpleName();

    /**
     * Extra key for the SumAmountWithTypeEntry that gives the time range, the year flag and the
     * subtitle suffix.
     */
    public final static String SUM_AMOUNT = "SumAmount";

    /**
     * Request code for the edit screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    public static final int REQUEST_REFRESH_CLASSIFICATION_BILL = 30;

    private SearchViewModel mViewModel;

    /**
     * Replaced on every query and always passed to the adapter through setNewData, so a listener's
     * position indexes the same list the adapter is showing.
     */
    private List<SectionEntry> mData = new ArrayList<>();

    /**
     * Its id, plus its children's ids, forms the classification filter of the query.
     */
    private SumAmountWithIdEntry data;

    public SumAmountWithTypeEntry sumAmount;

    private SearchAdapter adapter;

    private ActivityClassificationBillBinding mBinding;

    private RecyclerView mRecyclerView;

    private RecordTotalEntry total;

    public static final long TIME_INTERVAL = 500;

    /**
     * Starts at 0, so the first tap after launch always passes the interval check.
     */
    private long mLastClickTime = 0;

    private DetailViewModel mDetailViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification_bill;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        mBinding = (ActivityClassificationBillBinding) getDataBinding();

        ViewModelFactory factory = Injection.provideViewModelFactory();
        mViewModel = ViewModelProviders.of(this, factory).get(SearchViewModel.class);
        mDetailViewModel = ViewModelProviders.of(this, factory).get(DetailViewModel.class);

        // Each extra is read only when present, and a missing one leaves its field null. The
        // subtitle is set only when both arrived.
        if (getIntent().getSerializableExtra(TAG) != null){
            data = (SumAmountWithIdEntry) getIntent().getSerializableExtra(TAG);
        }

        if (getIntent().getSerializableExtra(SUM_AMOUNT) != null){
            sumAmount = (SumAmountWithTypeEntry) getIntent().getSerializableExtra(SUM_AMOUNT);
        }

        if (data != null && sumAmount != null) {
            String subTitle = data.subscript + "  " + sumAmount.getFullSubscriptStr();
            mBinding.setSubTitle(subTitle);
        }

        // With fitsSystemWindows off, content can extend under the status bar, so the title box is
        // padded by the status bar height instead.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);

        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        mRecyclerView = mBinding.rvList;
        // A one-column grid behaves as a plain vertical list, and the decoration adds no gaps.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0f, 0f, 0f
                , 0f));

        initBackBtn();
        // The adapter must exist before searchRecords runs, because searchRecords starts by
        // setting the adapter's loading view.
        initSearchAdapter();

        searchRecords();
    }

    private void initSearchAdapter() {
        adapter = new SearchAdapter(R.layout.item_search_content, R.layout.item_search_header, mData);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Header rows only label a group and hold no record, so taps on them do nothing.
            if (mData.get(position).isHeader()) {
                return;
            }
            long currentTime = System.currentTimeMillis();// 获取系统时间
            long diff = currentTime - mLastClickTime;  // 计算与上次点击的时间间隔
            // Example with the 500 ms interval: a tap at 1000 ms is accepted, a tap at 1300 ms
            // gives a diff of 300 and is dropped, and a tap at 1600 ms gives 600 and opens a
            // second dialog.
            if (diff > TIME_INTERVAL) {
                mLastClickTime = currentTime;  // 设置上次点击时间为当前时间

                DetailFragment dialogFragment = new DetailFragment();
                // When the detail dialog reports a change, the list and total are queried again.
                dialogFragment.setOnChangeListener(this::searchRecords);

                Bundle bundle = new Bundle();
                // Non-header rows carry a RecordWithClassificationEntry as their object, which is
                // why the cast holds.
                RecordWithClassificationEntry record = (RecordWithClassificationEntry) mData.get(position).getObject();
                bundle.putSerializable(DetailFragment.TAG, record);
                dialogFragment.setArguments(bundle);

                dialogFragment.show(getSupportFragmentManager(), DetailFragment.TAG);
            }
        });

        adapter.setOnItemChildLongClickListener((adapter1, view, position) -> {
            if (mData.get(position).isHeader()) {
                return false;
            }
            //创建弹出式菜单对象
            PopupMenu popup = new PopupMenu(this,view);
            //获取菜单填充器
            MenuInflater inflater = popup.getMenuInflater();
            //填充菜单
            inflater.inflate(R.menu.menu_timeline,popup.getMenu());
            //绑定菜单项的点击事件
            popup.setOnMenuItemClickListener(item -> {
                // The record is fetched by position when the menu item is chosen, from whatever
                // mData holds at that moment.
                RecordWithClassificationEntry record = (RecordWithClassificationEntry) mData.get(position).getObject();

                if (item.getItemId() == R.id.delete_record){
                    // The delete runs deleteRecordWithAmountChange on the io scheduler. On success
                    // the list is reloaded; on failure a tip is shown and the error is logged.
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要删除这条记录吗？")
                            .setPositiveButton("确定", (dialog1, which) ->
                                    mDisposable.add(mDetailViewModel.deleteRecordWithAmountChange(record)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(ClassificationBillActivity.this::searchRecords,
                                                    (e)->{
                                        Tips.show("删除记录失败");
                                        Log.e(TAG, "删除记录失败", e);
                                    })))
                            .setNegativeButton("取消", (dialog12, which) -> {

                            })
                            .create();
                    dialog.show();
                    // The button is read after show(), because AlertDialog creates its buttons
                    // only when shown. Red marks the destructive confirm action.
                    Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setTextColor(Color.RED);
                }else if (item.getItemId() == R.id.update_record){
                    // The edit result is handled in onActivityResult, which reloads the list.
                    Intent intent = new Intent(this, RecordActivity.class);
                    intent.putExtra(RecordActivity.TAG, record);
                    startActivityForResult(intent, REQUEST_REFRESH_CLASSIFICATION_BILL);
                }
                return false;
            });
            //显示菜单
            popup.show();
            // Returning true consumes the long press.
            return true;
        });

        mRecyclerView.setAdapter(adapter);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener((view)->{finish();});
    }

    /**
     * Shows the loading view, then queries records whose classification id is in the filter and
     * whose time falls in sumAmount's range. For example, id 5 with children 7 and 9 gives the
     * filter [5, 7, 9]. Both data and sumAmount are dereferenced here.
     */
    private void searchRecords(){
        adapter.setEmptyView(R.layout.layout_loading);
        AssemblingSql querySql = new AssemblingSql();
        querySql.classificationIds = new ArrayList<>();
        querySql.classificationIds.add(data.id);
        // A null or empty child list leaves only the parent's id in the filter.
        if (!(data.child == null || data.child.size() <= 0)){
            for (SumAmountWithIdEntry item : data.child){
                querySql.classificationIds.add(item.id);
            }
        }
        querySql.startTime = sumAmount.startTime;
        querySql.endTime = sumAmount.endTime;

        SimpleSQLiteQuery sql = querySql.getSql();

        mDisposable.add(mViewModel.searchRecord(sql)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((results) -> {
                    // For a null or empty result, the list and total are cleared, and the loading
                    // view is swapped for the empty view.
                    if (results == null || results.size() == 0){
                        mData = new ArrayList<>();
                        total = null;
                        mBinding.setTotal(null);

                        adapter.setNewData(mData);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }else {
                        ConverterRecords converterRecords = new ConverterRecords();
                        // Within a range that is not a whole year, records are grouped by day.
                        // Year ranges keep ConverterRecords' default grouping.
                        if (!sumAmount.isYear())
                            converterRecords.setGroupByDay(true);
                        converterRecords.Converter(results);
                        mData = converterRecords.getSectionEntries();
                        total = converterRecords.getTotal();

                        adapter.setNewData(mData);
                        mBinding.setTotal(total);
                    }
                }, throwable -> {
                    // On failure the previous list stays on screen, and only a tip and a log entry
                    // are produced.
                    Tips.show("查询账单失败");
                    Log.e(TAG, "查询账单失败", throwable);
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or any other request code leaves the list as it is.
        if (requestCode == REQUEST_REFRESH_CLASSIFICATION_BILL && resultCode == Activity.RESULT_OK){
            searchRecords();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
