/*
 * Keeps the account-edit views in step with three values through a bit mask of pending changes:
 * 0x1 for the account, 0x2 for the repayment day, 0x4 for the billing day and 0x8 for a full
 * refresh. Each setter stores its value, sets its bit and schedules a rebind. executeBindings then
 * takes and clears the mask under a lock and derives title, icon, visibility, text and text size
 * only for the groups whose bits are set. The constructor maps the layout's views into a 27-slot
 * array and forces one full pass.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.Utils;

@SuppressWarnings("unchecked")
public class ActivityAccountEditBindingImpl extends ActivityAccountEditBinding {

    /**
     * There are no included layouts. The map below places views with ids in slots 12 to 26 of the
     * bindings array. Slots 0 to 11 hold the views that receive bound values.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 12);
        sViewsWithIds.put(R.id.backspace, 13);
        sViewsWithIds.put(R.id.save_account, 14);
        sViewsWithIds.put(R.id.name_layout, 15);
        sViewsWithIds.put(R.id.name_edit, 16);
        sViewsWithIds.put(R.id.bank_btn, 17);
        sViewsWithIds.put(R.id.card_number_edit, 18);
        sViewsWithIds.put(R.id.amount_edit, 19);
        sViewsWithIds.put(R.id.credits_edit, 20);
        sViewsWithIds.put(R.id.arrears_edit, 21);
        sViewsWithIds.put(R.id.billing_day, 22);
        sViewsWithIds.put(R.id.repayment_day, 23);
        sViewsWithIds.put(R.id.remark_layout, 24);
        sViewsWithIds.put(R.id.remark_edit, 25);
        sViewsWithIds.put(R.id.is_total_assets, 26);
    }
    /**
     * Views without ids that receive values: 1 gets the title, 4 shows for non-credit accounts,
     * and 5 to 7 show for credit accounts. 8 and 9 take the billing-day text size and text, and 10
     * and 11 do the same for the repayment day.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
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

    public ActivityAccountEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, one slot for each index from 0 to 26. mapBindings fills the array
        // by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityAccountEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (com.lanrimex.hab.view.BankCardNumEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The tags only served to locate these views during mapBindings, so each bound view's tag
        // is reset to null.
        this.cardNumberLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.icon.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        // setRootTag links root to this binding so a later bind on the same view can find it.
        // invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which also replaces the all-ones starting value.
                // 0x8 alone is enough because each group mask (0x9, 0xa and 0xc) contains it, so
                // the next pass recomputes every group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter's change, or a full invalidation, has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged. The two day ids cast to
        // Integer and unbox, so a null or non-Integer value throws rather than returning false. An
        // unknown id returns false and changes nothing.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.AccountEntry) variable);
        }
        else if (52 == variableId) {
            setRepaymentDay((Integer) variable);
        }
        else if (4 == variableId) {
            setBillingDay((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillingDay(int BillingDay) {
        this.mBillingDay = BillingDay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of id 4 hear of the change before any view is redrawn. requestRebind then
        // defers the view update to a later pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable AccountEntry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setRepaymentDay(int RepaymentDay) {
        this.mRepaymentDay = RepaymentDay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a local field count of 0, so no observable fields exist to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step. A setter that runs during this pass
            // sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local. A setter called after this point is handled by the
        // rebind it schedules.
        AccountEntry data = mData;
        int repaymentDay = mRepaymentDay;
        int billingDay = mBillingDay;
        long dataId = 0;
        int dataType = 0;
        java.lang.String dataIcon = null;
        boolean dataIdGreaterThan0 = false;
        boolean dataTypeNotCredit = false;
        boolean dataTypeIsCredit = false;
        int dataIconResId = 0;
        boolean dataIconContainsCard = false;
        boolean dataIconContainsBank = false;
        boolean dataIconContainsCardOrBank = false;
        java.lang.String titleText = null;
        int notCreditVisibility = 0;
        int creditVisibility = 0;
        int cardNumberVisibility = 0;
        java.lang.String repaymentDayText = null;
        int repaymentDayVisibility = 0;
        float repaymentDayButtonTextSize = 0f;
        java.lang.String billingDayText = null;
        int billingDayVisibility = 0;
        float billingDayButtonTextSize = 0f;

        if ((dirtyFlags & 0x9L) != 0) {

                // A null account leaves id 0, type 0 and icon null. The title then takes the
                // second string, and the type checks compare 0 with TYPE_CREDIT.
                if (data != null) {
                    // read data.id
                    dataId = data.id;
                    // read data.type
                    dataType = data.type;
                    // read data.icon
                    dataIcon = data.icon;
                }

                dataIdGreaterThan0 = dataId > 0;
                dataTypeNotCredit = dataType != AccountEntry.TYPE_CREDIT;
                dataTypeIsCredit = dataType == AccountEntry.TYPE_CREDIT;
                // read Utils.getResId(data.icon)
                dataIconResId = Utils.getResId(dataIcon);

            // Each derived condition is recorded as an extra bit in this local mask only, never in
            // mDirtyFlags.
            if((dirtyFlags & 0x9L) != 0) {
                if(dataIdGreaterThan0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(dataTypeNotCredit) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(dataTypeIsCredit) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read data.icon.contains("card")
                if (dataIcon != null) {
                    // A null icon counts as containing neither "card" nor "bank".
                    dataIconContainsCard = dataIcon.contains("card");
                }

            if((dirtyFlags & 0x9L) != 0) {
                if(dataIconContainsCard) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        // Bit 0x1000 means the icon lacks "card". The bank check below reads it so
                        // that contains("bank") runs only when it is needed.
                        dirtyFlags |= 0x1000L;
                }
            }

                // read data.id > 0 ? "修改账户" : "添加账户"
                titleText = (dataIdGreaterThan0) ? "修改账户" : "添加账户";
                // read data.type != AccountEntry.TYPE_CREDIT ? View.VISIBLE : View.GONE
                notCreditVisibility = (dataTypeNotCredit) ? View.VISIBLE : View.GONE;
                // read data.type == AccountEntry.TYPE_CREDIT ? View.VISIBLE : View.GONE
                creditVisibility = (dataTypeIsCredit) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read "每月" + repaymentDay + "日"
                repaymentDayText = "每月" + (repaymentDay) + "日";

            if((dirtyFlags & 0xaL) != 0) {
                if((repaymentDay) > (0)) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read (repaymentDay > 0) ? View.VISIBLE : View.GONE
                repaymentDayVisibility = ((repaymentDay) > (0)) ? View.VISIBLE : View.GONE;
            // read (repaymentDay > 0) ? @dimen/sp_12 : @dimen/sp_16
            repaymentDayButtonTextSize = ((repaymentDay) > (0)) ? mboundView10.getResources().getDimension(R.dimen.sp_12) : mboundView10.getResources().getDimension(R.dimen.sp_16);

        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read "每月" + billingDay + "日"
                billingDayText = "每月" + (billingDay) + "日";

            if((dirtyFlags & 0xcL) != 0) {
                if((billingDay) > (0)) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read (billingDay > 0) ? View.VISIBLE : View.GONE
                billingDayVisibility = ((billingDay) > (0)) ? View.VISIBLE : View.GONE;
            // read (billingDay > 0) ? @dimen/sp_12 : @dimen/sp_16
            billingDayButtonTextSize = ((billingDay) > (0)) ? mboundView8.getResources().getDimension(R.dimen.sp_12) : mboundView8.getResources().getDimension(R.dimen.sp_16);

        }

        // 0x1000 is set only when the account group ran and the icon lacks "card", so
        // dataIconContainsBank otherwise stays false. The OR below stays correct because "card"
        // alone already decides it in that case.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read data.icon.contains("bank"), only needed when the icon has no "card"
                if (dataIcon != null) {
                    dataIconContainsBank = dataIcon.contains("bank");
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // Worked cases: an icon with "card" gives true without the bank check, and one
                // with only "bank" gives false and then true. A null icon gives false, which hides
                // the card-number field.
                dataIconContainsCardOrBank = (dataIconContainsCard) ? true : dataIconContainsBank;

            if((dirtyFlags & 0x9L) != 0) {
                if(dataIconContainsCardOrBank) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read (data.icon.contains("card") || data.icon.contains("bank")) ? View.VISIBLE : View.GONE
                cardNumberVisibility = (dataIconContainsCardOrBank) ? View.VISIBLE : View.GONE;
        }

        // Views are written only for groups whose bits were set. Changing just the billing day
        // leaves the title, icon and repayment views untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            this.cardNumberLayout.setVisibility(cardNumberVisibility);
            DataBinding.setImageDrawable(this.icon, dataIconResId);
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
            this.mboundView4.setVisibility(notCreditVisibility);
            this.mboundView5.setVisibility(creditVisibility);
            this.mboundView6.setVisibility(creditVisibility);
            this.mboundView7.setVisibility(creditVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setTextSize(this.mboundView10, repaymentDayButtonTextSize);
            this.mboundView11.setVisibility(repaymentDayVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, repaymentDayText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setTextSize(this.mboundView8, billingDayButtonTextSize);
            this.mboundView9.setVisibility(billingDayVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, billingDayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): repaymentDay
        flag 2 (0x3L): billingDay
        flag 3 (0x8L): null
    flag mapping end*/
}
