/*
 * Binds one friend row by keeping a ResFriends and writing a display name and a VIP mark into two
 * TextViews. setData and invalidateAll record dirty bits under the object lock and request a
 * rebind. executeBindings takes and clears those bits, picks nickname or phone, and turns the
 * boxed VIP flag into a visibility. The flags start as all ones until the constructor's
 * invalidateAll sets 0x2.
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
 * Friend row binding. Dirty bits are 0x1 for data and 0x2 for everything. An empty nickname
 * shows the phone number; the avatar is loaded by the adapter.
 */
public class ItemFriendsBindingImpl extends ItemFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container and avatar carry no binding expression, so they are looked up by id into
        // slots 3 and 4, and the constructor passes them on to the base class.
        sViewsWithIds.put(R.id.con, 3);
        sViewsWithIds.put(R.id.avatar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, matching the highest index 4 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the ImageView before the LinearLayout, so slot 4 goes first
        // here even though the map lists the container first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough on its own, because executeBindings refreshes both views for any
                // bit inside 0x3.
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
        // 18 is the id that setData also passes to notifyPropertyChanged. Other ids return false
        // and leave the data unchanged.
        if (18 == variableId) {
            setData((com.lanrimex.hab.network.entry.ResFriends) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.network.entry.ResFriends Data) {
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
            // Clearing the flags inside the same lock as the read means updates made during the
            // view writes set new bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.network.entry.ResFriends data = mData;
        java.lang.String dataNickname = null;
        java.lang.String dataPhone = null;
        java.lang.Boolean dataIsVip = null;
        java.lang.String dataName = null;
        int dataIsVipViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // TextUtils.isEmpty is true for null or "", so a nickname of "" shows the phone,
                // while a nickname of Ann shows Ann. safeUnbox turns a null is_vip into false, so
                // the VIP mark is GONE unless is_vip is true. With null data the name is the null
                // phone.
                if (data != null) {
                    // read data.nickname
                    dataNickname = data.nickname;
                    // read data.phone
                    dataPhone = data.phone;
                    // read data.is_vip
                    dataIsVip = data.is_vip;
                }

                // read TextUtils.isEmpty(data.nickname) ? data.phone : data.nickname
                dataName = android.text.TextUtils.isEmpty(dataNickname) ? (dataPhone) : (dataNickname);
                // read safeUnbox(data.is_vip) ? View.VISIBLE : View.GONE
                dataIsVipViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(dataIsVip)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together from values computed under the same 0x3 test, so the
            // name and VIP mark always come from the same data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            this.mboundView2.setVisibility(dataIsVipViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
