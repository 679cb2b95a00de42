/*
 * Drives the login screen's views from two inputs: a bind-phone flag and a referrer number. Each
 * setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings then takes and clears that bit mask, derives texts and visibilities, and writes
 * only the views whose inputs changed. The constructor locates twenty views, keeps private
 * references to those with no inherited field, and marks everything dirty so the first pass fills
 * every view.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Stays null because the layout has no included layouts; it is passed straight to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot, 10 to 19, in the bindings array built by
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 10);
        sViewsWithIds.put(R.id.backspace, 11);
        sViewsWithIds.put(R.id.phone_edit, 12);
        sViewsWithIds.put(R.id.code_edit, 13);
        sViewsWithIds.put(R.id.send_code, 14);
        sViewsWithIds.put(R.id.referrer_edit, 15);
        sViewsWithIds.put(R.id.agree, 16);
        sViewsWithIds.put(R.id.privacy_policy, 17);
        sViewsWithIds.put(R.id.user_agreement, 18);
        sViewsWithIds.put(R.id.login_with_wx_btn, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * With mboundView1 above, these private references hold bindings slots 1 to 6, 8 and 9. Slot 7
     * goes to the inherited login button instead.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Bit 0x1 marks a changed isBindPhone, 0x2 a changed referrer and 0x4 a full refresh. The
     * all-ones start value is replaced by invalidateAll in the constructor, and every read or
     * write happens while holding this object's lock.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 sizes the array as slots 0 to 19, and the superclass arguments below are
        // cast by slot number, so the two must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which is
        // also why onFieldChange has nothing to do.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[16]
            , (android.widget.ImageButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageButton) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag on each view once the view has been located.
        this.coordinatorLayout.setTag(null);
        this.loginWithPhoneBtn.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Ends construction with every value marked dirty, so the first executeBindings writes all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 falls inside each of the masks 0x5, 0x6 and
                // 0x7, so every block of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings takes and zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A null or wrongly typed value for a known id throws while
        // unboxing, before any setter runs.
        if (31 == variableId) {
            setIsBindPhone((boolean) variable);
        }
        else if (49 == variableId) {
            setReferrer((long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBindPhone(boolean IsBindPhone) {
        // The field is written before the dirty bit is raised, so a pass triggered by that bit
        // reads the new value.
        this.mIsBindPhone = IsBindPhone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id that setVariable maps to this setter.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setReferrer(long Referrer) {
        this.mReferrer = Referrer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask under the lock, so a setter called during this pass marks
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBindPhone = mIsBindPhone;
        long referrer = mReferrer;
        java.lang.String loginBtnText = null;
        boolean referrerEmpty = false;
        boolean hasReferrer = false;
        int titleViewVisibility = 0;
        int referrerVisibility = 0;
        int verifyViewVisibility = 0;
        java.lang.String referrerString = null;
        boolean isBindPhoneNot = false;
        java.lang.String titleViewText = null;
        int layoutSignUp1VerifyViewVisibility = 0;
        int layoutSignUp2VerifyViewVisibility = 0;

        // Runs when isBindPhone changed or on a full refresh. With isBindPhone true, the button
        // and mboundView1 get the first label, and mboundView3, mboundView8 and mboundView9 are
        // hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (isBindPhone) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            // The button and mboundView1 always show the same one of two fixed labels.
            loginBtnText = isBindPhone ? "绑定" : "登录";
            titleViewVisibility = isBindPhone ? android.view.View.GONE : android.view.View.VISIBLE;
            isBindPhoneNot = !isBindPhone;
                if((dirtyFlags & 0x5L) != 0) {
                        if(isBindPhoneNot) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                }
            layoutSignUp1VerifyViewVisibility = isBindPhoneNot ? android.view.View.VISIBLE : android.view.View.GONE;
            titleViewText = isBindPhone ? "绑定手机号" : "欢迎使用汤圆记账";
            layoutSignUp2VerifyViewVisibility = isBindPhone ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // With referrer 5, the referrer row mboundView4 becomes visible and mboundView5 shows "5".
        // With 0 or a negative number, the row is hidden.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read referrer > 0
                    hasReferrer = (referrer) > (0L);
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasReferrer) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            referrerVisibility = hasReferrer ? android.view.View.VISIBLE : android.view.View.GONE;


                referrerString = java.lang.String.valueOf(referrer);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read referrer == 0
                referrerEmpty = (referrer) == (0L);
                if((dirtyFlags & 0x7L) != 0) {
                    if(referrerEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // When only referrer changed (flags 0x2), the 0x5 block was skipped and isBindPhoneNot
        // still holds its false default. This recomputes it whenever referrer is 0, so the
        // visibility below uses the real flag.
        if ((dirtyFlags & 0x40L) != 0) {

                    // read !isBindPhone
                    isBindPhoneNot = !isBindPhone;
        }
        // mboundView6 is shown only for referrer 0 with isBindPhone false. Any other combination
        // hides it.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read referrer == 0 && !isBindPhone ? View.VISIBLE : View.GONE
                    verifyViewVisibility = ((referrerEmpty && isBindPhoneNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginWithPhoneBtn, loginBtnText);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loginBtnText);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleViewText);
                this.mboundView3.setVisibility(titleViewVisibility);
                this.mboundView8.setVisibility(layoutSignUp1VerifyViewVisibility);
                this.mboundView9.setVisibility(layoutSignUp2VerifyViewVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView4.setVisibility(referrerVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, referrerString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.mboundView6.setVisibility(verifyViewVisibility);
        }
    }
}
