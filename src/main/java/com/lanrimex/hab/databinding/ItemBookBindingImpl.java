/*
 * Binds one book entry to a card: name and description text, a checked marker, a background image,
 * a badge shown for shared books, and an option button. Calling setVariable or setData stores the
 * entry, sets a dirty bit in mDirtyFlags and schedules a rebind. executeBindings later takes and
 * clears those bits under the lock, derives visibilities, colors and a drawable from the entry,
 * and writes them to the views. Whether a background image is present switches the text, tint and
 * badge drawable between white and the app's black variants. In mDirtyFlags, bit 0x1 means the
 * entry changed and bit 0x2 means a full rebind.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

public class ItemBookBindingImpl extends ItemBookBinding {

    /**
     * No included layouts, so nothing is nested inside this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views that are found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // book_con lands in slot 7, which the constructor hands to the superclass as its
        // LinearLayout.
        sViewsWithIds.put(R.id.book_con, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slots 2, 3, 4 and 6 hold the checked marker, the name text, the description text and the
     * shared badge, matching the writes at the end of executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ItemBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 8 slots because the highest index used is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes bkImg, slot 7 the LinearLayout and slot 5 option. The 0 means no
        // observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            );
        // Tags are cleared once each slot is read, since they only served the view lookup.
        this.bkImg.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.option.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because a full rebind covers any single-field
                // change; 0x2 falls inside the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // This schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 is the same id that setData notifies; any other id returns false, telling the caller
        // the variable is not part of this layout.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.BookEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.BookEntry Data) {
        // A null entry is accepted; the next bind then hides the marker and badge and uses black
        // colors.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 18 are told before the rebind is queued.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setData and invalidateAll can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setData that arrives during binding sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsChecked = false;
        java.lang.String dataName = null;
        java.lang.String dataBackgroundImage = null;
        int bkImgVisibility = 0;
        int boundView2Visibility = 0;
        int boundView6Visibility = 0;
        boolean dataUsersNotNull = false;
        boolean dataUsersSizeInt1 = false;
        java.util.List<com.lanrimex.hab.database.entry.BookUserEntry> dataUsers = null;
        boolean dataBackgroundImageNotNull = false;
        boolean dataBackgroundImageNull = false;
        java.lang.String dataDescription = null;
        // mData is read once, so every view in this pass reflects the same entry even if setData
        // runs concurrently.
        com.lanrimex.hab.database.entry.BookEntry data = mData;
        android.graphics.drawable.Drawable boundView6Background = null;
        int intColorDataBackgroundImageNullBoundView2AndroidColorColorBlackAndroidColorWhite = 0;
        int optionAndroidColorColorBlackAndroidColorWhite = 0;
        int boundView3AndroidColorColorBlackAndroidColorWhite = 0;
        int boundView4AndroidColorColorBlackAndroidColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.isChecked
                    dataIsChecked = data.isChecked;
                    // read data.users
                    dataUsers = data.users;
                    // read data.backgroundImage
                    dataBackgroundImage = data.backgroundImage;
                    // read data.name
                    dataName = data.name;
                    // read data.description
                    dataDescription = data.getDescription();
                }
            // Bits 0x4 and 0x8 record which side of the isChecked branch was taken; of all such
            // branch bits, this method reads back only 0x80.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read data.isChecked ? View.VISIBLE : View.GONE
                boundView2Visibility = ((dataIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.users != null
                dataUsersNotNull = (dataUsers) != (null);
                // read data.backgroundImage != null
                dataBackgroundImageNotNull = (dataBackgroundImage) != (null);
                // read data.backgroundImage == null
                dataBackgroundImageNull = (dataBackgroundImage) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUsersNotNull) {
                        // 0x80 gates the users size check further down, so size() is only called
                        // on a non-null list.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataBackgroundImageNotNull) {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // The four bits set here and below record the chosen color branch and are not read
                // back later in this method.
                if(dataBackgroundImageNull) {
                        dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                }
            }
                // read data.backgroundImage != null ? View.VISIBLE : View.GONE
                bkImgVisibility = ((dataBackgroundImageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.backgroundImage != null ? @android:color/white : @color/colorBlack
                intColorDataBackgroundImageNullBoundView2AndroidColorColorBlackAndroidColorWhite = ((dataBackgroundImageNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, R.color.colorBlack)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, android.R.color.white)));
                // read data.backgroundImage != null ? @android:color/white : @color/colorBlack
                optionAndroidColorColorBlackAndroidColorWhite = ((dataBackgroundImageNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(option, R.color.colorBlack)) : (androidx.databinding.ViewDataBinding.getColorFromResource(option, android.R.color.white)));
                // read data.backgroundImage != null ? @android:color/white : @color/colorBlack
                boundView3AndroidColorColorBlackAndroidColorWhite = ((dataBackgroundImageNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, R.color.colorBlack)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, android.R.color.white)));
                // read data.backgroundImage != null ? @android:color/white : @color/colorBlack
                boundView4AndroidColorColorBlackAndroidColorWhite = ((dataBackgroundImageNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.colorBlack)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, android.R.color.white)));
                // read data.backgroundImage != null ? @drawable/ic_subscript_share_book_white : @drawable/ic_subscript_share_book
                boundView6Background = ((dataBackgroundImageNotNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_subscript_share_book_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_subscript_share_book)));
        }
        // Example: a list of 3 users gives 3 > 1, true, so the badge shows; a list of 1 gives
        // false and the badge is GONE; a null list never sets 0x80, so the value stays false.
        if ((dirtyFlags & 0x80L) != 0) {
                // read data.users.size() > 1
                dataUsersSizeInt1 = (((dataUsers) != null ? (dataUsers).size() : 0)) > (1);
        }
        // Combining with dataUsersNotNull keeps the result false whenever the list is null,
        // whatever the size check produced.
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.users != null && data.users.size() > 1
                dataUsersSizeInt1 = ((dataUsersNotNull) ? (dataUsersSizeInt1) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUsersSizeInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (data.users != null && data.users.size() > 1) ? View.VISIBLE : View.GONE
                boundView6Visibility = ((dataUsersSizeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when the entry changed or a full rebind was requested; the branch
        // bits alone never cause a write.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bkImg.setVisibility(bkImgVisibility);
            this.mboundView2.setVisibility(boundView2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
            this.mboundView3.setTextColor(boundView3AndroidColorColorBlackAndroidColorWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataDescription);
            this.mboundView4.setTextColor(boundView4AndroidColorColorBlackAndroidColorWhite);
            this.mboundView6.setVisibility(boundView6Visibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, boundView6Background);
            // setImageTintList exists only from API 21; on older devices the marker and option
            // button keep their drawable's own colors.
            if(getBuildSdkInt() >= 21) {
                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(intColorDataBackgroundImageNullBoundView2AndroidColorColorBlackAndroidColorWhite));
                this.option.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(optionAndroidColorColorBlackAndroidColorWhite));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
