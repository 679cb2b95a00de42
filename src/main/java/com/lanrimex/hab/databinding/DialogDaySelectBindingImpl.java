/*
 * Binds a day-picker dialog layout of 58 tagged views to three inputs: a title string, a
 * DaySelectFragment that handles clicks, and an int day. The setters and setVariable store a
 * value, raise a dirty bit and request a rebind; executeBindings later snapshots and clears those
 * bits and pushes only the affected values into the views. The layout holds 28 day cells: cell N
 * pairs the LinearLayout at index 2N with the TextView at 2N+1, so day 1 uses views 2 and 3 and
 * day 28 uses views 56 and 57. The cell whose number equals day gets the color_board background
 * and every other cell gets colorTransparent. Each cell's TextView forwards clicks to the
 * fragment's selectDay method.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;

/**
 * Concrete binding for DialogDaySelectBinding. The inherited fields mTitle, mHandlers and mDay
 * hold the inputs. This class owns the view references, the cached click listener and the
 * dirty-bit word that records which inputs changed since the last bind: 0x1 title, 0x2 handlers,
 * 0x4 day, and 0x8 for everything.
 */
public class DialogDaySelectBindingImpl extends DialogDaySelectBinding {

    /**
     * No included sub-layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are looked up by id; every bound view is found through its binding tag, so all 58
     * entries come from the tag walk in mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One reference per slot of the bindings array. Index 0 is the root LinearLayout and index 1
     * is the title TextView. For day N in 1..28, mboundView(2N) is the LinearLayout whose
     * background shows the selection and mboundView(2N+1) is the TextView that receives the click
     * listener. For example, day 15 maps to mboundView30 and mboundView31.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.LinearLayout mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.LinearLayout mboundView44;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.LinearLayout mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.LinearLayout mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView50;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.LinearLayout mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.LinearLayout mboundView54;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final android.widget.LinearLayout mboundView56;
    @NonNull
    private final android.widget.TextView mboundView57;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mHandlersSelectDayAndroidViewViewOnClickListener;

    /**
     * Public entry point. mapBindings walks root and fills an array of exactly 58 slots, which the
     * private constructor then reads by index from 0 to 57.
     */
    public DialogDaySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array and keeps each slot as a typed field. The 0 passed to super is the
     * number of observable fields tracked, which is why onFieldChange has nothing to handle.
     */
    private DialogDaySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot types follow the layout: slot 0 and the even slots are LinearLayouts, and the odd
        // slots are TextViews. If the layout swaps a view's type, the cast throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tag after the view has been mapped leaves the tag free for other
        // code once binding is set up.
        this.mboundView0.setTag(null);
        // Slots are assigned in the lexical order of the field names (0, 1, 10, 11, ... 19, 2, 20,
        // ...), not in numeric order. Every index from 0 to 57 is still covered exactly once.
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
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.LinearLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.LinearLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.LinearLayout) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.LinearLayout) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.LinearLayout) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Marks root as owned by this binding so the binding can be found again from the view.
        setRootTag(root);
        // Must run after every field is assigned, because the first executeBindings it leads to
        // touches all 58 views. The dirty word starts as all ones from its field initializer, and
        // this call narrows it to 0x8.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Each mask tested in executeBindings (0x9, 0xa, 0xc) contains 0x8, so
     * every section runs on the next bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bits left by earlier setters are dropped, since 0x8
                // alone already selects all three sections.
                mDirtyFlags = 0x8L;
        }
        // Called outside the lock. requestRebind normally schedules executeBindings instead of
        // running it here, so several setters in a row lead to one bind that sees all their bits.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, whether it came from a setter or from invalidateAll. It
     * turns false once executeBindings has taken and cleared its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit raised on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by binding variable id. Id 64 routes to setTitle, 29 to setHandlers and
     * 19 to setDay, the same ids those setters pass to notifyPropertyChanged. Any other id leaves
     * state untouched and returns false, so callers can tell the variable is not part of this
     * layout. A value of the wrong type makes the cast throw ClassCastException. For id 19, a null
     * Integer is unboxed into the int parameter of setDay and throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when no id matches.
        boolean variableSet = true;
        if (64 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setHandlers((com.lanrimex.hab.ui.account.dialog.DaySelectFragment) variable);
        }
        else if (19 == variableId) {
            setDay((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title and raises bit 0x1. Only the title TextView, guarded by mask 0x9, is
     * refreshed for this bit.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The field is written before the bit is raised, so by the time executeBindings sees 0x1
        // the new title is already stored.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 64 changed. The views themselves change only
        // through the rebind requested next.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Stores the fragment and raises bit 0x2, which selects the listener section (mask 0xa). A
     * null fragment is accepted; the next bind then sets a null click listener on all 28 day
     * TextViews, removing any earlier one.
     */
    @Override
    public void setHandlers(@Nullable com.lanrimex.hab.ui.account.dialog.DaySelectFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Raises bit 0x4, which selects the day section (mask 0xc), so all 28 cell backgrounds are
     * recomputed together, not only the two that change. Any int is accepted. A value outside
     * 1..28 matches no cell, so every cell becomes transparent.
     */
    @Override
    public void setDay(int Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses id 19, the same id setVariable maps to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No observable objects are registered, since the super constructor got a count of 0. There is
     * therefore no field change to react to, and false tells the framework that nothing needs
     * rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Performs the pending bind. It takes and clears the dirty word, reads the three inputs once
     * into locals, computes a listener and 28 colors only for sections whose bits are set, then
     * applies them to the views. Sections are independent: after setTitle alone the word is 0x1,
     * so only the 0x9 test passes and the title text is the only view touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock the setters use. A setter that runs while this
        // method is working raises fresh bits that survive into the next bind instead of being
        // lost by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once, so every view in this pass sees the same values even if a field
        // is replaced meanwhile.
        java.lang.String title = mTitle;
        com.lanrimex.hab.ui.account.dialog.DaySelectFragment handlers = mHandlers;
        // day is a primitive, so the 28 comparisons below never deal with null.
        int day = mDay;
        // The null and 0 defaults stay in place for sections whose bits are not set. They are
        // never applied, because the apply blocks further down test the same masks.
        OnClickListenerImpl handlersSelectDayAndroidViewViewOnClickListener = null;
        // One color per cell, named after the LinearLayout index it colors: colorView2Value for
        // day 1 up to colorView56Value for day 28.
        int colorView2Value = 0;
        int colorView4Value = 0;
        int colorView6Value = 0;
        int colorView8Value = 0;
        int colorView10Value = 0;
        int colorView12Value = 0;
        int colorView14Value = 0;
        int colorView16Value = 0;
        int colorView18Value = 0;
        int colorView20Value = 0;
        int colorView22Value = 0;
        int colorView24Value = 0;
        int colorView26Value = 0;
        int colorView28Value = 0;
        int colorView30Value = 0;
        int colorView32Value = 0;
        int colorView34Value = 0;
        int colorView36Value = 0;
        int colorView38Value = 0;
        int colorView40Value = 0;
        int colorView42Value = 0;
        int colorView44Value = 0;
        int colorView46Value = 0;
        int colorView48Value = 0;
        int colorView50Value = 0;
        int colorView52Value = 0;
        int colorView54Value = 0;
        int colorView56Value = 0;
        // Handler section. It runs when handlers changed (0x2) or everything was invalidated
        // (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // A single OnClickListenerImpl is created on first use and kept in
                // mHandlersSelectDayAndroidViewViewOnClickListener. Later binds only swap the
                // fragment inside it through setValue. When handlers is null the local stays null,
                // so the apply block clears the listeners instead.
                if (handlers != null) {
                    // read handlers::selectDay(android.view.View)
                    handlersSelectDayAndroidViewViewOnClickListener = (((mHandlersSelectDayAndroidViewViewOnClickListener == null) ? (mHandlersSelectDayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersSelectDayAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Day section. It runs when day changed (0x4) or everything was invalidated (0x8). It
        // compares day with each of 1 to 28, then picks one color per cell: color_board for the
        // single match and colorTransparent for the rest, each resolved through
        // getColorFromResource on that cell's LinearLayout. For day = 4 only the comparison with 4
        // is true, so colorView8Value gets color_board and the other 27 values get
        // colorTransparent.
        if ((dirtyFlags & 0xcL) != 0) {

                // read 26 == day
                boolean dayInt26Boolean0 = (day == 26);
                // read 4 == day
                boolean dayInt4Boolean1 = (day == 4);
                // read 12 == day
                boolean dayInt12Boolean2 = (day == 12);
                // read 21 == day
                boolean dayInt21Boolean3 = (day == 21);
                // read 7 == day
                boolean dayInt7Boolean4 = (day == 7);
                // read 15 == day
                boolean dayInt15Boolean5 = (day == 15);
                // read 28 == day
                boolean dayInt28Boolean6 = (day == 28);
                // read 2 == day
                boolean dayInt2Boolean7 = (day == 2);
                // read 14 == day
                boolean dayInt14Boolean8 = (day == 14);
                // read 23 == day
                boolean dayInt23Boolean9 = (day == 23);
                // read 17 == day
                boolean dayInt17Boolean10 = (day == 17);
                // read 5 == day
                boolean dayInt5Boolean11 = (day == 5);
                // read 20 == day
                boolean dayInt20Boolean12 = (day == 20);
                // read 22 == day
                boolean dayInt22Boolean13 = (day == 22);
                // read 8 == day
                boolean dayInt8Boolean14 = (day == 8);
                // read 16 == day
                boolean dayInt16Boolean15 = (day == 16);
                // read 25 == day
                boolean dayInt25Boolean16 = (day == 25);
                // read 3 == day
                boolean dayInt3Boolean17 = (day == 3);
                // read 11 == day
                boolean dayInt11Boolean18 = (day == 11);
                // read 19 == day
                boolean dayInt19Boolean19 = (day == 19);
                // read 24 == day
                boolean dayInt24Boolean20 = (day == 24);
                // read 6 == day
                boolean dayInt6Boolean21 = (day == 6);
                // read 10 == day
                boolean dayInt10Boolean22 = (day == 10);
                // read 18 == day
                boolean dayInt18Boolean23 = (day == 18);
                // read 27 == day
                boolean dayInt27Boolean24 = (day == 27);
                // read 9 == day
                boolean dayInt9Boolean25 = (day == 9);
                // read 1 == day
                boolean dayInt1Boolean26 = (day == 1);
                // read 13 == day
                boolean dayInt13Boolean27 = (day == 13);
            // Each of the 28 checks that follow ORs exactly one of two bits into the local copy of
            // the flags: the higher bit when day matches that cell and the lower bit otherwise.
            // For day 26 this check adds 0x200000000000; for any other day it adds 0x100000000000.
            // The pairs run from 0x10 up to 0x800000000000000 and are all distinct, so none of
            // them overlaps the input bits 0x1 to 0x8 that the later masks test. Only the local
            // copy changes, never mDirtyFlags.
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt26Boolean0) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            // The checks follow the same scattered day order as the comparisons above (26, 4, 12,
            // 21, ...), not calendar order. Each one is an independent OR, so their order has no
            // effect on the result.
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt4Boolean1) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                // Day 12 uses the pair 0x20 on a match and 0x10 otherwise, the lowest of the 28
                // pairs.
                if(dayInt12Boolean2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt21Boolean3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt7Boolean4) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt15Boolean5) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt28Boolean6) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt2Boolean7) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt14Boolean8) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt23Boolean9) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt17Boolean10) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt5Boolean11) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt20Boolean12) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt22Boolean13) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt8Boolean14) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt16Boolean15) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt25Boolean16) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt3Boolean17) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt11Boolean18) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt19Boolean19) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt24Boolean20) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt6Boolean21) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt10Boolean22) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt18Boolean23) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt27Boolean24) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt9Boolean25) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt1Boolean26) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Last of the 28 checks. The colors that follow reuse the same comparisons, so exactly
            // one cell gets color_board when day is in 1..28, and none does otherwise.
            if((dirtyFlags & 0xcL) != 0) {
                if(dayInt13Boolean27) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }

                // read day == 26 ? @color/color_board : @color/colorTransparent
                colorView52Value = dayInt26Boolean0 ? getColorFromResource(mboundView52, R.color.color_board) : getColorFromResource(mboundView52, R.color.colorTransparent);
                // read day == 4 ? @color/color_board : @color/colorTransparent
                colorView8Value = dayInt4Boolean1 ? getColorFromResource(mboundView8, R.color.color_board) : getColorFromResource(mboundView8, R.color.colorTransparent);
                // read day == 12 ? @color/color_board : @color/colorTransparent
                colorView24Value = dayInt12Boolean2 ? getColorFromResource(mboundView24, R.color.color_board) : getColorFromResource(mboundView24, R.color.colorTransparent);
                // read day == 21 ? @color/color_board : @color/colorTransparent
                colorView42Value = dayInt21Boolean3 ? getColorFromResource(mboundView42, R.color.color_board) : getColorFromResource(mboundView42, R.color.colorTransparent);
                // read day == 7 ? @color/color_board : @color/colorTransparent
                colorView14Value = dayInt7Boolean4 ? getColorFromResource(mboundView14, R.color.color_board) : getColorFromResource(mboundView14, R.color.colorTransparent);
                // read day == 15 ? @color/color_board : @color/colorTransparent
                colorView30Value = dayInt15Boolean5 ? getColorFromResource(mboundView30, R.color.color_board) : getColorFromResource(mboundView30, R.color.colorTransparent);
                // read day == 28 ? @color/color_board : @color/colorTransparent
                colorView56Value = dayInt28Boolean6 ? getColorFromResource(mboundView56, R.color.color_board) : getColorFromResource(mboundView56, R.color.colorTransparent);
                // read day == 2 ? @color/color_board : @color/colorTransparent
                colorView4Value = dayInt2Boolean7 ? getColorFromResource(mboundView4, R.color.color_board) : getColorFromResource(mboundView4, R.color.colorTransparent);
                // read day == 14 ? @color/color_board : @color/colorTransparent
                colorView28Value = dayInt14Boolean8 ? getColorFromResource(mboundView28, R.color.color_board) : getColorFromResource(mboundView28, R.color.colorTransparent);
                // read day == 23 ? @color/color_board : @color/colorTransparent
                colorView46Value = dayInt23Boolean9 ? getColorFromResource(mboundView46, R.color.color_board) : getColorFromResource(mboundView46, R.color.colorTransparent);
                // read day == 17 ? @color/color_board : @color/colorTransparent
                colorView34Value = dayInt17Boolean10 ? getColorFromResource(mboundView34, R.color.color_board) : getColorFromResource(mboundView34, R.color.colorTransparent);
                // read day == 5 ? @color/color_board : @color/colorTransparent
                colorView10Value = dayInt5Boolean11 ? getColorFromResource(mboundView10, R.color.color_board) : getColorFromResource(mboundView10, R.color.colorTransparent);
                // read day == 20 ? @color/color_board : @color/colorTransparent
                colorView40Value = dayInt20Boolean12 ? getColorFromResource(mboundView40, R.color.color_board) : getColorFromResource(mboundView40, R.color.colorTransparent);
                // read day == 22 ? @color/color_board : @color/colorTransparent
                colorView44Value = dayInt22Boolean13 ? getColorFromResource(mboundView44, R.color.color_board) : getColorFromResource(mboundView44, R.color.colorTransparent);
                // read day == 8 ? @color/color_board : @color/colorTransparent
                colorView16Value = dayInt8Boolean14 ? getColorFromResource(mboundView16, R.color.color_board) : getColorFromResource(mboundView16, R.color.colorTransparent);
                // read day == 16 ? @color/color_board : @color/colorTransparent
                colorView32Value = dayInt16Boolean15 ? getColorFromResource(mboundView32, R.color.color_board) : getColorFromResource(mboundView32, R.color.colorTransparent);
                // read day == 25 ? @color/color_board : @color/colorTransparent
                colorView50Value = dayInt25Boolean16 ? getColorFromResource(mboundView50, R.color.color_board) : getColorFromResource(mboundView50, R.color.colorTransparent);
                // read day == 3 ? @color/color_board : @color/colorTransparent
                colorView6Value = dayInt3Boolean17 ? getColorFromResource(mboundView6, R.color.color_board) : getColorFromResource(mboundView6, R.color.colorTransparent);
                // read day == 11 ? @color/color_board : @color/colorTransparent
                colorView22Value = dayInt11Boolean18 ? getColorFromResource(mboundView22, R.color.color_board) : getColorFromResource(mboundView22, R.color.colorTransparent);
                // read day == 19 ? @color/color_board : @color/colorTransparent
                colorView38Value = dayInt19Boolean19 ? getColorFromResource(mboundView38, R.color.color_board) : getColorFromResource(mboundView38, R.color.colorTransparent);
                // read day == 24 ? @color/color_board : @color/colorTransparent
                colorView48Value = dayInt24Boolean20 ? getColorFromResource(mboundView48, R.color.color_board) : getColorFromResource(mboundView48, R.color.colorTransparent);
                // read day == 6 ? @color/color_board : @color/colorTransparent
                colorView12Value = dayInt6Boolean21 ? getColorFromResource(mboundView12, R.color.color_board) : getColorFromResource(mboundView12, R.color.colorTransparent);
                // read day == 10 ? @color/color_board : @color/colorTransparent
                colorView20Value = dayInt10Boolean22 ? getColorFromResource(mboundView20, R.color.color_board) : getColorFromResource(mboundView20, R.color.colorTransparent);
                // read day == 18 ? @color/color_board : @color/colorTransparent
                colorView36Value = dayInt18Boolean23 ? getColorFromResource(mboundView36, R.color.color_board) : getColorFromResource(mboundView36, R.color.colorTransparent);
                // read day == 27 ? @color/color_board : @color/colorTransparent
                colorView54Value = dayInt27Boolean24 ? getColorFromResource(mboundView54, R.color.color_board) : getColorFromResource(mboundView54, R.color.colorTransparent);
                // read day == 9 ? @color/color_board : @color/colorTransparent
                colorView18Value = dayInt9Boolean25 ? getColorFromResource(mboundView18, R.color.color_board) : getColorFromResource(mboundView18, R.color.colorTransparent);
                // read day == 1 ? @color/color_board : @color/colorTransparent
                colorView2Value = dayInt1Boolean26 ? getColorFromResource(mboundView2, R.color.color_board) : getColorFromResource(mboundView2, R.color.colorTransparent);
                // read day == 13 ? @color/color_board : @color/colorTransparent
                colorView26Value = dayInt13Boolean27 ? getColorFromResource(mboundView26, R.color.color_board) : getColorFromResource(mboundView26, R.color.colorTransparent);
        }
        // Applies the handler section. The same listener object, or null, goes to all 28 day
        // TextViews (odd indices 3 to 57), so a tap on any cell reaches the fragment's selectDay
        // with the tapped TextView as its argument. The title TextView at index 1 and the
        // LinearLayouts get no listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView11.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView19.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView23.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView25.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView27.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView29.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            // mboundView3 is the TextView of day 1. It sits here only because the calls follow
            // lexical field-name order.
            this.mboundView3.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView31.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView33.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView35.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView37.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView39.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView41.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView43.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView45.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView47.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView49.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            // mboundView5 is the TextView of day 2.
            this.mboundView5.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView51.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView53.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView55.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView57.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(handlersSelectDayAndroidViewViewOnClickListener);
        }
        // Title section (0x1 or 0x8). Only mboundView1 shows the title string.
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text has the same contents
            // as the current text, so rebinding an unchanged title leaves the view as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Applies the day section to each cell LinearLayout (even indices 2 to 56). Switching from
        // day 4 to day 9 repaints mboundView8 transparent and mboundView18 with color_board, and
        // sets the other 26 cells to transparent again.
        if ((dirtyFlags & 0xcL) != 0) {

            // convertColorToDrawable wraps each color int in a ColorDrawable, so an unselected
            // cell still gets a drawable, a transparent one, rather than none.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView10Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView12Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView14Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView16Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView18Value));
            // mboundView2 is the background of day 1.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView2Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView20, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView20Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView22, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView22Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView24, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView24Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView26, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView26Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView28, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView28Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView30, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView30Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView32, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView32Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView34, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView34Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView36, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView36Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView38, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView38Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView4Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView40, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView40Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView42, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView42Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView44, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView44Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView46, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView46Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView48, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView48Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView50, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView50Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView52, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView52Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView54, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView54Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView56, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView56Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView6Value));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(colorView8Value));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current fragment and forwards each click to it. One instance is shared by all
         * 28 day TextViews, so binding a new fragment retargets every cell at once.
         */
        private com.lanrimex.hab.ui.account.dialog.DaySelectFragment value;
        /**
         * Stores the fragment and returns this instance, or null when the fragment is null. A
         * caller that assigns the result therefore installs no listener when there is no fragment.
         */
        public OnClickListenerImpl setValue(com.lanrimex.hab.ui.account.dialog.DaySelectFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view itself, so selectDay has to tell the days apart from that
            // view. executeBindings installs this instance only right after setValue with a
            // non-null fragment.
            this.value.selectDay(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
