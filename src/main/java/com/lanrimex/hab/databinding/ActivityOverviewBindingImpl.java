/*
 * Fills the overview screen from three values: a year, a sum entry with income and outlay totals,
 * and an average outlay. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and calls requestRebind. executeBindings later takes and clears the bits, computes
 * only the texts and colors whose inputs changed, and writes them to four number views and the
 * date switcher. invalidateAll sets a bit that every section of executeBindings tests, and the
 * constructor calls it to fill the views the first time.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

public class ActivityOverviewBindingImpl extends ActivityOverviewBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 11 of the bindings array; slots 0 to 5 come from the
        // layout's binding tags, for 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 6);
        sViewsWithIds.put(R.id.backspace, 7);
        sViewsWithIds.put(R.id.date_left, 8);
        sViewsWithIds.put(R.id.date_right, 9);
        sViewsWithIds.put(R.id.year_bill, 10);
        sViewsWithIds.put(R.id.rv, 11);
    }
    /**
     * The number views in slots 2 to 5 show outlay, income, balance and average outlay, in that
     * order.
     */
    @NonNull
    private final NumberTextView mboundView2;
    @NonNull
    private final NumberTextView mboundView3;
    @NonNull
    private final NumberTextView mboundView4;
    @NonNull
    private final NumberTextView mboundView5;

    public ActivityOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the views indexed by slot, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            );
        // mapBindings found these views by their binding tags; the tags are cleared once the views
        // are captured.
        this.coordinatorLayout.setTag(null);
        this.mboundView2 = (NumberTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NumberTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NumberTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.switchDate.setTag(null);
        // Stores this binding on root so a later bind on the same view can find it.
        setRootTag(root);
        // No setter has run yet, so the first pass must fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x8 falls inside every mask
                // executeBindings tests: 0x9, 0xa and 0xc.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 82, 18 and 3 are the ones the setters pass to notifyPropertyChanged for year, data
        // and avgOutlay; any other id returns false so the caller learns this layout has no such
        // variable.
        if (82 == variableId) {
            setYear((Integer) variable);
        }
        else if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.SumAmountWithTypeEntry) variable);
        }
        else if (3 == variableId) {
            setAvgOutlay((java.math.BigDecimal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvgOutlay(@Nullable BigDecimal AvgOutlay) {
        this.mAvgOutlay = AvgOutlay;
        synchronized(this) {
            // Bit 0x4 reruns only the average-outlay text; that view's color follows data instead.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property 3; the views change only when the scheduled rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable SumAmountWithTypeEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 reruns the totals, the balance and all four text colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setYear(@Nullable Integer Year) {
        this.mYear = Year;
        synchronized(this) {
            // Bit 0x1 reruns only the year text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass sets fresh
        // bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer year = mYear;
        com.lanrimex.hab.database.entry.SumAmountWithTypeEntry data = mData;
        java.math.BigDecimal avgOutlay = mAvgOutlay;
        java.lang.String yearText = null;
        boolean dataIsEmpty = false;
        java.math.BigDecimal dataOutlaySumAmount = null;
        java.math.BigDecimal dataIncomeSumAmount = null;
        java.math.BigDecimal balance = null;
        java.lang.String outlayText = null;
        java.lang.String incomeText = null;
        java.lang.String balanceText = null;
        java.lang.String avgOutlayText = null;
        int outlayColor = 0;
        int incomeColor = 0;
        int balanceColor = 0;
        int avgOutlayColor = 0;

        // Example: after only setYear the flags are 0x1; 0x1 & 0x9 is nonzero so the year text
        // runs, while 0x1 & 0xa and 0x1 & 0xc are zero and those sections are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null year gives the text "null" followed by the suffix, because Java string
                // concatenation turns null into "null".
                yearText = (year) + ("\u5e74");
        }
        // Runs for a data change or a full invalidation and computes texts for outlay, income and
        // balance; balance is income minus outlay, so income 500 and outlay 320 give 180, and it
        // is null when income is null.
        if ((dirtyFlags & 0xaL) != 0) {



                // With null data both totals stay null and dataIsEmpty stays false, so the four
                // figures take the colorBlack branch.
                if (data != null) {
                    // read data.outlaySumAmount
                    dataOutlaySumAmount = data.outlaySumAmount;
                    // read data.isEmpty()
                    dataIsEmpty = data.isEmpty();
                    // read data.incomeSumAmount
                    dataIncomeSumAmount = data.incomeSumAmount;
                }
                if(dataIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }

                // empty data is shown in @color/main_card_title, otherwise in @color/colorBlack
                avgOutlayColor = ((dataIsEmpty) ? (getColorFromResource(mboundView5, R.color.main_card_title)) : (getColorFromResource(mboundView5, R.color.colorBlack)));
                incomeColor = ((dataIsEmpty) ? (getColorFromResource(mboundView3, R.color.main_card_title)) : (getColorFromResource(mboundView3, R.color.colorBlack)));
                balanceColor = ((dataIsEmpty) ? (getColorFromResource(mboundView4, R.color.main_card_title)) : (getColorFromResource(mboundView4, R.color.colorBlack)));
                outlayColor = ((dataIsEmpty) ? (getColorFromResource(mboundView2, R.color.main_card_title)) : (getColorFromResource(mboundView2, R.color.colorBlack)));


                // read Utils.FormatBigDecimal(data.outlaySumAmount)
                outlayText = Utils.FormatBigDecimal(dataOutlaySumAmount);
                // read Utils.FormatBigDecimal(data.incomeSumAmount)
                incomeText = Utils.FormatBigDecimal(dataIncomeSumAmount);


                // read data.incomeSumAmount != null ? data.incomeSumAmount.subtract(data.outlaySumAmount) : null
                balance = ((dataIncomeSumAmount != null) ? (dataIncomeSumAmount.subtract(dataOutlaySumAmount)) : (null));


                // read Utils.FormatBigDecimal(balance)
                balanceText = Utils.FormatBigDecimal(balance);
        }
        // Runs for an avgOutlay change or a full invalidation, since only the average text depends
        // on avgOutlay.
        if ((dirtyFlags & 0xcL) != 0) {



                // read Utils.FormatBigDecimal(avgOutlay)
                avgOutlayText = Utils.FormatBigDecimal(avgOutlay);
        }
        // Uses the same mask as the compute step so views are written only with values computed in
        // this pass; otherwise the locals would still hold null and 0.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setTextColor(outlayColor);
            TextViewBindingAdapter.setText(this.mboundView2, outlayText);
            this.mboundView3.setTextColor(incomeColor);
            TextViewBindingAdapter.setText(this.mboundView3, incomeText);
            this.mboundView4.setTextColor(balanceColor);
            TextViewBindingAdapter.setText(this.mboundView4, balanceText);
            // The average view gets its color here with data but its text in the 0xc section
            // below, so data and average outlay can change independently.
            this.mboundView5.setTextColor(avgOutlayColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, avgOutlayText);
        }
        // The date switcher is written only when a year change or full invalidation is pending.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.switchDate, yearText);
        }
    }
    // dirty flags: 0x1L year, 0x2L data, 0x4L avgOutlay, 0x8L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
