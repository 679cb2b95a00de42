/*
 * Implements the account edit dialog binding. The setters for the account entry, repayment day and
 * billing day record bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and pushes only the affected values into the views. Bit 0x1 marks data, 0x2
 * repaymentDay, 0x4 billingDay and 0x8 a full invalidation, and each group of views is tested
 * against its own bit combined with 0x8. The total-assets switch also writes back into the current
 * entry through an inverse listener, which is attached during a full binding.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.utils.Utils;

public class DialogAccountEditBindingImpl extends DialogAccountEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes array slots 13 to 20 for views found by id; mapBindings fills slots 0 to 12 from
        // the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.save_account, 13);
        sViewsWithIds.put(R.id.amount_edit, 14);
        sViewsWithIds.put(R.id.credits_edit, 15);
        sViewsWithIds.put(R.id.arrears_edit, 16);
        sViewsWithIds.put(R.id.billing_day, 17);
        sViewsWithIds.put(R.id.repayment_day, 18);
        sViewsWithIds.put(R.id.remark_layout, 19);
        sViewsWithIds.put(R.id.remark_edit, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView12;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes: it reads isChecked and stores the result
        // in the current entry's isTotalAssets, and does nothing when no entry is set. It does not
        // call setData, so no dirty bit is raised and no rebind follows the write.
        @Override
        public void onChange() {
            // Inverse of data.isTotalAssets
            boolean isDataIsTotalAssets = mboundView12.isChecked();
            AccountEntry data = mData;

            // data.isTotalAssets = callbackArg_0
            if (data != null) { data.isTotalAssets = (isDataIsTotalAssets); }
        }
    };

    public DialogAccountEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 21 slots, one for each bound view index from 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogAccountEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked. nameEdit and
        // nameLayout come from slots 3 and 2, which are not in the id map; the other named views
        // come from id slots 13 to 20.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            );
        // The mboundView fields hold views reached only by slot number, the number in each name
        // being the slot. Each tag is cleared once the view has been mapped.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        this.nameLayout.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then requests the first
        // full binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the initial all-ones value. 0x8 alone
                // makes executeBindings treat every group as dirty, because every mask it tests
                // includes 0x8.
                mDirtyFlags = 0x8L;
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
            // These ids match the ones each setter passes to notifyPropertyChanged. The int casts
            // unbox an Integer, so a null or non-Integer value for either day variable throws
            // instead of returning false.
            if (18 == variableId) {
                setData((com.lanrimex.hab.database.entry.AccountEntry) variable);
            }
            else if (52 == variableId) {
                setRepaymentDay((int) variable);
            }
            else if (4 == variableId) {
                setBillingDay((int) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setBillingDay(int Value) {
        this.mBillingDay = Value;
        synchronized(this) {
            // Bit 0x4 combined with 0x8 makes mask 0xc, which selects the billing-day views in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.AccountEntry Value) {
        this.mData = Value;
        synchronized(this) {
            // Bit 0x1 pairs with 0x8 in mask 0x9, the group of views read from the entry.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setRepaymentDay(int Value) {
        this.mRepaymentDay = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during binding sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountEntry data = mData;
        int repaymentDayValue = mRepaymentDay;
        int billingDayValue = mBillingDay;

        // values bound from data
        java.lang.String dataName = null;
        boolean dataIsTotalAssets = false;
        int nameIconResId = 0;
        java.lang.String titleText = null;
        int nonCreditVisibility = 0;
        int creditVisibility = 0;

        // Taken when setData ran or on a full invalidation; for example, flags 0x8 give 0x8 & 0x9
        // = 0x8. With a null entry the defaults stay: id 0, type 0, null name and icon, and total
        // assets false.
        if ((dirtyFlags & 0x9L) != 0) {
            long dataId = 0;
            int dataType = 0;
            java.lang.Boolean totalAssets = null;
            java.lang.String dataIcon = null;

            if (data != null) {
                // read data.id
                dataId = data.id;
                // read data.name
                dataName = data.name;
                // read data.type
                dataType = data.type;
                // read data.isTotalAssets
                totalAssets = data.isTotalAssets;
                // read data.icon
                dataIcon = data.icon;
            }

            // read data.id > 0
            boolean idIntData0 = (dataId) > (0L);
            // read data.type != TYPE_CREDIT
            boolean typeNotCredit = (dataType) != (AccountEntry.TYPE_CREDIT);
            // read data.type == TYPE_CREDIT
            boolean typeCredit = (dataType) == (AccountEntry.TYPE_CREDIT);
            // safeUnbox turns a null Boolean into false, so the switch shows unchecked rather than
            // throwing.
            dataIsTotalAssets = ViewDataBinding.safeUnbox(totalAssets);
            // Resource id for the name field's end icon, derived from the entry's icon string and
            // applied to nameLayout below.
            nameIconResId = Utils.getResId(dataIcon);

            if((dirtyFlags & 0x9L) != 0) {
                if(idIntData0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(typeNotCredit) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(typeCredit) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // an existing account is edited, a new one is added
            titleText = idIntData0 ? "\u4fee\u6539\u8d26\u6237" : "\u6dfb\u52a0\u8d26\u6237";
            // Credit accounts show slots 5, 6 and 7 and hide slot 4, and other accounts do the
            // reverse; for example, type TYPE_CREDIT gives nonCreditVisibility GONE and
            // creditVisibility VISIBLE.
            nonCreditVisibility = typeNotCredit ? View.VISIBLE : View.GONE;
            creditVisibility = typeCredit ? View.VISIBLE : View.GONE;
        }

        // values bound from repaymentDay
        java.lang.String repaymentDayText = null;
        int repaymentDayVisibility = 0;
        float repaymentDayTextSize = 0;

        // Mask 0xa covers setRepaymentDay (0x2) and a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // read mRepaymentDay > 0
            boolean repaymentVisible = (repaymentDayValue) > (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(repaymentVisible) {
                        dirtyFlags |= 0x20L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x100L;
                }
            }

            // read "每月" + mRepaymentDay + "日"
            repaymentDayText = "每月" + repaymentDayValue + "\u65e5";
            // A day of 0 or less hides the day text in slot 11 and sets slot 10's text size to
            // sp_16 instead of sp_12. For example, repaymentDay 15 gives visible text built from
            // the literal prefix, 15 and the literal suffix, with slot 10 at sp_12.
            repaymentDayVisibility = repaymentVisible ? View.VISIBLE : View.GONE;
            repaymentDayTextSize = repaymentVisible ? mboundView10.getResources().getDimension(R.dimen.sp_12) : mboundView10.getResources().getDimension(R.dimen.sp_16);
        }

        // values bound from billingDay
        java.lang.String billingDayText = null;
        float billingDayTextSize = 0;
        int billingDayVisibility = 0;

        if ((dirtyFlags & 0xcL) != 0) {
            // read mBillingDay > 0
            boolean billingVisible = (billingDayValue) > (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(billingVisible) {
                        dirtyFlags |= 0x2000L | 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x10000L;
                }
            }

            // read "每月" + mBillingDay + "日"
            billingDayText = "每月" + billingDayValue + "\u65e5";
            // Follows the same rule as repayment, applied to slot 8's size and slot 9's text; here
            // the dimension id is chosen before the lookup, which gives the same result.
            billingDayTextSize = mboundView8.getResources().getDimension(billingVisible ? R.dimen.sp_12 : R.dimen.sp_16);
            billingDayVisibility = billingVisible ? View.VISIBLE : View.GONE;
        }

        // View writes happen only after all values are computed, and each group is guarded by the
        // same mask used to compute its values, so views outside a changed group are left
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, dataIsTotalAssets);
            this.mboundView4.setVisibility(nonCreditVisibility);
            this.mboundView5.setVisibility(creditVisibility);
            this.mboundView6.setVisibility(creditVisibility);
            this.mboundView7.setVisibility(creditVisibility);
            TextViewBindingAdapter.setText(this.nameEdit, dataName);
            this.nameLayout.setEndIconDrawable(nameIconResId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setTextSize(this.mboundView10, repaymentDayTextSize);
            this.mboundView11.setVisibility(repaymentDayVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, repaymentDayText);
        }
        // Only a full invalidation attaches the inverse listener, so ordinary setter changes do
        // not reinstall it.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.mboundView12, null, mboundView12androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setTextSize(this.mboundView8, billingDayTextSize);
            this.mboundView9.setVisibility(billingDayVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, billingDayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
