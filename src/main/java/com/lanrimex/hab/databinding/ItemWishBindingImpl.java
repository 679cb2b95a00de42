/*
 * Fills a wish card from a ResWish: the wish text, the current amount, the target type and target
 * text, a percentage, two weighted views, an optional deadline line, and a view shown once
 * progress reaches 100. setData stores the wish and sets the data flag, while invalidateAll sets
 * the full-refresh flag. executeBindings reads and clears the flags under the lock and, if either
 * is set, derives every value from the wish and writes all views. mDirtyFlags is the state these
 * methods share.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ItemWishBindingImpl extends ItemWishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // content has an id but no expression, so it gets slot 10, after the bound views in slots
        // 0 to 9.
        sViewsWithIds.put(R.id.content, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ItemWishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 9 hold views named in expressions (slot 4 is progressBarA), and 10
        // holds content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemWishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lanrimex.hab.view.NumberTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // progressBarA is also a bound view, since executeBindings sets its weight, so its tag is
        // cleared like the others.
        this.progressBarA.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after setData or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 18, the id notified by setData; other ids return false.
        if (18 == variableId) {
            setData((com.lanrimex.hab.network.entry.ResWish) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.network.entry.ResWish Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only setData or invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a setData during this
            // pass raises the flag again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date dataTargetAt = null;
        java.math.BigDecimal dataPP = null;
        int dataPPIntSafeUnbox = 0;
        java.math.BigDecimal dataCurrent = null;
        java.lang.Integer dataPPInt = null;
        java.lang.String dataTargetStr = null;
        java.lang.String dataTargetTypeStr = null;
        float dataPPFloat = 0f;
        java.lang.String dataWish = null;
        java.lang.String dataTargetAtGetDayTime = null;
        boolean dataTargetAt1 = false;
        java.lang.String javaLangStringDataPPInt = null;
        com.lanrimex.hab.network.entry.ResWish data = mData;
        boolean dataPPInt100 = false;
        java.lang.String dataPPIntJavaLangStringLJavaLangObjectLJavaLangStringD = null;
        long dataTargetAt2 = 0;
        java.lang.String currentFormatBigDecimal = null;
        java.lang.String dataTargetAtText = null;
        int dataTargetAt1XVISIBLEYGONE = 0;
        int dataPPInt100XVISIBLEYGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every input keeps its default, null objects and target_at 0, so
                // the deadline line ends up hidden.
                if (data != null) {
                    // read data.PP
                    dataPP = data.getPP();
                    // read data.current
                    dataCurrent = data.current;
                    // read data.wish
                    dataWish = data.wish;
                    // read data.targetStr
                    dataTargetStr = data.getTargetStr();
                    // read data.targetAt
                    dataTargetAt = data.getTargetAt();
                    // read data.targetTypeStr
                    dataTargetTypeStr = data.getTargetTypeStr();
                    // read data.PPInt
                    dataPPInt = data.getPPInt();
                    // read data.target_at
                    dataTargetAt2 = data.target_at;
                }

                // A null PP leaves the weight at 0f for both weighted views.
                if (dataPP != null) {
                    // read data.PP.floatValue()
                    dataPPFloat = dataPP.floatValue();
                }

                // read data.current.FormatBigDecimal()
                currentFormatBigDecimal = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataCurrent);
                // read data.targetAt.getDayTime()
                dataTargetAtGetDayTime = com.lanrimex.hab.utils.DateUtils.getDayTime(dataTargetAt);
                // read data.PPInt.safeUnbox()
                dataPPIntSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataPPInt);
                // read data.target_at > 0
                dataTargetAt1 = (dataTargetAt2) > (0);

                // A target_at above 0 shows the deadline line; for example 0 or a negative value
                // hides it. The line's text is a fixed prefix followed by DateUtils.getDayTime of
                // getTargetAt().
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataTargetAt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // A null PPInt leaves this string null, and Java concatenation then yields
                // "null%"; for example PPInt 42 yields "42%".
                if(dataPPInt != null) {
                    // read data.PPInt.toString()
                    javaLangStringDataPPInt = dataPPInt.toString();
                }
                // read "截止日期: " + (data.targetAt.getDayTime())
                dataTargetAtText = "截止日期: " + dataTargetAtGetDayTime;
                // read data.PPInt.safeUnbox() >= 100
                dataPPInt100 = (dataPPIntSafeUnbox) >= (100);

                if(dataTargetAt1) {
                        dataTargetAt1XVISIBLEYGONE = android.view.View.VISIBLE;
                }
                else {
                        dataTargetAt1XVISIBLEYGONE = android.view.View.GONE;
                }
                // read data.PPInt.toString() + "%"
                dataPPIntJavaLangStringLJavaLangObjectLJavaLangStringD = (javaLangStringDataPPInt) + ("%");
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataPPInt100) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // safeUnbox has turned a null PPInt into 0, so mboundView9 is GONE; for example
                // 100 or 150 makes it VISIBLE, while 99 keeps it GONE.
                if(dataPPInt100) {
                        dataPPInt100XVISIBLEYGONE = android.view.View.VISIBLE;
                }
                else {
                        dataPPInt100XVISIBLEYGONE = android.view.View.GONE;
                }
        }

        // Every view is rewritten when either flag is set, since all values come from the single
        // data variable.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataWish);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currentFormatBigDecimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTargetTypeStr);
            // mboundView5 and progressBarA receive the same PP float through
            // DataBinding.setLayoutWeight.
            com.lanrimex.hab.utils.DataBinding.setLayoutWeight(this.mboundView5, dataPPFloat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataPPIntJavaLangStringLJavaLangObjectLJavaLangStringD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataTargetStr);
            // Both the visibility and the text of the deadline line are written on every pass, so
            // its text stays current even while it is hidden.
            this.mboundView8.setVisibility(dataTargetAt1XVISIBLEYGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataTargetAtText);
            this.mboundView9.setVisibility(dataPPInt100XVISIBLEYGONE);
            com.lanrimex.hab.utils.DataBinding.setLayoutWeight(this.progressBarA, dataPPFloat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
