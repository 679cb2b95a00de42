/*
 * Shows the invited-friend count as a sentence in the friends layout's one bound label. setCount
 * stores the Long, sets bit 0x1, notifies observers of property 13 and requests a rebind.
 * executeBindings later takes and clears the bits and, when either bit is set, rebuilds the label.
 * The constructor maps five slots, keeps slot 1 as the label and marks everything dirty so the
 * label is filled on the first pass even before any count arrives.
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
 * Friends binding. Dirty bits are 0x1 for count and 0x2 for everything.
 */
public class ActivityFriendsBindingImpl extends ActivityFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from these ids; slot 0 is the root and slot 1 the count label.
        sViewsWithIds.put(R.id.title_box, 2);
        sViewsWithIds.put(R.id.backspace, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the label, the title bar, the back button and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On the first pass mCount is still null, so the label reads "共邀请 0 位好友".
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
        // Only id 13 is accepted and any other returns false; a value that is not a Long fails the
        // cast with ClassCastException.
        if (13 == variableId) {
            setCount((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Long Count) {
        this.mCount = Count;
        // Setting the bit under the lock keeps it from being lost to a concurrent snapshot in
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setCount during binding sets a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long count = mCount;
        long countSafeUnbox = 0;
        java.lang.String countText = null;

        // 0x3 is the count bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(count)
                countSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // read ("共邀请 " + safeUnbox(count)) + " 位好友"
                countText = ("共邀请 " + countSafeUnbox) + " 位好友";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
