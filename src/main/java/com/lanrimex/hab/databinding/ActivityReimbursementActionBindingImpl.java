/*
 * Fills the reimbursement action screen from three values: a summary line built from the record
 * count and total amount, and an account block showing name, remark, formatted amount and icon,
 * with a separate view shown instead when there is no account. Setters store their value, set a
 * bit in mDirtyFlags (0x1 amount, 0x2 account, 0x4 count, 0x8 full rebind) and request a rebind.
 * executeBindings takes and clears the bits under the lock, then recomputes only the groups whose
 * inputs changed: mask 0xd for the summary and mask 0xa for the account block.
 */
package com.lanrimex.hab.databinding;

import android.text.TextUtils;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

/**
 * An implementation of ActivityReimbursementActionBinding
 * that knows about Data Binding.
 */
public class ActivityReimbursementActionBindingImpl extends ActivityReimbursementActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions go to slots 8 to 14 of the bindings array;
        // bound views sit in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 8);
        sViewsWithIds.put(R.id.backspace, 9);
        sViewsWithIds.put(R.id.amount_layout, 10);
        sViewsWithIds.put(R.id.amount_edit, 11);
        sViewsWithIds.put(R.id.account_layout, 12);
        sViewsWithIds.put(R.id.iv, 13);
        sViewsWithIds.put(R.id.reimbursement_action_btn, 14);
    }

    /**
     * Bound views without ids: slot 1 holds the summary, slot 2 shows only without an account,
     * slot 3 is the account block, slot 5 the name, slot 6 the remark and slot 7 the formatted
     * amount.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final NumberTextView mboundView7;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityReimbursementActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, one for each view index from 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityReimbursementActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (TextInputEditText) bindings[11]
            , (TextInputLayout) bindings[10]
            , (ImageButton) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[13]
            , (MaterialButton) bindings[14]
            , (LinearLayout) bindings[8]
            );
        // Clears the layout tags from the bound views, then links the root to this binding and
        // schedules the first full pass.
        this.coordinatorLayout.setTag(null);
        this.icon.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (NumberTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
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
        // Each id is the one the matching setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        if (68 == variableId) {
            setTotalAmount((BigDecimal) variable);
        }
        else if (1 == variableId) {
            setAccount((AccountEntry) variable);
        }
        else if (74 == variableId) {
            setTotalRecords((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable AccountEntry Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTotalAmount(@Nullable BigDecimal TotalAmount) {
        this.mTotalAmount = TotalAmount;
        synchronized(this) {
            // Amount and count feed the same summary, so either bit, 0x1 or 0x4, triggers its
            // rebuild under mask 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setTotalRecords(@Nullable Integer TotalRecords) {
        this.mTotalRecords = TotalRecords;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes made inside the AccountEntry after setAccount show only
        // when setAccount is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared together under the lock, so a setter call made during
            // binding survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal mTotalAmount = this.mTotalAmount;
        AccountEntry mAccount = this.mAccount;
        Integer mTotalRecords = this.mTotalRecords;
        BigDecimal mAccountAmount = null;
        String mAccountName = null;
        String mAccountRemark = null;
        String mAccountIcon = null;
        String totalText = null;
        String accountAmountText = null;
        int accountIconResId = 0;
        int noAccountVisibility = 0;
        int accountVisibility = 0;
        int remarkVisibility = 0;

        if ((dirtyFlags & 0xdL) != 0) {
            // read Utils.FormatBigDecimal(TotalAmount)
            String totalAmountText = Utils.FormatBigDecimal(mTotalAmount);
            // Java string concatenation turns a null count into the text null. For example, a
            // count of 3 and a formatted amount X give the fixed prefix, then 3, the middle text,
            // X and the suffix.
            totalText = ("共报销") + (mTotalRecords);
            totalText = (totalText) + ("笔账单，累计");
            totalText = (totalText) + (totalAmountText);
            totalText = (totalText) + ("元");
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa means the account changed or a full rebind is pending; with a null account,
            // the four fields below stay null and are still passed to the Utils calls.
            boolean mAccountNull = mAccount == null;
            boolean mAccountNotNull = mAccount != null;
            dirtyFlags |= mAccountNull ? 0x20L : 0x10L;
            dirtyFlags |= mAccountNotNull ? 0x80L : 0x40L;

            if (mAccount != null) {
                // read Account.amount
                mAccountAmount = mAccount.amount;
                // read Account.name
                mAccountName = mAccount.name;
                // read Account.remark
                mAccountRemark = mAccount.remark;
                // read Account.icon
                mAccountIcon = mAccount.icon;
            }

            // read Account == null ? 0 : 8
            noAccountVisibility = (mAccountNull) ? (0) : (8);
            // read Account != null ? 0 : 8
            accountVisibility = (mAccountNotNull) ? (0) : (8);
            // read Utils.FormatBigDecimal(Account.amount)
            accountAmountText = Utils.FormatBigDecimal(mAccountAmount);
            // read TextUtils.isEmpty(Account.remark)
            boolean mAccountRemarkEmpty = TextUtils.isEmpty(mAccountRemark);
            // read Utils.getResId(Account.icon)
            accountIconResId = Utils.getResId(mAccountIcon);
            // TextUtils.isEmpty is true for null or empty text, so a missing account or a blank
            // remark hides the remark view with 8, which is View.GONE.
            dirtyFlags |= mAccountRemarkEmpty ? 0x200L : 0x100L;
            // read TextUtils.isEmpty(Account.remark) ? 8 : 0
            remarkVisibility = (mAccountRemarkEmpty) ? (8) : (0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The icon resource id comes from Utils.getResId on the account's icon string and is
            // applied through DataBinding.setImageDrawable.
            DataBinding.setImageDrawable(this.icon, accountIconResId);
            // The two visibilities are complementary: without an account, the view in slot 2 is
            // visible and the block in slot 3 is gone; with an account, the reverse holds.
            this.mboundView2.setVisibility(noAccountVisibility);
            this.mboundView3.setVisibility(accountVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, mAccountName);
            this.mboundView6.setVisibility(remarkVisibility);
            // The remark text is set even when its view is hidden, so it stays in step with the
            // current account.
            TextViewBindingAdapter.setText(this.mboundView6, mAccountRemark);
            TextViewBindingAdapter.setText(this.mboundView7, accountAmountText);
        }
        // The summary is reset only when the amount, the count or a full rebind is pending; it
        // does not depend on the account.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, totalText);
        }
    }
}
