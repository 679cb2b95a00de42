/*
 * Binds three clickable labels and two id'd views for a chart card. The constructor has
 * mapBindings fill six slots, with the root at 0 and the labels at 1 to 3. The chart at 4 and the
 * button at 5 go to the base class. setHandlers stores the handlers object, sets its dirty bit and
 * requests a pass. executeBindings then reads the handlers once, picks each label's alpha and
 * installs one shared click listener on all three labels.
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
 * Line chart card. The labels call handlers.lineSwitchClick, and the label of the current
 * handlers.Type is drawn at full opacity. Dirty bits are 0x1 for handlers and 0x2 for everything;
 * data has no bit because no view reads it.
 */
public class FragmentLineChartBindingImpl extends FragmentLineChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the chart and the button have ids. Slots 1 to 3 hold the labels, which are found
        // through their binding tags and not through this map.
        sViewsWithIds.put(R.id.line_chart, 4);
        sViewsWithIds.put(R.id.line_more, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private FragmentLineChartBindingImpl.OnClickListenerImpl mHandlersLineSwitchClickAndroidViewViewOnClickListener;

    public FragmentLineChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, labels 1 to 3, chart 4, button 5. The count must exceed the largest
        // slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLineChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanrimex.hab.view.LineChartView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the label fields are assigned, because the pass it schedules writes to those
        // fields.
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
        // Id 29 is the one setHandlers passes to notifyPropertyChanged. Any id other than 18 or 29
        // returns false so the caller learns the variable is unknown.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.SumAmountWithTypeEntry) variable);
        }
        else if (29 == variableId) {
            setHandlers((com.lanrimex.hab.ui.chart.charts.LineChartFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.SumAmountWithTypeEntry Data) {
        // Only stores the value. No dirty bit is set and no pass is requested, so setting data
        // alone changes nothing on screen.
        this.mData = Data;
    }

    @Override
    public void setHandlers(@Nullable com.lanrimex.hab.ui.chart.charts.LineChartFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Set under the lock before the rebind request, so the pass sees the handlers bit when
            // it snapshots the flags.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshots and clears the flags under the lock. A setHandlers call made during the
            // pass sets a new bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.ui.chart.charts.LineChartFragment handlers = mHandlers;
        // Stays 0 when handlers is null, so the first label then gets alpha 1f, the other two get
        // 0.4f, and the listener stays null.
        int handlersType = 0;
        float boundView1Alpha = 0f;
        float boundView2Alpha = 0f;
        float boundView3Alpha = 0f;
        FragmentLineChartBindingImpl.OnClickListenerImpl handlersLineSwitchClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the handlers bit and the all-views bit set by invalidateAll. Either
        // one recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (handlers != null) {
                    // read handlers.Type
                    handlersType = handlers.Type;
                    // read handlers::lineSwitchClick
                    handlersLineSwitchClickAndroidViewViewOnClickListener = (((mHandlersLineSwitchClickAndroidViewViewOnClickListener == null) ? (mHandlersLineSwitchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersLineSwitchClickAndroidViewViewOnClickListener).setValue(handlers));
                }
                // The label whose type equals handlers.Type is fully opaque; the others are faded.
                // read handlers.Type == 0 ? 1f : 0.4f
                boundView1Alpha = ((handlersType) == (0)) ? (1f) : (0.4f);
                // read handlers.Type == 1 ? 1f : 0.4f
                boundView2Alpha = ((handlersType) == (1)) ? (1f) : (0.4f);
                // read handlers.Type == -1 ? 1f : 0.4f
                boundView3Alpha = ((handlersType) == (-1)) ? (1f) : (0.4f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves all three labels. lineSwitchClick receives the clicked
            // label as its argument. A null listener removes click handling.
            this.mboundView1.setOnClickListener(handlersLineSwitchClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersLineSwitchClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersLineSwitchClickAndroidViewViewOnClickListener);
            // view alpha needs API 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView1.setAlpha(boundView1Alpha);
                this.mboundView2.setAlpha(boundView2Alpha);
                this.mboundView3.setAlpha(boundView3Alpha);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handlers object clicks are forwarded to. It is replaced on each pass through
         * setValue.
         */
        private com.lanrimex.hab.ui.chart.charts.LineChartFragment value;
        public OnClickListenerImpl setValue(com.lanrimex.hab.ui.chart.charts.LineChartFragment value) {
            this.value = value;
            // Returning null for a null value makes executeBindings install no listener at all,
            // instead of a listener that would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged. value is non-null here because a listener is
            // only installed when setValue got a non-null value.
            this.value.lineSwitchClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
