/*
 * Binds the screen for editing a recurring entry: a title, three type radio buttons, a
 * classification row, from and to account rows, a period label, and start and end date labels.
 * Typed setters, or setVariable, store eight bindable values, set one bit each in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under a lock, works out texts,
 * visibilities, icons, tints and checked states only for groups whose own bit or the
 * invalidate-all bit 0x200 is set, then writes them to the views. The constructor finds the
 * layout's views through mapBindings and ends with invalidateAll, so the first pass fills every
 * group. The data value is stored, but it sets no bit and executeBindings never reads it.
 */
package com.lanrimex.hab.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;

/**
 * Each setter covers one input of executeBindings, and each one's group of views is updated only
 * when that input's bit is pending. A change therefore repaints only its own group, unless 0x200
 * forces every group.
 */
public class ActivityPeriodicTaskEditBindingImpl extends ActivityPeriodicTaskEditBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots 29 to 44 of the bindings array,
     * so the constructor can pick them out by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 16 entries fill slots 29 to 44. Slots 0 to 28 are views found through layout tags,
        // which gives the total of 45 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 29);
        sViewsWithIds.put(R.id.backspace, 30);
        sViewsWithIds.put(R.id.save_account, 31);
        sViewsWithIds.put(R.id.type_group, 32);
        sViewsWithIds.put(R.id.period_layout, 33);
        sViewsWithIds.put(R.id.start_date, 34);
        sViewsWithIds.put(R.id.end_date, 35);
        sViewsWithIds.put(R.id.amount_edit, 36);
        sViewsWithIds.put(R.id.handler_fee_edit, 37);
        sViewsWithIds.put(R.id.classification_layout, 38);
        sViewsWithIds.put(R.id.from_account_layout, 39);
        sViewsWithIds.put(R.id.to_account_layout, 40);
        sViewsWithIds.put(R.id.iv, 41);
        sViewsWithIds.put(R.id.remark_layout, 42);
        sViewsWithIds.put(R.id.remark_edit, 43);
        sViewsWithIds.put(R.id.notify, 44);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Like the other mboundView fields, this is the view in bindings at the index its name ends
     * with, set once in the constructor and written only from executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView9;

    /**
     * Public entry point: it walks the root's view tree once, then hands the filled array to the
     * private constructor.
     */
    public ActivityPeriodicTaskEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array size, indices 0 to 44, and it must cover the highest slot used in
        // sViewsWithIds and the tag-based views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type. A layout whose view at a slot has another class makes
     * the cast throw ClassCastException here.
     */
    private ActivityPeriodicTaskEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which matches
        // onFieldChange always returning false. The other arguments must keep the order of the
        // superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[44]
            , (android.widget.LinearLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RadioGroup) bindings[32]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            );
        // Clearing the tags that mapBindings used to find each bound view leaves the views without
        // those tags once binding is set up.
        this.coordinatorLayout.setTag(null);
        this.emptyEndDate.setTag(null);
        // Keeps the bound views the superclass does not hold as final fields, so executeBindings
        // can write to them directly.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.lanrimex.hab.view.NumberTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.lanrimex.hab.view.NumberTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.typeIncome.setTag(null);
        this.typeOutlay.setTag(null);
        this.typeTransfer.setTag(null);
        // Tags the root so the binding can be looked up again from its root view.
        setRootTag(root);
        // Must come last: it sets bit 0x200 and schedules the first pass, so every view gets a
        // value before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces the initial -1L and any pending bits
                // with bit 9 alone. Every group mask in executeBindings includes 0x200, so all
                // groups still recompute.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter call until executeBindings clears the field, and also right after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same number its setter passes to notifyPropertyChanged, for example 76
        // for type and 63 for taskId.
        if (76 == variableId) {
            // A value of the wrong runtime type throws ClassCastException. Null passes through the
            // cast and reaches the setter as null.
            setType((java.lang.Integer) variable);
        }
        else if (63 == variableId) {
            setTaskId((java.lang.Long) variable);
        }
        else if (23 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (10 == variableId) {
            setClassification((com.lanrimex.hab.database.entry.ClassificationEntry) variable);
        }
        else if (56 == variableId) {
            setStartDate((java.util.Date) variable);
        }
        else if (27 == variableId) {
            setFromAccount((com.lanrimex.hab.database.entry.AccountEntry) variable);
        }
        else if (66 == variableId) {
            setToAccount((com.lanrimex.hab.database.entry.AccountEntry) variable);
        }
        else if (45 == variableId) {
            setPeriod((com.lanrimex.hab.ui.periodictask.edit.PeriodAdapter.Period) variable);
        }
        else if (18 == variableId) {
            setData((com.lanrimex.hab.network.entry.ReqPeriodicTask) variable);
        }
        else {
            // Unknown ids are reported with false and change nothing, so the caller can tell the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        // The lock pairs with the one in executeBindings, so a bit set here during a pass goes
        // into mDirtyFlags for the next pass and is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change. requestRebind only schedules
        // executeBindings, so several setters called in a row are served by one pass.
        notifyPropertyChanged(76);
        // Called on super directly, the same in every setter.
        super.requestRebind();
    }
    @Override
    public void setTaskId(@Nullable java.lang.Long TaskId) {
        // Only null versus non-null and the sign matter for binding; they pick the title at 654.
        this.mTaskId = TaskId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setClassification(@Nullable com.lanrimex.hab.database.entry.ClassificationEntry Classification) {
        this.mClassification = Classification;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setStartDate(@Nullable java.util.Date StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setFromAccount(@Nullable com.lanrimex.hab.database.entry.AccountEntry FromAccount) {
        this.mFromAccount = FromAccount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setToAccount(@Nullable com.lanrimex.hab.database.entry.AccountEntry ToAccount) {
        this.mToAccount = ToAccount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setPeriod(@Nullable com.lanrimex.hab.ui.periodictask.edit.PeriodAdapter.Period Period) {
        this.mPeriod = Period;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.lanrimex.hab.network.entry.ReqPeriodicTask Data) {
        // No dirty bit, no notifyPropertyChanged and no requestRebind: storing data alone does not
        // trigger a pass, and executeBindings does not read it.
        this.mData = Data;
    }

    /**
     * No observable fields are registered (count 0 in the constructor), so no field change can
     * mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. Setters that run during the
        // rest of this method set fresh bits and get their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so each value is read once per pass even if a setter
        // replaces it while views are being written.
        java.lang.Integer type = mType;
        java.lang.Long taskId = mTaskId;
        java.util.Date endDate = mEndDate;
        com.lanrimex.hab.database.entry.ClassificationEntry classification = mClassification;
        java.util.Date startDate = mStartDate;
        com.lanrimex.hab.database.entry.AccountEntry fromAccount = mFromAccount;
        com.lanrimex.hab.database.entry.AccountEntry toAccount = mToAccount;
        com.lanrimex.hab.ui.periodictask.edit.PeriodAdapter.Period period = mPeriod;
        boolean typeInt0 = false;
        boolean typeInt1 = false;
        boolean typeInt2 = false;
        int typeNot0Visibility = 0;
        int typeNot1Visibility = 0;
        int typeNot2Visibility = 0;
        int typeInt2Visibility = 0;
        boolean taskIdNotNull = false;
        boolean endDateNotNull = false;
        int endDateVisibility = 0;
        int classificationNullVisibility = 0;
        int classificationNotNullVisibility = 0;
        int classificationSubIconResId = 0;
        int classificationTypeColor = 0;
        java.lang.String classificationSubName = null;
        boolean startDateNotNull = false;
        int fromAccountNullVisibility = 0;
        int fromAccountNotNullVisibility = 0;
        int fromAccountIconResId = 0;
        int fromAccountRemarkVisibility = 0;
        java.lang.String fromAccountName = null;
        java.lang.String fromAccountRemark = null;
        java.lang.String fromAccountAmountText = null;
        int toAccountNullVisibility = 0;
        int toAccountNotNullVisibility = 0;
        int toAccountIconResId = 0;
        int toAccountRemarkVisibility = 0;
        java.lang.String toAccountName = null;
        java.lang.String toAccountRemark = null;
        java.lang.String toAccountAmountText = null;
        java.lang.String periodValue = null;
        java.lang.String startDateDayTime = null;
        java.lang.String endDateDayTime = null;
        boolean taskIdGreaterThanZero = false;
        java.lang.String endDateText = null;
        java.lang.String startDateText = null;
        java.lang.String titleText = null;

        // Example: after setType(1) alone, dirtyFlags is 0x1. Only the 0x201 tests pass, so only
        // the type block below and the writes at 675 run.
        if ((dirtyFlags & 0x201L) != 0) {
                // read safeUnbox(type)
                int typeSafeUnbox = ViewDataBinding.safeUnbox(type);
                // type 0: outlay, 1: income, 2: transfer
                typeInt2 = typeSafeUnbox == 2;
                // safeUnbox turns a null type into 0, so an unset type acts like type 0:
                // typeOutlay checked, mboundView22 gone, mboundView10 and mboundView15 visible,
                // mboundView9 gone.
                boolean typeNot2 = typeSafeUnbox != 2;
                typeInt0 = typeSafeUnbox == 0;
                boolean typeNot0 = typeSafeUnbox != 0;
                typeInt1 = typeSafeUnbox == 1;
                boolean typeNot1 = typeSafeUnbox != 1;
            // The branch bits go only into the local dirtyFlags copy, never back into mDirtyFlags,
            // so they cannot trigger a later pass.
            if ((dirtyFlags & 0x201L) != 0) {
                if(typeInt2) {
                    dirtyFlags |= 0x200000000000L;
                }
                else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                if(typeNot2) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                if(typeNot0) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                if(typeNot1) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
                // read type != 2 ? View.VISIBLE : View.GONE
                typeNot2Visibility = typeNot2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read type != 1 ? View.VISIBLE : View.GONE
                typeNot1Visibility = typeNot1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read type == 2 ? View.VISIBLE : View.GONE
                typeInt2Visibility = typeInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read type != 0 ? View.VISIBLE : View.GONE
                typeNot0Visibility = typeNot0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // A non-null taskId sets 0x8000000000. The block at 641 tests that bit before unboxing, so
        // the comparison there never runs on null.
        if ((dirtyFlags & 0x202L) != 0) {
                // read taskId != null
                taskIdNotNull = (taskId) != (null);
            if ((dirtyFlags & 0x202L) != 0) {
                if(taskIdNotNull) {
                    dirtyFlags |= 0x8000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        }

        // A non-null endDate sets 0x800. The block at 637 tests that bit, so DateUtils.getDayTime
        // is only called with a real date.
        if ((dirtyFlags & 0x204L) != 0) {
                // read endDate != null
                endDateNotNull = (endDate) != (null);
            if ((dirtyFlags & 0x204L) != 0) {
                if(endDateNotNull) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
                // read endDate != null ? View.VISIBLE : View.GONE
                endDateVisibility = endDateNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both null checks are kept because they drive two opposite visibilities: mboundView11
        // when classification is null, and the mboundView12 row when it is set.
        if ((dirtyFlags & 0x208L) != 0) {
                // read classification == null
                boolean classificationNull = (classification) == (null);
                // read classification != null
                boolean classificationNotNull = (classification) != (null);
            if ((dirtyFlags & 0x208L) != 0) {
                if(classificationNull) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x208L) != 0) {
                if(classificationNotNull) {
                    dirtyFlags |= 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x40000000000L;
                }
            }

                // With a null classification these stay null and 0. Utils.getResId then gets null,
                // and the tint resolves to typeOutlay while the row is hidden anyway.
                java.lang.String classificationSubIcon = null;
                int classificationType = 0;
                if (classification != null) {
                    // read classification.getSubIcon()
                    classificationSubIcon = classification.getSubIcon();
                    // read classification.type
                    classificationType = classification.type;
                    // read classification.getSubName()
                    classificationSubName = classification.getSubName();
                }
            // read classification == null ? View.VISIBLE : View.GONE
            classificationNullVisibility = classificationNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // read classification != null ? View.VISIBLE : View.GONE
            classificationNotNullVisibility = classificationNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
                // read Utils.getResId(classification.getSubIcon())
                classificationSubIconResId = Utils.getResId(classificationSubIcon);
                // read classification.type == 0
                boolean classificationTypeInt0 = (classificationType) == (0);
            // Tint example: classification.type 0 gives R.color.typeOutlay, and any other value,
            // such as 1, gives R.color.typeIncome. The color is resolved against mboundView13's
            // context.
            if ((dirtyFlags & 0x208L) != 0) {
                if(classificationTypeInt0) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }

                // read classification.type == 0 ? @color/typeOutlay : @color/typeIncome
                classificationTypeColor = classificationTypeInt0 ? ViewDataBinding.getColorFromResource(mboundView13, R.color.typeOutlay) : ViewDataBinding.getColorFromResource(mboundView13, R.color.typeIncome);
        }
        // startDate follows the same scheme as endDate: 0x2000000 is set only for a non-null date
        // and gates the formatting at 632.
        if ((dirtyFlags & 0x210L) != 0) {
                // read startDate != null
                startDateNotNull = (startDate) != (null);
            if ((dirtyFlags & 0x210L) != 0) {
                if(startDateNotNull) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }

        // Exactly one of mboundView16 (shown when fromAccount is null) and the mboundView17 row
        // (shown when it is set) is visible after this group runs.
        if ((dirtyFlags & 0x220L) != 0) {
                // read fromAccount != null
                boolean fromAccountNotNull = (fromAccount) != (null);
                // read fromAccount == null
                boolean fromAccountNull = (fromAccount) == (null);
            if ((dirtyFlags & 0x220L) != 0) {
                if(fromAccountNotNull) {
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if(fromAccountNull) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }

                // A null account leaves amount, icon, name and remark null. Utils.FormatBigDecimal
                // and Utils.getResId are still called, with null.
                BigDecimal fromAccountAmount = null;
                java.lang.String fromAccountIcon = null;
                if (fromAccount != null) {
                    // read fromAccount.amount
                    fromAccountAmount = fromAccount.amount;
                    // read fromAccount.icon
                    fromAccountIcon = fromAccount.icon;
                    // read fromAccount.name
                    fromAccountName = fromAccount.name;
                    // read fromAccount.remark
                    fromAccountRemark = fromAccount.remark;
                }
            // read fromAccount != null ? View.VISIBLE : View.GONE
            fromAccountNotNullVisibility = fromAccountNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // read fromAccount == null ? View.VISIBLE : View.GONE
            fromAccountNullVisibility = fromAccountNull ? android.view.View.VISIBLE : android.view.View.GONE;
                // read Utils.FormatBigDecimal(fromAccount.amount)
                fromAccountAmountText = Utils.FormatBigDecimal(fromAccountAmount);
                // read Utils.getResId(fromAccount.icon)
                fromAccountIconResId = Utils.getResId(fromAccountIcon);
                // read TextUtils.isEmpty(fromAccount.remark)
                boolean fromAccountRemarkEmpty = TextUtils.isEmpty(fromAccountRemark);
            // Remark visibility: null or "" gives GONE, while any non-empty remark such as "rent"
            // gives VISIBLE on mboundView20.
            if ((dirtyFlags & 0x220L) != 0) {
                if(fromAccountRemarkEmpty) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
                // read TextUtils.isEmpty(fromAccount.remark) ? View.GONE : View.VISIBLE
                fromAccountRemarkVisibility = fromAccountRemarkEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Same outputs as the fromAccount group, but the fields are read before the null checks.
        // Either order leaves them null when toAccount is null.
        if ((dirtyFlags & 0x240L) != 0) {
                BigDecimal toAccountAmount = null;
                java.lang.String toAccountIcon = null;
                if (toAccount != null) {
                    // read toAccount.amount
                    toAccountAmount = toAccount.amount;
                    // read toAccount.remark
                    toAccountRemark = toAccount.remark;
                    // read toAccount.icon
                    toAccountIcon = toAccount.icon;
                    // read toAccount.name
                    toAccountName = toAccount.name;
                }
                // read toAccount != null
                boolean toAccountNotNull = (toAccount) != (null);
                // read toAccount == null
                boolean toAccountNull = (toAccount) == (null);
            // Exactly one of mboundView23 (null account) and the mboundView24 row (set account)
            // ends up visible.
            if ((dirtyFlags & 0x240L) != 0) {
                if(toAccountNotNull) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x240L) != 0) {
                if(toAccountNull) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
                // read Utils.FormatBigDecimal(toAccount.amount)
                toAccountAmountText = Utils.FormatBigDecimal(toAccountAmount);
                // read TextUtils.isEmpty(toAccount.remark)
                boolean toAccountRemarkEmpty = TextUtils.isEmpty(toAccountRemark);
                // read Utils.getResId(toAccount.icon)
                toAccountIconResId = Utils.getResId(toAccountIcon);
                // read toAccount != null ? View.VISIBLE : View.GONE
                toAccountNotNullVisibility = toAccountNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
                // read toAccount == null ? View.VISIBLE : View.GONE
                toAccountNullVisibility = toAccountNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // A null or empty toAccount.remark hides mboundView27. Its text is still written at
            // 706, so it holds the null or empty remark.
            if ((dirtyFlags & 0x240L) != 0) {
                if(toAccountRemarkEmpty) {
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
                // read TextUtils.isEmpty(toAccount.remark) ? View.GONE : View.VISIBLE
                toAccountRemarkVisibility = toAccountRemarkEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A null period leaves periodValue null, so mboundView5 is given null text at 710.
        if ((dirtyFlags & 0x280L) != 0) {

                if (period != null) {
                    // read period.value
                    periodValue = period.value;
                }
        }
        // Runs only when the startDate group ran and found a date. Otherwise startDateDayTime
        // stays null and is not used, because 650 picks the fixed text.
        if ((dirtyFlags & 0x2000000L) != 0) {

                // read DateUtils.getDayTime(startDate)
                startDateDayTime = DateUtils.getDayTime(startDate);
        }
        // Reached only when endDate is non-null in this pass, so getDayTime never sees null.
        if ((dirtyFlags & 0x800L) != 0) {
                // read DateUtils.getDayTime(endDate)
                endDateDayTime = DateUtils.getDayTime(endDate);
        }
        // Bit 0x8000000000 is set only inside the 0x202 group for a non-null taskId, so this unbox
        // sees a real value.
        if ((dirtyFlags & 0x8000000000L) != 0) {

                // read safeUnbox(taskId) > 0L
                taskIdGreaterThanZero = (ViewDataBinding.safeUnbox(taskId) > 0L);
        }
        // Shares the 0x204 mask with the endDate group, so endDateNotNull and endDateDayTime are
        // both current whenever this runs.
        if ((dirtyFlags & 0x204L) != 0) {
                // read endDate != null ? DateUtils.getDayTime(endDate) : "never ends"
                endDateText = endDateNotNull ? endDateDayTime : "\u6c38\u4e0d\u7ed3\u675f";
        }
        // Same pattern as 646: the formatted start date when set, otherwise the fixed label
        // string.
        if ((dirtyFlags & 0x210L) != 0) {
                // read startDate != null ? DateUtils.getDayTime(startDate) : "please select a start time"
                startDateText = startDateNotNull ? startDateDayTime : "\u8bf7\u9009\u62e9\u8d77\u59cb\u65f6\u95f4";
        }
        // Example: null taskId or 0 gives the add title, 7 gives the modify title, and a negative
        // id such as -1 also gives the add title.
        if ((dirtyFlags & 0x202L) != 0) {
                // read (taskId != null) ? (safeUnbox(taskId) > 0L) : false
                boolean isModify = taskIdNotNull ? taskIdGreaterThanZero : false;
            if ((dirtyFlags & 0x202L) != 0) {
                if(isModify) {
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
                // modify title for an existing task, add title otherwise
                titleText = isModify ? "\u4fee\u6539\u5468\u671f\u8d26\u5355" : "\u6dfb\u52a0\u5468\u671f\u8d26\u5355";
        }
        // Write phase: each block runs only if its mask matched, so views of groups that did not
        // change keep their earlier values.
        if ((dirtyFlags & 0x204L) != 0) {
            // emptyEndDate is shown only while an end date is set (endDateVisibility); with no end
            // date it is GONE and mboundView7 shows the fixed text.
            this.emptyEndDate.setVisibility(endDateVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, endDateText);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        // The type block writes four row visibilities and three checked states together, so rows
        // and radio buttons never disagree after a pass.
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView10.setVisibility(typeNot2Visibility);
            this.mboundView15.setVisibility(typeNot1Visibility);
            this.mboundView22.setVisibility(typeNot0Visibility);
            this.mboundView9.setVisibility(typeInt2Visibility);
            // With type 0, 1 or 2 exactly one button is checked. Any other value, such as 5,
            // unchecks all three and shows mboundView10, mboundView15 and mboundView22.
            CompoundButtonBindingAdapter.setChecked(this.typeIncome, typeInt1);
            CompoundButtonBindingAdapter.setChecked(this.typeOutlay, typeInt0);
            CompoundButtonBindingAdapter.setChecked(this.typeTransfer, typeInt2);
        }
        // Classification visibilities, icon, name and tint are updated together. With a null
        // classification the icon gets the resource id for a null name and the name text is null.
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView11.setVisibility(classificationNullVisibility);
            this.mboundView12.setVisibility(classificationNotNullVisibility);
            DataBinding.setImageDrawable(this.mboundView13, classificationSubIconResId);
            TextViewBindingAdapter.setText(this.mboundView14, classificationSubName);
            // setImageTintList exists only from API 21. On older devices the icon keeps its own
            // colors and the type color is not applied.
            if(getBuildSdkInt() >= 21) { this.mboundView13.setImageTintList(Converters.convertColorToColorStateList(classificationTypeColor)); }
        }
        // Icon, name, remark and amount come from one snapshot of fromAccount, so the row never
        // mixes two accounts.
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView16.setVisibility(fromAccountNullVisibility);
            this.mboundView17.setVisibility(fromAccountNotNullVisibility);
            DataBinding.setImageDrawable(this.mboundView18, fromAccountIconResId);
            TextViewBindingAdapter.setText(this.mboundView19, fromAccountName);
            this.mboundView20.setVisibility(fromAccountRemarkVisibility);
            // The remark text is written even when its view was just hidden, so it is already
            // correct if a later pass makes it visible.
            TextViewBindingAdapter.setText(this.mboundView20, fromAccountRemark);
            TextViewBindingAdapter.setText(this.mboundView21, fromAccountAmountText);
        }
        // Mirrors the fromAccount writes for the to-account views mboundView23 to mboundView28.
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView23.setVisibility(toAccountNullVisibility);
            this.mboundView24.setVisibility(toAccountNotNullVisibility);
            DataBinding.setImageDrawable(this.mboundView25, toAccountIconResId);
            TextViewBindingAdapter.setText(this.mboundView26, toAccountName);
            this.mboundView27.setVisibility(toAccountRemarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, toAccountRemark);
            TextViewBindingAdapter.setText(this.mboundView28, toAccountAmountText);
        }
        // Period text changes only on setPeriod or invalidateAll, not on a type or date change.
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, periodValue);
        }
        // mboundView6 gets either the formatted start date or the fixed label chosen at 650.
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, startDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): taskId
        flag 2 (0x4L): endDate
        flag 3 (0x8L): classification
        flag 4 (0x10L): startDate
        flag 5 (0x20L): fromAccount
        flag 6 (0x40L): toAccount
        flag 7 (0x80L): period
        flag 8 (0x100L): data
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): endDate != null
        flag 11 (0x800L): endDate != null
        flag 12 (0x1000L): type != 1
        flag 13 (0x2000L): type != 1
        flag 14 (0x4000L): endDate != null ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): endDate != null ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): classification.type == 0
        flag 17 (0x20000L): classification.type == 0
        flag 18 (0x40000L): classification == null
        flag 19 (0x80000L): classification == null
        flag 20 (0x100000L): TextUtils.isEmpty(fromAccount.remark)
        flag 21 (0x200000L): TextUtils.isEmpty(fromAccount.remark)
        flag 22 (0x400000L): fromAccount == null
        flag 23 (0x800000L): fromAccount == null
        flag 24 (0x1000000L): startDate != null
        flag 25 (0x2000000L): startDate != null
        flag 26 (0x4000000L): type != 0
        flag 27 (0x8000000L): type != 0
        flag 28 (0x10000000L): type != 2
        flag 29 (0x20000000L): type != 2
        flag 30 (0x40000000L): toAccount == null
        flag 31 (0x80000000L): toAccount == null
        flag 32 (0x100000000L): toAccount != null
        flag 33 (0x200000000L): toAccount != null
        flag 34 (0x400000000L): TextUtils.isEmpty(toAccount.remark)
        flag 35 (0x800000000L): TextUtils.isEmpty(toAccount.remark)
        flag 36 (0x1000000000L): (taskId != null) ? (safeUnbox(taskId) > 0L) : false
        flag 37 (0x2000000000L): (taskId != null) ? (safeUnbox(taskId) > 0L) : false
        flag 38 (0x4000000000L): taskId != null
        flag 39 (0x8000000000L): taskId != null
        flag 40 (0x10000000000L): fromAccount != null
        flag 41 (0x20000000000L): fromAccount != null
        flag 42 (0x40000000000L): classification != null
        flag 43 (0x80000000000L): classification != null
        flag 44 (0x100000000000L): type == 2
        flag 45 (0x200000000000L): type == 2
    flag mapping end*/
}
