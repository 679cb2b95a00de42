/*
 * Turns the four debt values into text and visibility on the fragment_debt views, putting the
 * actual work off to executeBindings. Each setter stores its value, sets one bit in mDirtyFlags
 * under the instance lock, notifies listeners and requests a rebind. executeBindings then takes
 * and clears those bits in one step and refreshes only the views that depend on a changed value.
 * The type picks the labels, the total is formatted for the amount view, and the two counts decide
 * which of the summary, empty-state, processing and cleared sections are shown.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

public class FragmentDebtBindingImpl extends FragmentDebtBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only sv is registered by id, and mapBindings places it in slot 10 of the bindings array,
        // the slot the private constructor casts to ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Bit layout: 0x1 total, 0x2 processing count, 0x4 cleared count, 0x8 type, 0x10 full
     * invalidation. Starting at -1 marks every bit dirty until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    public FragmentDebtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0 to 10 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDebtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ScrollView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lanrimex.hab.view.NumberTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rv.setTag(null);
        this.rvCleared.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because the single 0x10 bit matches every mask tested
                // in executeBindings (0x18, 0x11, 0x16, 0x12, 0x14), so all sections rebind.
                mDirtyFlags = 0x10L;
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
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false and stores nothing, and a value of the wrong class fails at the cast.
        boolean variableSet = true;
        if (67 == variableId) {
            setTotal((java.math.BigDecimal) variable);
        }
        else if (47 == variableId) {
            setProcessingCount((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setClearedCount((java.lang.Integer) variable);
        }
        else if (76 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotal(@Nullable java.math.BigDecimal Total) {
        // All four setters follow the same order: store the value, mark its bit under the lock,
        // notify observers, then request the rebind that runs executeBindings.
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setProcessingCount(@Nullable java.lang.Integer ProcessingCount) {
        this.mProcessingCount = ProcessingCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setClearedCount(@Nullable java.lang.Integer ClearedCount) {
        this.mClearedCount = ClearedCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal total = mTotal;
        java.lang.Integer processingCount = mProcessingCount;
        java.lang.Integer clearedCount = mClearedCount;
        java.lang.Integer type = mType;
        java.lang.String totalLabel = null;
        java.lang.String emptyLabel = null;
        java.lang.String totalText = null;
        boolean processingEmpty = false;
        boolean allEmpty = false;
        int processingVisibility = 0;
        int clearedVisibility = 0;
        int summaryVisibility = 0;
        int emptyVisibility = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null type into 0, so a null type counts as borrowing only if
            // TYPE_BORROW equals 0.
            boolean isBorrow = androidx.databinding.ViewDataBinding.safeUnbox(type) == com.lanrimex.hab.database.entry.AccountEntry.TYPE_BORROW;
            if(isBorrow) {
                    // The bits from 0x20 upward only record which branch was taken, and of these
                    // only 0x4000 is read again later in this method.
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
            }
            // A borrow type gets the total-borrowed label and any other type the total-lent label;
            // the empty-state label uses the same split.
            totalLabel = isBorrow ? "总借入" : "总借出";
            emptyLabel = "暂无" + (isBorrow ? "借入" : "借出");
        }
        if ((dirtyFlags & 0x11L) != 0) {
                totalText = com.lanrimex.hab.utils.Utils.FormatBigDecimal(total);
        }
        // The empty state depends on both counts, so this block runs when either count changes or
        // on full invalidation; a null count unboxes to 0.
        if ((dirtyFlags & 0x16L) != 0) {
            int processing = androidx.databinding.ViewDataBinding.safeUnbox(processingCount);
            if((dirtyFlags & 0x12L) != 0) {
                boolean hasProcessing = processing > 0;
                if(hasProcessing) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                processingVisibility = hasProcessing ? View.VISIBLE : View.GONE;
            }
            // A negative processing count is neither shown, since it is not above 0, nor treated
            // as empty, so the summary stays visible.
            processingEmpty = processing == 0;
            if(processingEmpty) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            boolean hasCleared = androidx.databinding.ViewDataBinding.safeUnbox(clearedCount) > 0;
            if(hasCleared) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            clearedVisibility = hasCleared ? View.VISIBLE : View.GONE;
        }

        if((dirtyFlags & 0x4000L) != 0) {
                // The cleared count is only checked when processing is empty; otherwise allEmpty
                // keeps its default of false.
                allEmpty = androidx.databinding.ViewDataBinding.safeUnbox(clearedCount) == 0;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // the empty state replaces the summary only when both lists are empty
            allEmpty = processingEmpty && allEmpty;
            if(allEmpty) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
            }
            // Example: processing 0 and cleared 3 give allEmpty false, so the summary is VISIBLE,
            // the empty view GONE and the cleared list VISIBLE. With processing 0 and cleared 0
            // the summary turns GONE and the empty view VISIBLE.
            summaryVisibility = allEmpty ? View.GONE : View.VISIBLE;
            emptyVisibility = allEmpty ? View.VISIBLE : View.GONE;
        }

        // The label views change only with type and the amount view only with total, so a count
        // change leaves all text untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, totalLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, emptyLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, totalText);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.mboundView1.setVisibility(summaryVisibility);
            this.mboundView4.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The processing header and its list share one visibility value, so they always appear
            // or disappear together; the cleared pair below works the same way.
            this.mboundView6.setVisibility(processingVisibility);
            this.rv.setVisibility(processingVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView8.setVisibility(clearedVisibility);
            this.rvCleared.setVisibility(clearedVisibility);
        }
    }
}
