/*
 * Implements the search-screen binding by locating every view of activity_search once and tracking
 * changed variables in a bit mask. On each rebind it pushes only the affected values into the
 * views. Setters and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears the mask, derives colors, texts and visibilities
 * from the handler, totals, title and subtitle, and applies them. The handler's order-by value
 * colors two column headers, and both headers share one reused click listener that forwards to
 * SearchActivity.orderByClick.
 */
package com.lanrimex.hab.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordTotalEntry;
import com.lanrimex.hab.ui.search.AssemblingSql;
import com.lanrimex.hab.ui.search.SearchActivity;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id get fixed slots 12 to 19 in the array that mapBindings fills.
        // Slots 0 to 11 hold the views found through binding tags, with the DrawerLayout root at
        // slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 12);
        sViewsWithIds.put(R.id.search_box, 13);
        sViewsWithIds.put(R.id.backspace, 14);
        sViewsWithIds.put(R.id.keyword, 15);
        sViewsWithIds.put(R.id.search_button, 16);
        sViewsWithIds.put(R.id.rv_list, 17);
        sViewsWithIds.put(R.id.nav_view, 18);
        sViewsWithIds.put(R.id.advanced_search_view, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView10;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * This listener is created on the first rebind with a non-null handler. Later rebinds re-point
     * it with setValue instead of allocating a new one.
     */
    private OnClickListenerImpl mHandlersOrderByClickAndroidViewViewOnClickListener;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the total slot count: indices 0 to 11 for tagged views plus 12 to 19 for the
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: no variable is watched as an Observable, so changes arrive
        // only through the setters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.lanrimex.hab.ui.search.advancedsearch.AdvancedSearchView) bindings[19]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.navigation.NavigationView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the lookup tags once the views are captured. setRootTag then ties the root view
        // to this binding.
        this.advancedSearch.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.lanrimex.hab.view.NumberTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.lanrimex.hab.view.NumberTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every section of executeBindings tests a mask that
                // contains it (0x11, 0x12, 0x14, 0x18), so all four groups rebind. Assigning
                // instead of OR-ing replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since executeBindings last
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter. Any other id returns false, telling
        // the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (29 == variableId) {
            setHandlers((SearchActivity) variable);
        }
        else if (67 == variableId) {
            setTotal((com.lanrimex.hab.database.entry.RecordTotalEntry) variable);
        }
        else if (59 == variableId) {
            setSubTitle((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value and sets its own bit under the lock that executeBindings uses
     * to read and clear the mask: handlers 0x1, total 0x2, subtitle 0x4, title 0x8. It then
     * notifies listeners of that property id and schedules a rebind.
     */
    @Override
    public void setHandlers(@Nullable SearchActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        // Setting only the subtitle leaves bit 0x4 alone in the mask. Only the sections masked
        // with 0x14 then rerun, which update the subtitle text and its visibility.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable com.lanrimex.hab.database.entry.RecordTotalEntry Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered, so no field change can
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed while holding the lock. A setter that runs during this
            // pass then sets fresh bits and triggers another rebind instead of having its change
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works on one snapshot even if a
        // setter runs meanwhile.
        SearchActivity handlers = mHandlers;
        RecordTotalEntry total = mTotal;
        String subTitle = mSubTitle;
        String title = mTitle;
        android.view.View.OnClickListener handlersOrderByClickAndroidViewViewOnClickListener = null;
        AssemblingSql handlersOptions = null;
        String handlersOptionsOrderBy = null;
        boolean orderByBillingAtDesc = false;
        boolean orderByAmountDesc = false;
        int billingAtTextColor = 0;
        int amountTextColor = 0;
        int totaltotal = 0;
        BigDecimal totalOutlaySumAmount = null;
        BigDecimal totalIncomeSumAmount = null;
        boolean totalNotNull = false;
        String FormatBigDecimalTotalIncomeSumAmount = null;
        String FormatBigDecimalTotalOutlaySumAmount = null;
        String totalTotalDataToString = null;
        int totalVisibility = 0;
        boolean subTitleNotNull = false;
        boolean subTitleNotEmpty = false;
        boolean subTitleShown = false;
        int subTitleVisibility = 0;
        boolean titleNotNull = false;
        boolean titleIsNull = false;
        boolean titleIsEmpty = false;
        boolean titleNotEmpty = false;
        boolean titleIsNullOrEmpty = false;
        boolean titleShown = false;
        int noTitleVisibility = 0;
        int titleBoxVisibility = 0;

        // Bits 0x11 mean the handler changed or a full refresh is pending.
        if ((dirtyFlags & 0x11L) != 0) {
                if (handlers != null) {
                    // read handlers.options
                    handlersOptions = handlers.options;
                    // read handlers.orderByClick(view)
                    handlersOrderByClickAndroidViewViewOnClickListener = (((mHandlersOrderByClickAndroidViewViewOnClickListener == null) ? (mHandlersOrderByClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOrderByClickAndroidViewViewOnClickListener).setValue(handlers));
                }
                if (handlersOptions != null) {
                    // read handlers.options.orderBy
                    handlersOptionsOrderBy = handlersOptions.orderBy;
                }

            // With no handler or no options, orderBy stays null, both comparisons are false, and
            // both headers get main_card_title. For example, an orderBy of "record.amount DESC"
            // turns mboundView6 colorBlack and leaves mboundView5 at main_card_title.
            orderByBillingAtDesc = TextUtils.equals(handlersOptionsOrderBy, "record.billing_at DESC");
            orderByAmountDesc = TextUtils.equals(handlersOptionsOrderBy, "record.amount DESC");
            if((dirtyFlags & 0x11L) != 0) {
                if(orderByBillingAtDesc) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(orderByAmountDesc) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // Only an exact match of the descending clause highlights a header. Any other
                // value keeps the default color.
                if(orderByBillingAtDesc) {
                        billingAtTextColor = getColorFromResource(mboundView5, R.color.colorBlack);
                }
                else {
                        billingAtTextColor = getColorFromResource(mboundView5, R.color.main_card_title);
                }
                if(orderByAmountDesc) {
                        amountTextColor = getColorFromResource(mboundView6, R.color.colorBlack);
                }
                else {
                        amountTextColor = getColorFromResource(mboundView6, R.color.main_card_title);
                }
        }

        // Bits 0x12 mean the totals changed or a full refresh is pending. When total is null, the
        // count stays 0 and both amounts stay null. The null amounts are still passed to
        // Utils.FormatBigDecimal, while the totals row gets GONE.
        if ((dirtyFlags & 0x12L) != 0) {
                if (total != null) {
                    // read total.total
                    totaltotal = total.total;
                    // read total.incomeSumAmount
                    totalIncomeSumAmount = total.incomeSumAmount;
                    // read total.outlaySumAmount
                    totalOutlaySumAmount = total.outlaySumAmount;
                }
                // read total != null
                totalNotNull = (total) != (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(totalNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                FormatBigDecimalTotalIncomeSumAmount = Utils.FormatBigDecimal(totalIncomeSumAmount);
                FormatBigDecimalTotalOutlaySumAmount = Utils.FormatBigDecimal(totalOutlaySumAmount);
                // The totals row shows whenever a RecordTotalEntry is set, even one whose count is
                // zero.
                totalVisibility = (totalNotNull) ? View.VISIBLE : View.GONE;
                // Puts the count between two fixed text fragments written as escapes, separated by
                // spaces. The count appears even when it is 0.
                totalTotalDataToString = "\u5171\u8ba1 " + totaltotal + " \u6761\u6570\u636e";
        }

        if ((dirtyFlags & 0x14L) != 0) {
                // read subTitle != null
                subTitleNotNull = (subTitle) != (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(subTitleNotNull) {
                        // Bit 0x40000 is set only for a non-null subtitle and is tested below. The
                        // empty-string check therefore runs only when the subtitle exists.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read title != null
            titleNotNull = (title) != (null);
            // read title == null
            titleIsNull = (title) == (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(titleNotNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(titleIsNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        if ((dirtyFlags & 0x40000L) != 0) {
                // read !TextUtils.equals(subTitle, "")
                subTitleNotEmpty = !TextUtils.equals(subTitle, "");
        }
        // This block runs only for a non-null title, through bit 0x8000 or 0x100000 set above.
        // titleNotEmpty is derived under the latter.
        if ((dirtyFlags & 0x108000L) != 0) {
                // read TextUtils.equals(title, "")
                titleIsEmpty = TextUtils.equals(title, "");
            if ((dirtyFlags & 0x100000L) != 0) {
                titleNotEmpty = !titleIsEmpty;
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Both visibilities come from the same null-or-empty test, so exactly one group shows.
            // A null or "" title shows the advanced-search icon and mboundView1 and hides the
            // title box mboundView2. Any non-empty title does the reverse.
            titleIsNullOrEmpty = (titleIsNull) ? true : titleIsEmpty;
            titleShown = (titleNotNull) ? titleNotEmpty : false;
            if((dirtyFlags & 0x18L) != 0) {
                if(titleIsNullOrEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(titleShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            if (titleIsNullOrEmpty) {
                    noTitleVisibility = android.view.View.VISIBLE;
            } else {
                    noTitleVisibility = android.view.View.GONE;
            }
            titleBoxVisibility = (titleShown) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The subtitle shows only when it is non-null and non-empty. For a null subtitle,
            // subTitleNotEmpty stays false because its section was skipped.
            subTitleShown = (subTitleNotNull) ? subTitleNotEmpty : false;
            if((dirtyFlags & 0x14L) != 0) {
                if(subTitleShown) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            subTitleVisibility = (subTitleShown) ? View.VISIBLE : View.GONE;
        }

        // Each group is applied only when its mask bits are set, so a title change leaves the
        // header colors and listeners untouched. With no handler the listener is null, which
        // removes click handling from both headers.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView5.setTextColor(billingAtTextColor);
            this.mboundView5.setOnClickListener(handlersOrderByClickAndroidViewViewOnClickListener);
            this.mboundView6.setTextColor(amountTextColor);
            this.mboundView6.setOnClickListener(handlersOrderByClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The outlay sum goes to mboundView10 and the income sum to mboundView11.
            TextViewBindingAdapter.setText(this.mboundView10, FormatBigDecimalTotalOutlaySumAmount);
            TextViewBindingAdapter.setText(this.mboundView11, FormatBigDecimalTotalIncomeSumAmount);
            this.mboundView8.setVisibility(totalVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, totalTotalDataToString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.advancedSearch.setVisibility(noTitleVisibility);
            this.mboundView1.setVisibility(noTitleVisibility);
            this.mboundView2.setVisibility(titleBoxVisibility);
            // The title text is set even while the box that holds it is hidden.
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, subTitle);
            this.mboundView4.setVisibility(subTitleVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchActivity value;
        /**
         * Returning null for a null handler means the headers get no listener at all, rather than
         * one with nothing to forward to.
         */
        public OnClickListenerImpl setValue(SearchActivity aValue) {
            value = aValue;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Both headers share this listener, so it passes on the clicked view. That view is the
            // only argument by which orderByClick receives which header was tapped.
            value.orderByClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
