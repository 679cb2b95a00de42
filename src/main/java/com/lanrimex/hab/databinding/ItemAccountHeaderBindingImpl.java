/*
 * Binds an account-sum entry and a hidden-assets flag onto a card that holds a title text and a
 * number view, and hides the number view when the flag is true. Each setter stores its value, sets
 * a dirty bit under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits in one step, then rewrites only the views whose inputs changed. The constructor
 * clears the views' binding tags and calls invalidateAll, so the first pass always writes every
 * view.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ItemAccountHeaderBindingImpl extends ItemAccountHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with id add is looked up by id; it goes to slot 3 of the bindings array,
        // which the superclass stores as its add field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add, 3);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView2;

    public ItemAccountHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of four slots: slots 0 to 2 hold the
        // tagged bound views and slot 3 holds the add view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAccountHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lanrimex.hab.view.NumberTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every view whichever
        // setters have or have not been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full rebind replaces any pending partial
                // bits, because bit 2 alone makes both the 0x5 and 0x6 masks match.
                mDirtyFlags = 0x4L;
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
        // Variable ids are sent to the typed setters, and an id this layout does not use returns
        // false so the caller can tell the value was ignored. A value of the wrong type fails the
        // cast with ClassCastException.
        if (30 == variableId) {
            setHiddenAssets((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.AccountSumAmountEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHiddenAssets(@Nullable java.lang.Boolean HiddenAssets) {
        this.mHiddenAssets = HiddenAssets;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.AccountSumAmountEntry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Reading and zeroing the flags together under the lock means a setter that runs
            // during this pass sets a fresh bit and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hiddenAssets = mHiddenAssets;
        com.lanrimex.hab.database.entry.AccountSumAmountEntry data = mData;
        java.math.BigDecimal dataSumAmount = null;
        int hiddenAssetsViewGONEViewVISIBLE = 0;
        java.lang.String dataTypeStrFmt = null;
        boolean hiddenAssetsBoolean = false;
        java.lang.String dataTypeStr = null;

        // Mask 0x5 is the hiddenAssets bit or the full-rebind bit. safeUnbox turns a null flag
        // into false, so the number stays visible until the flag is set to true.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read hiddenAssets
                    hiddenAssetsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hiddenAssets);
                if((dirtyFlags & 0x5L) != 0) {
                    if(hiddenAssetsBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read hiddenAssets ? View.GONE : View.VISIBLE
                    hiddenAssetsViewGONEViewVISIBLE = ((hiddenAssetsBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 is the data bit or the full-rebind bit. With null data the title stays null and
        // a null amount is still passed to the formatter. If the formatter returns 12.50, the
        // number view shows [ 12.50 ].
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.typeStr
                    dataTypeStr = data.typeStr;
                    // read data.sumAmount
                    dataSumAmount = data.sumAmount;
                }


                // read ("[ ") + (com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataSumAmount))
                dataTypeStrFmt = ("[ ") + (com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataSumAmount));
                // read (("[ ") + (com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataSumAmount))) + (" ]")
                dataTypeStrFmt = (dataTypeStrFmt) + (" ]");
        }
        // The two texts are written only when data changed or on a full rebind, so toggling
        // hiddenAssets alone leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTypeStrFmt);
        }
        // Only visibility is applied here; the bracketed text stays set on the view while it is
        // gone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(hiddenAssetsViewGONEViewVISIBLE);
        }
    }
    // bit 0: hiddenAssets, bit 1: data, bit 2: full rebind; higher bits record the branch taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
