/*
 * Turns the record, debt and title values of ActivityRecordBinding into view state: the tabs are
 * shown only when both record and debt are null, the title is shown otherwise, and the title text
 * follows the title value. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bits 0x1, 0x2 and 0x4 mark debt, record and title, and 0x8 marks a full
 * rebind.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordEntry;

/**
 * An implementation of ActivityRecordBinding
 * that knows about Data Binding.
 */
public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions go to slots 3 to 6 of the bindings array;
        // slots 0 to 2 hold the root, tab layout and title, which are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 3);
        sViewsWithIds.put(R.id.backspace, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots, one for each view index used in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (ImageButton) bindings[5]
            , (ViewPager2) bindings[6]
            , (TabLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        // Clears the tags the layout used to locate these views; setRootTag then links the root
        // view to this binding.
        this.coordinatorLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views match the initial null values: tabs visible, title
        // gone, title text null.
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
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (21 == variableId) {
            setDebt((AccountEntry) variable);
        }
        else if (18 == variableId) {
            setData((RecordEntry) variable);
        }
        else if (64 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDebt(@Nullable AccountEntry Debt) {
        this.mDebt = Debt;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it now or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable RecordEntry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the entries do not trigger a
        // rebind; only the setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter called while binding
            // marks its bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountEntry mDebt = this.mDebt;
        RecordEntry mData = this.mData;
        String mTitle = this.mTitle;
        boolean dataNotNull = false;
        boolean dataNull = false;
        boolean debtNullDataNull = false;
        boolean debtNotNullDataNull = false;
        int tabLayoutVisibility = 0;
        int titleVisibility = 0;

        // Mask 0xb covers debt, record or a full rebind, which are the inputs of both
        // visibilities.
        if ((dirtyFlags & 0xbL) != 0) {
            // read data != null
            dataNotNull = mData != null;
            // read data == null
            dataNull = mData == null;
            if (dataNotNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if (dataNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // Bits 0x80 and 0x100 are both set only when the record is null, so the debt is checked
        // only then; when a record is present, both flags below stay false.
        if ((dirtyFlags & 0x180L) != 0) {
            // read debt == null, only needed while data == null
            debtNullDataNull = (dirtyFlags & 0x80L) != 0 && mDebt == null;
            // read debt != null, only needed while data == null
            debtNotNullDataNull = (dirtyFlags & 0x100L) != 0 && mDebt != null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // tabs are shown only when there is neither a record nor a debt
            boolean showTabs = dataNull && debtNullDataNull;
            // the title is shown when there is a record or a debt
            boolean showTitle = dataNotNull || debtNotNullDataNull;
            dirtyFlags |= showTabs ? 0x800L : 0x400L;
            dirtyFlags |= showTitle ? 0x20L : 0x10L;
            // 0 and 8 are View.VISIBLE and View.GONE. For example, a null record with a debt gives
            // showTabs false and showTitle true, so the tabs get 8 and the title gets 0.
            tabLayoutVisibility = showTabs ? 0 : 8;
            titleVisibility = showTitle ? 0 : 8;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
            this.title.setVisibility(titleVisibility);
        }
        // Mask 0xc covers the title or a full rebind; the text does not depend on record or debt.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.title, mTitle);
        }
    }
}
