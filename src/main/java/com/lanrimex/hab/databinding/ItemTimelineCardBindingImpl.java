/*
 * Fills a timeline card from one SumAmountWithTypeEntry: the start time becomes a day string and a
 * month string, and the outlay and income sums are formatted as text. setData stores the entry,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later takes and clears those bits under the object lock and writes the four text views.
 * mDirtyFlags is the only state shared between the setters and the binding pass, which is why
 * every access to it is synchronized.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.CalendarTextView;
import com.lanrimex.hab.view.NumberTextView;

public class ItemTimelineCardBindingImpl extends ItemTimelineCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids take slots 5 and 6 of the bindings array, after slots 0 to 4 that hold the
    // tagged views updated in executeBindings; mapBindings is therefore sized 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_btn, 5);
    sViewsWithIds.put(R.id.rv, 6);
  }

  @NonNull
  private final MaterialCardView mboundView0;

  @NonNull
  private final CalendarTextView mboundView1;

  @NonNull
  private final CalendarTextView mboundView2;

  @NonNull
  private final NumberTextView mboundView3;

  @NonNull
  private final NumberTextView mboundView4;

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public ItemTimelineCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemTimelineCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[6]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    // Clears the tag that mapBindings used to find this view, now that the view is held in a
    // field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (CalendarTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (CalendarTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (NumberTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (NumberTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Schedules the first bind so the views are filled from the current entry, which is still
    // null, without waiting for setData.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because bit 0x2 alone makes executeBindings recompute every
      // expression.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 18 is the only one accepted and is routed to setData; any other id returns false
    // so the caller knows it was ignored.
    if (18 == variableId) {
      setData((SumAmountWithTypeEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SumAmountWithTypeEntry Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same property id 18 that setVariable accepts.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields are bound here, so no field change ever triggers a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setData that arrives during the bind sets
      // a fresh bit and is rebound later instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.math.BigDecimal dataOutlaySumAmount = null;
    java.util.Date dataStartTime = null;
    java.math.BigDecimal dataIncomeSumAmount = null;
    java.lang.String dataStartTimeDate2Month = null;
    java.lang.String dataStartTimeDate2Day = null;
    java.lang.String dataOutlaySumAmountFormatBigDecimal = null;
    java.lang.String dataIncomeSumAmountFormatBigDecimal = null;
    com.lanrimex.hab.database.entry.SumAmountWithTypeEntry data = mData;

    // Either bit, a data change or a full invalidate, recomputes all four strings, since each
    // depends only on the entry.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null entry all three inputs stay null and are still passed to DateUtils and
        // Utils, so those helpers decide what an empty card shows.
        if (data != null) {
          // read data.outlaySumAmount
          dataOutlaySumAmount = data.outlaySumAmount;
          // read data.startTime
          dataStartTime = data.startTime;
          // read data.incomeSumAmount
          dataIncomeSumAmount = data.incomeSumAmount;
        }


        // read DateUtils.date2Day(data.startTime)
        dataStartTimeDate2Day = DateUtils.date2Day(dataStartTime);
        // read DateUtils.date2Month(data.startTime)
        dataStartTimeDate2Month = DateUtils.date2Month(dataStartTime);
        // read Utils.FormatBigDecimal(data.outlaySumAmount)
        dataOutlaySumAmountFormatBigDecimal = Utils.FormatBigDecimal(dataOutlaySumAmount);
        // read Utils.FormatBigDecimal(data.incomeSumAmount)
        dataIncomeSumAmountFormatBigDecimal = Utils.FormatBigDecimal(dataIncomeSumAmount);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // View 1 receives the day and view 2 the month of startTime, view 3 the outlay sum and view
      // 4 the income sum.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataStartTimeDate2Day);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataStartTimeDate2Month);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataOutlaySumAmountFormatBigDecimal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataIncomeSumAmountFormatBigDecimal);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
