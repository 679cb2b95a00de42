/*
 * Binds the child-select dialog. From the data entry it shows the entry's name in a text view and,
 * in an image view, an icon resolved through Utils.getResId from the entry's icon string. setData
 * sets bit 0x1 and invalidateAll sets bit 0x2 for a full refresh, and both request a rebind.
 * executeBindings takes and clears the bits under the object's lock and updates both views when
 * either bit is present.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.Utils;

public class DialogPeriodicTaskChildSelectBindingImpl extends DialogPeriodicTaskChildSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is located by id, into slot 3. The root, the icon and the title fill slots
        // 0 to 2.
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogPeriodicTaskChildSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPeriodicTaskChildSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the icon and name are applied even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value of mDirtyFlags with just the
                // full-refresh bit.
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
        // Returns false for any id other than data's, so a caller can tell this layout does not
        // declare that variable.
        boolean variableSet = true;
        // 18: data
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.ClassificationEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lanrimex.hab.database.entry.ClassificationEntry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the id that setVariable maps to data, then requests a rebind, which runs later
        // rather than inside this call.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field and nothing is ever reported
        // as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a setData that arrives mid-bind
            // sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.ClassificationEntry Data = mData;
        java.lang.String dataIconStringInt = null;
        java.lang.String dataName = null;
        int dataIconInt = 0;

        // 0x3 covers the data bit and the full-refresh bit, so either one alone triggers the
        // reads. With a null entry, both the name and the icon string are null, and the null
        // string is still passed to Utils.getResId.
        if ((dirtyFlags & 0x3L) != 0) {



                // read data.name
                dataName = (Data != null) ? Data.name : null;
                // read data.icon
                dataIconStringInt = (Data != null) ? Data.icon : null;


                // read Utils.getResId(data.icon)
                dataIconInt = Utils.getResId(dataIconStringInt);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, dataIconInt);
            // The icon and text are set under the same check, so both always come from the same
            // entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
