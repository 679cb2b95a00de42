/*
 * Implements the account overview binding by recording which inputs changed in a bit mask and
 * recomputing only the affected texts on the next rebind. Each setter stores its value, ORs in its
 * own bit (lend 0x1, assets 0x2, debt 0x4, borrow 0x8, hiddenAssets 0x10), notifies listeners and
 * requests a rebind, while invalidateAll uses 0x20 to force everything. executeBindings takes and
 * clears the mask under the lock, adds derived bits for whether each value is shown or hidden,
 * formats only shown values with Utils.FormatBigDecimal, then writes the texts and the eye icon;
 * the hidden flag replaces every amount with stars.
 */
package com.lanrimex.hab.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;

public class ContentAccountOverviewBindingImpl extends ContentAccountOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // borrow_layout and lend_layout carry no expressions but have ids, so they are placed in
        // slots 7 and 8 of the nine-slot bindings array.
        sViewsWithIds.put(R.id.borrow_layout, 7);
        sViewsWithIds.put(R.id.lend_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ContentAccountOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a nine-element array: slot 0 is the
        // root FrameLayout, slots 1 to 6 the bound views, and 7 and 8 the id-only layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentAccountOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since none of the variables are observable objects; onFieldChange
        // accordingly returns false.
        super(bindingComponent, root, 0
            , (com.lanrimex.hab.view.NumberTextView) bindings[2]
            , (com.lanrimex.hab.view.NumberTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lanrimex.hab.view.NumberTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lanrimex.hab.view.NumberTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lanrimex.hab.view.NumberTextView) bindings[1]
            );
        // Clears the tags mapBindings used to find each bound view, leaving the views' tags free
        // for other use.
        this.assets.setTag(null);
        this.borrow.setTag(null);
        this.debt.setTag(null);
        this.eye.setTag(null);
        this.lend.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.netAssets.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass so every view is filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every input mask executeBindings tests (0x30 through 0x3f), so
                // assigning it alone recomputes all five texts and the eye.
                mDirtyFlags = 0x20L;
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
        // These ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (35 == variableId) {
            setLend((java.math.BigDecimal) variable);
        }
        else if (2 == variableId) {
            setAssets((java.math.BigDecimal) variable);
        }
        else if (21 == variableId) {
            setDebt((java.math.BigDecimal) variable);
        }
        else if (7 == variableId) {
            setBorrow((java.math.BigDecimal) variable);
        }
        else if (30 == variableId) {
            setHiddenAssets((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLend(@Nullable BigDecimal Lend) {
        this.mLend = Lend;
        synchronized(this) {
            // The setter's bit is ORed in rather than assigned, so several changes made before the
            // rebind runs accumulate into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAssets(@Nullable BigDecimal Assets) {
        this.mAssets = Assets;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDebt(@Nullable BigDecimal Debt) {
        this.mDebt = Debt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBorrow(@Nullable BigDecimal Borrow) {
        this.mBorrow = Borrow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHiddenAssets(@Nullable Boolean HiddenAssets) {
        this.mHiddenAssets = HiddenAssets;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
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
            // Copying and zeroing under the lock means a setter that runs while views are being
            // updated sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal lend = mLend;
        java.math.BigDecimal assets = mAssets;
        java.math.BigDecimal debt = mDebt;
        java.math.BigDecimal borrow = mBorrow;
        java.lang.Boolean hiddenAssets = mHiddenAssets;
        java.lang.String lendFormatted = null;
        java.lang.String assetsFormatted = null;
        java.lang.String debtFormatted = null;
        java.lang.String netAssetsFormatted = null;
        java.lang.String borrowFormatted = null;
        java.lang.String lendText = null;
        java.lang.String assetsText = null;
        java.lang.String debtText = null;
        java.lang.String netAssetsText = null;
        java.lang.String borrowText = null;
        boolean hiddenAssetsPrevious = false;
        Drawable eyeDrawable = null;
        int eyeTint = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
                // read hiddenAssets
                hiddenAssetsPrevious = ViewDataBinding.safeUnbox(hiddenAssets);
            // each value that depends on hiddenAssets gets one bit for the hidden and one for the shown branch
            if((dirtyFlags & 0x34L) != 0) {
                if(hiddenAssetsPrevious) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(hiddenAssetsPrevious) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x36L) != 0) {
                if(hiddenAssetsPrevious) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(hiddenAssetsPrevious) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(hiddenAssetsPrevious) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(hiddenAssetsPrevious) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // The icon and its tint depend only on the flag or a full invalidate, so they are
            // reloaded from resources only when bit 0x10 or 0x20 is set.
            if ((dirtyFlags & 0x30L) != 0) {
                    // read hiddenAssets ? R.drawable.ic_eye_close : R.drawable.ic_eye
                    eyeDrawable = AppCompatResources.getDrawable(this.eye.getContext(),
                            hiddenAssetsPrevious ? R.drawable.ic_eye_close : R.drawable.ic_eye);
                    // read hiddenAssets ? R.color.main_card_title : R.color.colorBlack
                    eyeTint = ViewDataBinding.getColorFromResource(this.eye,
                            hiddenAssetsPrevious ? R.color.main_card_title : R.color.colorBlack);
            }
        }
        // Formatting runs only for shown values; when hidden, the formatted strings stay null and
        // are never used.
        if ((dirtyFlags & 0x4000L) != 0) {
                lendFormatted = Utils.FormatBigDecimal(lend);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                assetsFormatted = Utils.FormatBigDecimal(assets);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                    debtFormatted = Utils.FormatBigDecimal(debt);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                    // read Utils.FormatBigDecimal(assets.add(debt))
                    netAssetsFormatted = Utils.FormatBigDecimal(assets != null ? assets.add(debt) : null);
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                borrowFormatted = Utils.FormatBigDecimal(borrow);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // Hidden amounts become a fixed run of three stars, whatever the length of the
                // real value.
                debtText = hiddenAssetsPrevious ? "***" : debtFormatted;
        }
        if ((dirtyFlags & 0x36L) != 0) {
                // The net total gets five stars instead of three when hidden.
                netAssetsText = hiddenAssetsPrevious ? "*****" : netAssetsFormatted;
        }
        if ((dirtyFlags & 0x32L) != 0) {
                assetsText = hiddenAssetsPrevious ? "***" : assetsFormatted;
        }
        if ((dirtyFlags & 0x31L) != 0) {
                lendText = hiddenAssetsPrevious ? "***" : lendFormatted;
        }
        if ((dirtyFlags & 0x38L) != 0) {
                borrowText = hiddenAssetsPrevious ? "***" : borrowFormatted;
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // Each view is written under the same mask that computed its text, so a view whose
            // inputs did not change is left untouched.
            TextViewBindingAdapter.setText(this.assets, assetsText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.borrow, borrowText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.debt, debtText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.eye, eyeDrawable);
            // setImageTintList exists only from API 21, so on older builds the eye keeps the
            // drawable's own colours.
            if(getBuildSdkInt() >= 21) {
                this.eye.setImageTintList(Converters.convertColorToColorStateList(eyeTint));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.lend, lendText);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.netAssets, netAssetsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
