/*
 * Renders one ResPeriodicTask as a row: a classification icon tinted by task type, the
 * classification name, progress text, status text and the formatted amount. The tint is chosen in
 * two steps. Type 0 takes typeOutlay, type 1 takes typeIncome, and any other type takes
 * typeTransfer. setData marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings snapshots
 * and clears the mask under the lock, computes the values, and then updates the views. A null task
 * leaves type at 0, so the outlay tint is applied and icon id 0 is passed on.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.network.entry.ResPeriodicTask;
import com.lanrimex.hab.utils.Utils;

public class ItemPeriodicTaskBindingImpl extends ItemPeriodicTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the content view is looked up by id, and it goes into slot 6 of the bindings array.
        // Slots 0 to 5 are filled from the views' binding tags.
        sViewsWithIds.put(R.id.content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView5;

    public ItemPeriodicTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: the root, five bound views, and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPeriodicTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // content is taken from slot 6 and handed to the base class, which exposes it as a public
        // field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanrimex.hab.view.NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. The value 0x2 alone still passes every 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 matches the id that setData reports. Other ids change nothing and return false.
        if (18 == variableId) {
            setData((ResPeriodicTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ResPeriodicTask Data) {
        this.mData = Data;
        synchronized(this) {
            // Guarded by the same lock as the snapshot in executeBindings, so a call made mid-bind
            // stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Later tests read only the local copy. Clearing the shared mask lets new changes
            // schedule a fresh bind.
            mDirtyFlags = 0;
        }
        int dataClassificationIcon = 0;
        java.lang.String dataGetProcess = null;
        java.lang.String dataGetStatus = null;
        int dataType = 0;
        java.lang.String dataClassificationName = null;
        java.math.BigDecimal dataAmount = null;
        com.lanrimex.hab.network.entry.ResPeriodicTask data = mData;
        boolean dataTypeEq0 = false;
        boolean dataTypeEq1 = false;
        java.lang.String dataAmountText = null;
        int nonOutlayColor = 0;
        int iconTintColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a task, every local keeps its default: type 0, icon 0, and null strings
                // and amount.
                if (data != null) {
                    // read data.classificationIcon()
                    dataClassificationIcon = data.classificationIcon();
                    // read data.getProcess()
                    dataGetProcess = data.getProcess();
                    // read data.getStatus()
                    dataGetStatus = data.getStatus();
                    // read data.classificationName()
                    dataClassificationName = data.classificationName();
                    // read data.type
                    dataType = data.type;
                    // read data.amount
                    dataAmount = data.amount;
                }


                // read data.type == 0
                dataTypeEq0 = (dataType) == (0);
            // The local bit 0x4 marks a non-outlay type, and the block below is gated on it. As a
            // result, the income or transfer colour is resolved only when the outlay colour will
            // not be used.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeEq0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Utils.FormatBigDecimal(data.amount)
                dataAmountText = Utils.FormatBigDecimal(dataAmount);
        }

        // Worked cases: type 1 sets 0x4 and picks typeIncome, and type 2 sets 0x4 and picks
        // typeTransfer. Type 0 skips this block, so nonOutlayColor stays 0 but is never chosen.
        if ((dirtyFlags & 0x4L) != 0) {

                // read data.type == 1
                dataTypeEq1 = (dataType) == (1);
            if((dirtyFlags & 0x4L) != 0) {
                if(dataTypeEq1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (data.type == 1) ? (DataBindingUtil.getColorFromResource(mboundView1, R.color.typeIncome)) : (DataBindingUtil.getColorFromResource(mboundView1, R.color.typeTransfer))
                nonOutlayColor = ViewDataBinding.getColorFromResource(mboundView1, (dataTypeEq1) ? (R.color.typeIncome) : (R.color.typeTransfer));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // outlay tasks use the outlay colour, others the income or transfer colour
            iconTintColor = (dataTypeEq0) ? (ViewDataBinding.getColorFromResource(mboundView1, R.color.typeOutlay)) : (nonOutlayColor);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // setImageTintList exists from API 21. On older builds, the icon is drawn without a
            // tint.
            if(getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTintColor));
            }
            // The icon resource id, 0 when there is no task, is passed to the app's
            // DataBinding.setImageDrawable helper.
            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, dataClassificationIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataClassificationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGetProcess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataAmountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
