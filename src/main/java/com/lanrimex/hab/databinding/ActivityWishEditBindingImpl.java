/*
 * Keeps the wish-editing screen's views in step with six bound values: three money totals, a
 * target date, a selected account and the activity that handles clicks. Each setter stores its
 * value, sets one bit in the shared mDirtyFlags mask and asks for a rebind. executeBindings later
 * takes and clears that mask under the object's lock. It then works out text, visibility and
 * colours only for the groups whose bits are set, and writes them to the views. The handlers'
 * targetType, read at bind time, picks which of four tabs is highlighted and which total and input
 * area show, and tab clicks go through a reused OnClickListenerImpl to the activity.
 */
package com.lanrimex.hab.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.ui.wish.edit.WishEditActivity;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Views that have ids, and the bound variables, live in the superclass; the untagged bound views
 * are held in the mboundView fields below.
 */
public class ActivityWishEditBindingImpl extends ActivityWishEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots 23 to 30 in the 31-slot mapped array; slots 0 to 22 hold
        // the root and the tagged views, and the constructor reads both ranges by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 23);
        sViewsWithIds.put(R.id.backspace, 24);
        sViewsWithIds.put(R.id.save, 25);
        sViewsWithIds.put(R.id.wish_layout, 26);
        sViewsWithIds.put(R.id.wish_edit, 27);
        sViewsWithIds.put(R.id.account_layout, 28);
        sViewsWithIds.put(R.id.amount_edit, 29);
        sViewsWithIds.put(R.id.target_date, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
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
     * Created on the first bind with a non-null handler and then reused; later binds only swap its
     * target activity.
     */
    private OnClickListenerImpl targetTypeSwitchClickListener;

    /**
     * mapBindings fills a 31-slot array from the layout, placing id'd views through sViewsWithIds,
     * before the private constructor reads the slots.
     */
    public ActivityWishEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityWishEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false; each cast must match the view type in that slot,
        // or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (android.widget.ImageButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            );
        // Clears the tag each view was found by, now that the view is held in a field.
        this.coordinatorLayout.setTag(null);
        this.emptyTargetDate.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.lanrimex.hab.view.NumberTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.google.android.material.textfield.TextInputLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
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
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view; this overwrites the all-ones
        // initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x40 is part of each mask that
                // tests a bound value in executeBindings (0x41, 0x42, 0x44, 0x48, 0x50, 0x60,
                // 0x64).
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has marked work that executeBindings has not yet taken.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter, for example 62 to setTargetDate. An id not listed
     * returns false, so the caller learns the variable is not part of this layout. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setNetAssets((java.math.BigDecimal) variable);
        }
        else if (62 == variableId) {
            setTargetDate((java.util.Date) variable);
        }
        else if (1 == variableId) {
            setAccount((com.lanrimex.hab.database.entry.AccountEntry) variable);
        }
        else if (69 == variableId) {
            setTotalAssets((java.math.BigDecimal) variable);
        }
        else if (72 == variableId) {
            setTotalLiability((java.math.BigDecimal) variable);
        }
        else if (29 == variableId) {
            setHandlers((com.lanrimex.hab.ui.wish.edit.WishEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters share one order: store, set their own bit (net assets 0x1, date 0x2, account 0x4,
     * total assets 0x8, liability 0x10, handlers 0x20), notify the variable id, then request a
     * rebind. Bits only accumulate until executeBindings clears them.
     */
    @Override
    public void setNetAssets(@Nullable java.math.BigDecimal NetAssets) {
        this.mNetAssets = NetAssets;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setTargetDate(@Nullable java.util.Date TargetDate) {
        this.mTargetDate = TargetDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.lanrimex.hab.database.entry.AccountEntry Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTotalAssets(@Nullable java.math.BigDecimal TotalAssets) {
        this.mTotalAssets = TotalAssets;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setTotalLiability(@Nullable java.math.BigDecimal TotalLiability) {
        this.mTotalLiability = TotalLiability;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.lanrimex.hab.ui.wish.edit.WishEditActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so views change only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * First derives every value from a snapshot of the fields, then writes views group by group,
     * so a view is touched only when a bit it depends on is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the same lock the setters use means a setter running
        // during this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep a single pass consistent even if a setter replaces a field partway
        // through.
        BigDecimal netAssets = mNetAssets;
        Date targetDate = mTargetDate;
        AccountEntry account = mAccount;
        BigDecimal totalAssets = mTotalAssets;
        BigDecimal totalLiability = mTotalLiability;
        WishEditActivity handlers = mHandlers;

        String netAssetsText = null;
        // 0x41 is net assets (0x1) or a full rebind (0x40); the text is a fixed label, the amount
        // from Utils.FormatBigDecimal and a unit suffix.
        if ((dirtyFlags & 0x41L) != 0) {
            String netAssetsPrefix = "净资产: " + Utils.FormatBigDecimal(netAssets);
            netAssetsText = netAssetsPrefix + "元";
        }

        boolean hasTargetDate = false;
        int emptyTargetDateVisibility = 0;
        // When a date exists, bit 0x1000000 is raised, and the text step further down formats the
        // date only under that bit.
        if ((dirtyFlags & 0x42L) != 0) {
            hasTargetDate = targetDate != null;
            if (hasTargetDate) {
                dirtyFlags |= 0x1000000L | 0x40000000000L;
            } else {
                dirtyFlags |= 0x800000L | 0x20000000000L;
            }
            // The emptyTargetDate view is visible only when a date is set, and GONE otherwise.
            emptyTargetDateVisibility = hasTargetDate ? View.VISIBLE : View.GONE;
        }

        boolean hasAccount = false;
        int noAccountVisibility = 0;
        int accountVisibility = 0;
        int remarkVisibility = 0;
        int accountIcon = 0;
        String accountName = null;
        String accountRemark = null;
        String accountAmountText = null;
        // With a null account, the name, remark, amount and icon name stay null, the account row
        // is GONE and the no-account view is VISIBLE; the icon id comes from Utils.getResId on the
        // icon name.
        if ((dirtyFlags & 0x44L) != 0) {
            hasAccount = account != null;
            boolean noAccount = account == null;
            if (hasAccount) {
                dirtyFlags |= 0x1000000000000L;
            } else {
                dirtyFlags |= 0x800000000000L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= noAccount ? 0x10000000L : 0x8000000L;
            }
            BigDecimal accountAmount = null;
            String accountIconName = null;
            if (account != null) {
                accountAmount = account.amount;
                accountIconName = account.icon;
                accountName = account.name;
                accountRemark = account.remark;
            }
            accountVisibility = hasAccount ? View.VISIBLE : View.GONE;
            noAccountVisibility = noAccount ? View.VISIBLE : View.GONE;
            accountAmountText = Utils.FormatBigDecimal(accountAmount);
            accountIcon = Utils.getResId(accountIconName);
            // TextUtils.isEmpty is true for both null and zero-length text, so a missing remark
            // hides the remark view.
            boolean remarkEmpty = TextUtils.isEmpty(accountRemark);
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= remarkEmpty ? 0x4000000000000L : 0x2000000000000L;
            }
            remarkVisibility = remarkEmpty ? View.GONE : View.VISIBLE;
        }

        String totalAssetsText = null;
        // 0x48 is total assets (0x8) or a full rebind; the label is built the same way as the
        // net-assets text.
        if ((dirtyFlags & 0x48L) != 0) {
            String totalAssetsPrefix = "总资产: " + Utils.FormatBigDecimal(totalAssets);
            totalAssetsText = totalAssetsPrefix + "元";
        }

        String totalLiabilityText = null;
        // 0x50 is total liability (0x10) or a full rebind, with the same label form.
        if ((dirtyFlags & 0x50L) != 0) {
            String totalLiabilityPrefix = "总负债: " + Utils.FormatBigDecimal(totalLiability);
            totalLiabilityText = totalLiabilityPrefix + "元";
        }

        OnClickListenerImpl targetTypeSwitchClick = null;
        int handlersTargetType = 0;
        boolean isTargetType0 = false;
        boolean isTargetType3 = false;
        int type0Visibility = 0;
        int notType0Visibility = 0;
        int totalAssetsVisibility = 0;
        int netAssetsVisibility = 0;
        int totalLiabilityVisibility = 0;
        int type0Background = 0;
        int type0TextColor = 0;
        int type1Background = 0;
        int type1TextColor = 0;
        int type2Background = 0;
        int type2TextColor = 0;
        int type3Background = 0;
        int type3TextColor = 0;
        // 0x64 is account, handlers or a full rebind. Tab styling inside needs 0x60 (handlers or
        // full), but target type 3 is also evaluated on account-only changes, because the input
        // area's visibility depends on both.
        if ((dirtyFlags & 0x64L) != 0) {
            // A null handler leaves targetTypeSwitchClick null, so the tabs are left without a
            // click listener.
            if ((dirtyFlags & 0x60L) != 0 && handlers != null) {
                if (this.targetTypeSwitchClickListener == null) {
                    this.targetTypeSwitchClickListener = new OnClickListenerImpl();
                }
                targetTypeSwitchClick = this.targetTypeSwitchClickListener.setValue(handlers);
            }
            // A null handler reads as target type 0.
            handlersTargetType = (handlers != null) ? (handlers.targetType) : (0);
            if ((dirtyFlags & 0x60L) != 0) {
                isTargetType0 = handlersTargetType == 0;
                boolean isNotTargetType0 = handlersTargetType != 0;
                boolean isTargetType1 = handlersTargetType == 1;
                boolean isTargetType2 = handlersTargetType == 2;
                if ((dirtyFlags & 0x80L) != 0) {
                    if (isTargetType0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (isTargetType0) {
                        dirtyFlags |= 0x40000L | 0x100000000L | 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x80000000L | 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= isNotTargetType0 ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (isTargetType1) {
                        dirtyFlags |= 0x1000000000L | 0x100000000000L | 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L | 0x80000000000L | 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (isTargetType2) {
                        dirtyFlags |= 0x1000L | 0x400000L | 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x200000L | 0x2000000000L;
                    }
                }
                // Tabs pair up as type 0 (mboundView7 and 8), type 1 (mboundView1 and 2), type 2
                // (mboundView3 and 4) and type 3 (mboundView5 and 6). The selected tab gets a
                // blue_default background with white text; the others get colorWhite with
                // colorBlack. For example, targetType 2 turns mboundView3 blue, shows mboundView11
                // (net assets) and leaves mboundView10 and mboundView12 GONE. A value such as 5
                // highlights no tab and shows mboundView9.
                type0Visibility = isTargetType0 ? View.VISIBLE : View.GONE;
                type0Background = ViewDataBinding.getColorFromResource(mboundView7,
                        isTargetType0 ? R.color.blue_default : R.color.colorWhite);
                type0TextColor = ViewDataBinding.getColorFromResource(mboundView8,
                        isTargetType0 ? R.color.white : R.color.colorBlack);
                notType0Visibility = isNotTargetType0 ? View.VISIBLE : View.GONE;
                type1Background = ViewDataBinding.getColorFromResource(this.mboundView1,
                        isTargetType1 ? R.color.blue_default : R.color.colorWhite);
                totalAssetsVisibility = isTargetType1 ? View.VISIBLE : View.GONE;
                type1TextColor = ViewDataBinding.getColorFromResource(mboundView2,
                        isTargetType1 ? R.color.white : R.color.colorBlack);
                type2TextColor = ViewDataBinding.getColorFromResource(mboundView4,
                        isTargetType2 ? R.color.white : R.color.colorBlack);
                type2Background = ViewDataBinding.getColorFromResource(this.mboundView3,
                        isTargetType2 ? R.color.blue_default : R.color.colorWhite);
                netAssetsVisibility = isTargetType2 ? View.VISIBLE : View.GONE;
            }
            isTargetType3 = handlersTargetType == 3;
            // Bit 0x80 marks a pass where the target type is not 3; it gates the credit-account
            // check below, since type 3 hides the input area whatever the account is.
            if ((dirtyFlags & 0x64L) != 0) {
                if (isTargetType3) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (isTargetType3) {
                    dirtyFlags |= 0x4000L | 0x100000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x80000L | 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // Type 3 shows the total-liability text and takes the selected colours on
                // mboundView5 and 6.
                totalLiabilityVisibility = isTargetType3 ? View.VISIBLE : View.GONE;
                type3TextColor = ViewDataBinding.getColorFromResource(mboundView6,
                        isTargetType3 ? R.color.white : R.color.colorBlack);
                type3Background = ViewDataBinding.getColorFromResource(mboundView5,
                        isTargetType3 ? R.color.blue_default : R.color.colorWhite);
            }
        }

        // isTargetType0 is recomputed here because, on an account-only change, the 0x60 block
        // above did not set it and it would still read false.
        if ((dirtyFlags & 0x80L) != 0) {
            isTargetType0 = handlersTargetType == 0;
            if (isTargetType0) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (isTargetType0) {
                    dirtyFlags |= 0x40000L | 0x100000000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x80000000L | 0x8000000000L;
                }
            }
        }

        // The date is formatted only under bit 0x1000000, which is set only when the date is
        // non-null; a pass without a date change leaves the text null, and that null is never
        // written.
        String targetDateText = (dirtyFlags & 0x1000000L) != 0 ? DateUtils.getDayTime(targetDate) : null;
        if ((dirtyFlags & 0x42L) != 0) {
            if (!hasTargetDate) {
                // No date gives placeholder text instead of a formatted day.
                targetDateText = "无";
            }
        } else {
            targetDateText = null;
        }

        // 0x10000 means target type 0; hasAccount is recomputed because on a handlers-only change
        // the account block did not run and left it false.
        if ((dirtyFlags & 0x10000L) != 0) {
            hasAccount = account != null;
            if ((dirtyFlags & 0x44L) != 0) {
                if (hasAccount) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        }

        boolean type0WithAccount = false;
        if ((dirtyFlags & 0x80L) != 0) {
            type0WithAccount = isTargetType0 && hasAccount;
            if (type0WithAccount) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        }

        boolean isCreditAccount = false;
        if ((dirtyFlags & 0x4000000L) != 0) {
            // A null account counts as type 0 here rather than throwing.
            isCreditAccount = (account != null ? account.type : 0) == AccountEntry.TYPE_CREDIT;
        }
        // Only a pass with bit 0x80 and type 0 with an account can end with isCreditAccount true.
        if ((dirtyFlags & 0x80L) == 0 || !type0WithAccount) {
            isCreditAccount = false;
        }

        // hidden for target type 3, or for target type 0 with a credit account
        int inputLayoutVisibility = 0;
        if ((dirtyFlags & 0x64L) != 0) {
            boolean hideInputLayout = isTargetType3 || isCreditAccount;
            dirtyFlags |= hideInputLayout ? 0x40000000L : 0x20000000L;
            inputLayoutVisibility = hideInputLayout ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x42L) != 0) {
            // Writes use the same masks as the calculations above, so values left at their
            // defaults (0, false, null) in a skipped group never reach a view.
            this.emptyTargetDate.setVisibility(emptyTargetDateVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, targetDateText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Colours are wrapped as drawables because they are applied as view backgrounds.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(type1Background));
            this.mboundView10.setVisibility(totalAssetsVisibility);
            this.mboundView11.setVisibility(netAssetsVisibility);
            this.mboundView12.setVisibility(totalLiabilityVisibility);
            this.mboundView13.setVisibility(type0Visibility);
            this.mboundView2.setTextColor(type1TextColor);
            // All four tabs share one listener instance, and the activity's targetTypeSwitchClick
            // receives the clicked view as its argument.
            this.mboundView2.setOnClickListener(targetTypeSwitchClick);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(type2Background));
            this.mboundView4.setTextColor(type2TextColor);
            this.mboundView4.setOnClickListener(targetTypeSwitchClick);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(type3Background));
            this.mboundView6.setTextColor(type3TextColor);
            this.mboundView6.setOnClickListener(targetTypeSwitchClick);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(type0Background));
            this.mboundView8.setTextColor(type0TextColor);
            this.mboundView8.setOnClickListener(targetTypeSwitchClick);
            // mboundView9 is shown for every target type except 0, while mboundView13 is shown
            // only for type 0.
            this.mboundView9.setVisibility(notType0Visibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, totalAssetsText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, netAssetsText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, totalLiabilityText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView14.setVisibility(noAccountVisibility);
            this.mboundView15.setVisibility(accountVisibility);
            // The icon resource id was resolved in the account block from the account's icon name.
            DataBinding.setImageDrawable(mboundView16, accountIcon);
            TextViewBindingAdapter.setText(this.mboundView17, accountName);
            this.mboundView18.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, accountRemark);
            // The account amount text is shown in the custom NumberTextView.
            TextViewBindingAdapter.setText(this.mboundView19, accountAmountText);
        }
        // This group also runs on account-only changes, so switching to or from a credit account
        // updates the input area's visibility without a handlers change.
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView20.setVisibility(inputLayoutVisibility);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the activity that clicks are forwarded to; each setValue call replaces it.
         */
        private com.lanrimex.hab.ui.wish.edit.WishEditActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and leave the views without a listener.
         */
        public OnClickListenerImpl setValue(com.lanrimex.hab.ui.wish.edit.WishEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance was handed out by setValue, because
            // setValue returns this only for a non-null activity.
            this.value.targetTypeSwitchClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
