/*
 * Fills the export screen's labels from four variables and wires one click listener onto four
 * range labels. Each setter stores its value, sets its own dirty bit, notifies observers of that
 * property and requests a rebind. executeBindings then snapshots and clears the bits and updates
 * only the views whose bit, or the invalidate-all bit 0x10, is set. The book drives the name
 * label, handlers drives the listener on views 2 to 5, and the start and end dates drive labels 6
 * and 7 through DateUtils.getDayTime. One OnClickListenerImpl is created on first need and reused,
 * repointed at the current handlers on each rebind.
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
 * Export screen binding. Dirty bits are 0x1 book, 0x2 endDate, 0x4 handlers, 0x8 startDate and
 * 0x10 everything. A null date shows "不限", which is what the "全部" range sets.
 */
public class ActivityExportBindingImpl extends ActivityExportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 12 come from these ids; slot 0 is the root and slots 1 to 7 are the text
        // views bound below.
        sViewsWithIds.put(R.id.title_box, 8);
        sViewsWithIds.put(R.id.backspace, 9);
        sViewsWithIds.put(R.id.start_date, 10);
        sViewsWithIds.put(R.id.end_date, 11);
        sViewsWithIds.put(R.id.export_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private ActivityExportBindingImpl.OnClickListenerImpl mHandlersSwitchClickAndroidViewViewOnClickListener;

    public ActivityExportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, seven text views and five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone gives a full pass because every update test includes it, for example
                // the mask 0x12 for the end date.
                mDirtyFlags = 0x10L;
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
        // Only ids 5, 23, 29 and 56 are accepted and any other returns false; a value of the wrong
        // type for a known id fails its cast with ClassCastException.
        if (5 == variableId) {
            setBook((com.lanrimex.hab.database.entry.BookEntry) variable);
        }
        else if (23 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (29 == variableId) {
            setHandlers((com.lanrimex.hab.ui.export.ExportActivity) variable);
        }
        else if (56 == variableId) {
            setStartDate((java.util.Date) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable com.lanrimex.hab.database.entry.BookEntry Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setHandlers(@Nullable com.lanrimex.hab.ui.export.ExportActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setStartDate(@Nullable java.util.Date StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter called during binding sets a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.BookEntry book = mBook;
        java.util.Date endDate = mEndDate;
        com.lanrimex.hab.ui.export.ExportActivity handlers = mHandlers;
        java.util.Date startDate = mStartDate;
        java.lang.String bookName = null;
        java.lang.String endDateText = null;
        java.lang.String startDateText = null;
        ActivityExportBindingImpl.OnClickListenerImpl handlersSwitchClickAndroidViewViewOnClickListener = null;

        // Each mask is one variable's bit plus 0x10: 0x11 book, 0x12 endDate, 0x14 handlers, 0x18
        // startDate.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null book, bookName stays null and that null is still passed to setText
                // below.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read endDate == null ? "不限" : DateUtils.getDayTime(endDate)
                endDateText = ((endDate) == (null)) ? ("不限") : (com.lanrimex.hab.utils.DateUtils.getDayTime(endDate));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // With null handlers the listener stays null, and setOnClickListener(null) below
                // removes click handling from the four labels.
                if (handlers != null) {
                    // read handlers::switchClick
                    handlersSwitchClickAndroidViewViewOnClickListener = (((mHandlersSwitchClickAndroidViewViewOnClickListener == null) ? (mHandlersSwitchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersSwitchClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read startDate == null ? "不限" : DateUtils.getDayTime(startDate)
                startDateText = ((startDate) == (null)) ? ("不限") : (com.lanrimex.hab.utils.DateUtils.getDayTime(startDate));
        }
        // The four range labels share one listener; switchClick tells them apart by their text.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All four labels get the same instance, so changing handlers repoints every one of
            // them at once.
            this.mboundView2.setOnClickListener(handlersSwitchClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersSwitchClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlersSwitchClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlersSwitchClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // startDate goes to view 6 and endDate to view 7; swapping these slots would swap the
            // labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, startDateText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, endDateText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; replaced on each rebind where handlers is
         * dirty and non-null.
         */
        private com.lanrimex.hab.ui.export.ExportActivity value;
        public OnClickListenerImpl setValue(com.lanrimex.hab.ui.export.ExportActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and clear the listener instead of attaching one that calls
            // through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view itself, so switchClick receives whichever of the four labels
            // was tapped.
            this.value.switchClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): endDate
        flag 2 (0x4L): handlers
        flag 3 (0x8L): startDate
        flag 4 (0x10L): null
    flag mapping end*/
}
