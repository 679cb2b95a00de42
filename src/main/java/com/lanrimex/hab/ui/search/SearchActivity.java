/*
 * Shows a sectioned list of records that match an AssemblingSql filter and lets the user open,
 * edit, delete or refund them. The launching intent picks one of two modes. With a TITLE extra, it
 * locks the filter drawer and searches once with the passed options. Without one, it wires up the
 * keyword box, the search button and the advanced-search drawer. Every path that changes options
 * ends in searchRecords, which runs the query on an IO thread, turns the rows into sections and a
 * total, and pushes them into SearchAdapter through mData.
 */
package com.lanrimex.hab.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.converter.ConverterRecords;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.databinding.ActivitySearchBinding;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;
import com.lanrimex.hab.ui.detail.DetailFragment;
import com.lanrimex.hab.ui.detail.DetailViewModel;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.search.advancedsearch.AdvancedSearchView;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.diff.RecordSectionDiffCallback;
import com.lanrimex.hab.view.RefundEditAlert;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchActivity extends BaseActivity {
    /**
     * These are intent extra keys read in onInit; a TITLE extra also switches the screen into
     * fixed-result mode.
     */
    public static final String TITLE = "title";
    public static final String SUB_TITLE = "sub_title";
    public static final String OPTIONS = "options";
    public static final String GROUP_BY = "group_by";
    public static final String TAG = SearchActivity.class.getSimpleName();
    /**
     * Request code for RecordActivity; a RESULT_OK reply makes the screen run the search again.
     */
    public static final int REQUEST_REFRESH_SEARCH = 24;
    /**
     * Request code whose RESULT_OK reply refreshes the advanced search view.
     */
    public static final int REQUEST_VIP = 25;

    /**
     * Minimum gap in milliseconds between two item taps before another detail dialog is opened.
     */
    public static final long TIME_INTERVAL = 500;

    /**
     * These are the rows shown by the adapter, headers included; the click handlers index into it
     * by adapter position, so it is replaced together with the adapter data.
     */
    private List<SectionEntry> mData = new ArrayList<>();
    /**
     * A sort change sets this flag so that the next result replaces the list wholesale instead of
     * being diffed against the old order.
     */
    private boolean newData = false;
    private long mLastClickTime = 0;

    //ViewModel相关属性
    private SearchViewModel mViewModel;
    private DetailViewModel mDetailViewModel;
    private RecordTotalEntry total;

    // 标题
    private String title;
    // 子标题
    private String subTitle;
    private String groupBy;
    private String keyword;

    /**
     * This filter is shared by every search path; handlers change it in place and then call
     * searchRecords.
     */
    public AssemblingSql options;

    //ActivitySearchBinding相关属性
    private ActivitySearchBinding mBinding;

    //Adapter及相关属性
    private SearchAdapter adapter;
    private RecyclerView mRecyclerView;

    /**
     * Permission level, read once at start and checked when a row is long-pressed.
     */
    private int role;

    /**
     * Subscription of the latest search, kept so that a new search can drop it.
     */
    Disposable searchRecordsAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivitySearchBinding) getDataBinding();
        mViewModel = new SearchViewModel(new LocalAppDataSource(AppDatabase.getInstance()));
        mDetailViewModel = new DetailViewModel(new LocalAppDataSource(AppDatabase.getInstance()));

        role = App.getINSTANCE().getRole();

        // Passed-in options keep their filters but get newest-first order when none was given,
        // because searchRecords compares orderBy with ORDER_BY_TIME_DESC to decide grouping.
        if (getIntent().getSerializableExtra(OPTIONS) != null) {
            options = (AssemblingSql) getIntent().getSerializableExtra(OPTIONS);

            if (options.orderBy == null || options.orderBy.equals(""))
                options.orderBy = AssemblingSql.ORDER_BY_TIME_DESC;
        } else {
            options = new AssemblingSql();
            options.orderBy = AssemblingSql.ORDER_BY_TIME_DESC;
        }


        if (getIntent().getStringExtra(TITLE) != null) {
            title = getIntent().getStringExtra(TITLE);

            mBinding.setTitle(title);

            // Fixed-result mode offers no filter controls, so the drawer is kept from being
            // opened.
            mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        }

        if (getIntent().getStringExtra(SUB_TITLE) != null) {
            subTitle = getIntent().getStringExtra(SUB_TITLE);

            mBinding.setSubTitle(subTitle);
        }

        if (getIntent().getStringExtra(GROUP_BY) != null) {
            groupBy = getIntent().getStringExtra(GROUP_BY);
        }

        // The drawer no longer fits system windows, so the search box pads itself by the status
        // bar height to stay below it.
        mBinding.drawerLayout.setFitsSystemWindows(false);
        mBinding.searchBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);

        //RecycleView相关处理
        mRecyclerView = mBinding.rvList;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0f, 0, 0, 0));

        // The adapter must exist before any searchRecords call, since searchRecords sets its empty
        // view first.
        initBackBtn();
        initSearchAdapter();
        initDrawerLayout();
        mBinding.setHandlers(this);

        // Without a title the user drives the search, so nothing is loaded until they submit.
        if (title == null || TextUtils.equals(title, "")) {
            initSearchButton();
            initKeyword();
            initAdvancedSearch();
        } else {
            if (options != null) {
                searchRecords();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void initAdvancedSearch() {
        mBinding.advancedSearch.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                mBinding.drawerLayout.openDrawer(GravityCompat.END);
            }
        });

        // Advanced search replaces every filter except the sort and clears the keyword, so keyword
        // search and advanced search are not combined.
        mBinding.advancedSearchView.onSearchListener = new AdvancedSearchView.OnSearchListener() {
            @Override
            public void onSearch(AssemblingSql options) {
                SearchActivity.this.options.keyword = "";
                mBinding.keyword.setText("");

                SearchActivity.this.options.startTime = options.startTime;
                SearchActivity.this.options.endTime = options.endTime;
                SearchActivity.this.options.minAmount = options.minAmount;
                SearchActivity.this.options.maxAmount = options.maxAmount;
                SearchActivity.this.options.type = options.type;
                SearchActivity.this.options.accounts = options.accounts;
                SearchActivity.this.options.classificationIds = options.classificationIds;

                searchRecords();

                mBinding.drawerLayout.closeDrawer(GravityCompat.END);
            }

            @Override
            public void onReset() {

            }
        };
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener((v) -> {
            finish();
        });
    }

    private void initDrawerLayout() {
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Hides the soft keyboard when the drawer opens, if some view still holds focus.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void initKeyword() {
        mBinding.keyword.requestFocus();
        mBinding.keyword.setOnEditorActionListener((v, i, keyEvent) -> {
            // For the editor action, an empty keyword returns false, which leaves the key event to
            // default handling and leaves options unchanged.
            keyword = Objects.requireNonNull(mBinding.keyword.getText()).toString().trim();
            if (keyword.length() > 0) {
                // Wraps the keyword so LIKE matches it anywhere; for example "tea" becomes
                // "%tea%".
                options.keyword = "%" + keyword + "%";

                searchRecords();

                this.hideKeyboard(mBinding.keyword);

                return true;
            }

            return false;
        });
    }

    /**
     * 搜索记录
     */
    private void initSearchButton() {
        mBinding.searchButton.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Unlike the editor action, an empty box here clears the keyword filter and still
                // searches, so the other filters alone decide the result.
                keyword = Objects.requireNonNull(mBinding.keyword.getText()).toString().trim();
                if (keyword.length() > 0) {
                    options.keyword = "%" + keyword + "%";
                } else {
                    options.keyword = "";
                }

                searchRecords();
                //隐藏软键盘
                hideKeyboard(mBinding.keyword);
            }
        });
    }


    /**
     * Shows the loading view and replaces any running search. On the main thread it then turns the
     * rows into sections and a total, or it shows the empty view when no rows come back.
     */
    private void searchRecords() {
        adapter.setEmptyView(R.layout.layout_loading);

        // The previous subscription is removed from mDisposable before the new one is added, so
        // only the latest search stays tracked.
        if (searchRecordsAction != null) {
            mDisposable.remove(searchRecordsAction);
        }

        searchRecordsAction = mViewModel.searchRecord(options.getSql())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((records) -> {
                    if (records != null && records.size() != 0) {
                        ConverterRecords converterRecords = new ConverterRecords();

                        // The groupBy value "day" can only come from the launching intent.
                        if (TextUtils.equals(groupBy, "day")) {
                            converterRecords.setGroupByDay(true);
                        }

                        // Any sort other than newest-first tells the converter not to group rows.
                        if (!TextUtils.equals(options.orderBy, AssemblingSql.ORDER_BY_TIME_DESC)) {
                            converterRecords.setNoGroup(true);
                        }

                        converterRecords.Converter(records);

                        mData = converterRecords.getSectionEntries();
                        total = converterRecords.getTotal();

                        // After a sort change the list is reset wholesale. Otherwise
                        // RecordSectionDiffCallback diffs the new sections against the old ones.
                        if (newData) {
                            adapter.setNewData(mData);
                            newData = false;
                        } else {
                            adapter.setDiffNewData(mData);
                        }

                        mBinding.setTotal(total);
                    } else {
                        // An empty or null result clears the total and swaps the loading view for
                        // the empty view.
                        mData = new ArrayList<>();
                        total = null;
                        mBinding.setTotal(null);

                        adapter.setNewData(mData);
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }, (error) -> {
                    Tips.show("搜索记录失败");
                    Log.e(TAG, "搜索记录失败", error);
                });
        mDisposable.add(searchRecordsAction);
    }


    private void initSearchAdapter() {
        adapter = new SearchAdapter(R.layout.item_search_content, R.layout.item_search_header, mData);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setDiffCallback(new RecordSectionDiffCallback());

        adapter.setOnItemChildClickListener((adapter, v, i) -> {
            // Headers carry a SumAmountWithTypeEntry rather than a record, so taps on them are
            // ignored.
            if (mData.get(i).isHeader()) {
                return;
            }

            long now = System.currentTimeMillis();
            // Taps are debounced: a second tap within TIME_INTERVAL, for example 300 ms after the
            // first, is dropped so only one detail dialog opens.
            if (now - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = now;

                DetailFragment detailFragment = new DetailFragment();
                // When the detail dialog reports a change, the search runs again so the list
                // reflects it.
                detailFragment.setOnChangeListener(this::searchRecords);

                Bundle bundle = new Bundle();
                bundle.putSerializable(DetailFragment.TAG, (RecordWithClassificationEntry) (mData.get(i).getObject()));
                detailFragment.setArguments(bundle);

                detailFragment.show(getSupportFragmentManager(), DetailFragment.TAG);
            }
        });

        adapter.setOnItemChildLongClickListener((adapter, v, i) -> {
            // editing menu only for roles of level 2 and above
            if (role < 2) {
                return false;
            }

            if (mData.get(i).isHeader()) {
                return false;
            }

            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.menu_timeline, popupMenu.getMenu());

            // The record is captured here so that the menu and dialog callbacks act on the row
            // that was pressed, even if mData is replaced later.
            RecordWithClassificationEntry object = (RecordWithClassificationEntry) mData.get(i).getObject();
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.delete_record) {
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要删除这条记录吗？")
                            .setPositiveButton("确定", (di, which) -> {
                                mDisposable.add(mDetailViewModel.deleteRecordWithAmountChange(object)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                            searchRecords();
                                        }, error -> {
                                            Tips.show("删除记录失败");

                                            Log.e(TAG, "删除记录失败", error);
                                        }));
                            })
                            .setNegativeButton("取消", (di, which) -> {

                            }).create();

                    dialog.show();
                    // getButton is called only after show, because the dialog's buttons exist only
                    // once it is shown; the confirm button is coloured red.
                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveButton.setTextColor(Color.RED);
                } else if (item.getItemId() == R.id.update_record) {
                    Intent intent = new Intent(this, RecordActivity.class);
                    intent.putExtra(RecordActivity.TAG, object);
                    // Edits come back through onActivityResult with REQUEST_REFRESH_SEARCH, which
                    // triggers a new search.
                    startActivityForResult(intent, REQUEST_REFRESH_SEARCH);
                }

                // Returns false, so the menu item click is not marked as consumed.
                return false;
            });


            // Only records of type 0 get a refund item, added in code with ID 1. It needs a
            // logged-in VIP user and otherwise shows the matching prompt.
            if (object.type == 0) {
                popupMenu.getMenu().add(0, 1, 0, "退款").setOnMenuItemClickListener(item -> {
                    if (!App.getINSTANCE().isLogin()) {
                        Dialog.showNeedLoginDialogNotJump(this);
                        return false;
                    }

                    if (!App.getINSTANCE().isVip()) {
                        Dialog.showNeedVipDialog(this);
                        return false;
                    }

                    RefundEditAlert.showRefundEditAlert(this, object);
                    return false;
                });
            }

            popupMenu.show();

            // Returning true consumes the long press.
            return true;
        });

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Uses the given view's window token; the null check covers the case where no input service is
     * returned.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Picks the sort from the tapped view's label, so these cases must match the layout text
     * exactly; tapping the current sort again does nothing.
     */
    public void orderByClick(View view) {
        String title = ((TextView) view).getText().toString();
        switch (title) {
            case "按时间":
                if (!TextUtils.equals(options.orderBy, AssemblingSql.ORDER_BY_TIME_DESC)) {
                    options.orderBy = AssemblingSql.ORDER_BY_TIME_DESC;
                    newData = true;
                    searchRecords();
                }
                break;
            case "按金额":
                if (!TextUtils.equals(options.orderBy, AssemblingSql.ORDER_BY_AMOUNT_DESC)) {
                    options.orderBy = AssemblingSql.ORDER_BY_AMOUNT_DESC;
                    newData = true;
                    searchRecords();
                }
                break;
        }

        // Setting the handlers variable again makes the layout re-evaluate its expressions bound
        // to this activity after the sort may have changed.
        mBinding.setHandlers(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies trigger anything, so a cancelled edit leaves the list as it is.
        if (requestCode == REQUEST_REFRESH_SEARCH && resultCode == RESULT_OK) {
            searchRecords();
        } else if (requestCode == REQUEST_VIP && resultCode == RESULT_OK) {
            mBinding.advancedSearchView.updView();
        }
    }
}
