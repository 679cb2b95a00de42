/*
 * Binds the book edit layout to its two variables and writes the start-day label. The constructor
 * maps the layout's views into an eight-slot array, hands them to the parent, then marks
 * everything dirty so the first pass fills the label. setStartDay sets a dirty bit, notifies
 * observers and asks for a rebind. executeBindings later takes and clears the bits and, if any
 * relevant bit is set, rebuilds the label text from mStartDay. setData only stores the book and
 * never schedules a rebind.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

/**
 * Book edit binding. Dirty bits are 0x1 for startDay and 0x2 for everything; data has no bit
 * because no view reads it.
 */
public class ActivityBookEditBindingImpl extends ActivityBookEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slots 0 and 1, the root and
        // the label, are not listed here and are filled by mapBindings from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 2);
        sViewsWithIds.put(R.id.backspace, 3);
        sViewsWithIds.put(R.id.save_book, 4);
        sViewsWithIds.put(R.id.name_edit, 5);
        sViewsWithIds.put(R.id.start_day, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityBookEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, the label and the six id'd views at slots 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBookEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings write the label even before setStartDay is called,
        // so with mStartDay still 0 it shows "每月 0 日".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only ids 18 and 57 are accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.BookEntry) variable);
        }
        else if (57 == variableId) {
            // The cast unboxes an Integer, so a null variable for this id throws
            // NullPointerException.
            setStartDay((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.BookEntry Data) {
        // No dirty bit and no notification, so changing data alone triggers neither a rebind nor
        // observer callbacks.
        this.mData = Data;
    }

    @Override
    public void setStartDay(int StartDay) {
        this.mStartDay = StartDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls can be merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during binding sets a fresh bit
        // that the next pass will see.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int startDay = mStartDay;
        java.lang.String startDayText = null;

        // 0x3 covers both the startDay bit and the invalidate-all bit; for example startDay 15
        // gives "每月 15 日".
        if ((dirtyFlags & 0x3L) != 0) {

                // read ("每月 " + startDay) + " 日"
                startDayText = ("每月 " + startDay) + " 日";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, startDayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startDay
        flag 1 (0x2L): null
    flag mapping end*/
}
