/*
 * Fills one search result row from a RecordWithClassificationEntry: classification icon and name,
 * reimbursement and refund markers, optional detail, handling fee, signed net amount and a
 * timeline date. setData stores the record and sets dirty bit 0x1, and invalidateAll sets 0x2;
 * both request a rebind. executeBindings then copies and clears those bits under the object lock,
 * reads the record once and derives every displayed value. While it runs, extra bits are ORed only
 * into its local copy to route later branches by record type, refund and fee state, so they never
 * outlive one pass.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

public class ItemSearchContentBindingImpl extends ItemSearchContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only record_con needs an id lookup, and it lands in slot 10 of the eleven-slot array
        // that mapBindings fills. Slots 0 to 9 are the tagged views the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.record_con, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row views in slot order: 1 is the icon tinted by type, 2 the classification name, 3 and 4
     * the markers for reimbursement 1 and 2, 5 the refund marker, 6 the detail, 7 the handling
     * fee, 8 the signed amount and 9 the billing time.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView7;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated root and returns eleven view slots, which the private
     * constructor unpacks.
     */
    public ItemSearchContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes zero observed local fields and slot 10 (record_con) to the base class, then clears
     * the binding tags on each captured view. invalidateAll runs last, replacing the all-ones
     * initial dirty value with 0x2, so the first pass binds everything even before setData is
     * called.
     */
    private ItemSearchContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lanrimex.hab.view.NumberTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.lanrimex.hab.view.NumberTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.RecordWithClassificationEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.RecordWithClassificationEntry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.RecordWithClassificationEntry mData = this.mData;
        int dataClassificationIcon = 0;
        java.util.Date dataBillingAt = null;
        java.math.BigDecimal dataRefundAmount = null;
        java.lang.String dataDetail = null;
        java.lang.String dataClassificationName = null;
        java.math.BigDecimal dataAmount = null;
        java.math.BigDecimal dataHandlingFee = null;
        int dataReimbursement = 0;
        int dataType = 0;
        java.lang.String dataBillingAtTimeline = null;
        boolean dataRefundAmountNotNull = false;
        boolean dataDetailEmpty = false;
        int utilsCompareToZeroHandlingFee = 0;
        java.lang.String utilsFormatBigDecimalHandlingFee = null;
        boolean dataHandlingFeeNotNull = false;
        boolean dataReimbursementInt1 = false;
        boolean dataReimbursementInt2 = false;
        boolean dataTypeInt0 = false;
        java.math.BigDecimal amountSubtractDataRefundAmount = null;
        int dataDetailEmptyViewGONEViewVISIBLE = 0;
        boolean utilsCompareToZeroHandlingFeeInt0 = false;
        int dataReimbursementInt1ViewVISIBLEViewGONE = 0;
        int dataReimbursementInt2ViewVISIBLEViewGONE = 0;
        java.lang.String utilsFormatBigDecimalAmountSubtractDataRefundAmount = null;
        int handlingFeeColor = 0;

        // Either dirty bit means the record changed or everything was invalidated, so all base
        // values are recomputed. Without a record they keep the defaults declared above.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mData != null) {
                    // read data.classificationIcon()
                    dataClassificationIcon = mData.classificationIcon();
                    // read data.billingAt
                    dataBillingAt = mData.billingAt;
                    // read data.refundAmount
                    dataRefundAmount = mData.refundAmount;
                    // read data.detail()
                    dataDetail = mData.detail();
                    // read data.classificationName()
                    dataClassificationName = mData.classificationName();
                    // read data.amount
                    dataAmount = mData.amount;
                    // read data.handlingFee
                    dataHandlingFee = mData.handlingFee;
                    // read data.reimbursement
                    dataReimbursement = mData.reimbursement;
                    // read data.type
                    dataType = mData.type;
                }
            // read DateUtils.getTimelineTime(data.billingAt)
            dataBillingAtTimeline = com.lanrimex.hab.utils.DateUtils.getTimelineTime(dataBillingAt);
            // read data.refundAmount != null
            dataRefundAmountNotNull = dataRefundAmount != null;
            // read TextUtils.isEmpty(data.detail())
            dataDetailEmpty = android.text.TextUtils.isEmpty(dataDetail);
            // read Utils.compareToZero(data.handlingFee)
            utilsCompareToZeroHandlingFee = com.lanrimex.hab.utils.Utils.compareToZero(dataHandlingFee);
            // read Utils.FormatBigDecimal(data.handlingFee)
            utilsFormatBigDecimalHandlingFee = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataHandlingFee);
            // read data.handlingFee != null
            dataHandlingFeeNotNull = dataHandlingFee != null;
            // read data.reimbursement == 1
            dataReimbursementInt1 = dataReimbursement == 1;
            // read data.reimbursement == 2
            dataReimbursementInt2 = dataReimbursement == 2;
            // read data.type == 0
            dataTypeInt0 = dataType == 0;
            // The branch bits set from here note outcomes for later blocks. 0x20000 means the
            // refund is non-null, 0x80000000 that the fee is non-null, 0x40000 and 0x1000000 that
            // type is not 0, and 0x80000 and 0x2000000 that type is 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRefundAmountNotNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= dataDetailEmpty ? 0x8000000L : 0x4000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataHandlingFeeNotNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= dataReimbursementInt1 ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= dataReimbursementInt2 ? 0x2000L : 0x1000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeInt0) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            // read data.amount.subtract(data.refundAmount)
            amountSubtractDataRefundAmount = dataAmount != null ? (dataRefundAmount != null ? dataAmount.subtract(dataRefundAmount) : dataAmount) : null;
            // read TextUtils.isEmpty(data.detail()) ? View.GONE : View.VISIBLE
            dataDetailEmptyViewGONEViewVISIBLE = dataDetailEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read Utils.compareToZero(data.handlingFee) > 0
            utilsCompareToZeroHandlingFeeInt0 = utilsCompareToZeroHandlingFee > 0;
            // read data.reimbursement == 1 ? View.VISIBLE : View.GONE
            dataReimbursementInt1ViewVISIBLEViewGONE = dataReimbursementInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read data.reimbursement == 2 ? View.VISIBLE : View.GONE
            dataReimbursementInt2ViewVISIBLEViewGONE = dataReimbursementInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read Utils.FormatBigDecimal(data.amount.subtract(data.refundAmount))
            utilsFormatBigDecimalAmountSubtractDataRefundAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(amountSubtractDataRefundAmount);
            // Fee colour is typeOutlay when Utils.compareToZero(handlingFee) returns a positive
            // result, and typeIncome for any other result.
            if((dirtyFlags & 0x3L) != 0) {
                if(utilsCompareToZeroHandlingFeeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read handlingFee > 0 ? @color/typeOutlay : @color/typeIncome
            handlingFeeColor = utilsCompareToZeroHandlingFeeInt0 ? getColorFromResource(mboundView7, R.color.typeOutlay) : getColorFromResource(mboundView7, R.color.typeIncome);
        }
        boolean dataTypeInt1 = false;
        int iconTintColor = 0;
        // 0x40000L and 0x1000000L are set when data.type != 0
        if ((dirtyFlags & 0x1040000L) != 0) {

                // Only records whose type is not 0 reach here. Type 1 sets 0x8000; any other type
                // sets 0x4000, which sends the record on to the type 2 check below.
                if (mData != null) {
                    // read data.type
                    dataType = mData.type;
                }
            // read data.type == 1
            dataTypeInt1 = dataType == 1;
            if((dirtyFlags & 0x1000000L) != 0) {
                if(dataTypeInt1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(dataTypeInt1) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // Icon tint for non-zero types: type 1 uses typeIncome and every other non-zero type
            // uses typeTransfer. Type 0 gets typeOutlay further down.
            if((dirtyFlags & 0x40000L) != 0) {
                // read data.type == 1 ? @color/typeIncome : @color/typeTransfer
                iconTintColor = dataTypeInt1 ? getColorFromResource(mboundView1, R.color.typeIncome) : getColorFromResource(mboundView1, R.color.typeTransfer);
            }
        }
        boolean utilsCompareToZeroDataRefundAmountInt0 = false;
        // Bit 0x20000 is set only for a non-null refundAmount, so compareToZero is called here
        // only with a real value.
        if ((dirtyFlags & 0x20000L) != 0) {

            // read Utils.compareToZero(data.refundAmount) > 0
            utilsCompareToZeroDataRefundAmountInt0 = com.lanrimex.hab.utils.Utils.compareToZero(dataRefundAmount) > 0;
        }
        boolean utilsCompareToZeroHandlingFeeNotZero = false;
        // Bit 0x80000000 is set only for a non-null handlingFee; a fee whose compareToZero result
        // is zero still leaves the fee view hidden.
        if ((dirtyFlags & 0x80000000L) != 0) {

            // read Utils.compareToZero(data.handlingFee) != 0
            utilsCompareToZeroHandlingFeeNotZero = utilsCompareToZeroHandlingFee != 0;
        }
        int refundVisibility = 0;
        int handlingFeeVisibility = 0;
        // The refund view shows only for a non-null refund with a positive compareToZero result.
        // The fee view shows only for a non-null fee with a non-zero result, so a refund whose
        // result is zero stays hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            // read data.refundAmount != null && Utils.compareToZero(data.refundAmount) > 0
            boolean hasRefund = dataRefundAmountNotNull ? utilsCompareToZeroDataRefundAmountInt0 : false;
            if (dataTypeInt0) {
                // read @color/typeOutlay
                iconTintColor = getColorFromResource(mboundView1, R.color.typeOutlay);
            }
            // read data.handlingFee != null && Utils.compareToZero(data.handlingFee) != 0
            boolean hasHandlingFee = dataHandlingFeeNotNull ? utilsCompareToZeroHandlingFeeNotZero : false;
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= hasRefund ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= hasHandlingFee ? 0x800000L : 0x400000L;
            }
            refundVisibility = hasRefund ? android.view.View.VISIBLE : android.view.View.GONE;
            handlingFeeVisibility = hasHandlingFee ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // With no dirty bit no tint is computed, and the setter block at the end is skipped as
            // well.
            iconTintColor = 0;
        }
        boolean dataTypeInt2 = false;
        // 0x4000L is set when data.type is neither 0 nor 1
        if ((dirtyFlags & 0x4000L) != 0) {

            // read data.type == 2
            dataTypeInt2 = dataType == 2;
            // Type 2 (0x80) goes on to the classification-name test. Other remaining types (0x40)
            // end with no balance-change flag.
            if(dataTypeInt2) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        boolean balanceChange = false;
        if ((dirtyFlags & 0x80L) != 0) {

                // The name is reread here, and TextUtils.equals compares it null-safely with the
                // fixed literal. Only a type 2 record whose name matches counts as a balance
                // change.
                if (mData != null) {
                    // read data.classificationName()
                    dataClassificationName = mData.classificationName();
                }
            // read data.classificationName() == "余额变更"
            balanceChange = android.text.TextUtils.equals(dataClassificationName, "余额变更");
        }
        // Clears balanceChange for records that are not type 2 and records the outcome as 0x200000
        // (balance change) or 0x100000.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (!dataTypeInt2) {
                balanceChange = false;
            }
            if(balanceChange) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        else {
            balanceChange = false;
        }
        java.lang.String amountSign = null;
        // 0x200000L is set for balance change records
        if ((dirtyFlags & 0x200000L) != 0) {

            // read data.fromAccountId > 0
            boolean dataFromAccountIdInt0 = (mData != null ? mData.fromAccountId : 0L) > 0L;
            // Balance-change sign: a fromAccountId above 0 gives "-". Otherwise, including a null
            // record read as 0, the sign is "+".
            dirtyFlags |= dataFromAccountIdInt0 ? 0x800L : 0x400L;
            // read data.fromAccountId > 0 ? "-" : "+"
            amountSign = dataFromAccountIdInt0 ? "-" : "+";
        }
        // Records outside types 0 and 1 that are not balance changes get an empty sign. Types 0
        // and 1 get null here and are handled next.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (!balanceChange) {
                amountSign = "";
            }
        }
        else {
            amountSign = null;
        }
        // Type 1 always gets "+". Type 0 is left with null, which the prefix rule below replaces
        // with "-".
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (dataTypeInt1) {
                amountSign = "+";
            }
        }
        else {
            amountSign = null;
        }
        java.lang.String amountText = null;
        // Prefix: type 0 gives "-", type 1 gives "+", a type 2 balance change gives "-" or "+" by
        // fromAccountId, and any other type gives nothing. The number is amount minus refund,
        // amount alone when refund is null, or null when amount is null. For example, type 1 with
        // amount 100 and refund 30 yields "+" followed by FormatBigDecimal of 70.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (data.type == 0 ? "-" : sign) + Utils.FormatBigDecimal(data.amount.subtract(data.refundAmount))
            amountText = (dataTypeInt0 ? "-" : amountSign) + utilsFormatBigDecimalAmountSubtractDataRefundAmount;
        }

        // Views are updated only when a dirty bit was set. setImageTintList exists from API 21, so
        // older devices keep the untinted icon.
        if ((dirtyFlags & 0x3L) != 0) {

            if(getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTintColor));
            }
            // The icon is the int from classificationIcon(), handed to the app's
            // DataBinding.setImageDrawable helper.
            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, dataClassificationIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataClassificationName);
            this.mboundView3.setVisibility(dataReimbursementInt1ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(dataReimbursementInt2ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(refundVisibility);
            this.mboundView6.setVisibility(dataDetailEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataDetail);
            this.mboundView7.setVisibility(handlingFeeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, utilsFormatBigDecimalHandlingFee);
            this.mboundView7.setTextColor(handlingFeeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataBillingAtTimeline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
