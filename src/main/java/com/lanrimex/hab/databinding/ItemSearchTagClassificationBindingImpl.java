/*
 * Binds one ClassificationEntry to a tag row. setData stores the entry, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies the entry's name into the tag text and picks the
 * background drawable and text color from isChecked. The constructor maps the root LinearLayout
 * (slot 0) and the tag TextView (slot 1), then calls invalidateAll, so the first pass runs with
 * bit 0x2 set. After construction, mDirtyFlags is changed only under the object lock, because
 * setters and the binding pass share it.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ItemSearchTagClassificationBindingImpl extends ItemSearchTagClassificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings gets no include info and no id-to-slot table for this
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags: 0x1 data changed, 0x2 everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSearchTagClassificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two is the size of the bindings array, covering slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchTagClassificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags on the mapped views are cleared once the views have been located.
        this.rootLayout.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views show the current data, or defaults, before any
        // setData call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones initial value; 0x2 still matches
                // the 0x3 mask in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is routed to setData; any other id returns false, so the caller
        // knows this binding does not hold it.
        if (18 == variableId) {
            // A value of the wrong type fails here with ClassCastException.
            setData((com.lanrimex.hab.database.entry.ClassificationEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.ClassificationEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a setData call before the first pass does not
            // cancel the full invalidation.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 18 are notified before the rebind request is queued.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so no fields are observed and every change
        // callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setData that arrives during this pass
            // sets bits afresh and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mData once, so the whole pass uses one entry even if setData runs meanwhile.
        com.lanrimex.hab.database.entry.ClassificationEntry data = mData;
        java.lang.String dataName = null;
        boolean dataIsChecked = false;
        int dataIsCheckedAndroidColorDataIsCheckedMainCardTitleAndroidColorTypeOutlay = 0;
        android.graphics.drawable.Drawable rootLayoutAndroidDrawableDataIsCheckedBkSelectedSearchTagBkUnselectedSearchTag = null;

        // Runs when data changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // If data is null, name stays null and isChecked stays false. The row then shows
                // no text on bk_unselected_search_tag in main_card_title color. If isChecked is
                // true, it gets bk_selected_search_tag and typeOutlay.
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.isChecked
                    dataIsChecked = data.isChecked;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.isChecked ? @drawable/bk_selected_search_tag : @drawable/bk_unselected_search_tag
                rootLayoutAndroidDrawableDataIsCheckedBkSelectedSearchTagBkUnselectedSearchTag = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), dataIsChecked ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
                // read data.isChecked ? @color/typeOutlay : @color/main_card_title
                dataIsCheckedAndroidColorDataIsCheckedMainCardTitleAndroidColorTypeOutlay = getColorFromResource(tag, dataIsChecked ? R.color.typeOutlay : R.color.main_card_title);
        }
        // Values are all computed first and applied only here, under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableDataIsCheckedBkSelectedSearchTagBkUnselectedSearchTag);
            this.tag.setTextColor(dataIsCheckedAndroidColorDataIsCheckedMainCardTitleAndroidColorTypeOutlay);
            // The text is set after the color, and a null name clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, dataName);
        }
    }
}
