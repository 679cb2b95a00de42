/*
 * Puts four inputs into the time bill layout: a record total, a chart entry, a sum amount and a
 * type. Each setter records a dirty bit and requests a rebind. executeBindings takes and clears
 * those bits under the lock, recomputes only the derived strings whose inputs changed and writes
 * them to the views. The total fills the summary row, the sum amount and chart entry make up the
 * subtitle, and the sum amount's year flag together with the type makes up the title.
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
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.database.entry.TimeChartEntry;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.NumberTextView;

public class ActivityTimeBillBindingImpl extends ActivityTimeBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 9 hold the id views; the root is at 0 and the bound views at 1 to 6, for ten
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 7);
        sViewsWithIds.put(R.id.backspace, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final NumberTextView mboundView5;
    @NonNull
    private final NumberTextView mboundView6;
    /**
     * All bits are set at construction, so pending work is reported early. The bits are 0x1 for
     * total, 0x2 for data, 0x4 for sumAmount, 0x8 for type and 0x10 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityTimeBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTimeBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The views are captured in fields, then their tags are cleared and the root is linked to
        // this binding.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanrimex.hab.view.NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.lanrimex.hab.view.NumberTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own is enough, because every mask tested in executeBindings (0x11,
                // 0x16, 0x1e and 0x1c) contains it.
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
        // Unknown ids return false and change nothing. For the type id the Integer is unboxed, so
        // passing null throws NullPointerException.
        boolean variableSet = true;
        if (19 == variableId) {
            setTotal((com.lanrimex.hab.database.entry.RecordTotalEntry) variable);
        }
        else if (4 == variableId) {
            setData((com.lanrimex.hab.database.entry.TimeChartEntry) variable);
        }
        else if (16 == variableId) {
            setSumAmount((com.lanrimex.hab.database.entry.SumAmountWithTypeEntry) variable);
        }
        else if (21 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters do not compare against the old value, so setting the same total again still
     * marks it dirty and rebinds its views.
     */
    @Override
    public void setTotal(@Nullable RecordTotalEntry Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable TimeChartEntry Data) {
        this.mData = Data;
        // Locked so that the bit is not lost if executeBindings is taking and clearing the flags
        // at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSumAmount(@Nullable SumAmountWithTypeEntry SumAmount) {
        this.mSumAmount = SumAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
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
            // Takes and clears the flags under the lock; a setter that runs during the bind sets
            // its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordTotalEntry Total = mTotal;
        java.lang.String AndroidUtilsTotalTotalJavaLangStringCount15 = null;
        java.math.BigDecimal Total_incomeSumAmount = null;
        int Total_total = 0;
        java.lang.String typeSumAmountFullSubscriptStrTypeData = null;
        java.lang.String AndroidUtilsTotalTotalJavaLangStringCount11 = null;
        TimeChartEntry Data = mData;
        java.lang.String typeSumAmountYear9 = null;
        java.lang.String Data_subscript = null;
        java.lang.String SumAmountFullSubscriptStrTypeDataData_subscript = null;
        SumAmountWithTypeEntry SumAmount = mSumAmount;
        int mboundView3AndroidViewViewGONEAndroidViewVisible = 0;
        boolean AndroidUtilsTotalJavaLangObjectNull13 = false;
        java.math.BigDecimal Total_outlaySumAmount = null;
        int type = mType;
        boolean SumAmountYear7 = false;
        boolean typeInt0 = false;
        java.lang.String titleText = null;
        java.lang.String AndroidUtilsTotalTotalJavaLangStringCount = null;

        // Runs for a total change or a full rebind. A null total leaves the count at 0 and both
        // amounts null. For example, a total of 8 renders 共计 8 条数据.
        if ((dirtyFlags & 0x11L) != 0) {

                if (Total != null) {
                    // read Total.total
                    Total_total = Total.total;
                    // read Total.incomeSumAmount
                    Total_incomeSumAmount = Total.incomeSumAmount;
                    // read Total.outlaySumAmount
                    Total_outlaySumAmount = Total.outlaySumAmount;
                }

                // read ("共计 " + Total.total) + (" 条数据")
                AndroidUtilsTotalTotalJavaLangStringCount15 = ("共计 " + Total_total)

                    + " 条数据";

                // read Utils.FormatBigDecimal(Total.incomeSumAmount)
                AndroidUtilsTotalTotalJavaLangStringCount11 = Utils.FormatBigDecimal(Total_incomeSumAmount);
                // read Utils.FormatBigDecimal(Total.outlaySumAmount)
                AndroidUtilsTotalTotalJavaLangStringCount = Utils.FormatBigDecimal(Total_outlaySumAmount);

                // read (Total) != (null)
                AndroidUtilsTotalJavaLangObjectNull13 = (Total) != (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(AndroidUtilsTotalJavaLangObjectNull13) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // summary row is shown only when a total exists
                mboundView3AndroidViewViewGONEAndroidViewVisible = ((AndroidUtilsTotalJavaLangObjectNull13) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x16 covers data, sumAmount or a full rebind. A null data leaves subscript null.
        if ((dirtyFlags & 0x16L) != 0) {

                if (Data != null) {
                    // read Data.subscript
                    Data_subscript = Data.subscript;
                }
        }
        // 0x1e matches a change to data, sumAmount or type, or a full rebind. The year flag feeds
        // both the subtitle and the title, so it is read whenever either one must be rebuilt. A
        // null sum amount leaves the flag false.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (SumAmount != null) {
                    // read SumAmount.year
                    SumAmountYear7 = SumAmount.isYear();
                }
            // The subtitle is the sum amount's full subscript, then the chart subscript, then 月
            // when the sum is yearly or 日 otherwise.
            if ((dirtyFlags & 0x16L) != 0) {
                // read (SumAmount != null ? SumAmount.fullSubscriptStr : null) + Data.subscript
                typeSumAmountFullSubscriptStrTypeData = ((SumAmount != null) ? (SumAmount.getFullSubscriptStr()) : (null)) + Data_subscript;
                // read ((SumAmount != null ? SumAmount.fullSubscriptStr : null) + Data.subscript) + ((SumAmount.year) ? ("月") : ("日"))
                SumAmountFullSubscriptStrTypeDataData_subscript = typeSumAmountFullSubscriptStrTypeData + ((SumAmountYear7) ? ("月") : ("日"));
            }
            // 0x1c matches a change to sumAmount or type, or a full rebind, which are the inputs
            // of the title.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read (SumAmount.year) ? ("年度") : ("月度")
                typeSumAmountYear9 = ((SumAmountYear7) ? ("年度") : ("月度"));
            }
        }

            // For example, a yearly sum amount with type 0 builds 年度支出账单, and a non-yearly one
            // with type 1 builds 月度收入账单. Any type other than 0 selects 收入.
            if ((dirtyFlags & 0x1cL) != 0) {

                // read (type) == (0)
                typeInt0 = (type) == (0);

                // read (((SumAmount.year) ? ("年度") : ("月度")) + (((type) == (0)) ? ("支出") : ("收入"))) + ("账单")
                titleText = typeSumAmountYear9 + ((typeInt0) ? ("支出") : ("收入")) + "账单";
            }
        // Only the subtitle depends on data, so a change to data alone (0x2) refreshes this view
        // and leaves the title as it was.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, SumAmountFullSubscriptStrTypeDataData_subscript);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        // The summary row updates only for a total change or a full rebind; a change to the type
        // alone leaves it unchanged.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView3.setVisibility(mboundView3AndroidViewViewGONEAndroidViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, AndroidUtilsTotalTotalJavaLangStringCount15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, AndroidUtilsTotalTotalJavaLangStringCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, AndroidUtilsTotalTotalJavaLangStringCount11);
        }
    }
}
