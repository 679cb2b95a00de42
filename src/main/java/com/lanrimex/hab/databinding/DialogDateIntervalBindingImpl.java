/*
 * Binds two optional dates to two text views in a date-interval dialog layout and exposes the
 * start and end row containers to callers. Each setter stores its date, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later copies and clears those bits under the object lock,
 * formats each changed non-null date through DateUtils.getDayTime, and writes that text or a fixed
 * prompt string into the matching view. The constructor maps the layout once and then calls
 * invalidateAll, so the first pass writes both texts.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.DateUtils;

public class DialogDateIntervalBindingImpl extends DialogDateIntervalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids get slots 3 and 4 of the bindings array, and slots 0 to 2 hold the root
        // and the two bound text views, which is why mapBindings is given a size of 5.
        sViewsWithIds.put(R.id.start_date, 3);
        sViewsWithIds.put(R.id.end_date, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogDateIntervalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDateIntervalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The end_date row (slot 4) is passed before the start_date row (slot 3), and the base
        // constructor's parameter order decides which field each one fills.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is stored, but it falls inside both masks 0x5 and 0x6 in
                // executeBindings, so the end and start branches both run even when neither date
                // was set.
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
        // These ids match the ones setEndDate and setStartDate pass to notifyPropertyChanged; any
        // other id changes nothing and returns false.
        if (23 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (56 == variableId) {
            setStartDate((java.util.Date) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5 only, so it wakes just the end-date branch in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setStartDate(@Nullable java.util.Date StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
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
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass sets its bit on the cleared word and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date endDate = mEndDate;
        java.util.Date startDate = mStartDate;
        java.lang.String dateUtilsGetDayTimeEndDate = null;
        boolean endDateNotNull = false;
        java.lang.String dateUtilsGetDayTimeStartDate = null;
        boolean startDateNotNull = false;

        // Example: after setEndDate(null) the copy is 0x1, 0x1 & 0x5 is nonzero and endDate is
        // null, so 0x8 is added and 0x10 stays clear; getDayTime is skipped and the prompt is
        // used.
        if ((dirtyFlags & 0x5L) != 0) {
                endDateNotNull = (endDate) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(endDateNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                startDateNotNull = (startDate) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(startDateNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        java.lang.String endDateText = null;
        java.lang.String startDateText = null;

        // getDayTime only ever receives a non-null date, because 0x40 and 0x10 are added only
        // after the null checks pass.
        if ((dirtyFlags & 0x40L) != 0) {
            dateUtilsGetDayTimeStartDate = DateUtils.getDayTime(startDate);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            dateUtilsGetDayTimeEndDate = DateUtils.getDayTime(endDate);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // formatted date, or a prompt to pick one when unset
                endDateText = ((endDateNotNull) ? (dateUtilsGetDayTimeEndDate) : ("\u8bf7\u9009\u62e9\u65e5\u671f"));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                startDateText = ((startDateNotNull) ? (dateUtilsGetDayTimeStartDate) : ("\u8bf7\u9009\u62e9\u65e5\u671f"));

        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The start text goes to mboundView1 and the end text to mboundView2, and a view whose
            // mask is clear keeps its previous text.
            TextViewBindingAdapter.setText(this.mboundView1, startDateText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, endDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endDate
        flag 1 (0x2L): startDate
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): endDate == null
        flag 4 (0x10L): endDate != null
        flag 5 (0x20L): startDate == null
        flag 6 (0x40L): startDate != null
    flag mapping end*/
}
