/*
 * Binds a book entry, a reimbursable total and a user count onto an overview card, recomputing
 * text colours, visibilities, one drawable and one text whenever any of the three inputs changes.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind;
 * executeBindings later copies and clears those bits under the object lock and recomputes only the
 * views whose inputs are marked. Bit 0x1 tracks data, 0x2 totalReimbursable, 0x4 bookUserSize and
 * 0x8 a full invalidation, so each block tests its input's own bit together with 0x8. Whether the
 * entry has a background image chooses between dark and white text across the whole card.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.Utils;

public class ContentMainOverviewBindingImpl extends ContentMainOverviewBinding  {

    /**
     * A null value means this binding maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the overflow view is looked up by resource id, landing in slot 14, the last of the
        // 15 slots passed to mapBindings; the other slots are filled by mapBindings from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overflow, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated hierarchy once and returns a 15-element array; the private
     * constructor then casts each slot to its view type.
     */
    public ContentMainOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContentMainOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange returning false. The six views passed up are held by the superclass, and
        // each cast throws ClassCastException if the layout puts another view type in that slot.
        super(bindingComponent, root, 0
            , (com.lanrimex.hab.view.NumberTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.lanrimex.hab.view.NumberTextView) bindings[5]
            , (com.lanrimex.hab.view.NumberTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Binding tags are only needed to locate views during mapBindings, so they are cleared
        // once each view is captured.
        this.balance.setTag(null);
        this.bookBackground.setTag(null);
        this.incomeSumAmount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.lanrimex.hab.view.NumberTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.lanrimex.hab.view.NumberTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.outlaySumAmount.setTag(null);
        this.reimbursableBtn.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x8 and schedules the first pass, so every
        // block in executeBindings runs once and each view gets a value before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone matches each of the masks 0x9, 0xa and 0xc,
                // so any individual bits already pending add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 after invalidateAll, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 18, 75 and 6 are the same ones the matching setters pass to
        // notifyPropertyChanged. An unknown id stores nothing and returns false; a value of the
        // wrong type throws ClassCastException from the cast.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.BookEntry) variable);
        }
        else if (75 == variableId) {
            setTotalReimbursable((java.math.BigDecimal) variable);
        }
        else if (6 == variableId) {
            setBookUserSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.BookEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 reruns only the background-dependent block guarded by mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTotalReimbursable(@Nullable java.math.BigDecimal TotalReimbursable) {
        this.mTotalReimbursable = TotalReimbursable;
        synchronized(this) {
            // Bit 0x2 reruns the reimbursable text and button visibility guarded by mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setBookUserSize(@Nullable Integer BookUserSize) {
        this.mBookUserSize = BookUserSize;
        synchronized(this) {
            // Bit 0x4 reruns only the icon visibility guarded by mask 0xc; a null count is
            // accepted and later unboxes to 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter that runs while this pass
        // is applying views sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.BookEntry data = mData;
        java.math.BigDecimal totalReimbursable = mTotalReimbursable;
        java.lang.Integer bookUserSize = mBookUserSize;
        java.lang.String dataBackgroundImage = null;
        boolean dataBackgroundImageNotNull = false;
        boolean dataBackgroundImageNull = false;
        java.lang.String totalReimbursableText = null;
        boolean totalReimbursableNotNull = false;
        boolean totalReimbursableAboveZero = false;
        boolean showReimbursable = false;
        boolean bookUserSizeAboveOne = false;
        android.graphics.drawable.Drawable mboundView13Background = null;
        int bookBackgroundVisibility = 0;
        int mboundView13Visibility = 0;
        int reimbursableBtnVisibility = 0;
        int balanceTextColor = 0;
        int incomeSumAmountTextColor = 0;
        int outlaySumAmountTextColor = 0;
        int mboundView2TextColor = 0;
        int mboundView4TextColor = 0;
        int mboundView6TextColor = 0;
        int mboundView8TextColor = 0;
        int mboundView9TextColor = 0;
        int mboundView11TextColor = 0;
        int mboundView12TextColor = 0;

        // Runs when the entry changed or after invalidateAll. A null entry leaves
        // dataBackgroundImage null, so it is treated exactly like an entry without an image.
        if ((dirtyFlags & 0x9L) != 0) {



                if (data != null) {
                    // read data.backgroundImage
                    dataBackgroundImage = data.backgroundImage;
                }


                // read data.backgroundImage != null
                dataBackgroundImageNotNull = (dataBackgroundImage) != (null);
                // read data.backgroundImage == null
                dataBackgroundImageNull = (dataBackgroundImage) == (null);
            // The higher bits only record in this local copy which branch each condition took;
            // they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x9L) != 0) {
                if(dataBackgroundImageNotNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // Example: an entry with backgroundImage set gives white text on every label and
                // amount, the white icon and a VISIBLE bookBackground; an entry without one, or no
                // entry, gives main_card_title or colorBlack text, the other icon and GONE.
                if(dataBackgroundImageNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read data.backgroundImage != null ? View.VISIBLE : View.GONE
                bookBackgroundVisibility = ((dataBackgroundImageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read data.backgroundImage != null ? R.drawable.ic_subscript_share_book_white : R.drawable.ic_subscript_share_book
                mboundView13Background = ((dataBackgroundImageNotNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.ic_subscript_share_book_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.ic_subscript_share_book)));

                // read data.backgroundImage == null ? @color/main_card_title : @android:color/white
                mboundView8TextColor = ((dataBackgroundImageNull) ? (getColorFromResource(mboundView8, R.color.main_card_title)) : (getColorFromResource(mboundView8, android.R.color.white)));

                // read data.backgroundImage == null ? @color/main_card_title : @android:color/white
                mboundView4TextColor = ((dataBackgroundImageNull) ? (getColorFromResource(mboundView4, R.color.main_card_title)) : (getColorFromResource(mboundView4, android.R.color.white)));

                // read data.backgroundImage == null ? @color/colorBlack : @android:color/white
                mboundView12TextColor = ((dataBackgroundImageNull) ? (getColorFromResource(mboundView12, R.color.colorBlack)) : (getColorFromResource(mboundView12, android.R.color.white)));

                // read data.backgroundImage == null ? @color/colorBlack : @android:color/white
                mboundView9TextColor = ((dataBackgroundImageNull) ? (getColorFromResource(mboundView9, R.color.colorBlack)) : (getColorFromResource(mboundView9, android.R.color.white)));

                // read data.backgroundImage == null ? @color/main_card_title : @android:color/white
                mboundView2TextColor = ((dataBackgroundImageNull) ? (getColorFromResource(mboundView2, R.color.main_card_title)) : (getColorFromResource(mboundView2, android.R.color.white)));

                // read data.backgroundImage == null ? @color/colorBlack : @android:color/white
                outlaySumAmountTextColor = ((dataBackgroundImageNull) ? (getColorFromResource(outlaySumAmount, R.color.colorBlack)) : (getColorFromResource(outlaySumAmount, android.R.color.white)));

                // read data.backgroundImage == null ? @color/main_card_title : @android:color/white
                mboundView6TextColor = ((dataBackgroundImageNull) ? (getColorFromResource(mboundView6, R.color.main_card_title)) : (getColorFromResource(mboundView6, android.R.color.white)));

                // read data.backgroundImage == null ? @color/colorBlack : @android:color/white
                balanceTextColor = ((dataBackgroundImageNull) ? (getColorFromResource(balance, R.color.colorBlack)) : (getColorFromResource(balance, android.R.color.white)));

                // read data.backgroundImage == null ? @color/colorBlack : @android:color/white
                incomeSumAmountTextColor = ((dataBackgroundImageNull) ? (getColorFromResource(incomeSumAmount, R.color.colorBlack)) : (getColorFromResource(incomeSumAmount, android.R.color.white)));

                // read data.backgroundImage == null ? @color/main_card_title : @android:color/white
                mboundView11TextColor = ((dataBackgroundImageNull) ? (getColorFromResource(mboundView11, R.color.main_card_title)) : (getColorFromResource(mboundView11, android.R.color.white)));
        }

        // Example: setTotalReimbursable(new BigDecimal("12.50")) leaves dirtyFlags at 0x2, so only
        // this block, the 0x8000000 check and the 0xa blocks below run, and the formatted value
        // goes to mboundView12. With a null total, FormatBigDecimal still receives null.
        if ((dirtyFlags & 0xaL) != 0) {



                // read FormatBigDecimal(totalReimbursable)
                totalReimbursableText = Utils.FormatBigDecimal(totalReimbursable);


                // read totalReimbursable != null
                totalReimbursableNotNull = (totalReimbursable) != (null);
            // Bit 0x8000000 gates the compareToZero call below, so that call is only made with a
            // non-null total.
            if((dirtyFlags & 0xaL) != 0) {
                if(totalReimbursableNotNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // safeUnbox turns a null Integer into 0, so null, 0 or 1 users hide mboundView13 and 2 or
        // more show it.
        if ((dirtyFlags & 0xcL) != 0) {



                // read safeUnbox(bookUserSize) > 1
                bookUserSizeAboveOne = (androidx.databinding.ViewDataBinding.safeUnbox(bookUserSize)) > (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(bookUserSizeAboveOne) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read safeUnbox(bookUserSize) > 1 ? View.VISIBLE : View.GONE
                mboundView13Visibility = ((bookUserSizeAboveOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // only evaluated when totalReimbursable != null
        if ((dirtyFlags & 0x8000000L) != 0) {

                // read Utils.compareToZero(totalReimbursable) > 0
                totalReimbursableAboveZero = (Utils.compareToZero(totalReimbursable)) > (0);
        }

        // The button is shown only for a non-null total whose compareToZero result is above 0; a
        // null total, or one whose result is 0 or below, hides it.
        if ((dirtyFlags & 0xaL) != 0) {

                // read totalReimbursable != null ? Utils.compareToZero(totalReimbursable) > 0 : false
                showReimbursable = ((totalReimbursableNotNull) ? (totalReimbursableAboveZero) : (false));
            if((dirtyFlags & 0xaL) != 0) {
                if(showReimbursable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read showReimbursable ? View.VISIBLE : View.GONE
                reimbursableBtnVisibility = ((showReimbursable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after every value is computed, and each group is guarded by the
        // same mask used to compute its values, so views whose inputs did not change keep their
        // current state.
        if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, totalReimbursableText);
                this.reimbursableBtn.setVisibility(reimbursableBtnVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.mboundView13.setVisibility(mboundView13Visibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                this.balance.setTextColor(balanceTextColor);
                this.bookBackground.setVisibility(bookBackgroundVisibility);
                this.incomeSumAmount.setTextColor(incomeSumAmountTextColor);
                this.mboundView11.setTextColor(mboundView11TextColor);
                this.mboundView12.setTextColor(mboundView12TextColor);
                // The drawable was resolved earlier through AppCompatResources against
                // mboundView13's own context.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, mboundView13Background);
                this.mboundView2.setTextColor(mboundView2TextColor);
                this.mboundView4.setTextColor(mboundView4TextColor);
                this.mboundView6.setTextColor(mboundView6TextColor);
                this.mboundView8.setTextColor(mboundView8TextColor);
                this.mboundView9.setTextColor(mboundView9TextColor);
                this.outlaySumAmount.setTextColor(outlaySumAmountTextColor);
        }
    }

}
