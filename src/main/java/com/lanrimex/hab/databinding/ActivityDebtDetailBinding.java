/*
 * Declares the views of the debt detail layout and three bindable values the layout reads: a
 * cumulative BigDecimal, an AccountEntry and a RecordTotalEntry. The values are kept in protected
 * fields with public getters, while the setters are abstract so the concrete binding decides how a
 * new value is stored and which views it refreshes. Instances come from the inflate and bind
 * overloads, which all resolve through ViewDataBinding with the activity_debt_detail layout id.
 * When no component is passed, DataBindingUtil's default component is used.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

public abstract class ActivityDebtDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout appendBtn;
    @NonNull
    public final ImageButton backspace;
    @NonNull
    public final NumberTextView balance;
    @NonNull
    public final LinearLayout clearBtn;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final NumberTextView incomeSumAmount;
    @NonNull
    public final ImageButton more;
    @NonNull
    public final MaterialCardView options;
    @NonNull
    public final LinearLayout returnBtn;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final LinearLayout titleBox;
    /**
     * Backing fields for the bindable values; each stays null until something assigns it, and the
     * getters return it unchanged.
     */
    @Bindable
    protected BigDecimal mCumulative;
    @Bindable
    protected AccountEntry mData;
    @Bindable
    protected RecordTotalEntry mTotal;
    /**
     * The views arrive already found by the subclass, in the order listed, and each is stored
     * as-is in its final field.
     */
    protected ActivityDebtDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout appendBtn, ImageButton backspace,
        NumberTextView balance, LinearLayout clearBtn,
        CoordinatorLayout coordinatorLayout,
        NumberTextView incomeSumAmount,
        ImageButton more,
        MaterialCardView options, LinearLayout returnBtn,
        RecyclerView rvList, LinearLayout titleBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appendBtn = appendBtn;
        this.backspace = backspace;
        this.balance = balance;
        this.clearBtn = clearBtn;
        this.coordinatorLayout = coordinatorLayout;
        this.incomeSumAmount = incomeSumAmount;
        this.more = more;
        this.options = options;
        this.returnBtn = returnBtn;
        this.rvList = rvList;
        this.titleBox = titleBox;
    }

    @NonNull
    public static ActivityDebtDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Chains to the four-argument overload with the default component, so the caller only
        // chooses the parent and whether to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityDebtDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The Object-typed component is passed on unchanged to inflateInternal with the
        // activity_debt_detail layout id.
        return ViewDataBinding.<ActivityDebtDetailBinding>inflateInternal(inflater, R.layout.activity_debt_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDebtDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view tree: the chained overload inflates with a null root and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityDebtDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityDebtDetailBinding>inflateInternal(inflater, R.layout.activity_debt_detail, null, false, component);
    }

    public static ActivityDebtDetailBinding bind(@NonNull View view) {
        // The view must be the root of an activity_debt_detail layout, because that layout id
        // selects the binding that is made and the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityDebtDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDebtDetailBinding)bind(component, view, R.layout.activity_debt_detail);
    }

    /**
     * Abstract, so the concrete binding handles storing the value and scheduling view updates;
     * null is an accepted argument.
     */
    public abstract void setCumulative(@Nullable BigDecimal Cumulative);

    @Nullable
    public BigDecimal getCumulative() {
        // Returns the field directly, so it is null before any value is set.
        return mCumulative;
    }

    /**
     * Abstract like setCumulative; it accepts a null AccountEntry.
     */
    public abstract void setData(@Nullable AccountEntry Data);

    @Nullable
    public AccountEntry getData() {
        return mData;
    }

    /**
     * Abstract like the other setters; it accepts a null RecordTotalEntry.
     */
    public abstract void setTotal(@Nullable RecordTotalEntry Total);

    @Nullable
    public RecordTotalEntry getTotal() {
        return mTotal;
    }
}
