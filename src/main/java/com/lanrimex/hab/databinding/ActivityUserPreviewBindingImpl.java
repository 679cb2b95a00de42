/*
 * Fills five text views from one BookUserEntry: a VIP tag whose background, text color and text
 * follow isVip and vipExpiration, the nickname, the phone, a bind-state string chosen by wxOpenid,
 * and a day-count line built from getDays. setData stores the entry, sets dirty bit 0x1 and asks
 * for a rebind, and invalidateAll sets 0x2. executeBindings takes both bits under the lock, and
 * because every check uses mask 0x3, any change rewrites all five views. Empty strings fall back
 * to resource strings, and null fields take the defaults of the local variables.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

@SuppressWarnings("unchecked")
public class ActivityUserPreviewBindingImpl extends ActivityUserPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 hold the views with ids that go to the base class; slot 0 is the root and
     * slots 1 to 5 the bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_box, 6);
        sViewsWithIds.put(R.id.backspace, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.nickname, 9);
        sViewsWithIds.put(R.id.bind_phone, 10);
        sViewsWithIds.put(R.id.bind_wx, 11);
    }
    /**
     * Bound text views: 1 is the VIP tag, 2 the nickname, 3 the phone, 4 the wxOpenid bind state,
     * 5 the day-count line.
     */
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

    /**
     * -1L marks everything dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityUserPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full refresh is bit 0x2; every mask in executeBindings is 0x3, so this call
                // and setData lead to the same work.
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
        // Only id 18 is accepted; any other id returns false, and a value that is not a
        // BookUserEntry fails the cast.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.BookUserEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.BookUserEntry Data) {
        this.mData = Data;
        synchronized(this) {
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
            // Copying and clearing under the lock means a setData call during this pass schedules
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.BookUserEntry data = mData;
        java.lang.String dataWxOpenid = null;
        boolean dataIsVip = false;
        int dataIsVipTextColor = 0;
        java.lang.String userUnbindInMboundView4AndroidStringUserBindInMboundView4 = null;
        java.lang.String stringFormat98 = null;
        boolean dataPhoneEmpty = false;
        java.lang.String dataPhone = null;
        java.lang.Integer Int0Data = null;
        java.lang.String dataNickname = null;
        boolean dataNicknameEmpty = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableMboundView1ContextAndroidDrawableBkIsVipTagMboundView1ContextAndroidDrawableBkNotVipTag = null;
        boolean dataWxOpenidEquals = false;
        boolean dataVipForever = false;
        long dataVipExpiration = 0;
        java.lang.String dataVipTagText = null;

        // With data null none of the reads below run: isVip stays false and vipExpiration 0, so
        // the tag gets the non-VIP drawable and color and the plain VIP text, while phone and
        // nickname stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.wxOpenid
                    dataWxOpenid = data.wxOpenid;
                    // read data.isVip
                    dataIsVip = data.isVip;
                    // read data.vipExpiration
                    dataVipExpiration = data.vipExpiration;
                    // read data.getDays()
                    Int0Data = data.getDays();
                    // read data.phone
                    dataPhone = data.phone;
                    // read data.nickname
                    dataNickname = data.nickname;
                }


            if ((dirtyFlags & 0x3L) != 0) {
                if(dataIsVip) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (data.wxOpenid.equals(""))
                if (dataWxOpenid != null) {
                    // A null wxOpenid leaves dataWxOpenidEquals false, so it shows the user_bind
                    // string like a non-empty id; only an exact empty string gives user_unbind.
                    dataWxOpenidEquals = (dataWxOpenid.equals(""));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataWxOpenidEquals) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read data.isVip ? @android:color/white : @color/main_card_title
            dataIsVipTextColor = ((dataIsVip) ? (getColorFromResource(mboundView1, android.R.color.white)) : (getColorFromResource(mboundView1, R.color.main_card_title)));
            // read data.isVip ? @drawable/bk_is_vip_tag : @drawable/bk_not_vip_tag
            androidxAppcompatContentResResourcesGetDrawableMboundView1ContextAndroidDrawableBkIsVipTagMboundView1ContextAndroidDrawableBkNotVipTag = (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), dataIsVip ? R.drawable.bk_is_vip_tag : R.drawable.bk_not_vip_tag));
            // read (data.vipExpiration >= 4102444800000L)
            dataVipForever = (dataVipExpiration >= 4102444800000L);
            // read ("已坚持记账 " + data.getDays())
            stringFormat98 = ("已坚持记账 " + Int0Data);
            if ((dirtyFlags & 0x3L) != 0) {
                // vipExpiration is compared with a fixed threshold; a value at or above it gives
                // the permanent VIP text, and anything lower, including 0 from null data, gives
                // plain VIP.
                if(dataVipForever) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (data.phone.equals(""))
                if (dataPhone != null) {
                    // Only an exact empty string counts as empty; a null phone keeps
                    // dataPhoneEmpty false.
                    dataPhoneEmpty = (dataPhone.equals(""));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPhoneEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (data.nickname.equals(""))
                if (dataNickname != null) {
                    dataNicknameEmpty = (dataNickname.equals(""));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNicknameEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (data.wxOpenid.equals("")) ? (user_unbind) : (user_bind)
                userUnbindInMboundView4AndroidStringUserBindInMboundView4 = ((dataWxOpenidEquals) ? (mboundView4.getResources().getString(R.string.user_unbind)) : (mboundView4.getResources().getString(R.string.user_bind)));
                // read (data.vipExpiration >= 4102444800000L) ? ("永久VIP") : ("VIP")
                dataVipTagText = ((dataVipForever) ? ("永久VIP") : ("VIP"));
                // read ("已坚持记账 " + data.getDays()) + (" 天")
                stringFormat98 = stringFormat98 + (" 天");
        }
        // dataPhone now holds the shown value: user_unbind for an empty phone, otherwise the phone
        // itself, which stays null if data or phone is null.
        if ((dirtyFlags & 0x3L) != 0) {

            // read (data.phone.equals("")) ? (user_unbind) : (data.phone)
            dataPhone = ((dataPhoneEmpty) ? (mboundView3.getResources().getString(R.string.user_unbind)) : (dataPhone));
        }
        // Same rule for the nickname: an empty string shows user_not_set, and a null nickname
        // passes through as null.
        if ((dirtyFlags & 0x3L) != 0) {

            // read (data.nickname.equals("")) ? (user_not_set) : (data.nickname)
            dataNickname = ((dataNicknameEmpty) ? (mboundView2.getResources().getString(R.string.user_not_set)) : (dataNickname));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable and color used here were resolved through mboundView1's context, so
            // they follow that view's theme and resources.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidxAppcompatContentResResourcesGetDrawableMboundView1ContextAndroidDrawableBkIsVipTagMboundView1ContextAndroidDrawableBkNotVipTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataVipTagText);
            this.mboundView1.setTextColor(dataIsVipTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userUnbindInMboundView4AndroidStringUserBindInMboundView4);
            // Day-count line: a fixed prefix, the value of getDays, then a fixed suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringFormat98);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataNickname);
        }
    }
}
