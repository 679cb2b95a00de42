/*
 * Fills the four text views of the user information screen from a ResUserInfo: the nickname, the
 * phone, whether WeChat is bound, and the VIP state. setData and invalidateAll set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then writes all four texts whenever either bit is set. The constructor wires every
 * view before its own invalidateAll call, which schedules the first binding pass.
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
 * User information binding. Dirty bits are 0x1 for data and 0x2 for everything.
 */
public class ActivityInfoBindingImpl extends ActivityInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings returns. Slots 5 to 13
        // come from here, slot 0 is the root, and slots 1 to 4 are the bound text views, which
        // have no ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 5);
        sViewsWithIds.put(R.id.backspace, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.nickname, 8);
        sViewsWithIds.put(R.id.bind_phone, 9);
        sViewsWithIds.put(R.id.bind_wx, 10);
        sViewsWithIds.put(R.id.vip, 11);
        sViewsWithIds.put(R.id.logout, 12);
        sViewsWithIds.put(R.id.delete_user, 13);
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

    public ActivityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers slots 0 through 13, and 13 is the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of the base constructor's parameters, not in slot order,
        // so each cast must match the parameter it feeds. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the tag that mapBindings used to find each view. setRootTag then marks the root
        // so the binding can be looked up from it.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees fully wired views. It marks everything dirty and
        // schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is absorbed. 0x2 alone
                // already passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted, and it goes to setData through an unchecked cast, so a value of
        // another type throws ClassCastException. Any other id returns false.
        if (18 == variableId) {
            setData((com.lanrimex.hab.network.entry.ResUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.network.entry.ResUserInfo Data) {
        // The field is written before the bit is set, so a pass triggered by that bit reads the
        // new object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are notified with the same id 18 that setVariable
        // routes here.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changing fields inside a ResUserInfo does not rebind. setData
        // has to be called again after such a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step. A setData that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.network.entry.ResUserInfo data = mData;
        java.lang.String dataNickname = null;
        java.lang.String dataPhone = null;
        java.lang.String dataWxOpenid = null;
        java.lang.Boolean dataIsVip = null;
        boolean dataIsVipSafeUnbox = false;
        java.lang.String phoneText = null;
        java.lang.String wxText = null;
        java.lang.String vipText = null;

        // The 0x3 mask covers both bits, so a new data object and a full invalidation do the same
        // work.
        if ((dirtyFlags & 0x3L) != 0) {

                // When data is null every field stays null: the nickname text is set to null,
                // phone and WeChat show 未绑定, and VIP shows 未开通.
                if (data != null) {
                    // read data.nickname
                    dataNickname = data.nickname;
                    // read data.phone
                    dataPhone = data.phone;
                    // read data.wx_openid
                    dataWxOpenid = data.wx_openid;
                    // read data.is_vip
                    dataIsVip = data.is_vip;
                }

                // read safeUnbox(data.is_vip)
                dataIsVipSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataIsVip);
                // read TextUtils.isEmpty(data.phone) ? "未绑定" : data.phone
                phoneText = android.text.TextUtils.isEmpty(dataPhone) ? ("未绑定") : (dataPhone);
                // read TextUtils.isEmpty(data.wx_openid) ? "未绑定" : "已绑定"
                wxText = android.text.TextUtils.isEmpty(dataWxOpenid) ? ("未绑定") : ("已绑定");
                // read safeUnbox(data.is_vip) ? "VIP会员" : "未开通"
                vipText = dataIsVipSafeUnbox ? ("VIP会员") : ("未开通");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so a rebind with unchanged values does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phoneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, wxText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vipText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
