/*
 * Keeps the views of the debt edit screen in step with four bound values: a return date, the entry
 * being edited, a borrow date and a chosen account. Each setter stores its value, sets its own bit
 * in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views that depend on the values that changed, while a
 * 0x10 bit from invalidateAll makes every section run. The entry decides the title, name hint and
 * which rows show, the two dates fill two labels, and the account fills a summary row or its
 * placeholder.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.DataBinding;

public class ActivityDebtEditBindingImpl extends ActivityDebtEditBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_box, 15);
        sViewsWithIds.put(R.id.backspace, 16);
        sViewsWithIds.put(R.id.save_account, 17);
        sViewsWithIds.put(R.id.name_edit, 18);
        sViewsWithIds.put(R.id.amount_edit, 19);
        sViewsWithIds.put(R.id.start_date, 20);
        sViewsWithIds.put(R.id.end_date, 21);
        sViewsWithIds.put(R.id.account_layout, 22);
        sViewsWithIds.put(R.id.remark_layout, 23);
        sViewsWithIds.put(R.id.remark_edit, 24);
        sViewsWithIds.put(R.id.is_total_assets, 25);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView14;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x10. Low
     * bits: 0x1 returnDate, 0x2 data, 0x4 borrowDate, 0x8 account, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityDebtEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 26-slot array, indexes 0–25, so the highest slot named in
        // sViewsWithIds (25) fits; the array is then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityDebtEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are tracked, which is why
        // onFieldChange has nothing to handle. The casts take the named views out of their slots,
        // so a layout whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (android.widget.ImageButton) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.LinearLayout) bindings[21]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (android.widget.ImageButton) bindings[17]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[15]
        );
        // Views taken from tagged slots have their tag reset to null once stored; the views found
        // by ID through sViewsWithIds are not touched.
        this.coordinatorLayout.setTag(null);
        this.emptyEndDate.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.lanrimex.hab.view.NumberTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nameLayout.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind, so every view is filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x10 alone is enough because each section in
        // executeBindings tests its variable's bit together with 0x10.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits left by setters whose changes have not yet
            // been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a value by its numeric binding ID to the typed setter: 52 returnDate, 18 data, 8
        // borrowDate, 1 account. An unknown ID returns false and changes nothing; a value of the
        // wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (52 == variableId) {
            setReturnDate((java.util.Date) variable);
        } else if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.AccountEntry) variable);
        } else if (8 == variableId) {
            setBorrowDate((java.util.Date) variable);
        } else if (1 == variableId) {
            setAccount((com.lanrimex.hab.database.entry.AccountEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value first, then marks bit 0x1 under the same lock executeBindings uses to read
     * and clear the flags, so a change made while a bind runs is kept for the next pass;
     * notifyPropertyChanged(52) informs listeners and requestRebind schedules executeBindings.
     */
    @Override
    public void setReturnDate(@Nullable java.util.Date ReturnDate) {
        this.mReturnDate = ReturnDate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Same steps as setReturnDate with bit 0x2 and ID 18; this entry drives the title, the name
     * hint and the rows shown only for new entries.
     */
    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.AccountEntry Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Same steps with bit 0x4 and ID 8; only the start-date label at mboundView5 depends on it.
     */
    @Override
    public void setBorrowDate(@Nullable java.util.Date BorrowDate) {
        this.mBorrowDate = BorrowDate;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Same steps with bit 0x8 and ID 1; drives the account summary row and the placeholder at
     * mboundView9.
     */
    @Override
    public void setAccount(@Nullable com.lanrimex.hab.database.entry.AccountEntry Account) {
        this.mAccount = Account;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags in one locked step; a setter that runs after this point
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // returnDate
        java.util.Date returnDate = mReturnDate;
        // data
        com.lanrimex.hab.database.entry.AccountEntry data = mData;
        // borrowDate
        java.util.Date borrowDate = mBorrowDate;
        // account
        com.lanrimex.hab.database.entry.AccountEntry account = mAccount;
        // returnDate != null
        boolean returnDateNotNull = false;
        // returnDateNotNull ? View.VISIBLE : View.GONE
        int returnDateVisibilityInt = 0;
        // (returnDate != null) ? DateUtils.getDayTime(returnDate) : "不指定"
        java.lang.String returnDateNotNullDateUtilsGetDayTimeReturnDateReturnDate = null;
        // AccountEntry.TYPE_BORROW
        int TYPE_BORROW = 0;
        // data.id
        long dataId = 0;
        // data.type
        int dataType = 0;
        // data.id > 0
        boolean dataIdGt0 = false;
        // data.id == 0
        boolean dataIdZero = false;
        // data.type == AccountEntry.TYPE_BORROW
        boolean type = false;
        // !(data.id > 0) ? "添加" : "修改"
        java.lang.String dataIdGt0AddDataIdGt0Modify = null;
        // dataIdZero ? View.VISIBLE : View.GONE
        int dataIdZeroViewVISIBLEViewGONE = 0;
        // type ? "借入" : "借出"
        java.lang.String typeBorrowLend = null;
        // type ? "(向谁借) *" : "(借给谁) *"
        java.lang.String typeWhoAm = null;
        // title text
        java.lang.String titleText = null;
        // name hint
        java.lang.String nameHint = null;
        // borrowDate != null
        boolean borrowDateNotNull = false;
        // (borrowDate != null)? DateUtils.getDayTime(borrowDate) : "请选择起始时间"
        java.lang.String borrowDateDateUtilsGetDayTimeBorrowDateBorrowDate = null;
        // account == null
        boolean accountNull = false;
        // account.amount
        java.math.BigDecimal accountAmount = null;
        // account.name
        java.lang.String accountName = null;
        // account.icon
        java.lang.String accountIcon = null;
        // account.remark
        java.lang.String accountRemark = null;
        // accountNull ? View.GONE : View.VISIBLE
        int accountNullViewGONEViewVISIBLE = 0;
        // accountNull ? View.VISIBLE : View.GONE
        int accountNullViewVISIBLEViewGONE = 0;
        // TextUtils.isEmpty(account.remark)
        boolean textUtilsIsEmptyAccountRemark = false;
        // TextUtils.isEmpty(account.remark) ? View.GONE : View.VISIBLE
        int textUtilsIsEmptyAccountRemarkViewGONEViewVISIBLE = 0;
        // Utils.FormatBigDecimal(account.amount)
        java.lang.String utilsFormatBigDecimalAccountAmount = null;
        // Utils.getResId(account.icon)
        int utilsGetResIdAccountIcon = 0;

        // Runs when returnDate changed or on a full refresh (0x1 | 0x10). A null date puts a fixed
        // fallback label in mboundView6 and hides emptyEndDate; a set date is formatted by
        // DateUtils.getDayTime and emptyEndDate is shown.
        if ((dirtyFlags & 0x11L) != 0) {
            // read returnDate != null
            returnDateNotNull = (returnDate) != (null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (returnDateNotNull) {
                    // The extra bits set in these branches mark, in the local copy only, which
                    // branch was taken; mDirtyFlags itself is not changed.
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }

            // read (returnDate != null) ? DateUtils.getDayTime(returnDate) : "不指定"
            returnDateNotNullDateUtilsGetDayTimeReturnDateReturnDate = ((returnDateNotNull) ? (com.lanrimex.hab.utils.DateUtils.getDayTime(returnDate)) : ("不指定"));
            // read returnDateNotNull ? View.VISIBLE : View.GONE
            returnDateVisibilityInt = ((returnDateNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when data changed or on a full refresh. With data null, id and type stay 0, so the
        // entry is treated as new and its type is compared as 0 against TYPE_BORROW.
        if ((dirtyFlags & 0x12L) != 0) {
            // read AccountEntry.TYPE_BORROW
            TYPE_BORROW = com.lanrimex.hab.database.entry.AccountEntry.TYPE_BORROW;
            if (data != null) {
                // read data.id
                dataId = data.id;
                // read data.type
                dataType = data.type;
            }

            // read data.id > 0
            dataIdGt0 = (dataId) > (0);
            // read data.id == 0
            dataIdZero = (dataId) == (0);
            // read type = (data.type == AccountEntry.TYPE_BORROW)
            type = (dataType) == (TYPE_BORROW);
            // The two id tests differ for negative ids: for id -1 the title takes the add word
            // (not > 0) yet the rows gated on id == 0 are hidden; id 0 gives the add word with
            // rows shown; id 5 gives the modify word with rows hidden.
            if ((dirtyFlags & 0x12L) != 0) {
                if (dataIdGt0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (dataIdZero) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (type) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200000L;
                }
            }

            // read !(data.id > 0) ? "添加" : "修改"
            dataIdGt0AddDataIdGt0Modify = ((!dataIdGt0) ? ("添加") : ("修改"));
            // read dataIdZero ? View.VISIBLE : View.GONE
            dataIdZeroViewVISIBLEViewGONE = ((dataIdZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read type ? "借入" : "借出"
            typeBorrowLend = ((type) ? ("借入") : ("借出"));
            // read type ? "(向谁借) *" : "(借给谁) *"
            typeWhoAm = ((type) ? ("(向谁借) *") : ("(借给谁) *"));
            // Hint and title join the chosen words: a fixed borrower prefix plus the who-from or
            // who-to phrase, and the add-or-modify word plus the borrow-or-lend word; a new entry
            // with id 0 and type TYPE_BORROW gets the add word followed by the borrow word.
            nameHint = "借款人" + typeWhoAm;
            titleText = dataIdGt0AddDataIdGt0Modify + typeBorrowLend;
        }
        // Runs when borrowDate changed or on a full refresh; a null date shows a fixed prompt,
        // otherwise DateUtils.getDayTime formats it for mboundView5.
        if ((dirtyFlags & 0x14L) != 0) {
            // read (borrowDate != null)
            borrowDateNotNull = (borrowDate) != (null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (borrowDateNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read (borrowDate != null)? DateUtils.getDayTime(borrowDate) : "请选择起始时间"
            borrowDateDateUtilsGetDayTimeBorrowDateBorrowDate = ((borrowDateNotNull) ? (com.lanrimex.hab.utils.DateUtils.getDayTime(borrowDate)) : ("请选择起始时间"));
        }
        // Runs when account changed or on a full refresh. With account null its fields stay null
        // and are still passed to Utils.FormatBigDecimal and Utils.getResId; mboundView10 is then
        // hidden and mboundView9 shown instead.
        if ((dirtyFlags & 0x18L) != 0) {
            // read (account) == (null)
            accountNull = (account) == (null);
            if ((dirtyFlags & 0x18L) != 0) {
                if (accountNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (!accountNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if (account != null) {
                // read account.amount
                accountAmount = account.amount;
                // read account.name
                accountName = account.name;
                // read account.icon
                accountIcon = account.icon;
                // read account.remark
                accountRemark = account.remark;
            }

            // read accountNull ? View.VISIBLE : View.GONE
            accountNullViewVISIBLEViewGONE = ((accountNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read accountNull ? View.GONE : View.VISIBLE
            accountNullViewGONEViewVISIBLE = ((accountNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read Utils.FormatBigDecimal(account.amount)
            utilsFormatBigDecimalAccountAmount = com.lanrimex.hab.utils.Utils.FormatBigDecimal(accountAmount);
            // read Utils.getResId(account.icon)
            utilsGetResIdAccountIcon = com.lanrimex.hab.utils.Utils.getResId(accountIcon);
            // read TextUtils.isEmpty(account.remark)
            textUtilsIsEmptyAccountRemark = android.text.TextUtils.isEmpty(accountRemark);
            // TextUtils.isEmpty treats both null and an empty remark as empty, so mboundView13 is
            // hidden in either case while its text is still set.
            if ((dirtyFlags & 0x18L) != 0) {
                if (textUtilsIsEmptyAccountRemark) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            // read TextUtils.isEmpty(account.remark) ? View.GONE : View.VISIBLE
            textUtilsIsEmptyAccountRemarkViewGONEViewVISIBLE = ((textUtilsIsEmptyAccountRemark) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only in the sections whose bits are set, so a change to one variable
        // leaves the views of the others untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            this.emptyEndDate.setVisibility(returnDateVisibilityInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, returnDateNotNullDateUtilsGetDayTimeReturnDateReturnDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
            // mboundView3, mboundView4 and mboundView8 share one visibility and appear only when
            // the entry id is exactly 0.
            this.mboundView3.setVisibility(dataIdZeroViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(dataIdZeroViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(dataIdZeroViewVISIBLEViewGONE);
            this.nameLayout.setHint(nameHint);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView10.setVisibility(accountNullViewGONEViewVISIBLE);
            // The icon is set through the project's DataBinding.setImageDrawable with the resource
            // ID from Utils.getResId(account.icon).
            DataBinding.setImageDrawable(this.mboundView11, utilsGetResIdAccountIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, accountName);
            this.mboundView13.setVisibility(textUtilsIsEmptyAccountRemarkViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, accountRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, utilsFormatBigDecimalAccountAmount);
            this.mboundView9.setVisibility(accountNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, borrowDateDateUtilsGetDayTimeBorrowDateBorrowDate);
        }
    }
}
