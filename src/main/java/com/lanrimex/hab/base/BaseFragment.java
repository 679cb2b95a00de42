/*
 * Base for the app's fragments: onCreateView inflates the data-binding layout from getLayoutId,
 * and onViewCreated then calls onInit with the binding in place. The first onResume calls
 * lazyInitData once, so data loads only when the fragment is first shown. Subscriptions go into
 * mDisposable and are cleared in onDestroy.
 */
package com.lanrimex.hab.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment 基类：数据绑定布局、订阅管理、首次显示时加载数据
 */
public abstract class BaseFragment extends Fragment {

    private ViewDataBinding mDataBinding;

    protected CompositeDisposable mDisposable = new CompositeDisposable();

    private boolean isDataInitiated;

    protected abstract int getLayoutId();

    protected abstract void onInit(@Nullable Bundle savedInstanceState);

    /**
     * Runs once, the first time the fragment is shown (resumed).
     */
    protected abstract void lazyInitData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag belongs to the instance and is not reset when the view is rebuilt, so a new
        // view after onDestroyView gets onInit but not lazyInitData.
        if (!isDataInitiated) {
            isDataInitiated = true;
            lazyInitData();
        }
    }

    /**
     * Unchecked cast: the requested type must match the binding generated for getLayoutId.
     */
    @SuppressWarnings("unchecked")
    protected <T extends ViewDataBinding> T getDataBinding() {
        return (T) mDataBinding;
    }

    @Override
    public void onDestroy() {
        // clear, not dispose: a pager may add the same fragment instance again later.
        mDisposable.clear();
        super.onDestroy();
    }
}
