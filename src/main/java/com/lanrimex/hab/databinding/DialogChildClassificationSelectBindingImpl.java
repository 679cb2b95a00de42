/*
 * Implements the child-classification selection binding. It maps the layout's views into fields
 * and writes the entry's icon and name into an ImageView and a TextView. A long bit mask of dirty
 * flags, guarded by synchronized(this), records what has changed: setData sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask, then reapplies both views
 * whenever either bit is set.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class DialogChildClassificationSelectBindingImpl extends DialogChildClassificationSelectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only rv is registered by id, at slot 3 of the bindings array. Slots 0 to 2 hold the root,
    // ImageView and TextView that have no ids.
    sViewsWithIds.put(R.id.rv, 3);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Starts at -1 (all bits set) so the object reports pending bindings from construction;
   * invalidateAll then replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogChildClassificationSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a four-slot array that the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogChildClassificationSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Clears the views' tags and tags the root before the first rebind, so the views start with no
    // pending markers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the 0x2 bit is set, but executeBindings tests mask 0x3, so the name and icon are
        // still written on the next pass even if mData is null.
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
    // 18 is the same id that setData passes to notifyPropertyChanged. Any other id leaves state
    // unchanged and returns false.
    if (18 == variableId) {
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
      // Bit 0x1 marks Data as changed; it is OR-ed in so an earlier invalidate bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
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
      // Copies and clears the flags under the lock, so a setData arriving mid-pass sets fresh bits
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanrimex.hab.database.entry.ClassificationEntry Data = mData;
    java.lang.String DataName = null;
    java.lang.String DataIcon = null;
    int DataIconInt0 = 0;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, which is non-zero,
    // so the views are filled. With flags at 0 the block is skipped.
    if ((dirtyFlags & 0x3L) != 0) {

                // With a null Data, the name and icon stay null and getResId is still called with
                // the null icon.
                if (Data != null) {
                    // read Data.name
                    DataName = Data.name;
                    // read Data.icon
                    DataIcon = Data.icon;
                }

                // read Utils.getResId(Data.icon)
                DataIconInt0 = com.lanrimex.hab.utils.Utils.getResId(DataIcon);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The icon reaches the ImageView as a resource id through the project's
        // DataBinding.setImageDrawable, and the name goes through TextViewBindingAdapter.setText.
        com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, DataIconInt0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, DataName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Data
      flag 1 (0x2L): null
    flag mapping end*/
}
