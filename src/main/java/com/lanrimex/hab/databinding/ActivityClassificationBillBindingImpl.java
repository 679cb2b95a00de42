/*
 * Puts a record total and a subtitle into the classification bill layout. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose inputs changed. The total controls whether the
 * summary row is visible and fills three text views: the record count, the outlay and the income.
 * The subtitle fills one text view.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.NumberTextView;

public class ActivityClassificationBillBindingImpl extends ActivityClassificationBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have ids to slots 6 to 8 of the bindings array; slot 0 is the root
        // and slots 1 to 5 are the views read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 6);
        sViewsWithIds.put(R.id.backspace, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final NumberTextView mboundView4;
    @NonNull
    private final NumberTextView mboundView5;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll runs. The bits are 0x1 for a total change, 0x2 for a subtitle change and 0x4
     * for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityClassificationBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the bound views at 1 to 5, and the id views at 6, 7 and 8 as
        // mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityClassificationBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The views are now held in fields, so their tags are cleared. setRootTag then links the
        // root view to this binding.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lanrimex.hab.view.NumberTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanrimex.hab.view.NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the current values, which start out
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 on its own is enough because both view groups test
                // a mask that includes it (0x5 and 0x6).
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
        // An id this layout does not declare returns false and leaves all state unchanged. An
        // object of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setTotal((com.lanrimex.hab.database.entry.RecordTotalEntry) variable);
        }
        else if (15 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotal(@Nullable RecordTotalEntry Total) {
        this.mTotal = Total;
        // Setters may run on any thread, so the flag update is locked to stay consistent with
        // executeBindings taking and clearing the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
            // Takes and clears the flags under the lock. A setter that runs during this bind sets
            // its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordTotalEntry Total = mTotal;
        int Total_total = 0;
        java.math.BigDecimal Total_incomeSumAmount = null;
        java.lang.String AndroidUtilsTotalTotalJavaLangStringCount14 = null;
        boolean AndroidUtilsTotalJavaLangObjectNull12 = false;
        java.lang.String AndroidUtilsTotalTotalJavaLangStringCount10 = null;
        java.lang.String subTitle = mSubTitle;
        int mboundView2AndroidViewViewGONEAndroidViewVisible = 0;
        java.math.BigDecimal Total_outlaySumAmount = null;
        java.lang.String TotalTotalJavaLangStringCount = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null total the locals keep their defaults: the count text shows 0 and
                // FormatBigDecimal receives null for both amounts. For example, a total of 12
                // gives 共计 12 条数据.
                if (Total != null) {
                    // read Total.total
                    Total_total = Total.total;
                    // read Total.incomeSumAmount
                    Total_incomeSumAmount = Total.incomeSumAmount;
                    // read Total.outlaySumAmount
                    Total_outlaySumAmount = Total.outlaySumAmount;
                }

                // read ("共计 " + Total.total) + (" 条数据")
                TotalTotalJavaLangStringCount = ("共计 " + Total_total)

                    + " 条数据";

                // read Utils.FormatBigDecimal(Total.incomeSumAmount)
                AndroidUtilsTotalTotalJavaLangStringCount10 = Utils.FormatBigDecimal(Total_incomeSumAmount);
                // read Utils.FormatBigDecimal(Total.outlaySumAmount)
                AndroidUtilsTotalTotalJavaLangStringCount14 = Utils.FormatBigDecimal(Total_outlaySumAmount);

                // read (Total) != (null)
                AndroidUtilsTotalJavaLangObjectNull12 = (Total) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(AndroidUtilsTotalJavaLangObjectNull12) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // summary row is shown only when a total exists
                mboundView2AndroidViewViewGONEAndroidViewVisible = ((AndroidUtilsTotalJavaLangObjectNull12) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs for a total change or a full rebind (0x1 or 0x4); a change to the subtitle alone
        // (0x2) skips these four views.
        if ((dirtyFlags & 0x5L) != 0) {

            mboundView2.setVisibility(mboundView2AndroidViewViewGONEAndroidViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, TotalTotalJavaLangStringCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, AndroidUtilsTotalTotalJavaLangStringCount14);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, AndroidUtilsTotalTotalJavaLangStringCount10);
        }
        // 0x6 matches a subtitle change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subTitle);
        }
    }
}
