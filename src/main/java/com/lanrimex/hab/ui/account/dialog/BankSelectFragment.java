/*
 * Shows a bottom-sheet dialog listing the banks from BankCreator with a search box, and reports
 * the tapped bank to the host activity through BankSelectListener. onCreateDialog binds the
 * layout, loads the list, builds the adapter from filter("") and wires up the keyword box. Every
 * text change and the keyboard search action replace the adapter data with filter's result. filter
 * appends an extra 其他银行 entry, and tapping that entry reports null instead of a bank. The host
 * activity must implement the listener, or onAttach throws.
 */
package com.lanrimex.hab.ui.account.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseBottomSheetDialogFragment;
import com.lanrimex.hab.databinding.DialogBankSelectBinding;
import com.lanrimex.hab.datasource.BankCreator;
import com.lanrimex.hab.datasource.entry.BankEntry;
import com.lanrimex.hab.decoration.GridSectionAverageGapItemDecoration;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 银行选择弹框界面
 */

public class BankSelectFragment extends BaseBottomSheetDialogFragment {

    public static final String TAG = BankSelectFragment.class.getSimpleName();
    public static final String BANK_ICON = "bank_icon";

    public interface BankSelectListener {
        void onSelected(BankEntry bank);
    }

    private BottomSheetBehavior mBehavior;
    public BankSelectListener listener;
    private DialogBankSelectBinding mBinding;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * The full bank list. filter("") returns this same list object, so the other-bank entry
     * appended by the first such call stays in it.
     */
    private ArrayList<BankEntry> data = new ArrayList<>();
    private ArrayList<BankEntry> filterData = new ArrayList<>();

    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_select;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void lazyInitData() {

    }

    /**
     * 定义列表适配器
     */
    private BankSelectAdapter adapter;

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        adapter = new BankSelectAdapter(filter(""));
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            adapter.clickItem(i);
            // The bank is read from adapter.getData(), the currently filtered list, so i matches
            // the visible row; the other-bank icon maps to onSelected(null).
            BankEntry be = adapter.getData().get(i);
            if(TextUtils.equals(be.icon, "ic_ac_savings_card")){
                if (listener != null) {
                    listener.onSelected(null);
                }
            }else{
                if (listener != null) {
                    listener.onSelected(be);
                }
            }

            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        mBinding.rvList.setAdapter(adapter);
    }

    /**
     * Set by the first filter("") call, which appends the other-bank entry to data itself; later
     * empty-key calls return data as it is, so the entry is not added again.
     */
    public boolean addOnce = false;

    /**
     * 布局文件中处理点击事件方法
     */
    public void doClick(View view) {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * 设置初始高度为屏幕高度的四分之三
     */
    protected int getPeekHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // 屏幕高度
        int height = dm.heightPixels;
        // Integer division drops the remainder: 2400 px gives 2400 - 600 = 1800.
        return height - (height / 4);
    }
    /**
     * 获取当前的activity，并确定它是否实现了接口。
     * 否则，引发异常
     *
     * @param context 当前上下文
     */
    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        try {
            // A host that does not implement BankSelectListener is rejected by rethrowing
            // ClassCastException with a message naming the host.
            listener = (BankSelectFragment.BankSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must new BankSelectListener");
        }
    }

    /**
     * 配置底部模态弹框窗体
     *
     * @param savedInstanceState 组件状态
     * @return 弹框对象
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        final View contentView = View.inflate(getContext(), R.layout.dialog_bank_select, null);
        dialog.setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mBinding = DataBindingUtil.bind(contentView);

        // 初始化
        mBinding.rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mBinding.rvList.addItemDecoration(new GridSectionAverageGapItemDecoration(0f, 0f, 0f, 0f));

        // data must be loaded before initAdapter calls filter(""), and the adapter must exist
        // before initKeyword installs listeners that call setNewData on it.
        data = BankCreator.List();
        filterData = data;
        initAdapter();
        initKeyword();

        return dialog;
    }

    /**
     * 初始化关键字
     */
    private void initKeyword() {
        // 自动聚焦
        mBinding.keyword.requestFocus();

        // 软件盘搜索按钮
        mBinding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            // An empty keyword returns false so the editor's default action runs; a non-empty one
            // filters the list, hides the keyboard and consumes the action.
            keyword = Objects.requireNonNull(mBinding.keyword.getText()).toString().trim();
            if (keyword.length() > 0) {
                // 主动调用过滤数据
                adapter.setNewData(filter(keyword));
                hideKeyboard(mBinding.keyword);
                return true;
            } else {
                return false;
            }
        });

        mBinding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the box restores the full list through
                // filter("").
                String kw = Objects.requireNonNull(mBinding.keyword.getText()).toString().trim();
                adapter.setNewData(filter(kw));
            }
        });
    }

    /**
     * 隐藏软件盘
     *
     * @param edit 被聚焦的输入框
     */
    public void hideKeyboard(View edit) {
        InputMethodManager imm = (InputMethodManager) edit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    public ArrayList<BankEntry> filter(String key) {
        ArrayList<BankEntry> bs = new ArrayList<>();
        // 全部
        if (TextUtils.equals(key, "")) {
            bs = data;
        } else {
            // 简拼和全拼统一按小写匹配
            key = key.toLowerCase();
            for (BankEntry b : data) {
                if (b.name.contains(key) || b.jianpin.contains(key) || b.quanpin.contains(key)) {
                    bs.add(b);
                }
            }
        }
        // A fresh other-bank entry is built on each call, but on the empty-key path only the first
        // call keeps it, as guarded by addOnce.
        BankEntry other = new BankEntry("其他银行", "ic_ac_savings_card", "qitayinhang", "qtyh");

        if (TextUtils.equals(key, "")) {
            // 全部
            // 检测是否已经添加过了，避免重复添加
            if(addOnce) {
                return bs;
            }else{
                bs.add(other);
                addOnce = true;
            }
        }else{
            // 关键字
            if (!other.name.contains(key) && !other.jianpin.contains(key) && !other.quanpin.contains(key)) {
                bs.add(other);
            }
        }

        return bs;
    }

    /**
     * 定义默认展开为 peek 的高度
     */
    @Override
    public void onStart() {
        super.onStart();

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if(bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet
                    .getLayoutParams();

            // Gives the sheet a fixed height of three quarters of the screen and expands it to
            // that height.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void show(@NonNull final FragmentManager manager, @Nullable final String tag) {
        try {
            // Removing this fragment first lets show be called on an instance that is already
            // added without adding it twice; any exception is only printed.
            manager
                    .beginTransaction()
                    .remove(this)
                    .commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
    }
}
