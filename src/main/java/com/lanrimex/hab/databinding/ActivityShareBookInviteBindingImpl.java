/*
 * Shows a BookEntry's name and a code string in two text views of the invite layout. Each input
 * has its own dirty bit: 0x1 for the book, 0x2 for the code and 0x4 for invalidate all. Each
 * setter records its bit under synchronized(this), notifies the property callbacks and requests a
 * rebind. executeBindings takes and clears the mask in one locked step and rewrites a text view
 * only when that view's bit or 0x4 is set.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ActivityShareBookInviteBindingImpl extends ActivityShareBookInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the ids of the unbound views to slots 3 to 6; slots 0 to 2 are the root and the two
        // bound text views.
        sViewsWithIds.put(R.id.title_box, 3);
        sViewsWithIds.put(R.id.backspace, 4);
        sViewsWithIds.put(R.id.share_wx, 5);
        sViewsWithIds.put(R.id.qrcode, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityShareBookInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShareBookInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both text views before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, so a single call refreshes both texts.
                mDirtyFlags = 0x4L;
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

    /**
     * Id 5 is the book and 12 is the code, matching the ids given to notifyPropertyChanged;
     * unknown ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // book
        if (5 == variableId) {
            setBook((com.lanrimex.hab.database.entry.BookEntry) variable);
        }
        // code
        else if (12 == variableId) {
            setCode((java.lang.String) variable);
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
            // Bit 0x1 is the book's; executeBindings tests it through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            // Example: if only setCode ran since the last pass, the mask is 0x2; 0x2 & 0x5 is 0,
            // so the name view is left alone and only the code view is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // book
        com.lanrimex.hab.database.entry.BookEntry book = mBook;
        // code
        java.lang.String code = mCode;
        // book.name
        java.lang.String bookName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null book leaves bookName null, which clears the name text.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The code string is shown as given; a null code clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, code);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
