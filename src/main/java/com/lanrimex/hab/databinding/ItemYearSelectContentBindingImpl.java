/*
 * Fills one year cell from two Integer variables: the year to show and the current year. Only the
 * root and the year_text view are mapped. setData raises bit 0x1 and setCurYear raises 0x2, and
 * each schedules a rebind. executeBindings recomputes the label only when the year or a full
 * refresh is dirty. It recomputes the colour whenever any bit is set, so changing only the current
 * year recolours the cell without rewriting its text.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

/**
 * Year cell binding. Dirty bits are 0x1 for data, 0x2 for curYear and 0x4 for everything. The
 * current year is drawn in orange.
 */
public class ItemYearSelectContentBindingImpl extends ItemYearSelectContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // year_text is found by id and lands in slot 1; it is handed to the base class, and
        // executeBindings reaches it as yearText.
        sViewsWithIds.put(R.id.year_text, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemYearSelectContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the tagged root and 1 for the id-mapped year text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemYearSelectContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so label and colour are both set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit here is 0x4, because 0x1 and 0x2 are taken by the two
                // variables.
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
        // Two ids are accepted: 18 for the year and 16 for the current year, each cast to Integer;
        // any other id returns false.
        if (18 == variableId) {
            setData((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setCurYear((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable java.lang.Integer Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setCurYear(@Nullable java.lang.Integer CurYear) {
        this.mCurYear = CurYear;
        synchronized(this) {
            // OR keeps the data or full-refresh bits that are still pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs mid-pass marks bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer data = mData;
        java.lang.Integer curYear = mCurYear;
        java.lang.String dataYearText = null;
        boolean dataEqualsCurYear = false;
        int yearTextColor = 0;

        // 0x5 means year or full refresh. For example, a pass after only setCurYear has flags 0x2,
        // and 0x2 & 0x5 is 0, so the label is left alone. A null year gives the text "null年"
        // through string concatenation.
        if ((dirtyFlags & 0x5L) != 0) {

                // read data + "年"
                dataYearText = data + "年";
        }
        // 0x7 includes curYear, so that pass with flags 0x2 gives 0x2 & 0x7 = 2 and recomputes the
        // colour. A null year is never equal, so it takes the grey value; equal Integers such as
        // 2024 and 2024 take the orange one.
        if ((dirtyFlags & 0x7L) != 0) {

                // read data != null && data.equals(curYear)
                dataEqualsCurYear = ((data) != (null)) && (data.equals(curYear));
                // read data.equals(curYear) ? #ff5722 : #333333
                yearTextColor = ((dataEqualsCurYear) ? (0xffff5722) : (0xff333333));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only runs when the label was recomputed, so the text set earlier is not overwritten
            // with null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, dataYearText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the wider mask, matching the condition under which the colour was
            // computed.
            this.yearText.setTextColor(yearTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): curYear
        flag 2 (0x4L): null
    flag mapping end*/
}
