/*
 * Implements the scan-parse binding by mapping the inflated layout into a slot array, tracking
 * which of its five variables changed in a bit mask, and applying those changes to the views in
 * executeBindings. Setters store a value, set that variable's bit and request a rebind.
 * executeBindings later snapshots and clears the mask under the lock and only touches views whose
 * inputs are dirty. The error message decides which buttons and containers are shown, and the type
 * picks between two containers. Title, user name, book text and the error message fill the text
 * views.
 */
package com.lanrimex.hab.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class ActivityScanParseBindingImpl extends ActivityScanParseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 17);
        sViewsWithIds.put(R.id.backspace, 18);
        sViewsWithIds.put(R.id.avatar, 19);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * Maps the root's view tree into a 20-element array and hands it to the private constructor,
     * which pulls each view out by its slot.
     */
    public ActivityScanParseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityScanParseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match the layout mapping: slot 0 is the root ConstraintLayout and
        // slot 19 the avatar, and a wrong index would fail the cast. A local field count of 0
        // means no observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Each captured view's tag held its slot marker, which is no longer needed after mapping,
        // so it is cleared.
        this.coordinatorLayout.setTag(null);
        this.loginConfirmBtn.setTag(null);
        this.loginExitBtn.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.shareBookConfirmBtn.setTag(null);
        this.shareBookExitBtn.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll forces the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (5 == variableId) {
            setBook((com.lanrimex.hab.network.entry.ResBook) variable);
        }
        else if (77 == variableId) {
            setUser((com.lanrimex.hab.network.entry.ResBookUserInfo) variable);
        }
        else if (24 == variableId) {
            setErrMsg((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (76 == variableId) {
            setType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable com.lanrimex.hab.network.entry.ResBook Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.lanrimex.hab.network.entry.ResBookUserInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setErrMsg(@Nullable java.lang.String ErrMsg) {
        this.mErrMsg = ErrMsg;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside the lock means that a setter running during this
        // pass sets a fresh bit and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.network.entry.ResBook book = mBook;
        com.lanrimex.hab.network.entry.ResBookUserInfo user = mUser;
        java.lang.String errMsg = mErrMsg;
        java.lang.String title = mTitle;
        java.lang.String type = mType;

        int ifBody1Visibility = 0;
        int ifBody1Visibility1 = 0;
        int ifBody2Visibility = 0;
        java.lang.String userName = null;
        int ifBody2Visibility1 = 0;
        int typeBVisibility = 0;
        java.lang.String stringValueOfBook = null;

        // Builds the invite text from the fixed prefix, which ends in an opening quote, then
        // book.name and a closing quote. With a null book or a null name, Java string
        // concatenation puts the text "null" between the quotes.
        if ((dirtyFlags & 0x21L) != 0) {
                // read ("邀请您加入\"") + (book.name)
                java.lang.String invite = ("邀请您加入\"") + (book != null ? book.name : null);
                // read (("邀请您加入\"") + (book.name)) + ("\"")
                stringValueOfBook = invite + ("\"");
        }
        // userName stays null when user is null, and the text view then shows no text.
        if ((dirtyFlags & 0x22L) != 0) {

                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }
        }
        // With errMsg null, ifBody1Visibility is VISIBLE and the other two are GONE. With any
        // non-null message, ifBody1Visibility is GONE and ifBody2Visibility1 is VISIBLE.
        // ifBody2Visibility is VISIBLE only when errMsg equals the literal exactly.
        if ((dirtyFlags & 0x24L) != 0) {

                // read err_msg equals (无法识别的二维码)
                boolean unrecognizedCode = ("无法识别的二维码").equals(errMsg);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= unrecognizedCode?0x80L:0x40L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= errMsg != null?0x8000L:0x4000L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= errMsg == null?0x2000L:0x1000L;
            }
            ifBody2Visibility = unrecognizedCode?View.VISIBLE:View.GONE;
            ifBody2Visibility1 = errMsg != null? View.VISIBLE : View.GONE;
            ifBody1Visibility = ((errMsg == null))?(View.VISIBLE):(View.GONE);
        }
        // TextUtils.equals treats a null type as unequal to "B". So a null type shows mboundView2
        // and hides mboundView9, and only the exact string "B" reverses that.
        if ((dirtyFlags & 0x30L) != 0) {

                // read type equals (B)
                boolean typeIsB = TextUtils.equals(type, ("B"));
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= typeIsB?0x800L:0x400L;
                }
                typeBVisibility = typeIsB?View.VISIBLE:View.GONE;
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= !typeIsB?0x200L:0x100L;
                }
                // read (type equals (B) ? true : false) ? false : true
                ifBody1Visibility1 = !typeIsB?View.VISIBLE:View.GONE;
        }
        // The four buttons, mboundView6 and mboundView12 share ifBody1Visibility, so they appear
        // only when there is no error. Both error text views receive the raw message.
        if ((dirtyFlags & 0x24L) != 0) {
            this.loginConfirmBtn.setVisibility(ifBody1Visibility);
            this.loginExitBtn.setVisibility(ifBody1Visibility);
            this.mboundView10.setVisibility(ifBody2Visibility1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, errMsg);
            this.mboundView12.setVisibility(ifBody1Visibility);
            this.mboundView3.setVisibility(ifBody2Visibility1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, errMsg);
            this.mboundView5.setVisibility(ifBody2Visibility);
            this.mboundView6.setVisibility(ifBody1Visibility);
            this.shareBookConfirmBtn.setVisibility(ifBody1Visibility);
            this.shareBookExitBtn.setVisibility(ifBody1Visibility);
        }
        // Title, user and book texts are each refreshed only when their own bit or the 0x20 bit is
        // set.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, userName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stringValueOfBook);
        }
        // mboundView2 and mboundView9 always get opposite visibilities, so exactly one of them
        // shows.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView2.setVisibility(ifBody1Visibility1);
            this.mboundView9.setVisibility(typeBVisibility);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call then narrows it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
