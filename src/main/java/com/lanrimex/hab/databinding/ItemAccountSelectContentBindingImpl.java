/*
 * Renders one AccountEntry as a selectable list row. The row shows an icon, a background colour
 * that follows selection, the name, the short card number, the remark and the formatted amount.
 * For accounts with credits it also shows the credits, credits plus amount, and two weighted bars.
 * One data bit plus a full-rebind bit drive every change, so any setData call recomputes all
 * values and rewrites every bound view in executeBindings. Fields are first read from the entry
 * into locals, then visibility, colour and number values are derived from them, and only after
 * that are the views written.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ItemAccountSelectContentBindingImpl extends ItemAccountSelectContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content layout is found by id; it lands in slot 15, one past the highest tagged
        // view.
        sViewsWithIds.put(R.id.content, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView10;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView13;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemAccountSelectContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 14 hold the tagged views and 15 holds content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemAccountSelectContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass fields come from fixed slots: content from 15, icon from 1, progressBarA from
        // 11 and progressBarB from 12. The remaining tagged views are kept in the private fields
        // below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The icon and the two bars were tagged as well, so their binding tags are cleared like
        // those of the private views.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.lanrimex.hab.view.NumberTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (com.lanrimex.hab.view.NumberTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.lanrimex.hab.view.NumberTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.lanrimex.hab.view.NumberTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBarA.setTag(null);
        this.progressBarB.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 1 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone already matches the 0x3 mask used throughout executeBindings.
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
        // Only id 18 is recognised here. The value is cast to AccountEntry, so a value of another
        // type throws.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.AccountEntry) variable);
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
            // Snapshot and clear under the lock; a setData that arrives mid-pass sets bit 0 again
            // and schedules a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataShortCardNumber = null;
        java.math.BigDecimal dataCredits = null;
        boolean dataSelected = false;
        java.lang.String dataCardNumber = null;
        java.math.BigDecimal dataAmount = null;
        com.lanrimex.hab.database.entry.AccountEntry data = mData;
        java.lang.String dataCreditsFmt = null;
        int dataSelectedColor = 0;
        java.lang.String dataRemark = null;
        int dataCardNumberIsEmptyViewGONEViewVISIBLE = 0;
        boolean dataCardNumberIsEmpty = false;
        java.math.BigDecimal dataCreditsAddDataAmount = null;
        int dataHasCreditsViewVISIBLEViewGONE = 0;
        float dataCreditsAddDataAmountFloat = 0f;
        java.lang.String dataName = null;
        java.lang.String dataIcon = null;
        boolean dataHasCredits = false;
        float dataCreditsSubtractFloat = 0f;
        boolean dataRemarkIsEmpty = false;
        int dataRemarkIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataAmountFmt = null;
        int utilsGetResIdDataIcon = 0;
        int dataHasCreditsViewGONEViewVISIBLE = 0;
        java.math.BigDecimal dataCreditsSubtract = null;
        java.lang.String dataCreditsAddDataAmountFmt = null;

        // Mask 0x3 is the data bit or the full-rebind bit. With null data every read falls back to
        // false or null. The row then gets a white background and hides the credits views, while
        // the name, card-number and remark views stay visible with null text.
        if ((dirtyFlags & 0x3L) != 0) {





                // read data.selected
                dataSelected = data != null ? data.selected : false;
                // read data.shortCardNumber
                dataShortCardNumber = data != null ? data.getShortCardNumber() : null;
                // read data.cardNumber
                dataCardNumber = data != null ? data.cardNumber : null;
                // read data.remark
                dataRemark = data != null ? data.remark : null;
                // read data.credits
                dataCredits = data != null ? data.credits : null;
                // read data.hasCredits()
                dataHasCredits = data != null ? data.hasCredits() : false;
                // read data.name
                dataName = data != null ? data.name : null;
                // read data.icon
                dataIcon = data != null ? data.icon : null;
                // read data.amount
                dataAmount = data != null ? data.amount : null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSelected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataHasCredits) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read data.selected ? @color/item_selected : @color/colorWhite
            if (dataSelected) {
                // Selected rows take the item_selected colour and all others take colorWhite. The
                // colour is resolved through the root row view, which later receives it as its
                // background.
                dataSelectedColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.item_selected);
            }
            else {
                dataSelectedColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.colorWhite);
            }
                // read com.lanrimex.hab.utils.Utils.FormatBigDecimal(data.credits)
                dataCreditsFmt = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataCredits);
                // read data.hasCredits() ? View.VISIBLE : View.GONE
                dataHasCreditsViewVISIBLEViewGONE = ((dataHasCredits) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read com.lanrimex.hab.utils.Utils.getResId(data.icon)
                utilsGetResIdDataIcon = com.lanrimex.hab.utils.Utils.getResId(dataIcon);
                // read com.lanrimex.hab.utils.Utils.FormatBigDecimal(data.amount)
                dataAmountFmt = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataAmount);
            if((dirtyFlags & 0x3L) != 0) {
                if(!dataHasCredits) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Only a non-null card number can count as empty. A null number leaves the flag
                // false, so the card-number views stay visible.
                if(dataCardNumber != null) {
                        // read data.cardNumber.equals("")
                        dataCardNumberIsEmpty = dataCardNumber.equals("");
                }
                // The same rule applies to the remark: null keeps the remark view visible, and
                // only an empty string hides it.
                if(dataRemark != null) {
                        // read data.remark.equals("")
                        dataRemarkIsEmpty = dataRemark.equals("");
                }
                // The sum is computed only when credits is non-null; otherwise it stays null, its
                // float weight stays 0 and the formatter receives null. For example, credits 500
                // and amount 200 give 700, which mboundView13 shows formatted and progressBarA
                // uses as its weight.
                if(dataCredits != null) {
                        // read data.credits.add(data.amount)
                        dataCreditsAddDataAmount = dataCredits.add(dataAmount);
                }
                // read data.hasCredits() ? View.GONE : View.VISIBLE
                dataHasCreditsViewGONEViewVISIBLE = ((dataHasCredits) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read com.lanrimex.hab.utils.Utils.FormatBigDecimal(data.credits.add(data.amount))
                dataCreditsAddDataAmountFmt = com.lanrimex.hab.utils.Utils.FormatBigDecimal(dataCreditsAddDataAmount);
            if((dirtyFlags & 0x3L) != 0) {
                if(!dataCardNumberIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(!dataRemarkIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if(dataCreditsAddDataAmount != null) {
                        // read data.credits.add(data.amount).floatValue()
                        dataCreditsAddDataAmountFloat = dataCreditsAddDataAmount.floatValue();
                }
                // Subtracts the sum from credits. When credits is null this value stays null and
                // its weight stays 0.
                if(dataCredits != null) {
                        // read data.credits.subtract(data.credits.add(data.amount))
                        dataCreditsSubtract = dataCredits.subtract(dataCreditsAddDataAmount);
                }
                // read data.cardNumber.equals("") ? View.GONE : View.VISIBLE
                dataCardNumberIsEmptyViewGONEViewVISIBLE = ((dataCardNumberIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.remark.equals("") ? View.GONE : View.VISIBLE
                dataRemarkIsEmptyViewGONEViewVISIBLE = ((dataRemarkIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The float is used only as a layout weight, so the precision lost by floatValue
                // does not reach any displayed text.
                if(dataCreditsSubtract != null) {
                        // read data.credits.subtract(data.credits.add(data.amount)).floatValue()
                        dataCreditsSubtractFloat = dataCreditsSubtract.floatValue();
                }
        }
        // All views are rewritten together whenever bit 0 or bit 1 was set; there is no finer
        // split because this layout has only one variable.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.icon, utilsGetResIdDataIcon);
            // Converters wraps the resolved colour int in a ColorDrawable before it is set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dataSelectedColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataAmountFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dataCreditsAddDataAmountFmt);
            // mboundView14 and mboundView7 appear only when the entry has credits, and mboundView2
            // uses the opposite visibility, so exactly one of mboundView2 and mboundView7 is
            // visible.
            this.mboundView14.setVisibility(dataHasCreditsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dataCreditsFmt);
            this.mboundView2.setVisibility(dataHasCreditsViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
            // Visibility depends on the full card number, while the text is the short form from
            // getShortCardNumber.
            this.mboundView4.setVisibility(dataCardNumberIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataShortCardNumber);
            this.mboundView5.setVisibility(dataRemarkIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataRemark);
            // The formatted amount goes to both mboundView10 and mboundView6, and the name goes to
            // both mboundView3 and mboundView8, so each pair always shows the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataAmountFmt);
            this.mboundView7.setVisibility(dataHasCreditsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataName);
            this.mboundView9.setVisibility(dataCardNumberIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataShortCardNumber);
            // The project's DataBinding.setLayoutWeight applies the weights. They are the float of
            // credits plus amount and the float of credits minus that sum.
            com.lanrimex.hab.utils.DataBinding.setLayoutWeight(this.progressBarA, dataCreditsAddDataAmountFloat);
            com.lanrimex.hab.utils.DataBinding.setLayoutWeight(this.progressBarB, dataCreditsSubtractFloat);
        }
    }
    // bit 0: data, bit 1: full rebind; higher bits record the branch taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
