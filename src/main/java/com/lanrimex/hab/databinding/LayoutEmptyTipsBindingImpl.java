/*
 * Implements the empty-tips binding by turning isHide into the visibility of the card in the
 * layout. mapBindings fills a four-slot array: slots 2 and 3 come from the ids in sViewsWithIds,
 * and slots 0 and 1 are the root layout and the card. A long of dirty bits tracks pending work:
 * 0x1 means isHide changed and 0x2 means refresh everything. setIsHide and invalidateAll set these
 * bits and request a rebind. executeBindings later reads and clears the bits, then applies the
 * visibility.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class LayoutEmptyTipsBindingImpl extends LayoutEmptyTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array; the constructor's casts read the
        // same slots.
        sViewsWithIds.put(R.id.help_btn, 2);
        sViewsWithIds.put(R.id.close, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;

    public LayoutEmptyTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size and must cover the highest slot index, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag after mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first bind. If isHide was never set it is null, safeUnbox gives false, and
        // the card is made VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the refresh-all bit rather than OR-ing it; executeBindings treats 0x1
                // and 0x2 alike through its 0x3 mask.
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
        // 33 is the id this class also passes to notifyPropertyChanged for isHide; any other id
        // returns false to show the variable is not part of this layout.
        if (33 == variableId) {
            setIsHide((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHide(@Nullable java.lang.Boolean IsHide) {
        this.mIsHide = IsHide;
        synchronized(this) {
            // OR-ing keeps any refresh-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the change at once, but the views update only when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(33);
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
            // The bits are copied and cleared together under the lock, so a setIsHide that arrives
            // during binding sets them again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHide = mIsHide;
        int isHideViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHide = false;

        // 0x3 matches either the isHide bit or the refresh-all bit. For example, TRUE gives
        // View.GONE, while FALSE or null gives View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isHide)
                    androidxDatabindingViewDataBindingSafeUnboxIsHide = androidx.databinding.ViewDataBinding.safeUnbox(isHide);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsHide) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHide) ? View.GONE : View.VISIBLE
                isHideViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsHide) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the card's visibility is bound; the close and help views are never touched
            // here.
            this.mboundView1.setVisibility(isHideViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
