/*
 * Implements the budget binding by keeping a bit set, mDirtyFlags, of which bound values have
 * changed, then applying only the view updates those values affect on the next binding pass. A
 * setter such as setDayAvgOutlay stores the value, ORs in its flag under the instance lock,
 * notifies listeners and calls requestRebind. executeBindings later takes a snapshot of the flags
 * and clears them, works out text and visibility from the stored values, and writes them to the
 * views. invalidateAll sets 0x80, which is part of every mask except the branch bit 0x8000, so a
 * full refresh updates every bound view.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.Utils;

public class ActivityBudgetBindingImpl extends ActivityBudgetBinding {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 13 are found by these ids. Slots 0 to 9 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 10);
        sViewsWithIds.put(R.id.backspace, 11);
        sViewsWithIds.put(R.id.more, 12);
        sViewsWithIds.put(R.id.pie_chart, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView2 shows the total budget's amount. mboundView3, mboundView5 and mboundView6 show
     * total outlay, daily average outlay and remaining daily average outlay, each formatted by
     * Utils.FormatBigDecimal.
     */
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView2;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView3;
    /**
     * Takes the same visibility as mboundView1 and rv, all driven by whether a total budget
     * exists.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView5;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView6;

    public ActivityBudgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 14 slots, one for each view bound or mapped by id, and hands the filled array
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBudgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (com.lanrimex.hab.view.BudgetPieChartView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Resets the tags that mapBindings used to identify these views.
        this.coordinatorLayout.setTag(null);
        this.fabAdd.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lanrimex.hab.view.NumberTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lanrimex.hab.view.NumberTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanrimex.hab.view.NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.lanrimex.hab.view.NumberTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rv.setTag(null);
        this.settingTotalBudget.setTag(null);
        // Links the root view to this binding so ViewDataBinding can find the binding from the
        // view.
        setRootTag(root);
        // Forces a first full bind; without it, the views would keep their layout defaults until
        // some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already matches every mask in
                // executeBindings other than 0x8000, and that bit is derived during the pass.
                mDirtyFlags = 0x80L;
        }
        // Schedules a pass instead of binding at once, so several setter calls in a row can be
        // handled by one executeBindings run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the stored values and the views may differ until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged, for example
        // 20 for setDayAvgOutlay. An unknown id returns false and stores nothing, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (20 == variableId) {
            setDayAvgOutlay((java.math.BigDecimal) variable);
        }
        else if (50 == variableId) {
            setRemainingBudget((java.math.BigDecimal) variable);
        }
        else if (73 == variableId) {
            setTotalOutlay((java.math.BigDecimal) variable);
        }
        else if (54 == variableId) {
            setRole((java.lang.Integer) variable);
        }
        else if (51 == variableId) {
            setRemainingDayAvgOutlay((java.math.BigDecimal) variable);
        }
        else if (70 == variableId) {
            setTotalBudget((com.lanrimex.hab.database.entry.BudgetEntry) variable);
        }
        else if (42 == variableId) {
            setNotice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDayAvgOutlay(@Nullable java.math.BigDecimal DayAvgOutlay) {
        this.mDayAvgOutlay = DayAvgOutlay;
        synchronized(this) {
            // The lock keeps this read-modify-write of the flag word atomic against
            // executeBindings reading and clearing it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the change before the rebind is queued.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setNotice(@Nullable java.lang.String Notice) {
        this.mNotice = Notice;
    }
    @Override
    public void setRemainingBudget(@Nullable java.math.BigDecimal RemainingBudget) {
        this.mRemainingBudget = RemainingBudget;
    }
    @Override
    public void setRemainingDayAvgOutlay(@Nullable java.math.BigDecimal RemainingDayAvgOutlay) {
        this.mRemainingDayAvgOutlay = RemainingDayAvgOutlay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setRole(@Nullable java.lang.Integer Role) {
        this.mRole = Role;
        synchronized(this) {
            // Role only feeds the add button's visibility, which executeBindings works out again
            // under mask 0xa8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setTotalBudget(@Nullable com.lanrimex.hab.database.entry.BudgetEntry TotalBudget) {
        this.mTotalBudget = TotalBudget;
        synchronized(this) {
            // 0x20 falls under both 0xa0 and 0xa8, so a new total budget refreshes the containers,
            // the budget text and the add button.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setTotalOutlay(@Nullable java.math.BigDecimal TotalOutlay) {
        this.mTotalOutlay = TotalOutlay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A setter that runs during the pass
        // sets new bits and queues another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one consistent set of values.
        java.math.BigDecimal dayAvgOutlay = mDayAvgOutlay;
        java.math.BigDecimal totalOutlay = mTotalOutlay;
        java.lang.Integer role = mRole;
        java.math.BigDecimal remainingDayAvgOutlay = mRemainingDayAvgOutlay;
        com.lanrimex.hab.database.entry.BudgetEntry totalBudget = mTotalBudget;
        java.lang.String mboundView2AndroidTextString = null;
        int totalBudgetBudgetViewVISIBLEViewGONE = 0;
        java.lang.String utilsFormatBigDecimalDayAvgOutlayString = null;
        java.math.BigDecimal totalBudgetBudget = null;
        int roleInt3Integer0 = 0;
        int totalBudgetNullViewVISIBLEViewGONE = 0;
        boolean totalBudgetJavaLangObjectNull = false;
        java.lang.String utilsFormatBigDecimalTotalOutlayString = null;
        java.lang.String utilsFormatBigDecimalRemainingDayAvgOutlayString = null;
        int fabAddVisibilityInt0ViewGONE = 0;

        // Example: after only setDayAvgOutlay, the flags are 0x1. Since 0x1 & 0x81 is nonzero,
        // only mboundView5's text is worked out and set, and every other mask misses.
        if ((dirtyFlags & 0x81L) != 0) {
                utilsFormatBigDecimalDayAvgOutlayString = Utils.FormatBigDecimal(dayAvgOutlay);
        }
        if ((dirtyFlags & 0x84L) != 0) {
                utilsFormatBigDecimalTotalOutlayString = Utils.FormatBigDecimal(totalOutlay);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                utilsFormatBigDecimalRemainingDayAvgOutlayString = Utils.FormatBigDecimal(remainingDayAvgOutlay);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                // Both booleans are kept because later branches test each one on its own.
                totalBudgetJavaLangObjectNull = (totalBudget) != (null);
                boolean totalBudgetBudgetNull = (totalBudget) == (null);

                if ((dirtyFlags & 0xa0L) != 0) {
                    if(totalBudgetJavaLangObjectNull) {
                            // Bits 0x100 to 0x8000 go only into the local copy and record which
                            // branch was taken. Of these, only 0x8000 is read again, to decide
                            // whether the role needs checking.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                    if(totalBudgetJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                if ((dirtyFlags & 0xa0L) != 0) {
                    // budget details are only shown once a total budget exists
                    totalBudgetBudgetViewVISIBLEViewGONE = ((totalBudgetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if(totalBudgetBudgetNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    if (totalBudget != null) {
                        // Stays null when there is no total budget, so the budget text is then
                        // formatted from null.
                        totalBudgetBudget = totalBudget.budget;
                    }
                    // the "set total budget" button is only shown while none exists
                    totalBudgetNullViewVISIBLEViewGONE = ((totalBudgetBudgetNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    mboundView2AndroidTextString = Utils.FormatBigDecimal(totalBudgetBudget);
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Example: role 3 gives 1 and role 2 gives 0. A null role unboxes to 0 and also gives
            // 0.
            roleInt3Integer0 = ((androidx.databinding.ViewDataBinding.safeUnbox(role)) >= (3)) ? 1 : 0;
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                // the add button needs both a total budget and a role of at least 3
                roleInt3Integer0 = (totalBudgetJavaLangObjectNull) ? roleInt3Integer0 : 0;

                if ((dirtyFlags & 0xa8L) != 0) {
                    if(roleInt3Integer0 != 0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // Example: a total budget with role 5 gives VISIBLE. A total budget with a null
                // role, or no total budget with any role, gives GONE.
                fabAddVisibilityInt0ViewGONE = ((roleInt3Integer0 != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.fabAdd.setVisibility(fabAddVisibilityInt0ViewGONE);
        }
        // Example: with a total budget, mboundView1, mboundView4 and rv become VISIBLE and
        // settingTotalBudget becomes GONE; with no total budget it is the reverse.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView1.setVisibility(totalBudgetBudgetViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidTextString);
            this.mboundView4.setVisibility(totalBudgetBudgetViewVISIBLEViewGONE);
            this.rv.setVisibility(totalBudgetBudgetViewVISIBLEViewGONE);
            this.settingTotalBudget.setVisibility(totalBudgetNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, utilsFormatBigDecimalTotalOutlayString);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, utilsFormatBigDecimalDayAvgOutlayString);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, utilsFormatBigDecimalRemainingDayAvgOutlayString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dayAvgOutlay
        flag 1 (0x2L): remainingBudget
        flag 2 (0x4L): totalOutlay
        flag 3 (0x8L): role
        flag 4 (0x10L): remainingDayAvgOutlay
        flag 5 (0x20L): totalBudget
        flag 6 (0x40L): notice
        flag 7 (0x80L): null
        flags 8-15 (0x100L-0x8000L): branches taken on totalBudget and role
    */
}
