/*
 * Pushes a BookEntry into the share-book screen: the book's name and description fill two text
 * views, and whether it has a background image decides the image view's visibility and the colour
 * of both texts. The only shared state is the bit mask mDirtyFlags, always touched under
 * synchronized(this). setBook and invalidateAll set bits and request a rebind. executeBindings
 * takes the mask and clears it, then writes views only if bit 0x2 (book) or bit 0x4 (invalidate
 * all) is set. The constructor maps the layout into a ten-slot view array, clears the tags, and
 * invalidates, so the first pass fills every bound view.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ActivityShareBookBindingImpl extends ActivityShareBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 9 in the bindings array. Slots 0 to 3 (the root, bkImg and
        // the two bound text views) are not in this table, and the constructor clears their tags
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 4);
        sViewsWithIds.put(R.id.backspace, 5);
        sViewsWithIds.put(R.id.invite, 6);
        sViewsWithIds.put(R.id.book_con, 7);
        sViewsWithIds.put(R.id.role_tips, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityShareBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering slots 0 through 9; index 9 is the highest one used
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityShareBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags that were used to locate these views; setRootTag then ties the root view
        // to this binding object.
        this.bkImg.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first executeBindings passes the 0x6 test and writes every
        // view even before a book is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because each view write here tests
                // the combined mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 12 is the code and 5 is the book, the same id passed to
     * notifyPropertyChanged; any other id returns false to report that this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // code
        if (12 == variableId) {
            setCode((java.lang.String) variable);
        }
        // book
        else if (5 == variableId) {
            setBook((com.lanrimex.hab.database.entry.BookEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
    }
    @Override
    public void setBook(@Nullable com.lanrimex.hab.database.entry.BookEntry Book) {
        // Sets bit 0x2 under the lock before the rebind request, so the next executeBindings
        // treats the book as changed; notifyPropertyChanged(5) tells the registered callbacks
        // about the book variable.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Copies and clears the mask in one locked step; a setBook that arrives while views
            // are being written sets a fresh bit for the next pass, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // book
        com.lanrimex.hab.database.entry.BookEntry book = mBook;

        if ((dirtyFlags & 0x6L) != 0) {

                // read book != null
                boolean bookJavaLangObjectNull = false;
                // read book.name
                java.lang.String bookName = null;
                // read book.getDescription()
                java.lang.String bookGetDescription = null;
                // read book.backgroundImage != null
                boolean bookBackgroundImageJavaLangObjectNotNull = false;
                // read book.backgroundImage
                java.lang.String bookBackgroundImage = null;


                // With a null book, name, description and backgroundImage stay null: both texts
                // are cleared, both use the black colour, and the image is hidden.
                bookJavaLangObjectNull = (book) != (null);
                if (bookJavaLangObjectNull) {


                    bookName = book.name;
                    bookGetDescription = book.getDescription();
                    bookBackgroundImage = book.backgroundImage;
                }
                bookBackgroundImageJavaLangObjectNotNull = (bookBackgroundImage) != (null);

                // Bits 0x8 to 0x100 record which branch was taken; afterwards only the 0x6 test
                // reads dirtyFlags, so these bits do not change which views are written.
                if((dirtyFlags & 0x6L) != 0) {
                    if(bookBackgroundImageJavaLangObjectNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(bookBackgroundImageJavaLangObjectNotNull) {
                            dirtyFlags |= 0x8L | 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x100L;
                    }
                }
            // text is white over a background image, black otherwise
            int nameTextColor = ((bookBackgroundImageJavaLangObjectNotNull) ? (getColorFromResource(mboundView2, android.R.color.white)) : (getColorFromResource(mboundView2, R.color.colorBlack)));
            // The description colour follows the same null-image rule as the name colour, and is
            // resolved against the description view.
            int descriptionTextColor = ((bookBackgroundImageJavaLangObjectNotNull) ? (getColorFromResource(mboundView3, android.R.color.white)) : (getColorFromResource(mboundView3, R.color.colorBlack)));
            // read book.backgroundImage != null ? View.VISIBLE : View.GONE
            int bkImgVisibility = ((bookBackgroundImageJavaLangObjectNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Repeats the outer 0x6 test, so it holds whenever this point is reached; the
            // visibility, both texts and both colours are written together.
            if ((dirtyFlags & 0x6L) != 0) {

                // GONE rather than INVISIBLE, so a book without a background image leaves no empty
                // space for the image view.
                this.bkImg.setVisibility(bkImgVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bookName);
                this.mboundView2.setTextColor(nameTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bookGetDescription);
                this.mboundView3.setTextColor(descriptionTextColor);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
