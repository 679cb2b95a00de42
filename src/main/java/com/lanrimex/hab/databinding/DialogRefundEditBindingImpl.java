/*
 * Keeps the refund-edit dialog's views in step with the chosen AccountEntry. setAccount stores the
 * account, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead, and the
 * constructor calls it so that the first pass fills every view. executeBindings takes and clears
 * the flags under the binding's lock. When either bit is set, it reads the account's amount, name,
 * remark and icon, derives three visibilities, and writes all of them to the views in one step.
 */
package com.lanrimex.hab.databinding;

import android.text.TextUtils;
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

import java.math.BigDecimal;

public class DialogRefundEditBindingImpl extends DialogRefundEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the array that mapBindings fills. These four views have ids
        // but no bound expressions, so they take slots 7 to 10, after the bound views and the root
        // at 0 to 6.
        sViewsWithIds.put(R.id.amount_layout, 7);
        sViewsWithIds.put(R.id.amount_edit, 8);
        sViewsWithIds.put(R.id.account_layout, 9);
        sViewsWithIds.put(R.id.iv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView6;

    public DialogRefundEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index from 0 to 10 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogRefundEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are watched, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            );
        // The bound views were found through their tags; the tags are cleared once each view has
        // been captured.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.lanrimex.hab.view.NumberTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if setAccount
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing replaces any pending account bit, which loses
                // nothing because bits 0x1 and 0x2 take the same path in executeBindings.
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
        // Only variable id 1 is handled, and it is routed to setAccount; any other id changes
        // nothing and returns false. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (1 == variableId) {
            setAccount((com.lanrimex.hab.database.entry.AccountEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.lanrimex.hab.database.entry.AccountEntry Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the account; notifyPropertyChanged(1) then tells
            // listeners of this binding that property 1 changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setAccount that arrives during the
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal accountAmount = null;
        String accountName = null;
        String accountRemark = null;
        String accountIcon = null;
        int accountRemarkVisibility = 0;
        int iconId = 0;
        int noAccountVisibility = 0;
        int accountLayoutVisibility = 0;
        String utilsFormatBigDecimalAccountAmount = null;
        AccountEntry account = mAccount;

        // 0x3 covers both the account bit and the invalidate-all bit; when neither is set, nothing
        // is recomputed or written.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean accountIsNull = account == null;
            boolean accountIsSet = account != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (accountIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (accountIsSet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // With a null account all four values stay null, so the name and remark texts are
            // cleared, and formatting and the icon lookup receive null.
            if (account != null) {
                accountAmount = account.amount;
                accountName = account.name;
                accountRemark = account.remark;
                accountIcon = account.icon;
            }
            // the placeholder text shows only when no account is chosen, the account row only when one is
            noAccountVisibility = accountIsNull ? 0 : View.GONE;
            // 0 is View.VISIBLE: a non-null account gives placeholder mboundView1 GONE and row
            // mboundView2 VISIBLE, and a null account gives the reverse.
            accountLayoutVisibility = accountIsSet ? 0 : View.GONE;
            // Runs for a null account too, passing a null amount to Utils.FormatBigDecimal; the
            // result becomes the text of mboundView6.
            utilsFormatBigDecimalAccountAmount = Utils.FormatBigDecimal(accountAmount);
            boolean accountRemarkEmpty = TextUtils.isEmpty(accountRemark);
            // The icon string becomes a resource id through Utils.getResId, and that id is later
            // applied to the icon view by DataBinding.setImageDrawable.
            iconId = Utils.getResId(accountIcon);
            if ((dirtyFlags & 0x3L) != 0) {
                if (accountRemarkEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A null or empty remark hides mboundView5. For example, remark "" gives GONE, while
            // remark "cash" gives 0 (VISIBLE) and shows that text.
            accountRemarkVisibility = accountRemarkEmpty ? View.GONE : 0;
        }

        // Every bound view is written in one step whenever a relevant bit was set, so the remark
        // view receives both its visibility and its text even when hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBinding.setImageDrawable(this.icon, iconId);
            this.mboundView1.setVisibility(noAccountVisibility);
            this.mboundView2.setVisibility(accountLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, accountName);
            this.mboundView5.setVisibility(accountRemarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, accountRemark);
            TextViewBindingAdapter.setText(this.mboundView6, utilsFormatBigDecimalAccountAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
