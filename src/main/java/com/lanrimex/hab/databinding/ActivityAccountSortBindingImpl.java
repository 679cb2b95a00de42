/*
 * Connects the account sort screen's four type labels to an AccountSortActivity handler.
 * setHandlers stores the handler and marks flag 0x1, and invalidateAll marks flag 0x2. Either flag
 * makes executeBindings read handlers.Type and switchClick, give all four labels the same click
 * listener, and set each label's alpha from the type. The listener object is created once and
 * re-pointed at the current handler on each rebind. The title bar, back button and list are only
 * mapped to fields.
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
 * Account sort screen. The four type labels call handlers.switchClick, and the label of the
 * current handlers.Type is drawn at full opacity.
 */
public class ActivityAccountSortBindingImpl extends ActivityAccountSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids not bound to data take slots 5 to 7, after the root (slot 0) and the four labels
        // (slots 1 to 4). That gives the 8-entry array passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 5);
        sViewsWithIds.put(R.id.backspace, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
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
    // listeners
    private ActivityAccountSortBindingImpl.OnClickListenerImpl mHandlersSwitchClickAndroidViewViewOnClickListener;

    public ActivityAccountSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tags removes the binding markers from the views once they are captured in
        // fields.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the labels get a listener and
        // an alpha even before handlers is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 29 is the only variable id accepted, and its value must be an AccountSortActivity or the
        // cast throws ClassCastException. Any other id returns false and changes nothing.
        if (29 == variableId) {
            setHandlers((com.lanrimex.hab.ui.account.sort.AccountSortActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.lanrimex.hab.ui.account.sort.AccountSortActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Only the handlers flag is set here, but executeBindings treats it the same as a full
            // invalidate because both flags fall under mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using the same id that setVariable accepts, then asks for a
        // rebind.
        notifyPropertyChanged(29);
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
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during the rebind sets them again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.ui.account.sort.AccountSortActivity handlers = mHandlers;
        // These are the defaults used when handlers is null: type 0 and no listener. That makes
        // the first label opaque and clears the click listeners on all four labels.
        int handlersType = 0;
        float boundView1Alpha = 0f;
        float boundView2Alpha = 0f;
        float boundView3Alpha = 0f;
        float boundView4Alpha = 0f;
        ActivityAccountSortBindingImpl.OnClickListenerImpl handlersSwitchClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: with handlers.Type 2, label 3 gets alpha 1 and labels 1, 2 and 4 get
                // 0.4. A Type outside 0 to 3 leaves every label at 0.4.
                if (handlers != null) {
                    // read handlers.Type
                    handlersType = handlers.Type;
                    // read handlers::switchClick
                    handlersSwitchClickAndroidViewViewOnClickListener = (((mHandlersSwitchClickAndroidViewViewOnClickListener == null) ? (mHandlersSwitchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersSwitchClickAndroidViewViewOnClickListener).setValue(handlers));
                }
                // The label whose type equals handlers.Type is fully opaque; the others are faded.
                // read handlers.Type == 0 ? 1f : 0.4f
                boundView1Alpha = ((handlersType) == (0)) ? (1f) : (0.4f);
                // read handlers.Type == 1 ? 1f : 0.4f
                boundView2Alpha = ((handlersType) == (1)) ? (1f) : (0.4f);
                // read handlers.Type == 2 ? 1f : 0.4f
                boundView3Alpha = ((handlersType) == (2)) ? (1f) : (0.4f);
                // read handlers.Type == 3 ? 1f : 0.4f
                boundView4Alpha = ((handlersType) == (3)) ? (1f) : (0.4f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four labels share one listener, so the clicked view passed to switchClick is
            // what tells them apart.
            this.mboundView1.setOnClickListener(handlersSwitchClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersSwitchClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersSwitchClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlersSwitchClickAndroidViewViewOnClickListener);
            // view alpha needs API 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView1.setAlpha(boundView1Alpha);
                this.mboundView2.setAlpha(boundView2Alpha);
                this.mboundView3.setAlpha(boundView3Alpha);
                this.mboundView4.setAlpha(boundView4Alpha);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanrimex.hab.ui.account.sort.AccountSortActivity value;
        public OnClickListenerImpl setValue(com.lanrimex.hab.ui.account.sort.AccountSortActivity value) {
            this.value = value;
            // Returning null for a null handler means the caller sets a null listener rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler given by the latest setValue call.
            this.value.switchClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
