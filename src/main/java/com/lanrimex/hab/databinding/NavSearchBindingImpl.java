/*
 * Binds the state of a search filter panel onto its views. That state is a type, a start and end
 * date, a min and max amount, a VIP flag, a result total and a click handler. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and recomputes only the views whose inputs changed. A tag is
 * drawn as selected (selected background, typeOutlay text colour) only when the current values
 * match it exactly, for example min 10 and max 100. Clicks on tag texts reach the handler's date,
 * amount or type switch method through three reusable listener classes.
 */
package com.lanrimex.hab.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanrimex.hab.R;
import com.lanrimex.hab.ui.search.advancedsearch.AdvancedSearchView;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;
import java.util.Date;

public class NavSearchBindingImpl extends NavSearchBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry an id but no binding expression to fixed slots 33 to 41 of the
     * bindings array. Slots 0 to 32 are filled by mapBindings from view tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.padding_box, 33);
        sViewsWithIds.put(R.id.date_box, 34);
        sViewsWithIds.put(R.id.amount_box, 35);
        sViewsWithIds.put(R.id.min_amount, 36);
        sViewsWithIds.put(R.id.max_amount, 37);
        sViewsWithIds.put(R.id.rv_classification, 38);
        sViewsWithIds.put(R.id.rv_account, 39);
        sViewsWithIds.put(R.id.reset_btn, 40);
        sViewsWithIds.put(R.id.vip_btn, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Tag views come in pairs of a LinearLayout, whose background shows selection, and a TextView,
     * whose colour shows selection and which takes the click. The pairs are 3/4 all time, 5/6
     * current month, 7/8 last month and 9/10 current year. Then come 11/12 unlimited amount, 13/14
     * 0 to 10, 15/16 10 to 100, 17/18 100 to 1000 and 19/20 over 1000. Last are 21/22 type null,
     * 23/24 type 0, 25/26 type 1 and 27/28 type 2. Layouts 29 and 30 are shown only while a type
     * is chosen.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Each listener is created on the first bind that has a non-null handler and is then reused;
     * each later bind only re-points it with setValue.
     */
    private OnClickListenerImpl mHandlersAmountSwitchClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersTypeSwitchClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersDateSwitchClickAndroidViewViewOnClickListener;
    /**
     * Low bits mark which input changed: 0x1 type, 0x2 end date, 0x4 total, 0x8 handlers, 0x10 min
     * amount, 0x20 VIP, 0x40 max amount, 0x80 start date, 0x100 everything. It starts as -1 (all
     * bits set) until the constructor's invalidateAll call replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * No setter writes this word. It is reset by invalidateAll and executeBindings and read by
     * hasPendingBindings; executeBindings uses only its own local copy for branch bits.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * mapBindings walks the root's view tree and fills a 42-slot array, indices 0 to 41, from view
     * tags and from sViewsWithIds.
     */
    public NavSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private NavSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never has
        // anything to handle. The casts hand the superclass its named views by slot, such as
        // startDate at 1, endDate at 2 and confirmBtn at 31.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[41]
            , (android.widget.LinearLayout) bindings[32]
            );
        // Clears the binding tag that mapBindings used to find each bound view, so the tag is free
        // once the view is held in a field.
        this.confirmBtn.setTag(null);
        this.endDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.startDate.setTag(null);
        this.vipLayout.setTag(null);
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks every input dirty so the first executeBindings pass fills every view, including
        // views whose variables were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed. Bit 0x100 appears in every mask that executeBindings
        // tests, so this one bit forces a full recompute.
        synchronized(this) {
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (23 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (65 == variableId) {
            setTotal((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setHandlers((AdvancedSearchView) variable);
        }
        else if (37 == variableId) {
            setMinAmount((java.math.BigDecimal) variable);
        }
        else if (34 == variableId) {
            setIsVip((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setMaxAmount((java.math.BigDecimal) variable);
        }
        else if (55 == variableId) {
            setStartDate((java.util.Date) variable);
        }
        else {
            // Unknown ids return false and change nothing. A value of the wrong type for a known
            // id throws ClassCastException at the cast, while null passes every cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable java.lang.Integer Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable AdvancedSearchView Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setMinAmount(@Nullable java.math.BigDecimal MinAmount) {
        this.mMinAmount = MinAmount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsVip(@Nullable java.lang.Boolean IsVip) {
        this.mIsVip = IsVip;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setMaxAmount(@Nullable java.math.BigDecimal MaxAmount) {
        this.mMaxAmount = MaxAmount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setStartDate(@Nullable java.util.Date StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The flags are taken and cleared together under the lock. A setter that runs during this
        // pass therefore marks a fresh pass instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Reads each variable once so every check in this pass works from the same values.
        java.lang.Integer type = mType;
        Date endDate = mEndDate;
        java.lang.Integer total = mTotal;
        AdvancedSearchView handlers = mHandlers;
        BigDecimal minAmount = mMinAmount;
        java.lang.Boolean isVip = mIsVip;
        BigDecimal maxAmount = mMaxAmount;
        Date startDate = mStartDate;

        // type tags: null (all), 1 and 2; 0 is resolved further below
        long typeDirty = dirtyFlags & 0x101L;
        int typeValue;
        boolean typeNotNull;
        int typeDetailVisibility;
        Drawable typeAllBg;
        int typeAllColor;
        Drawable typeOneBg;
        int typeOneColor;
        Drawable typeTwoBg;
        int typeTwoColor;
        // Runs when the type changed or on a full invalidate (mask 0x101).
        if (typeDirty != 0L) {
            boolean typeNull = type == null;
            typeNotNull = type != null;
            // safeUnbox turns a null type into 0. typeValue alone cannot tell null from 0, so
            // typeNotNull is kept alongside it.
            typeValue = ViewDataBinding.safeUnbox(type);
            if (typeDirty != 0L) {
                if (typeNull) {
                    // Branch bits only. The bit set for a non-null type, 0x10000000, is what later
                    // allows typeEqualTo0 to be evaluated.
                    dirtyFlags = dirtyFlags | 0x40000000L | 0x4000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000000L | 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                if (typeNotNull) {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags_1 |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags_1 |= 0x80000000000L;
                }
            }
            // The "all" type tag is selected exactly when type is null.
            typeAllBg = AppCompatResources.getDrawable(mboundView21.getContext(),
                    typeNull ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            typeAllColor = getColorFromResource(mboundView22,
                    typeNull ? R.color.typeOutlay : R.color.main_card_title);
            // Layouts 29 and 30 become VISIBLE once any type is set, and GONE while it is null.
            typeDetailVisibility = typeNotNull ? View.VISIBLE : View.GONE;
            boolean typeEqualTo2 = typeValue == 2;
            // With a null type, typeValue is 0, so neither this test nor the test for 2 can select
            // a tag.
            boolean typeEqualTo1 = typeValue == 1;
            if ((dirtyFlags & 0x101L) != 0L) {
                if (typeEqualTo2) {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags_1 |= 0x400L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags_1 |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0L) {
                if (typeEqualTo1) {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags_1 |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags_1 |= 0x8000000000L;
                }
            }
            typeTwoBg = AppCompatResources.getDrawable(mboundView27.getContext(),
                    typeEqualTo2 ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            typeTwoColor = getColorFromResource(mboundView28,
                    typeEqualTo2 ? R.color.typeOutlay : R.color.main_card_title);
            typeOneBg = AppCompatResources.getDrawable(mboundView25.getContext(),
                    typeEqualTo1 ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            typeOneColor = getColorFromResource(mboundView26,
                    typeEqualTo1 ? R.color.typeOutlay : R.color.main_card_title);
        } else {
            typeTwoBg = null;
            typeOneBg = null;
            typeAllBg = null;
            typeValue = 0;
            typeTwoColor = 0;
            typeOneColor = 0;
            typeAllColor = 0;
            typeDetailVisibility = 0;
            typeNotNull = false;
        }

        // Runs when the end date changed or on a full invalidate (mask 0x102).
        long endDateDirty = dirtyFlags & 0x102L;
        int endDateColor;
        boolean endDateNotNull;
        if (endDateDirty != 0L) {
            endDateNotNull = endDate != null;
            if (endDateDirty != 0L) {
                // The non-null branch bit 0x1000000 later allows the end date to be formatted with
                // DateUtils.getDayTime.
                if (endDateNotNull) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags_1 |= 0x40000L;
                } else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags_1 |= 0x20000L;
                }
            }
            // A set end date is drawn in colorBlack, and a missing one in main_card_title as
            // placeholder text.
            if (endDateNotNull) {
                endDateColor = getColorFromResource(this.endDate, R.color.colorBlack);
            } else {
                endDateColor = getColorFromResource(this.endDate, R.color.main_card_title);
            }
        } else {
            endDateColor = 0;
            endDateNotNull = false;
        }

        String confirmText;
        // Builds the confirm label from a fixed prefix, the total and a fixed suffix. Java string
        // concatenation renders a null total as the text null.
        if ((dirtyFlags & 0x104L) != 0L) {
            String confirmPrefix = "\u786e\u5b9a [" + total;
            confirmText = confirmPrefix + "\u6761]";
        } else {
            confirmText = null;
        }

        OnClickListenerImpl amountSwitchClick;
        OnClickListenerImpl2 dateSwitchClick;
        OnClickListenerImpl1 typeSwitchClick;
        // Listeners are rebuilt only when handlers or everything changed, and only for a non-null
        // handler. Otherwise all three stay null and the views lose their listeners.
        if ((dirtyFlags & 0x108L) != 0L && handlers != null) {
            if (mHandlersAmountSwitchClickAndroidViewViewOnClickListener == null) {
                mHandlersAmountSwitchClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself here, because handlers is known to be non-null.
            amountSwitchClick = mHandlersAmountSwitchClickAndroidViewViewOnClickListener.setValue(handlers);
            if (mHandlersTypeSwitchClickAndroidViewViewOnClickListener == null) {
                mHandlersTypeSwitchClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            typeSwitchClick = mHandlersTypeSwitchClickAndroidViewViewOnClickListener.setValue(handlers);
            if (mHandlersDateSwitchClickAndroidViewViewOnClickListener == null) {
                mHandlersDateSwitchClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            dateSwitchClick = mHandlersDateSwitchClickAndroidViewViewOnClickListener.setValue(handlers);
        } else {
            amountSwitchClick = null;
            dateSwitchClick = null;
            typeSwitchClick = null;
        }

        // Mask 0x150 covers min amount, max amount and a full invalidate. Each amount tag depends
        // on both bounds.
        long amountDirty = dirtyFlags & 0x150L;
        boolean minAmountNotNull;
        boolean minAmountNull;
        if (amountDirty != 0L) {
            minAmountNotNull = minAmount != null;
            minAmountNull = minAmount == null;
            if (amountDirty != 0L) {
                // Branch bits for a non-null min permit the comparisons of min against 10, 100 and
                // 1000. The null branch permits the check that max is null.
                if (minAmountNotNull) {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags_1 = dirtyFlags_1 | 0x1L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000000000000L | 0x8000000000000000L;
                    dirtyFlags_1 |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                if (minAmountNull) {
                    dirtyFlags |= 0x4000000000000000L;
                    dirtyFlags_1 |= 0x4L;
                } else {
                    dirtyFlags |= 0x2000000000000000L;
                    dirtyFlags_1 |= 0x2L;
                }
            }
        } else {
            minAmountNotNull = false;
            minAmountNull = false;
        }

        // Mask 0x120 covers the VIP flag and a full invalidate.
        long isVipDirty = dirtyFlags & 0x120L;
        int vipLayoutVisibility;
        if (isVipDirty != 0L) {
            // safeUnbox makes a null flag false, so a null or false VIP value shows vipLayout and
            // true hides it.
            boolean isVipValue = ViewDataBinding.safeUnbox(isVip);
            boolean notVip = !isVipValue;
            if (isVipDirty != 0L) {
                dirtyFlags_1 |= notVip ? 0x400000L : 0x200000L;
            }
            vipLayoutVisibility = notVip ? View.VISIBLE : View.GONE;
        } else {
            vipLayoutVisibility = 0;
        }

        // Mask 0x182 covers start date, end date and a full invalidate, because the date tags
        // compare both ends.
        long dateDirty = dirtyFlags & 0x182L;
        boolean startDateNotNull;
        boolean startDateNull;
        int startDateColor;
        if (dateDirty != 0L) {
            startDateNotNull = startDate != null;
            startDateNull = startDate == null;
            if (dateDirty != 0L) {
                if (startDateNotNull) {
                    dirtyFlags = dirtyFlags | 0x400000000000L | 0x10000000000000L;
                    dirtyFlags_1 |= 0x1000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000000000L | 0x8000000000000L;
                    dirtyFlags_1 |= 0x800000000000L;
                }
            }
            // The start date's text and colour depend only on the start date itself (mask 0x180),
            // not on the end date.
            long startDateDirty = dirtyFlags & 0x180L;
            if (startDateDirty != 0L) {
                if (startDateNotNull) {
                    dirtyFlags_1 = dirtyFlags_1 | 0x1000L | 0x40000000000000L;
                } else {
                    dirtyFlags_1 = dirtyFlags_1 | 0x800L | 0x20000000000000L;
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                if (startDateNull) {
                    dirtyFlags_1 |= 0x100000000L;
                } else {
                    dirtyFlags_1 |= 0x80000000L;
                }
            }
            if (startDateDirty != 0L) {
                if (startDateNotNull) {
                    // Same colouring rule as the end date: colorBlack when set, main_card_title
                    // for the placeholder.
                    startDateColor = getColorFromResource(this.startDate, R.color.colorBlack);
                } else {
                    startDateColor = getColorFromResource(this.startDate, R.color.main_card_title);
                }
            } else {
                startDateColor = 0;
            }
        } else {
            startDateColor = 0;
            startDateNotNull = false;
            startDateNull = false;
        }

        // Each comparison runs only when its branch bit shows the operand is non-null. The 0
        // fallback would otherwise count as a match, which is why the checks below also force
        // these results to false for a null start.
        boolean startIsCurrentYearStart = (dirtyFlags & 0x400000000000L) != 0L
                && (startDate != null ? startDate.compareTo(DateUtils.getCurrentYearStart()) : 0) == 0;
        // All time needs a null start (bit 0x100000000 is set only in that case) and a null end
        // date.
        boolean allTimeSelected = (dirtyFlags_1 & 0x100000000L) != 0L && endDate == null;
        String startDateDayTime = (dirtyFlags_1 & 0x40000000000000L) != 0L ? DateUtils.getDayTime(startDate) : null;
        // Bit 0x10000000 is set only for a non-null type, so a null type, unboxed to 0, cannot
        // select the 0 tag through this line.
        boolean typeEqualTo0 = (dirtyFlags & 0x10000000L) != 0L && typeValue == 0;
        boolean startIsLastMonthStart = (dirtyFlags & 0x10000000000000L) != 0L
                && (startDate != null ? startDate.compareTo(DateUtils.getLastMonthStart()) : 0) == 0;
        // Utils.compareToNum returning 0 is taken as equality with the given number text. It runs
        // only once min is known to be non-null.
        boolean minAmountIs10 = (dirtyFlags_1 & 0x4000000L) != 0L && Utils.compareToNum(minAmount, "10") == 0;
        // Bit 0x4000000000000000 is set only when min is null; the min-equals-1000 case rechecks
        // max further below.
        boolean maxAmountNull = (dirtyFlags & 0x4000000000000000L) != 0L && maxAmount == null;
        boolean minAmountIs1000 = (dirtyFlags_1 & 0x1L) != 0L && Utils.compareToNum(minAmount, "1000") == 0;
        boolean minAmountIs0 = (dirtyFlags_1 & 0x2L) != 0L && Utils.compareToNum(minAmount, "0") == 0;
        boolean startIsCurrentMonthStart = (dirtyFlags_1 & 0x1000000000000L) != 0L
                && (startDate != null ? startDate.compareTo(DateUtils.getCurrentMonthStart()) : 0) == 0;
        boolean minAmountIs100 = (dirtyFlags & 0x400000000000000L) != 0L && Utils.compareToNum(minAmount, "100") == 0;

        // type tag 0
        long typeZeroDirty = dirtyFlags & 0x101L;
        int typeZeroColor;
        Drawable typeZeroBg;
        if (typeZeroDirty != 0L) {
            // Guards against a null type unboxed to 0. For example, with type null, typeValue is
            // 0, and without this the 0 tag would light up next to the all tag.
            if (!typeNotNull) {
                typeEqualTo0 = false;
            }
            if (typeZeroDirty != 0L) {
                if (typeEqualTo0) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags_1 |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags_1 |= 0x20000000000L;
                }
            }
            // The 0 type tag takes the same selected or unselected background and colour as the
            // other type tags.
            typeZeroBg = AppCompatResources.getDrawable(mboundView23.getContext(),
                    typeEqualTo0 ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            typeZeroColor = getColorFromResource(this.mboundView24,
                    typeEqualTo0 ? R.color.typeOutlay : R.color.main_card_title);
        } else {
            typeZeroBg = null;
            typeZeroColor = 0;
        }

        // "all time" date tag: no start and no end date
        long allTimeDirty = dirtyFlags & 0x182L;
        Drawable allTimeBg;
        int allTimeColor;
        if (allTimeDirty != 0L) {
            // A null start cannot match any month or year start, so those matches are cleared
            // here.
            if (!startDateNotNull) {
                startIsCurrentYearStart = false;
            }
            if (!startDateNotNull) {
                startIsLastMonthStart = false;
            }
            // All time cannot be selected once a start date exists.
            if (!startDateNull) {
                allTimeSelected = false;
            }
            if (!startDateNotNull) {
                startIsCurrentMonthStart = false;
            }
            if (allTimeDirty != 0L) {
                // These branch bits record which start matched. The matching bits later allow
                // endDateNotNull and the end comparisons to be evaluated.
                dirtyFlags_1 |= startIsCurrentYearStart ? 0x10L : 0x8L;
            }
            if (allTimeDirty != 0L) {
                dirtyFlags_1 |= startIsLastMonthStart ? 0x1000000000L : 0x800000000L;
            }
            if (allTimeDirty != 0L) {
                if (allTimeSelected) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags_1 |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags_1 |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                dirtyFlags |= startIsCurrentMonthStart ? 0x1000000000L : 0x800000000L;
            }
            // Colour and background for the all time tag (views 4 and 3).
            allTimeColor = getColorFromResource(this.mboundView4,
                    allTimeSelected ? R.color.typeOutlay : R.color.main_card_title);
            allTimeBg = AppCompatResources.getDrawable(mboundView3.getContext(),
                    allTimeSelected ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
        } else {
            allTimeBg = null;
            allTimeColor = 0;
            startIsCurrentYearStart = false;
            startIsCurrentMonthStart = false;
            startIsLastMonthStart = false;
        }

        // "unlimited" amount tag: no min and no max amount
        long unlimitedDirty = dirtyFlags & 0x150L;
        int unlimitedAmountColor;
        Drawable unlimitedAmountBg;
        if (unlimitedDirty != 0L) {
            if (!minAmountNotNull) {
                minAmountIs100 = false;
            }
            // Unlimited is selected only when both min and max are null.
            boolean unlimitedAmountSelected = minAmountNull ? maxAmountNull : false;
            if (!minAmountNotNull) {
                minAmountIs1000 = false;
            }
            // A null min counts as 0 for the 0 to 10 range. For example, min null and max 10
            // selects the 0 to 10 tag, while min null and max null selects unlimited instead.
            if (minAmountNull) {
                minAmountIs0 = true;
            }
            if (!minAmountNotNull) {
                minAmountIs10 = false;
            }
            if (unlimitedDirty != 0L) {
                // Branch bits: a min that equals 10, 100, 1000 or 0 allows max to be checked in
                // the later range steps.
                dirtyFlags_1 |= minAmountIs100 ? 0x40L : 0x20L;
            }
            if (unlimitedDirty != 0L) {
                if (unlimitedAmountSelected) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x40000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x20000000000L;
                }
            }
            long minAmountDirty = dirtyFlags & 0x150L;
            if (minAmountDirty != 0L) {
                if (minAmountIs1000) {
                    dirtyFlags_1 |= 0x4000000000000L;
                } else {
                    dirtyFlags_1 |= 0x2000000000000L;
                }
            }
            if (minAmountDirty != 0L) {
                dirtyFlags_1 |= minAmountIs0 ? 0x10000000000000L : 0x8000000000000L;
            }
            if (minAmountDirty != 0L) {
                dirtyFlags |= minAmountIs10 ? 0x400L : 0x200L;
            }
            // Colour and background for the unlimited amount tag (views 12 and 11).
            unlimitedAmountBg = AppCompatResources.getDrawable(mboundView11.getContext(),
                    unlimitedAmountSelected ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            unlimitedAmountColor = getColorFromResource(this.mboundView12,
                    unlimitedAmountSelected ? R.color.typeOutlay : R.color.main_card_title);
        } else {
            unlimitedAmountBg = null;
            unlimitedAmountColor = 0;
            minAmountIs100 = false;
            minAmountIs10 = false;
            minAmountIs1000 = false;
            minAmountIs0 = false;
        }

        // Shows fixed placeholder text when start is null, and otherwise the start formatted by
        // DateUtils.getDayTime.
        String startDateText = (dirtyFlags & 0x180L) != 0L
                ? (!startDateNotNull ? "\u8d77\u59cb\u65f6\u95f4" : startDateDayTime) : null;

        // Refreshes endDateNotNull when a start date matched a month or year start. If only the
        // start changed, the end-date step above was skipped and left endDateNotNull false.
        // Example: set the start to the current month's start while an end date is already set.
        // Without this step the current month tag could not be selected.
        if ((dirtyFlags & 0x1000000000L) != 0L || (dirtyFlags_1 & 0x1000000010L) != 0L) {
            endDateNotNull = endDate != null;
            if ((dirtyFlags & 0x102L) != 0L) {
                if (endDateNotNull) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags_1 |= 0x40000L;
                } else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags_1 |= 0x20000L;
                }
            }
        }

        // maxAmountNotNull is needed only when min matched 10, 0 or 100, or when min is 1000 (bit
        // 0x4000000000000). Otherwise it stays false.
        long maxAmountDirty = dirtyFlags & 0x400L;
        boolean maxAmountNotNull;
        if (maxAmountDirty == 0L && (dirtyFlags_1 & 0x14000000000040L) == 0L) {
            maxAmountNotNull = false;
        } else {
            if (maxAmountDirty == 0L && (dirtyFlags_1 & 0x10000000000040L) == 0L || maxAmount == null) {
                maxAmountNotNull = false;
            } else {
                maxAmountNotNull = true;
            }
            // When min is 1000, maxAmountNull was skipped above because min is non-null, so it is
            // computed here for the over 1000 check.
            if ((dirtyFlags_1 & 0x4000000000000L) != 0L) {
                maxAmountNull = maxAmount == null;
            }
        }

        // amount ranges: 0-10, 10-100, 100-1000 and over 1000
        long rangeDirty = dirtyFlags & 0x150L;
        boolean range0To10;
        boolean range10To100;
        boolean range100To1000;
        int over1000Color;
        Drawable over1000Bg;
        if (rangeDirty != 0L) {
            // Each bounded range first needs min at its lower bound and a non-null max. Whether
            // max equals the upper bound is checked next.
            range10To100 = minAmountIs10 ? maxAmountNotNull : false;
            range100To1000 = minAmountIs100 ? maxAmountNotNull : false;
            // Over 1000 needs min equal to 1000 and max null. For example, min 1000 and max 5000
            // selects no amount tag.
            boolean over1000Selected = minAmountIs1000 ? maxAmountNull : false;
            range0To10 = minAmountIs0 ? maxAmountNotNull : false;
            if (rangeDirty != 0L) {
                if (range10To100) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                if (range100To1000) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                if (over1000Selected) {
                    dirtyFlags |= 0x1000000000000000L;
                    dirtyFlags_1 |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                    dirtyFlags_1 |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                dirtyFlags |= range0To10 ? 0x10000L : 0x8000L;
            }
            // Colour and background for the over 1000 tag (views 20 and 19).
            over1000Color = getColorFromResource(mboundView20,
                    over1000Selected ? R.color.typeOutlay : R.color.main_card_title);
            over1000Bg = AppCompatResources.getDrawable(mboundView19.getContext(),
                    over1000Selected ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
        } else {
            over1000Bg = null;
            over1000Color = 0;
            range0To10 = false;
            range10To100 = false;
            range100To1000 = false;
        }

        // date ranges: current month, current year and last month
        long dateRangeDirty = dirtyFlags & 0x182L;
        boolean currentYearRange;
        boolean currentMonthRange;
        boolean lastMonthRange;
        if (dateRangeDirty != 0L) {
            // Each date range first needs the start to equal the period start and an end date to
            // exist. Whether the end equals the period end is checked next.
            currentMonthRange = startIsCurrentMonthStart ? endDateNotNull : false;
            currentYearRange = startIsCurrentYearStart ? endDateNotNull : false;
            lastMonthRange = startIsLastMonthStart ? endDateNotNull : false;
            if (dateRangeDirty != 0L) {
                dirtyFlags_1 |= currentMonthRange ? 0x400000000L : 0x200000000L;
            }
            if (dateRangeDirty != 0L) {
                if (currentYearRange) {
                    dirtyFlags_1 |= 0x10000000L;
                } else {
                    dirtyFlags_1 |= 0x8000000L;
                }
            }
            if (dateRangeDirty != 0L) {
                dirtyFlags |= lastMonthRange ? 0x100000000000000L : 0x80000000000000L;
            }
        } else {
            currentYearRange = false;
            currentMonthRange = false;
            lastMonthRange = false;
        }

        String endDateDayTime;
        boolean endIsLastMonthEnd;
        boolean endIsCurrentMonthEnd;
        boolean endIsCurrentYearEnd;
        // End dates are formatted or compared only when a branch needs it: a non-null end for its
        // text, or a start that matched a period.
        if ((dirtyFlags & 0x100000001000000L) == 0L && (dirtyFlags_1 & 0x410000000L) == 0L) {
            endDateDayTime = null;
            endIsCurrentYearEnd = false;
            endIsCurrentMonthEnd = false;
            endIsLastMonthEnd = false;
        } else {
            // Each comparison uses the DateUtils period end that pairs with the start matched
            // above.
            endIsLastMonthEnd = (dirtyFlags & 0x100000000000000L) != 0L
                    && (endDate != null ? endDate.compareTo(DateUtils.getLastMonthEnd()) : 0) == 0;
            endDateDayTime = (dirtyFlags & 0x1000000L) != 0L ? DateUtils.getDayTime(endDate) : null;
            endIsCurrentMonthEnd = (dirtyFlags_1 & 0x400000000L) != 0L
                    && (endDate != null ? endDate.compareTo(DateUtils.getCurrentMonthEnd()) : 0) == 0;
            endIsCurrentYearEnd = (dirtyFlags_1 & 0x10000000L) != 0L
                    && (endDate != null ? endDate.compareTo(DateUtils.getCurrentYearEnd()) : 0) == 0;
        }

        boolean maxAmountIs10;
        boolean maxAmountIs100;
        boolean maxAmountIs1000;
        // Upper bounds are compared only for ranges whose lower bound already matched with a
        // non-null max.
        if ((dirtyFlags & 0x100004010000L) != 0L) {
            maxAmountIs10 = (dirtyFlags & 0x10000L) != 0L && Utils.compareToNum(maxAmount, "10") == 0;
            maxAmountIs100 = (dirtyFlags & 0x4000000L) != 0L && Utils.compareToNum(maxAmount, "100") == 0;
            maxAmountIs1000 = (dirtyFlags & 0x100000000000L) != 0L && Utils.compareToNum(maxAmount, "1000") == 0;
        } else {
            maxAmountIs100 = false;
            maxAmountIs10 = false;
            maxAmountIs1000 = false;
        }

        long rangeTagDirty = dirtyFlags & 0x150L;
        int range100To1000Color;
        Drawable range100To1000Bg;
        int range10To100Color;
        Drawable range0To10Bg;
        Drawable range10To100Bg;
        int range0To10Color;
        if (rangeTagDirty != 0L) {
            // A failed lower-bound check clears the upper-bound result, so only a full match on
            // both ends selects a range tag. For example, min 100 and max 1000 selects only the
            // 100 to 1000 tag.
            if (!range0To10) {
                maxAmountIs10 = false;
            }
            if (!range10To100) {
                maxAmountIs100 = false;
            }
            if (!range100To1000) {
                maxAmountIs1000 = false;
            }
            if (rangeTagDirty != 0L) {
                if (maxAmountIs10) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000000000000L;
                }
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                dirtyFlags |= maxAmountIs1000 ? 0x400000000L : 0x200000000L;
            }
            // Colour and background for the three bounded range tags (views 13 to 18).
            range0To10Bg = AppCompatResources.getDrawable(mboundView13.getContext(),
                    maxAmountIs10 ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            range0To10Color = getColorFromResource(mboundView14,
                    maxAmountIs10 ? R.color.typeOutlay : R.color.main_card_title);
            range10To100Color = getColorFromResource(mboundView16,
                    maxAmountIs100 ? R.color.typeOutlay : R.color.main_card_title);
            range10To100Bg = AppCompatResources.getDrawable(mboundView15.getContext(),
                    maxAmountIs100 ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            range100To1000Color = getColorFromResource(mboundView18,
                    maxAmountIs1000 ? R.color.typeOutlay : R.color.main_card_title);
            range100To1000Bg = AppCompatResources.getDrawable(mboundView17.getContext(),
                    maxAmountIs1000 ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
        } else {
            range100To1000Bg = null;
            range0To10Bg = null;
            range10To100Bg = null;
            range10To100Color = 0;
            range0To10Color = 0;
            range100To1000Color = 0;
        }

        String endDateText;
        if ((dirtyFlags & 0x102L) != 0L) {
            // Shows fixed placeholder text when the end date is null, and otherwise the formatted
            // end date.
            endDateText = !endDateNotNull ? "\u7ed3\u675f\u65f6\u95f4" : endDateDayTime;
        } else {
            endDateText = null;
        }

        long dateTagDirty = dirtyFlags & 0x182L;
        // Starts false so the current month tag stays unselected unless its start-and-end match is
        // confirmed below.
        boolean currentMonthSelected = false;
        Drawable currentYearBg;
        Drawable currentMonthBg;
        Drawable lastMonthBg;
        int lastMonthColor;
        int currentMonthColor;
        int currentYearColor;
        if (dateTagDirty != 0L) {
            // As with the amounts, a start mismatch clears the end result, so a date tag is
            // selected only when both its start and its end match.
            if (!lastMonthRange) {
                endIsLastMonthEnd = false;
            }
            if (!currentYearRange) {
                endIsCurrentYearEnd = false;
            }
            if (currentMonthRange) {
                currentMonthSelected = endIsCurrentMonthEnd;
            }
            if (dateTagDirty != 0L) {
                if (endIsLastMonthEnd) {
                    dirtyFlags = dirtyFlags | 0x400000L | 0x1000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                dirtyFlags |= currentMonthSelected ? 0x10000000000L : 0x8000000000L;
            }
            // Colour and background for the last month, current year and current month tags.
            lastMonthColor = getColorFromResource(this.mboundView8,
                    endIsLastMonthEnd ? R.color.typeOutlay : R.color.main_card_title);
            lastMonthBg = AppCompatResources.getDrawable(mboundView7.getContext(),
                    endIsLastMonthEnd ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            currentYearColor = getColorFromResource(mboundView10,
                    endIsCurrentYearEnd ? R.color.typeOutlay : R.color.main_card_title);
            currentYearBg = AppCompatResources.getDrawable(mboundView9.getContext(),
                    endIsCurrentYearEnd ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            currentMonthBg = AppCompatResources.getDrawable(mboundView5.getContext(),
                    currentMonthSelected ? R.drawable.bk_selected_search_tag : R.drawable.bk_unselected_search_tag);
            currentMonthColor = getColorFromResource(mboundView6,
                    currentMonthSelected ? R.color.typeOutlay : R.color.main_card_title);
        } else {
            currentYearBg = null;
            currentMonthBg = null;
            lastMonthBg = null;
            lastMonthColor = 0;
            currentMonthColor = 0;
            currentYearColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.confirmBtn, confirmText);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.endDate, endDateText);
            this.endDate.setTextColor(endDateColor);
        }
        // Writes all four date tags together, because each depends on both dates.
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView10.setTextColor(currentYearColor);
            ViewBindingAdapter.setBackground(this.mboundView3, allTimeBg);
            this.mboundView4.setTextColor(allTimeColor);
            ViewBindingAdapter.setBackground(this.mboundView5, currentMonthBg);
            this.mboundView6.setTextColor(currentMonthColor);
            ViewBindingAdapter.setBackground(this.mboundView7, lastMonthBg);
            this.mboundView8.setTextColor(lastMonthColor);
            ViewBindingAdapter.setBackground(this.mboundView9, currentYearBg);
        }
        // Date tag texts share one listener, amount texts another and type texts a third. With a
        // null handler, all three are set to null.
        if ((dirtyFlags & 0x108L) != 0) {
            this.mboundView10.setOnClickListener(dateSwitchClick);
            this.mboundView12.setOnClickListener(amountSwitchClick);
            this.mboundView14.setOnClickListener(amountSwitchClick);
            this.mboundView16.setOnClickListener(amountSwitchClick);
            this.mboundView18.setOnClickListener(amountSwitchClick);
            this.mboundView20.setOnClickListener(amountSwitchClick);
            this.mboundView22.setOnClickListener(typeSwitchClick);
            this.mboundView24.setOnClickListener(typeSwitchClick);
            this.mboundView26.setOnClickListener(typeSwitchClick);
            this.mboundView28.setOnClickListener(typeSwitchClick);
            this.mboundView4.setOnClickListener(dateSwitchClick);
            this.mboundView6.setOnClickListener(dateSwitchClick);
            this.mboundView8.setOnClickListener(dateSwitchClick);
        }
        // Writes the unlimited tag and the four amount range tags together, because each depends
        // on both min and max.
        if ((dirtyFlags & 0x150L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView11, unlimitedAmountBg);
            this.mboundView12.setTextColor(unlimitedAmountColor);
            ViewBindingAdapter.setBackground(this.mboundView13, range0To10Bg);
            this.mboundView14.setTextColor(range0To10Color);
            ViewBindingAdapter.setBackground(this.mboundView15, range10To100Bg);
            this.mboundView16.setTextColor(range10To100Color);
            ViewBindingAdapter.setBackground(this.mboundView17, range100To1000Bg);
            this.mboundView18.setTextColor(range100To1000Color);
            ViewBindingAdapter.setBackground(this.mboundView19, over1000Bg);
            this.mboundView20.setTextColor(over1000Color);
        }
        // Writes the four type tags and the visibility of the two layouts shown while a type is
        // chosen.
        if ((dirtyFlags & 0x101L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView21, typeAllBg);
            this.mboundView22.setTextColor(typeAllColor);
            ViewBindingAdapter.setBackground(this.mboundView23, typeZeroBg);
            this.mboundView24.setTextColor(typeZeroColor);
            ViewBindingAdapter.setBackground(this.mboundView25, typeOneBg);
            this.mboundView26.setTextColor(typeOneColor);
            ViewBindingAdapter.setBackground(this.mboundView27, typeTwoBg);
            this.mboundView28.setTextColor(typeTwoColor);
            this.mboundView29.setVisibility(typeDetailVisibility);
            this.mboundView30.setVisibility(typeDetailVisibility);
        }
        // Start date text and colour depend on the start date alone.
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.startDate, startDateText);
            this.startDate.setTextColor(startDateColor);
        }
        // Only the VIP flag affects vipLayout.
        if ((dirtyFlags & 0x120L) != 0) {
            this.vipLayout.setVisibility(vipLayoutVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AdvancedSearchView value;
        /**
         * Re-points this reusable listener at the given handler. It returns null for a null
         * handler, so the view ends up with no listener instead of one that would call a null
         * handler.
         */
        public OnClickListenerImpl setValue(AdvancedSearchView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.amountSwitchClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AdvancedSearchView value;
        /**
         * Same pattern as the amount listener, but it forwards to typeSwitchClick and is attached
         * to the four type tag texts.
         */
        public OnClickListenerImpl1 setValue(AdvancedSearchView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.typeSwitchClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AdvancedSearchView value;
        /**
         * Same pattern again, but it forwards to dateSwitchClick and is attached to the four date
         * tag texts.
         */
        public OnClickListenerImpl2 setValue(AdvancedSearchView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dateSwitchClick(arg0); 
        }
    }
}
