/*
 * Binds the VIP screen layout to a product, a user-info record, a free-VIP type and a
 * video-loading flag. A setter that drives rebinding stores its value, sets its bit in mDirtyFlags
 * under the lock, notifies observers and requests a rebind. executeBindings later takes and clears
 * those bits in one step and recomputes only the view values whose bit group is set. Bit 0x20
 * stands for a full refresh and is part of every group mask, so invalidateAll makes every view
 * update. The view references come from one mapBindings pass over the root, indexed by the slots
 * fixed in the static block.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.DateUtils;

public class ActivityVipBindingImpl extends ActivityVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 16 in the bindings
        // array. Slots 0 to 9 hold the root and the views that carry expressions, which are found
        // through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 10);
        sViewsWithIds.put(R.id.backspace, 11);
        sViewsWithIds.put(R.id.avatar, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.share, 14);
        sViewsWithIds.put(R.id.friend_list, 15);
        sViewsWithIds.put(R.id.pay_btn, 16);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final com.lanrimex.hab.view.CalendarTextView mboundView9;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total slot count, one more than the highest index 16 used above, so the array
        // covers every referenced view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are tracked, which is why
        // onFieldChange returns false. The remaining arguments hand the superclass its public view
        // references by slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clearing each tag after mapping removes the markers that mapBindings used to locate
        // these views, so the tags are free for other uses.
        this.coordinatorLayout.setTag(null);
        this.fvType1.setTag(null);
        this.fvType2.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.lanrimex.hab.view.CalendarTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rewardedVideo.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view returns it
        // instead of mapping the views again.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x20 is included in every group
                // mask tested in executeBindings and this single bit makes each group recompute.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id to the matching typed setter. An id outside the five
     * listed returns false, telling the caller that this layout does not declare that variable. A
     * value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setProduct((com.lanrimex.hab.network.entry.ResProduct) variable);
        }
        else if (78 == variableId) {
            setUserinfo((com.lanrimex.hab.network.entry.ResUserInfo) variable);
        }
        else if (55 == variableId) {
            setShowGiftCard((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setFreeVipType((java.lang.Integer) variable);
        }
        else if (81 == variableId) {
            setVideoLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is fixed: store the value, set its dirty bit under the lock, notify observers of
     * the property id, then request a rebind. Here 0x1 is the product bit, tested through mask
     * 0x21.
     */
    public void setProduct(@Nullable com.lanrimex.hab.network.entry.ResProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setUserinfo(@Nullable com.lanrimex.hab.network.entry.ResUserInfo Userinfo) {
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setShowGiftCard(@Nullable Boolean ShowGiftCard) {
        this.mShowGiftCard = ShowGiftCard;
    }
    /**
     * Bit 0x8 marks the free-VIP type, on which the two option highlights and the two panel
     * visibilities depend.
     */
    public void setFreeVipType(@Nullable Integer FreeVipType) {
        this.mFreeVipType = FreeVipType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x10 marks the loading flag, which only drives the enabled state of the rewarded-video
     * button.
     */
    public void setVideoLoading(@Nullable Boolean VideoLoading) {
        this.mVideoLoading = VideoLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter running during this pass
        // sets a fresh bit and schedules another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every derived value in this pass comes from
        // the same snapshot.
        com.lanrimex.hab.network.entry.ResProduct product = mProduct;
        com.lanrimex.hab.network.entry.ResUserInfo userinfo = mUserinfo;
        Integer freeVipType = mFreeVipType;
        Boolean videoLoading = mVideoLoading;
        java.math.BigDecimal productPriceDiscount = null;
        java.lang.String productPriceDiscountString = null;
        java.lang.Boolean userinfoIsVip = null;
        java.lang.Long userinfoVipExpiration = null;
        java.lang.Long userinfoId = null;
        boolean safeUnboxUserinfoIsVip = false;
        boolean userinfoIsVipNot = false;
        boolean userinfoVipExpirationPermanent = false;
        java.lang.String stringValueOfUserinfoId = null;
        int userinfoIsVipViewVisibleViewGone = 0;
        int userinfoIsVipNotViewVisibleViewGone = 0;
        java.lang.String vipExpirationText = null;
        boolean freeVipTypeInt1 = false;
        boolean freeVipTypeInt2 = false;
        int freeVipTypeInt1ColorBoardColorTransparent = 0;
        int freeVipTypeInt1ColorBlackMainCardTitle = 0;
        int freeVipTypeInt1ViewVisibleViewGone = 0;
        int freeVipTypeInt2ColorBoardColorTransparent = 0;
        int freeVipTypeInt2ColorBlackMainCardTitle = 0;
        int freeVipTypeInt2ViewVisibleViewGone = 0;
        boolean videoLoadingNot = false;

        // 0x21 means the product changed or a full refresh is due. A null product or a null
        // discount leaves the text null, which clears mboundView9.
        if((dirtyFlags & 0x21L) != 0) {
            if(product != null) {
                // read product.priceDiscount
                productPriceDiscount = product.price_discount;
            }


            // read product.priceDiscount.toString()
            productPriceDiscountString = ((productPriceDiscount) != null) ? (productPriceDiscount.toString()) : (null);
        }
        // A null userinfo leaves all three fields null. safeUnbox turns them into false and 0, so
        // the non-VIP line is shown and the id text becomes "0".
        if((dirtyFlags & 0x22L) != 0) {

            if(userinfo != null) {
                // read userinfo.isVip
                userinfoIsVip = userinfo.is_vip;
                // read userinfo.vipExpiration
                userinfoVipExpiration = userinfo.vip_expiration;
                // read userinfo.id
                userinfoId = userinfo.id;
            }

            safeUnboxUserinfoIsVip = androidx.databinding.ViewDataBinding.safeUnbox(userinfoIsVip);
            // The bits OR-ed here and below only record which branch this pass took. Of them, only
            // 0x40000 is read later, to decide whether the dated expiry text is built.
            if((dirtyFlags & 0x22L) != 0) {
                if(safeUnboxUserinfoIsVip) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // read userinfo.isVip ? View.VISIBLE : View.GONE
            userinfoIsVipViewVisibleViewGone = ((safeUnboxUserinfoIsVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !userinfo.isVip
            userinfoIsVipNot = !safeUnboxUserinfoIsVip;
            // expirations from 2100-01-01 UTC on count as a permanent membership
            userinfoVipExpirationPermanent = androidx.databinding.ViewDataBinding.safeUnbox(userinfoVipExpiration) >= 4102444800000L;
            // read String.valueOf(userinfo.id)
            stringValueOfUserinfoId = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(userinfoId));
            if((dirtyFlags & 0x22L) != 0) {
                if(userinfoIsVipNot) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Example: an expiration below the threshold, such as 0 from a null value, sets
            // 0x40000, so the text is built from the date. A value at or above the threshold sets
            // 0x80000, and the fixed permanent text is used instead.
            if((dirtyFlags & 0x22L) != 0) {
                if(userinfoVipExpirationPermanent) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // read !userinfo.isVip ? View.VISIBLE : View.GONE
            userinfoIsVipNotViewVisibleViewGone = ((userinfoIsVipNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: freeVipType 2 makes freeVipTypeInt2 true, so fvType2 gets the board background
        // and black text and mboundView7 is shown. In that case fvType1 gets a transparent
        // background and the card-title colour, and mboundView5 is gone. A null value unboxes to
        // 0, which leaves both options unhighlighted and both panels gone. Each colour is resolved
        // against its own button's view.
        if ((dirtyFlags & 0x28L) != 0) {

            freeVipTypeInt2 = androidx.databinding.ViewDataBinding.safeUnbox(freeVipType) == 2;
            freeVipTypeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(freeVipType) == 1;
            if((dirtyFlags & 0x28L) != 0) {
                if(freeVipTypeInt2) {
                        dirtyFlags |= 0x80L | 0x200L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L | 0x4000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(freeVipTypeInt1) {
                        dirtyFlags |= 0x800L | 0x2000L | 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x1000L | 0x100000L;
                }
            }

            // read freeVipType == 2 ? R.color.color_board : R.color.colorTransparent
            freeVipTypeInt2ColorBoardColorTransparent = ((freeVipTypeInt2) ? (getColorFromResource(this.fvType2, R.color.color_board)) : (getColorFromResource(this.fvType2, R.color.colorTransparent)));
            // read freeVipType == 2 ? R.color.colorBlack : R.color.main_card_title
            freeVipTypeInt2ColorBlackMainCardTitle = ((freeVipTypeInt2) ? (getColorFromResource(this.fvType2, R.color.colorBlack)) : (getColorFromResource(this.fvType2, R.color.main_card_title)));
            // read freeVipType == 2 ? View.VISIBLE : View.GONE
            freeVipTypeInt2ViewVisibleViewGone = ((freeVipTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read freeVipType == 1 ? R.color.colorBlack : R.color.main_card_title
            freeVipTypeInt1ColorBlackMainCardTitle = ((freeVipTypeInt1) ? (getColorFromResource(this.fvType1, R.color.colorBlack)) : (getColorFromResource(this.fvType1, R.color.main_card_title)));
            // read freeVipType == 1 ? View.VISIBLE : View.GONE
            freeVipTypeInt1ViewVisibleViewGone = ((freeVipTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read freeVipType == 1 ? R.color.color_board : R.color.colorTransparent
            freeVipTypeInt1ColorBoardColorTransparent = ((freeVipTypeInt1) ? (getColorFromResource(this.fvType1, R.color.color_board)) : (getColorFromResource(this.fvType1, R.color.colorTransparent)));
        }
        // A null videoLoading unboxes to false, so the button stays enabled; only true disables
        // it.
        if ((dirtyFlags & 0x30L) != 0) {

            // read !videoLoading
            videoLoadingNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(videoLoading)));
        }
        // Runs only when the expiration was below the permanent threshold in this pass, and builds
        // the dated sentence through DateUtils.
        if ((dirtyFlags & 0x40000L) != 0) {

            // read (("您的VIP会员权益将于" + DateUtils.getWordDateFromTimestamp(userinfo.vipExpiration)) + "到期")
            vipExpirationText = (("您的VIP会员权益将于") + ((DateUtils.getWordDateFromTimestamp(userinfoVipExpiration)))) + ("到期");
        }
        // The permanent case overrides the dated text. When userinfo is not dirty the text is set
        // to null, but it is only applied inside the same 0x22 check, so it never reaches the view
        // in that case.
        if ((dirtyFlags & 0x22L) != 0) {

            if(userinfoVipExpirationPermanent) {
                    vipExpirationText = "您已经是永久VIP啦";
            }
        }
        else {
            vipExpirationText = null;
        }
        // Each group applies its computed values only when its bits are dirty, so views outside
        // those groups keep their current state.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fvType1, androidx.databinding.adapters.Converters.convertColorToDrawable(freeVipTypeInt1ColorBoardColorTransparent));
            this.fvType1.setTextColor(freeVipTypeInt1ColorBlackMainCardTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fvType2, androidx.databinding.adapters.Converters.convertColorToDrawable(freeVipTypeInt2ColorBoardColorTransparent));
            this.fvType2.setTextColor(freeVipTypeInt2ColorBlackMainCardTitle);
            this.mboundView5.setVisibility(freeVipTypeInt1ViewVisibleViewGone);
            this.mboundView7.setVisibility(freeVipTypeInt2ViewVisibleViewGone);
        }
        // The two visibilities are complementary: mboundView1 shows for non-VIP users, and
        // mboundView2, with the expiry text, shows for VIP users.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView1.setVisibility(userinfoIsVipNotViewVisibleViewGone);
            this.mboundView2.setVisibility(userinfoIsVipViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vipExpirationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringValueOfUserinfoId);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, productPriceDiscountString);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The button is enabled exactly when videoLoading is not true.
            this.rewardedVideo.setEnabled(videoLoadingNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
