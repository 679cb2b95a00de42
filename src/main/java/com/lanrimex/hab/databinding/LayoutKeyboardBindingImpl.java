/*
 * Provides the concrete keyboard binding, which only maps views and has nothing to bind.
 * mapBindings fills a 17-slot array, and the constructor casts each slot into the field order of
 * the abstract class. Slot 0 is the root linear layout and slots 1 to 16 come from sViewsWithIds.
 * Because no expressions exist, the dirty bits only mark whether a first pass is still pending.
 * executeBindings clears them and sets nothing on the views.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class LayoutKeyboardBindingImpl extends LayoutKeyboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in the order the keys are listed here: three digits and backspace, three
        // digits and add, three digits and again, then 0, point, the confirm layout and confirm.
        // Slot 0 is left for the root.
        sViewsWithIds.put(R.id.keyboard_num_1, 1);
        sViewsWithIds.put(R.id.keyboard_num_2, 2);
        sViewsWithIds.put(R.id.keyboard_num_3, 3);
        sViewsWithIds.put(R.id.backspace, 4);
        sViewsWithIds.put(R.id.keyboard_num_4, 5);
        sViewsWithIds.put(R.id.keyboard_num_5, 6);
        sViewsWithIds.put(R.id.keyboard_num_6, 7);
        sViewsWithIds.put(R.id.keyboard_add, 8);
        sViewsWithIds.put(R.id.keyboard_num_7, 9);
        sViewsWithIds.put(R.id.keyboard_num_8, 10);
        sViewsWithIds.put(R.id.keyboard_num_9, 11);
        sViewsWithIds.put(R.id.keyboard_again, 12);
        sViewsWithIds.put(R.id.keyboard_num_0, 13);
        sViewsWithIds.put(R.id.keyboard_num_point, 14);
        sViewsWithIds.put(R.id.keyboard_confirm_layout, 15);
        sViewsWithIds.put(R.id.keyboard_confirm, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 id entries; adding an id requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id maps to. For example, backspace is slot 4 and
        // keyboard_add is slot 8, while keyboardNum0 is slot 13 although it is the first digit
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (com.lanrimex.hab.view.NumberTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.lanrimex.hab.view.NumberTextView) bindings[13]
            , (com.lanrimex.hab.view.NumberTextView) bindings[1]
            , (com.lanrimex.hab.view.NumberTextView) bindings[2]
            , (com.lanrimex.hab.view.NumberTextView) bindings[3]
            , (com.lanrimex.hab.view.NumberTextView) bindings[5]
            , (com.lanrimex.hab.view.NumberTextView) bindings[6]
            , (com.lanrimex.hab.view.NumberTextView) bindings[7]
            , (com.lanrimex.hab.view.NumberTextView) bindings[9]
            , (com.lanrimex.hab.view.NumberTextView) bindings[10]
            , (com.lanrimex.hab.view.NumberTextView) bindings[11]
            , (com.lanrimex.hab.view.NumberTextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has located it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 and requests a rebind; the resulting executeBindings only clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variable can change; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole bind, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
