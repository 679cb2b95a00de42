/*
 * Pushes six record-screen values (a type code, a classification, a budget, a source account, a
 * target account and a fee) into the views of an inflated record layout. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock. It recomputes only the view properties tied to a set bit, then
 * writes them to the views. Bit 0x40, set by invalidateAll, makes every group recompute, and the
 * constructor calls it so the first pass fills all views.
 */
package com.lanrimex.hab.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.BudgetEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.KeyboardView;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    /**
     * No included sub-layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 24 to 39 of the
     * bindings array; slots 0 to 23 are filled from tagged views, so the casts in the private
     * constructor and the count 40 passed to mapBindings must agree with these numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_account_layout, 24);
        sViewsWithIds.put(R.id.switch_account, 25);
        sViewsWithIds.put(R.id.to_account_layout, 26);
        sViewsWithIds.put(R.id.amount_layout, 27);
        sViewsWithIds.put(R.id.amount, 28);
        sViewsWithIds.put(R.id.expression, 29);
        sViewsWithIds.put(R.id.record_at_date_layout, 30);
        sViewsWithIds.put(R.id.record_at_date, 31);
        sViewsWithIds.put(R.id.record_at_time_layout, 32);
        sViewsWithIds.put(R.id.record_at_time, 33);
        sViewsWithIds.put(R.id.reimbursement, 34);
        sViewsWithIds.put(R.id.account, 35);
        sViewsWithIds.put(R.id.remark, 36);
        sViewsWithIds.put(R.id.image_layout, 37);
        sViewsWithIds.put(R.id.image, 38);
        sViewsWithIds.put(R.id.keyboard, 39);
    }
    /**
     * Views written only by this class; the views passed through super are held as public fields
     * by the superclass.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout toAccountLayout;
    @NonNull
    private final TextView toAccountName;
    @NonNull
    private final TextView toAccountRemark;
    @NonNull
    private final NumberTextView toAccountAmount;
    @NonNull
    private final LinearLayout classificationLayout;
    @NonNull
    private final ImageView classificationIcon;
    @NonNull
    private final TextView classificationName;
    @NonNull
    private final TextView budgetRemainText;
    @NonNull
    private final LinearLayout budgetLayout;
    @NonNull
    private final TextView handingFeeText;
    @NonNull
    private final TextView fromAccountPlaceholder;
    @NonNull
    private final LinearLayout fromAccountLayout;
    @NonNull
    private final TextView fromAccountName;
    @NonNull
    private final TextView fromAccountRemark;
    @NonNull
    private final NumberTextView fromAccountAmount;
    @NonNull
    private final TextView toAccountPlaceholder;

    /**
     * Locates every view under root once through mapBindings into a 40-slot array, then hands that
     * array to the private constructor.
     */
    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type, so a layout whose view at a slot has another class
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[35]
            , (LinearLayout) bindings[23]
            , (NumberTextView) bindings[28]
            , (LinearLayout) bindings[27]
            , (NumberTextView) bindings[29]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[21]
            , (ImageView) bindings[38]
            , (LinearLayout) bindings[37]
            , (KeyboardView) bindings[39]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[33]
            , (LinearLayout) bindings[32]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[34]
            , (LinearLayout) bindings[20]
            , (TextInputEditText) bindings[36]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[25]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[26]
            );
        // Clearing the tag on each bound view removes the marker that data binding puts in the
        // layout, once the view has been found and stored.
        this.accountLayout.setTag(null);
        this.fromAccountIcon.setTag(null);
        this.handingFeeLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toAccountLayout = (LinearLayout) bindings[10];
        this.toAccountLayout.setTag(null);
        this.toAccountName = (TextView) bindings[12];
        this.toAccountName.setTag(null);
        this.toAccountRemark = (TextView) bindings[13];
        this.toAccountRemark.setTag(null);
        this.toAccountAmount = (NumberTextView) bindings[14];
        this.toAccountAmount.setTag(null);
        this.classificationLayout = (LinearLayout) bindings[16];
        this.classificationLayout.setTag(null);
        this.classificationIcon = (ImageView) bindings[17];
        this.classificationIcon.setTag(null);
        this.classificationName = (TextView) bindings[18];
        this.classificationName.setTag(null);
        this.budgetRemainText = (TextView) bindings[19];
        this.budgetRemainText.setTag(null);
        this.budgetLayout = (LinearLayout) bindings[2];
        this.budgetLayout.setTag(null);
        this.handingFeeText = (TextView) bindings[22];
        this.handingFeeText.setTag(null);
        this.fromAccountPlaceholder = (TextView) bindings[3];
        this.fromAccountPlaceholder.setTag(null);
        this.fromAccountLayout = (LinearLayout) bindings[4];
        this.fromAccountLayout.setTag(null);
        this.fromAccountName = (TextView) bindings[6];
        this.fromAccountName.setTag(null);
        this.fromAccountRemark = (TextView) bindings[7];
        this.fromAccountRemark.setTag(null);
        this.fromAccountAmount = (NumberTextView) bindings[8];
        this.fromAccountAmount.setTag(null);
        this.toAccountPlaceholder = (TextView) bindings[9];
        this.toAccountPlaceholder.setTag(null);
        this.recordClassification.setTag(null);
        this.reimbursementLayout.setTag(null);
        this.selectedClassification.setTag(null);
        this.toAccountIcon.setTag(null);
        // setRootTag links root back to this binding, and invalidateAll queues the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40, which every group in executeBindings tests, so the next pass
     * recomputes all views; this also replaces the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still set, that is between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to its typed setter; ids 76, 10, 9, 26, 28 and 65 are the
     * same ids each setter passes to notifyPropertyChanged. Any other id changes nothing and
     * returns false, and a value of the wrong class fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setType((Integer) variable);
        }
        else if (10 == variableId) {
            setClassification((ClassificationEntry) variable);
        }
        else if (9 == variableId) {
            setBudge((BudgetEntry) variable);
        }
        else if (26 == variableId) {
            setFromAccount((AccountEntry) variable);
        }
        else if (28 == variableId) {
            setHandingFee((BigDecimal) variable);
        }
        else if (65 == variableId) {
            setToAccount((AccountEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, OR in its own bit (type 0x1,
     * classification 0x2, budge 0x4, fromAccount 0x8, handingFee 0x10, toAccount 0x20), notify
     * listeners with its id, then request a rebind, so setters called in a row add up bits that
     * the next pass reads together.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setClassification(@Nullable ClassificationEntry Classification) {
        this.mClassification = Classification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setBudge(@Nullable BudgetEntry Budge) {
        this.mBudge = Budge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setFromAccount(@Nullable AccountEntry FromAccount) {
        this.mFromAccount = FromAccount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHandingFee(@Nullable BigDecimal HandingFee) {
        this.mHandingFee = HandingFee;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setToAccount(@Nullable AccountEntry ToAccount) {
        this.mToAccount = ToAccount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * The superclass is given 0 local fields, so no observable field is registered and there is no
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each section below is guarded by its variable's bit ORed with 0x40 and computes from a local
     * snapshot of the fields; the final sections write the results to views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so all computations in this pass see the same values
        // even if a setter runs meanwhile.
        int type = mType;
        ClassificationEntry classification = mClassification;
        BudgetEntry budge = mBudge;
        AccountEntry fromAccount = mFromAccount;
        BigDecimal handingFee = mHandingFee;
        AccountEntry toAccount = mToAccount;

        int notTransferVisibility = 0;
        int transferVisibility = 0;
        int outlayVisibility = 0;
        // Type 2 shows the transfer views and hides the rest; type 0 also shows the reimbursement
        // row. Example: type 1 gives notTransfer VISIBLE, transfer GONE and outlay GONE.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean notTransfer = type != 2;
            boolean transfer = type == 2;
            boolean outlay = type == 0;
            // Bits above 0x40 record which branch was taken and are ORed into the local copy only;
            // of them, just 0x2000000, 0x4000000 and 0x100000000 are tested further down.
            dirtyFlags |= notTransfer ? 0x100000L : 0x80000L;
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= transfer ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= outlay ? 0x1000000L : 0x800000L;
            }
            notTransferVisibility = notTransfer ? View.VISIBLE : View.GONE;
            transferVisibility = transfer ? View.VISIBLE : View.GONE;
            outlayVisibility = outlay ? View.VISIBLE : View.GONE;
        }

        String classificationSubName = null;
        Drawable classificationBackground = null;
        int classificationIconRes = 0;
        // A null classification leaves the icon name null and the type 0, so it gets the outlay
        // background and whatever id Utils.getResId returns for null.
        if ((dirtyFlags & 0x42L) != 0) {
            String classificationSubIcon = null;
            int classificationType = 0;
            if (classification != null) {
                classificationSubIcon = classification.getSubIcon();
                classificationType = classification.type;
                classificationSubName = classification.getSubName();
            }
            classificationIconRes = Utils.getResId(classificationSubIcon);
            boolean outlayClassification = classificationType == 0;
            dirtyFlags |= outlayClassification ? 0x10000000L : 0x8000000L;
            // Classification type 0 picks the outlay background; any other type, such as 1, picks
            // the income one.
            if (outlayClassification) {
                classificationBackground = AppCompatResources.getDrawable(classificationLayout.getContext(),
                        R.drawable.bk_classification_outlay);
            } else {
                classificationBackground = AppCompatResources.getDrawable(classificationLayout.getContext(),
                        R.drawable.bk_classification_income);
            }
        }

        boolean notOverBudget = false;
        BigDecimal budgetRemain = null;
        int budgetRemainColor = 0;
        int budgetRemainVisibility = 0;
        // With no budge the remaining-budget text is GONE; budgetRemain also stays null when budge
        // exists but its budget amount is null.
        if ((dirtyFlags & 0x44L) != 0) {
            BigDecimal budgetUsed = null;
            BigDecimal budgetBudget = null;
            if (budge != null) {
                budgetUsed = budge.used;
                budgetBudget = budge.budget;
            }
            boolean hasBudget = budge != null;
            dirtyFlags |= hasBudget ? 0x10000L : 0x8000L;
            if (budgetBudget != null) {
                budgetRemain = budgetBudget.subtract(budgetUsed);
            }
            budgetRemainVisibility = hasBudget ? View.VISIBLE : View.GONE;
            // A remainder that Utils.compareToZero does not put below zero counts as within
            // budget. Example: budget 500 and used 200 give 300, shown with the card title color;
            // budget 500 and used 650 give -150, shown as over-budget text with the outlay color.
            notOverBudget = Utils.compareToZero(budgetRemain) >= 0;
            if ((dirtyFlags & 0x44L) != 0) {
                if (notOverBudget) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x200000000L;
                }
            }
            if (notOverBudget) {
                budgetRemainColor = getColorFromResource(budgetRemainText, R.color.main_card_title);
            } else {
                budgetRemainColor = getColorFromResource(budgetRemainText, R.color.typeOutlay);
            }
        }

        String fromName = null;
        String fromRemark = null;
        String fromAmountText = null;
        int fromIconRes = 0;
        int fromPlaceholderVisibility = 0;
        int fromLayoutVisibility = 0;
        int fromRemarkVisibility = 0;
        // A null fromAccount shows the placeholder and hides the account row; a present one shows
        // the row and fills its name, remark, amount and icon.
        if ((dirtyFlags & 0x48L) != 0) {
            BigDecimal fromAmount = null;
            String fromIcon = null;
            if (fromAccount != null) {
                fromName = fromAccount.name;
                fromRemark = fromAccount.remark;
                fromAmount = fromAccount.amount;
                fromIcon = fromAccount.icon;
            }
            boolean noFromAccount = fromAccount == null;
            boolean hasFromAccount = fromAccount != null;
            dirtyFlags |= noFromAccount ? 0x40000L : 0x20000L;
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= hasFromAccount ? 0x1000L : 0x800L;
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing remark hides the remark
            // line.
            boolean fromRemarkEmpty = TextUtils.isEmpty(fromRemark);
            fromAmountText = Utils.FormatBigDecimal(fromAmount);
            fromIconRes = Utils.getResId(fromIcon);
            fromPlaceholderVisibility = noFromAccount ? View.VISIBLE : View.GONE;
            fromLayoutVisibility = hasFromAccount ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= fromRemarkEmpty ? 0x400000L : 0x200000L;
            }
            fromRemarkVisibility = fromRemarkEmpty ? View.GONE : View.VISIBLE;
        }

        boolean hasHandingFee = false;
        // The fee amount is appended to its label only when Utils.compareToZero reports it as
        // non-zero; otherwise the label stands alone.
        if ((dirtyFlags & 0x50L) != 0) {
            hasHandingFee = Utils.compareToZero(handingFee) != 0;
            dirtyFlags |= hasHandingFee ? 0x100000000L : 0x80000000L;
        }

        String toName = null;
        String toRemark = null;
        String toAmountText = null;
        int toIconRes = 0;
        int toPlaceholderVisibility = 0;
        int toLayoutVisibility = 0;
        int toRemarkVisibility = 0;
        // Mirrors the source-account section for the target account, with its own branch bits
        // 0x4000/0x2000, 0x100/0x80 and 0x400/0x200.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean noToAccount = toAccount == null;
            boolean hasToAccount = toAccount != null;
            dirtyFlags |= noToAccount ? 0x4000L : 0x2000L;
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= hasToAccount ? 0x100L : 0x80L;
            }
            BigDecimal toAmount = null;
            String toIcon = null;
            if (toAccount != null) {
                toName = toAccount.name;
                toRemark = toAccount.remark;
                toIcon = toAccount.icon;
                toAmount = toAccount.amount;
            }
            toPlaceholderVisibility = noToAccount ? View.VISIBLE : View.GONE;
            toLayoutVisibility = hasToAccount ? View.VISIBLE : View.GONE;
            boolean toRemarkEmpty = TextUtils.isEmpty(toRemark);
            toIconRes = Utils.getResId(toIcon);
            toAmountText = Utils.FormatBigDecimal(toAmount);
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= toRemarkEmpty ? 0x400L : 0x200L;
            }
            toRemarkVisibility = toRemarkEmpty ? View.GONE : View.VISIBLE;
        }

        String overBudgetText = null;
        // Bit 0x2000000 is set only on the over-budget branch, so this text is built only when it
        // will be shown; abs turns the negative remainder positive, for example -150 into 150.
        if ((dirtyFlags & 0x2000000L) != 0) {
            BigDecimal overAmount = budgetRemain != null ? budgetRemain.abs() : null;
            overBudgetText = "超支:" + Utils.FormatBigDecimal(overAmount) + "元";
        }
        // Built only when bit 0x100000000 marks a non-zero fee, giving ": " followed by the
        // formatted fee, for example 2.50.
        String handingFeeSuffix = (dirtyFlags & 0x100000000L) != 0 ? ": " + Utils.FormatBigDecimal(handingFee) : null;
        String remainBudgetText = null;
        if ((dirtyFlags & 0x4000000L) != 0) {
            remainBudgetText = "剩余:" + Utils.FormatBigDecimal(budgetRemain) + "元";
        }
        String budgetText = null;
        if ((dirtyFlags & 0x44L) != 0) {
            // Takes whichever of the two budget texts this pass built; the other one is null.
            budgetText = notOverBudget ? remainBudgetText : overBudgetText;
        }
        String handingFeeLabel = (dirtyFlags & 0x50L) != 0 ? "手续费" + (hasHandingFee ? handingFeeSuffix : "") : null;

        // View writes use the same masks as the computations, so views whose inputs did not change
        // keep their state; the budget layout follows transfer visibility, while budgetRemainText
        // follows whether a budge exists.
        if ((dirtyFlags & 0x41L) != 0) {
            this.accountLayout.setVisibility(notTransferVisibility);
            this.handingFeeLayout.setVisibility(transferVisibility);
            this.budgetLayout.setVisibility(transferVisibility);
            this.recordClassification.setVisibility(notTransferVisibility);
            this.reimbursementLayout.setVisibility(outlayVisibility);
            this.selectedClassification.setVisibility(notTransferVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            DataBinding.setImageDrawable(this.fromAccountIcon, fromIconRes);
            this.fromAccountPlaceholder.setVisibility(fromPlaceholderVisibility);
            this.fromAccountLayout.setVisibility(fromLayoutVisibility);
            TextViewBindingAdapter.setText(this.fromAccountName, fromName);
            this.fromAccountRemark.setVisibility(fromRemarkVisibility);
            TextViewBindingAdapter.setText(this.fromAccountRemark, fromRemark);
            TextViewBindingAdapter.setText(this.fromAccountAmount, fromAmountText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.toAccountLayout.setVisibility(toLayoutVisibility);
            TextViewBindingAdapter.setText(this.toAccountName, toName);
            this.toAccountRemark.setVisibility(toRemarkVisibility);
            TextViewBindingAdapter.setText(this.toAccountRemark, toRemark);
            TextViewBindingAdapter.setText(this.toAccountAmount, toAmountText);
            this.toAccountPlaceholder.setVisibility(toPlaceholderVisibility);
            DataBinding.setImageDrawable(this.toAccountIcon, toIconRes);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingAdapter.setBackground(this.classificationLayout, classificationBackground);
            DataBinding.setImageDrawable(this.classificationIcon, classificationIconRes);
            TextViewBindingAdapter.setText(this.classificationName, classificationSubName);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.budgetRemainText.setVisibility(budgetRemainVisibility);
            this.budgetRemainText.setTextColor(budgetRemainColor);
            TextViewBindingAdapter.setText(this.budgetRemainText, budgetText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.handingFeeText, handingFeeLabel);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x40 before any pass
     * reads it, and every access is under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
