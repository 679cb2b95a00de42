/*
 * Fills the account detail views from an AccountEntry. setData stores the account, raises dirty
 * bit 0x2 and requests a rebind, while invalidateAll, run once from the constructor, raises bit
 * 0x4. executeBindings later snapshots and clears those bits, derives texts and visibilities from
 * the account, and pushes them into the views. Bits 0x8 through 0x1000 record which branch each
 * condition took during one pass; of those, only 0x400 is read back.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

public class ActivityAccountDetailBindingImpl extends ActivityAccountDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 10);
        sViewsWithIds.put(R.id.backspace, 11);
        sViewsWithIds.put(R.id.more, 12);
        sViewsWithIds.put(R.id.rv_list, 13);
        sViewsWithIds.put(R.id.fabAdd, 14);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final NumberTextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ActivityAccountDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 15 views in total: the fixed-id ones above plus those carrying binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAccountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has to route changes. The index of each
        // cast matches the slot numbers used above.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[11]
            , (NumberTextView) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (FloatingActionButton) bindings[14]
            , (NumberTextView) bindings[6]
            , (ImageButton) bindings[12]
            , (RecyclerView) bindings[13]
            , (LinearLayout) bindings[10]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.balance.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.incomeSumAmount.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NumberTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so every earlier flag gives way to a full rebind;
                // 0x4 passes the 0x6 test in executeBindings.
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
        boolean variableSet = true;
        // 67 and 18 are the generated ids of the total and data variables. Any other id is
        // reported as unset by returning false.
        if (67 == variableId) {
            setTotal((RecordTotalEntry) variable);
        }
        else if (18 == variableId) {
            setData((AccountEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AccountEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // Marked under the lock because executeBindings reads and clears mDirtyFlags inside
            // the same monitor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable RecordTotalEntry Total) {
        this.mTotal = Total;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setData that lands during this pass
            // raises a fresh flag and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountEntry data = mData;
        String dataRemark = null;
        String dataName = null;
        boolean isCredit = false;
        String creditsText = null;
        String amountText = null;
        String balanceText = null;
        String repaymentDayText = null;
        int remarkVisibility = 0;
        int creditVisibility = 0;
        int repaymentDayVisibility = 0;
        String amountLabel = null;

        // True on a data change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            int typeCredit = AccountEntry.TYPE_CREDIT;
            BigDecimal dataCredits = null;
            int dataRepaymentDay = 0;
            int dataType = 0;
            BigDecimal dataAmount = null;
            if (data != null) {
                dataRemark = data.remark;
                dataCredits = data.credits;
                dataRepaymentDay = data.repaymentDay;
                dataName = data.name;
                dataType = data.type;
                dataAmount = data.amount;
            }

            // the remark is shown only when it is not empty
            boolean hasRemark = !"".equals(dataRemark);
            creditsText = Utils.FormatBigDecimal(dataCredits);
            // The repayment day text is built in two steps, so day 15 gives 每月15日. It shows only
            // when the day is above zero.
            String repaymentDayPrefix = "每月" + dataRepaymentDay;
            boolean hasRepaymentDay = dataRepaymentDay > 0;
            isCredit = dataType == typeCredit;
            amountText = Utils.FormatBigDecimal(dataAmount);

            // These branch bits only record which side was chosen in this pass. Of them, only
            // 0x400, set for credit accounts, is tested below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasRemark) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasRepaymentDay) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isCredit) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

            // A credit account's balance is credits plus amount, so credits 5000 and amount -1200
            // give 3800. With null credits the balance stays null.
            BigDecimal balanceAmount = dataCredits != null ? dataCredits.add(dataAmount) : null;
            // 0 is View.VISIBLE and 8 is View.GONE.
            remarkVisibility = hasRemark ? 0 : 8;
            repaymentDayText = repaymentDayPrefix + "日";
            repaymentDayVisibility = hasRepaymentDay ? 0 : 8;
            creditVisibility = isCredit ? 0 : 8;
            balanceText = Utils.FormatBigDecimal(balanceAmount);
        }

        // Reached only for credit accounts, which label the amount by the sign test in isPositive.
        if ((dirtyFlags & 0x400L) != 0) {
            boolean dataIsPositive = false;
            if (data != null) {
                dataIsPositive = data.isPositive();
            }
            if (dataIsPositive) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            amountLabel = dataIsPositive ? "溢缴款" : "欠款";
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A non-credit account overrides any label with 余额, while a credit one keeps the label
            // chosen above.
            if (!isCredit) {
                amountLabel = "余额";
            }

            // All views are written together because each one depends only on the account and the
            // same two flags.
            TextViewBindingAdapter.setText(this.balance, balanceText);
            TextViewBindingAdapter.setText(this.incomeSumAmount, creditsText);
            TextViewBindingAdapter.setText(this.mboundView1, dataName);
            this.mboundView2.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, dataRemark);
            TextViewBindingAdapter.setText(this.mboundView3, amountLabel);
            TextViewBindingAdapter.setText(this.mboundView4, amountText);
            this.mboundView5.setVisibility(creditVisibility);
            this.mboundView8.setVisibility(repaymentDayVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, repaymentDayText);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
