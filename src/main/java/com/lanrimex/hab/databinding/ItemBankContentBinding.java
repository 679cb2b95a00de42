package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.datasource.entry.BankEntry;

/**
 * Binding for one bank in the bank picker: its icon and name inside the clickable bank_con.
 */
public abstract class ItemBankContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bankCon;

    /**
     * The bank shown in this row.
     */
    @Bindable
    protected BankEntry mData;

    /**
     * The subclass passes in bank_con, found by id. The field is final.
     */
    protected ItemBankContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bankCon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankCon = bankCon;
    }

    /**
     * In the implementation this marks the data bit and rebinds the icon and the name.
     */
    public abstract void setData(@Nullable BankEntry data);

    @Nullable
    public BankEntry getData() {
        return mData;
    }

    @NonNull
    public static ItemBankContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set as default through DataBindingUtil. That default may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemBankContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks item_bank_content. The result is typed as this class because that
        // layout yields this binding.
        return ViewDataBinding.<ItemBankContentBinding>inflateInternal(inflater, R.layout.item_bank_content, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBankContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemBankContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the row comes back detached.
        return ViewDataBinding.<ItemBankContentBinding>inflateInternal(inflater, R.layout.item_bank_content, null, false, component);
    }

    public static ItemBankContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemBankContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id must be item_bank_content for the cast to this type to fit.
        return (ItemBankContentBinding)bind(component, view, R.layout.item_bank_content);
    }
}
