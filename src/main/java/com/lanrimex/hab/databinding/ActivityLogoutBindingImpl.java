/*
 * Binds the logout screen's views to five variables: needVerifyWx, verifyWxState, user,
 * needVerifyPhone and verifyPhoneState. Each setter stores its value, sets one bit in mDirtyFlags
 * under the instance lock, announces the property and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Bits 0x1, 0x2, 0x4,
 * 0x8 and 0x10 belong to the five variables in that order, and 0x20 marks a full refresh, so each
 * mask tested in executeBindings is one variable's bit plus 0x20. The constructor ends with
 * invalidateAll so that the first pass fills every view.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ActivityLogoutBindingImpl extends ActivityLogoutBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 17 of the bindings array. Slot 0 is the root and slots 1 to
        // 11 are the views driven by expressions, which makes 18 slots in all, the count passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 12);
        sViewsWithIds.put(R.id.backspace, 13);
        sViewsWithIds.put(R.id.avatar, 14);
        sViewsWithIds.put(R.id.verify_wx, 15);
        sViewsWithIds.put(R.id.verify_phone, 16);
        sViewsWithIds.put(R.id.logout_btn, 17);
    }
    /**
     * Each mboundViewN holds bindings[N]. In executeBindings, 1 shows the user name, 2 and 7 are
     * cards shown by needVerifyWx and needVerifyPhone, 3 to 6 follow verifyWxState, and 8 to 11
     * follow verifyPhoneState.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 18-slot array, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no variable here is an observable object, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Once a view is held in a field, its tag is cleared, because the tag was used only by
        // mapBindings to place the view in the array.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // invalidateAll runs last so that every final view field is assigned before the first
        // rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits with 0x20 alone. Every mask in
                // executeBindings includes 0x20, so the next pass recomputes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter call until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setNeedVerifyWx((java.lang.Boolean) variable);
        }
        else if (80 == variableId) {
            setVerifyWxState((java.lang.Boolean) variable);
        }
        else if (77 == variableId) {
            setUser((com.lanrimex.hab.network.entry.ResUserInfo) variable);
        }
        else if (38 == variableId) {
            setNeedVerifyPhone((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setVerifyPhoneState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNeedVerifyWx(@Nullable java.lang.Boolean NeedVerifyWx) {
        // The value is stored before its bit is set, so a pass that sees bit 0x1 also reads the
        // new value. The other four setters follow the same order with their own bit and id.
        this.mNeedVerifyWx = NeedVerifyWx;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setVerifyWxState(@Nullable java.lang.Boolean VerifyWxState) {
        this.mVerifyWxState = VerifyWxState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.lanrimex.hab.network.entry.ResUserInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setNeedVerifyPhone(@Nullable java.lang.Boolean NeedVerifyPhone) {
        this.mNeedVerifyPhone = NeedVerifyPhone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setVerifyPhoneState(@Nullable java.lang.Boolean VerifyPhoneState) {
        this.mVerifyPhoneState = VerifyPhoneState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared in one locked step. A setter that runs during the pass
        // sets its bit again and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variable fields are read after the lock is released, so each pass works from one
        // local copy of the values.
        java.lang.Boolean needVerifyWx = mNeedVerifyWx;
        java.lang.Boolean verifyWxState = mVerifyWxState;
        com.lanrimex.hab.network.entry.ResUserInfo user = mUser;
        java.lang.Boolean needVerifyPhone = mNeedVerifyPhone;
        java.lang.Boolean verifyPhoneState = mVerifyPhoneState;
        java.lang.String userNameMboundView1 = null;
        int needVerifyPhoneMboundView7VISIBLEInt0VISUALMboundView7GONE = 0;
        int verifyWxStateViewGONEViewVISIBLE = 0;
        int verifyPhoneStateViewGONEViewVISIBLE = 0;
        int needVerifyWxMboundView2VISIBLEInt0VISUALMboundView2GONE = 0;
        int verifyWxStateMboundView4AndroidColorColorBlackMboundView4AndroidColorMainCardTitle = 0;
        int verifyWxStateMboundView3AndroidColorColorBlackMboundView3AndroidColorMainCardTitle = 0;
        int verifyPhoneStateMboundView8IntsTrueValuesColorIntsFalseValuesColor = 0;
        int verifyPhoneStateViewVISIBLEViewGONE = 0;
        int verifyPhoneStateMboundView9AndroidColorColorBlackMboundView9AndroidColorMainCardTitle = 0;
        int verifyWxStateMboundView5VISIBLEInt0VISUALMboundView5GONE = 0;

        // Runs when only user changed (0x4) or on a full refresh (0x20). A null user yields a null
        // name, which is then passed to setText.
        if ((dirtyFlags & 0x24L) != 0) {



                // read user.name
                userNameMboundView1 = ((user) != null) ? user.getName() : null;
        }
        // safeUnbox turns a null Boolean into false, so an unset needVerifyWx hides mboundView2
        // with GONE rather than failing.
        if ((dirtyFlags & 0x21L) != 0) {
            if(androidx.databinding.ViewDataBinding.safeUnbox(needVerifyWx)) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }



                // read safeUnbox(needVerifyWx) ? VISIBLE : GONE
                needVerifyWxMboundView2VISIBLEInt0VISUALMboundView2GONE = (androidx.databinding.ViewDataBinding.safeUnbox(needVerifyWx)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if(androidx.databinding.ViewDataBinding.safeUnbox(needVerifyPhone)) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }



                // read safeUnbox(needVerifyPhone) ? VISIBLE : GONE
                needVerifyPhoneMboundView7VISIBLEInt0VISUALMboundView7GONE = (androidx.databinding.ViewDataBinding.safeUnbox(needVerifyPhone)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Worked case: after setVerifyWxState(true) the dirty value is 0x2, and 0x2 & 0x22 is
        // nonzero. mboundView6 becomes VISIBLE, mboundView5 becomes GONE, and mboundView3's tint
        // and mboundView4's text use colorBlack. For false or null, the visibilities swap and both
        // colors use main_card_title.
        if ((dirtyFlags & 0x22L) != 0) {



                // read safeUnbox(verifyWxState) ? VISIBLE : GONE
                verifyWxStateViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(verifyWxState)) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read safeUnbox(verifyWxState) ? GONE : VISIBLE
                verifyWxStateMboundView5VISIBLEInt0VISUALMboundView5GONE = (androidx.databinding.ViewDataBinding.safeUnbox(verifyWxState)) ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x22L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(verifyWxState)) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read safeUnbox(verifyWxState) ? @color/colorBlack : @color/main_card_title
                verifyWxStateMboundView4AndroidColorColorBlackMboundView4AndroidColorMainCardTitle = (androidx.databinding.ViewDataBinding.safeUnbox(verifyWxState)) ? getColorFromResource(mboundView4, R.color.colorBlack) : getColorFromResource(mboundView4, R.color.main_card_title);


                // read safeUnbox(verifyWxState) ? @color/colorBlack : @color/main_card_title
                verifyWxStateMboundView3AndroidColorColorBlackMboundView3AndroidColorMainCardTitle = (androidx.databinding.ViewDataBinding.safeUnbox(verifyWxState)) ? getColorFromResource(mboundView3, R.color.colorBlack) : getColorFromResource(mboundView3, R.color.main_card_title);
        }
        // Mirrors the verifyWxState block for the phone row. When verifyPhoneState is true,
        // mboundView10 is GONE, mboundView11 is VISIBLE, and mboundView8's tint and mboundView9's
        // text use colorBlack. For false or null, the visibilities swap and both colors use
        // main_card_title.
        if ((dirtyFlags & 0x30L) != 0) {



                // read safeUnbox(verifyPhoneState) ? GONE : VISIBLE
                verifyPhoneStateViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(verifyPhoneState)) ? android.view.View.GONE : android.view.View.VISIBLE;


                // read safeUnbox(verifyPhoneState) ? @color/colorBlack : @color/main_card_title
                verifyPhoneStateMboundView8IntsTrueValuesColorIntsFalseValuesColor = (androidx.databinding.ViewDataBinding.safeUnbox(verifyPhoneState)) ? getColorFromResource(mboundView8, R.color.colorBlack) : getColorFromResource(mboundView8, R.color.main_card_title);


                // read safeUnbox(verifyPhoneState) ? VISIBLE : GONE
                verifyPhoneStateViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(verifyPhoneState)) ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x30L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(verifyPhoneState)) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read safeUnbox(verifyPhoneState) ? @color/colorBlack : @color/main_card_title
                verifyPhoneStateMboundView9AndroidColorColorBlackMboundView9AndroidColorMainCardTitle = (androidx.databinding.ViewDataBinding.safeUnbox(verifyPhoneState)) ? getColorFromResource(mboundView9, R.color.colorBlack) : getColorFromResource(mboundView9, R.color.main_card_title);
        }
        // Each apply block repeats its compute block's mask, so a view is touched only when one of
        // its inputs changed. For example, after only setUser the dirty value is 0x4, so only
        // mboundView1 is updated.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userNameMboundView1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView10.setVisibility(verifyPhoneStateViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(verifyPhoneStateViewVISIBLEViewGONE);
            this.mboundView9.setTextColor(verifyPhoneStateMboundView9AndroidColorColorBlackMboundView9AndroidColorMainCardTitle);
            // setImageTintList exists only from API 21. On older devices the icon tint is left
            // unchanged while the text color and visibility still apply.
            if (getBuildSdkInt() >= 21) {
                this.mboundView8.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(verifyPhoneStateMboundView8IntsTrueValuesColorIntsFalseValuesColor));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setVisibility(needVerifyWxMboundView2VISIBLEInt0VISUALMboundView2GONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(verifyWxStateMboundView3AndroidColorColorBlackMboundView3AndroidColorMainCardTitle));
            }
            this.mboundView4.setTextColor(verifyWxStateMboundView4AndroidColorColorBlackMboundView4AndroidColorMainCardTitle);
            this.mboundView5.setVisibility(verifyWxStateMboundView5VISIBLEInt0VISUALMboundView5GONE);
            this.mboundView6.setVisibility(verifyWxStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView7.setVisibility(needVerifyPhoneMboundView7VISIBLEInt0VISUALMboundView7GONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
