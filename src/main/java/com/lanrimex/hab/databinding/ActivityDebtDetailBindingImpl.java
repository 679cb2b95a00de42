/*
 * Binds an AccountEntry and a cumulative BigDecimal to the views of the debt detail layout,
 * turning them into a title, name, remark, dates, amounts and fixed labels. Setters store a value,
 * OR a bit into mDirtyFlags under the object's lock, and request a rebind. executeBindings then
 * copies and clears those bits and rebuilds only the texts whose inputs changed. Bit 0x1 marks
 * data, 0x4 marks cumulative and 0x8 marks a full refresh, so the masks 0x9, 0xc and 0xd select
 * work for data, for cumulative, or for either. Higher bits are set only on the local copy inside
 * executeBindings, to choose which labels get built.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

public class ActivityDebtDetailBindingImpl extends ActivityDebtDetailBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 14 through 21 of the bindings array. These views get typed fields
        // in the superclass but no expressions, and executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 14);
        sViewsWithIds.put(R.id.backspace, 15);
        sViewsWithIds.put(R.id.more, 16);
        sViewsWithIds.put(R.id.rv_list, 17);
        sViewsWithIds.put(R.id.options, 18);
        sViewsWithIds.put(R.id.return_btn, 19);
        sViewsWithIds.put(R.id.append_btn, 20);
        sViewsWithIds.put(R.id.clear_btn, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slot 5 is the only one of these views typed as NumberTextView; executeBindings puts
     * amountText in it.
     */
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks root and fills a 22-slot array, placing each view by its binding tag or by
     * the sViewsWithIds table; the private constructor then unpacks that array.
     */
    public ActivityDebtDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDebtDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no variable is observed for field changes, and hands the
        // superclass the id-bearing views from their slots in its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageButton) bindings[15]
            , (com.lanrimex.hab.view.NumberTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.lanrimex.hab.view.NumberTextView) bindings[7]
            , (android.widget.ImageButton) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Binding tags only served to locate views during mapBindings, so each bound view gets a
        // null tag back.
        this.balance.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.incomeSumAmount.setTag(null);
        // Views without a superclass field are cast from their own slot; the slot number matches
        // the suffix in each field name.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanrimex.hab.view.NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links root back to this binding, so a later lookup on the same root can find it.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show the layout's
        // own defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone passes every mask tested in
                // executeBindings (0x9, 0xc and 0xd), so this one bit forces every text to be
                // rebuilt.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll ran since executeBindings last
            // cleared the flags; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so the caller learns the variable does not belong to
        // this layout. A wrong object type for a known id fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        // variable ids: 18 = data, 67 = total, 15 = cumulative
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.AccountEntry) variable);
        }
        else if (67 == variableId) {
            setTotal((com.lanrimex.hab.database.entry.RecordTotalEntry) variable);
        }
        else if (15 == variableId) {
            setCumulative((java.math.BigDecimal) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.AccountEntry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 18 are told first. requestRebind only schedules the work, so several
        // setter calls close together share one executeBindings pass.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable com.lanrimex.hab.database.entry.RecordTotalEntry Total) {
        this.mTotal = Total;
    }
    @Override
    public void setCumulative(@Nullable java.math.BigDecimal Cumulative) {
        this.mCumulative = Cumulative;
        synchronized(this) {
            // Bit 0x4 alone passes only the 0xc and 0xd tests, so a new cumulative rewrites
            // balance and incomeSumAmount but none of the data-only texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that runs while the views update set
        // fresh bits that survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a concurrent setter cannot swap a value
        // midway through the pass.
        com.lanrimex.hab.database.entry.AccountEntry data = mData;
        java.math.BigDecimal cumulative = mCumulative;
        int dataType = 0;
        boolean dataReturnAtGreaterThan0 = false;
        java.lang.String borrowDateText = null;
        int settleColor = 0;
        java.lang.String settleText = null;
        java.math.BigDecimal dataAmount = null;
        java.lang.String cumulativeText = null;
        long dataReturnAt = 0;
        java.lang.String balanceText = null;
        java.lang.String amountText = null;
        java.lang.String dataRemark = null;
        int remarkVisibility = 0;
        java.lang.String dataName = null;

        // Entered on a data, cumulative or full refresh. A null entry leaves the defaults: 0 for
        // type and returnAt, and null for name, remark and amount.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                long dataBorrowAt = 0;
                java.lang.Boolean dataIsHide = null;
                if (data != null) {
                    dataReturnAt = data.returnAt;
                    dataRemark = data.remark;
                    dataBorrowAt = data.borrowAt;
                    dataIsHide = data.isHide;
                    dataName = data.name;
                    dataType = data.type;
                }
                // A returnAt of 0 or below counts as no return date: bit 0x200 stays unset and
                // returnDateText is never built.
                dataReturnAtGreaterThan0 = dataReturnAt > 0;
                // Only a remark equal to "" hides the remark view; a null remark counts as present
                // and stays visible.
                boolean hasRemark = !"".equals(dataRemark);
                java.lang.String borrowDay = DateUtils.getDayTimeByTS(dataBorrowAt);
                // safeUnbox turns a null isHide into false, so a missing flag gets the non-hidden
                // label and color.
                boolean isHide = ViewDataBinding.safeUnbox(dataIsHide);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (dataReturnAtGreaterThan0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (hasRemark) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (isHide) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                remarkVisibility = hasRemark ? View.VISIBLE : View.GONE;
                borrowDateText = "\u501f\u6b3e\u65e5\u671f\uff1a" + borrowDay;
                // The color resource is resolved through mboundView13's context: main_card_title
                // when isHide is true, typeOutlay otherwise.
                settleColor = ViewDataBinding.getColorFromResource(mboundView13, isHide ? R.color.main_card_title : R.color.typeOutlay);
                settleText = isHide ? "\u5df2\u7ed3\u7b97" : "\u7ed3\u7b97";
            }
            // The amount is read even on a cumulative-only change, because balanceText needs it.
            if (data != null) {
                dataAmount = data.amount;
            }
            java.math.BigDecimal cumulativeAbs = (cumulative != null) ? cumulative.abs() : null;
            java.math.BigDecimal dataAmountAbs = (dataAmount != null) ? dataAmount.abs() : null;
            // Balance is the difference of the absolute values: cumulative -500 and amount 200
            // give 500 - 200 = 300 before formatting. A null cumulative passes null to
            // FormatBigDecimal.
            balanceText = Utils.FormatBigDecimal((cumulativeAbs != null) ? cumulativeAbs.subtract(dataAmountAbs) : null);
            // Amount text follows data changes only, while the next block follows cumulative
            // changes only.
            if ((dirtyFlags & 0x9L) != 0) {
                amountText = Utils.FormatBigDecimal(dataAmountAbs);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                cumulativeText = Utils.FormatBigDecimal(cumulativeAbs);
            }
        }

        boolean dataTypeBorrow = false;
        java.lang.String appendText = null;
        java.lang.String titleText = null;
        java.lang.String actionText = null;
        java.lang.String totalLabelText = null;
        java.lang.String settledLabelText = null;
        // Every type-dependent label is rebuilt on a data change; any type other than
        // AccountEntry.TYPE_BORROW takes the second literal of each pair.
        if ((dirtyFlags & 0x9L) != 0) {
            dataTypeBorrow = dataType == AccountEntry.TYPE_BORROW;
            if ((dirtyFlags & 0x9L) != 0) {
                // Bit 0x2000000 or 0x1000000 selects which of the two remain labels below is
                // built, so only one is computed per pass.
                if (dataTypeBorrow) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            actionText = dataTypeBorrow ? "\u5f52\u8fd8" : "\u6536\u503a";
            settledLabelText = dataTypeBorrow ? "\u5df2\u8fd8\u91d1\u989d" : "\u5df2\u6536\u91d1\u989d";
            titleText = dataTypeBorrow ? "\u501f\u5165\u8be6\u60c5" : "\u501f\u51fa\u8be6\u60c5";
            // typeName is the suffix of two labels, so both change together with the type.
            java.lang.String typeName = dataTypeBorrow ? "\u501f\u5165" : "\u501f\u51fa";
            totalLabelText = "\u7d2f\u8ba1" + typeName;
            appendText = "\u8ffd\u52a0" + typeName;
        }

        java.lang.String returnDateText = null;
        // Built only when bit 0x200 was set, which means returnAt is positive.
        if ((dirtyFlags & 0x200L) != 0) {
                returnDateText = "  |  \u5f52\u8fd8\u65e5\u671f\uff1a" + DateUtils.getDayTimeByTS(dataReturnAt);
        }

        java.lang.String borrowRemainText = null;
        java.lang.String lendRemainText = null;
        if ((dirtyFlags & 0x3000000L) != 0) {
            // Entered only after the data block chose a type; both branches below share this one
            // sign result.
            int amountSign = Utils.compareToZero(dataAmount);
            if ((dirtyFlags & 0x2000000L) != 0) {
                // For a borrow entry a sign of 0 or below picks the first literal and a positive
                // sign picks the second. For example, amount -50 or 0 gives the first and 20 gives
                // the second.
                boolean notExceeded = amountSign <= 0;
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (notExceeded) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                borrowRemainText = notExceeded ? "\u5269\u4f59\u5e94\u8fd8" : "\u8d85\u51fa\u5e94\u8fd8";
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                // The lend branch flips the test: a sign of 0 or above picks the first literal, so
                // a zero amount gets the first literal for both types.
                boolean notExceeded = amountSign >= 0;
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (notExceeded) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                lendRemainText = notExceeded ? "\u5269\u4f59\u5e94\u6536" : "\u8d85\u51fa\u5e94\u6536";
            }
        }

        java.lang.String dateText = null;
        java.lang.String remainText = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // remainText takes whichever label was built for the type. When returnAt is not
            // positive the date text appends "", so the still-null returnDateText never reaches
            // the string.
            remainText = dataTypeBorrow ? borrowRemainText : lendRemainText;
            dateText = borrowDateText + (dataReturnAtGreaterThan0 ? returnDateText : "");
        }

        // Each view write sits under the same mask as the values it uses, so a view is touched
        // only when one of its inputs may have changed.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, balanceText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeSumAmount, cumulativeText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dateText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, actionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, appendText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, settleText);
                // The color is applied together with settleText, so the label and its color always
                // follow the same isHide value.
                this.mboundView13.setTextColor(settleColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
                // Visibility is set before the text; a remark equal to "" leaves the view GONE.
                this.mboundView3.setVisibility(remarkVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataRemark);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, remainText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, amountText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, totalLabelText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, settledLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
