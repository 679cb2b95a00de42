/*
 * Binds a user-info object to a list row made of a LinearLayout and four TextViews, and passes an
 * avatar ImageView and a container to the base class. setData stores the object, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears those bits under the lock on this object. When either bit was set, it writes the name,
 * VIP tag, role text and day count into the views. Every read and write of mDirtyFlags happens
 * inside a synchronized block.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

public class ItemBookUserBindingImpl extends ItemBookUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts. The views with ids con and avatar get binding slots
        // 5 and 6, after the tagged slots 0 through 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.con, 5);
        sViewsWithIds.put(R.id.avatar, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemBookUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 4 come from the layout's tagged views and
        // slots 5 and 6 from the id table above. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBookUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields to the base class, along with avatar from slot 6 and
        // con from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings finds views by their tags, and each view captured here has its tag reset to
        // null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links this binding to the root view.
        setRootTag(root);
        // Starts the first bind. Until this call, mDirtyFlags still holds its all-ones
        // initializer; invalidateAll narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 here, rather than OR-ing it in, loses nothing, because
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setData or invalidateAll call until the next executeBindings zeroes
        // the flags.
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
        // Only variable id 18 is handled, and its value must be a ResBookUserInfo or the cast
        // throws. Any other id returns false without changing state.
        if (18 == variableId) {
            setData((com.lanrimex.hab.network.entry.ResBookUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lanrimex.hab.network.entry.ResBookUserInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data variable as changed. It is OR-ed in, so a pending 0x2 is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 18 as changed before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setData that arrives during the
        // view writes sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean data_isVip = null;
        java.lang.Integer data_Days = null;
        java.lang.String dataRoleStr = null;
        java.lang.Long dataVipExpiration = null;
        android.graphics.drawable.Drawable dataIsVipBackground = null;
        java.lang.String daysPrefix = null;
        java.lang.String dataName = null;
        boolean dataIsVip = false;
        java.lang.String daysText = null;
        java.lang.String vipLabel = null;
        boolean permanentVip = false;
        int dataIsVipTextColor = 0;
        com.lanrimex.hab.network.entry.ResBookUserInfo data = mData;

        // Values are recomputed only when bit 0x1 or 0x2 is set. With data null, safeUnbox turns
        // the missing VIP flag into false and the missing expiration into 0, so the tag shows the
        // non-VIP style with the label "VIP". String concatenation also puts the text "null" where
        // the day count would go.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.is_vip
                    data_isVip = data.is_vip;
                    // read data.roleStr
                    dataRoleStr = data.getRoleStr();
                    // read data.Days
                    data_Days = data.getDays();
                    // read data.vip_expiration
                    dataVipExpiration = data.vip_expiration;
                    // read data.name
                    dataName = data.getName();
                }


                // read data.is_vip
                dataIsVip = androidx.databinding.ViewDataBinding.safeUnbox(data_isVip);
                // read ("已坚持记账 " + data.Days)
                daysPrefix = "已坚持记账 " + data_Days;
                // an expiry at or after 4102444800000L (2100-01-01) counts as permanent VIP
                permanentVip = (androidx.databinding.ViewDataBinding.safeUnbox(dataVipExpiration)) >= (4102444800000L);
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x80 record the VIP branch and bits 0x4 and 0x40 the non-VIP
                // branch, in the local copy only.
                if(dataIsVip) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read (data.is_vip) ? @android:color/white : @color/main_card_title
                dataIsVipTextColor = dataIsVip ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, android.R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, R.color.main_card_title);
                // read (data.is_vip) ? @drawable/bk_is_vip_tag : @drawable/bk_not_vip_tag
                dataIsVipBackground = dataIsVip ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bk_is_vip_tag) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bk_not_vip_tag);
                // read ("已坚持记账 " + data.Days) + " 天"
                daysText = daysPrefix + " 天";
            if((dirtyFlags & 0x3L) != 0) {
                // Example: an expiration of 0, including a null expiration after unboxing, is
                // below the threshold, so bit 0x10 is set and the label stays "VIP".
                if(permanentVip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (data.vip_expiration) >= (4102444800000L) ? "永久VIP" : "VIP"
                vipLabel = permanentVip ? "永久VIP" : "VIP";
        }
        // The same mask guards the view writes. mboundView2, the VIP tag, takes its background,
        // label and text color together, so all three stay consistent.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, dataIsVipBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vipLabel);
            this.mboundView2.setTextColor(dataIsVipTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataRoleStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, daysText);
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
