/*
 * Binds the parent-classification dialog. It fills a title text from the target entry's name and
 * tints the save button according to whether a current entry is set. The setters record which
 * inputs changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and refreshes only the views whose inputs changed. Bit
 * 0x4 marks a full refresh, set by invalidateAll, so both views are computed on the first bind.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class DialogParentClassificationSelectBindingImpl extends DialogParentClassificationSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list is found by view id, landing in slot 3 of the four-slot array. The root,
        // the title and the save button fill slots 0 to 2 from the markers mapBindings reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogParentClassificationSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogParentClassificationSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker used to locate this view, leaving the tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the title and tint are set even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x5 and the 0x6
                // checks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id besides the two handled here, so a caller setting variables by
        // id can tell whether this layout declares it.
        boolean variableSet = true;
        // 61: target, 17: current
        if (61 == variableId) {
            setTarget((com.lanrimex.hab.database.entry.ClassificationEntry) variable);
        }
        else if (17 == variableId) {
            setCurrent((com.lanrimex.hab.database.entry.ClassificationEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTarget(@Nullable com.lanrimex.hab.database.entry.ClassificationEntry Target) {
        this.mTarget = Target;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the same id that setVariable maps to target, then asks for a rebind, which runs
        // later rather than inside this call.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setCurrent(@Nullable com.lanrimex.hab.database.entry.ClassificationEntry Current) {
        this.mCurrent = Current;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same pattern as setTarget, with bit 0x2 and the id that setVariable maps to current.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the super constructor is 0, so no observed field exists
        // and no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one synchronized block means a setter running
            // during the rest of this method sets fresh bits that trigger another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrimex.hab.database.entry.ClassificationEntry Target = mTarget;
        com.lanrimex.hab.database.entry.ClassificationEntry Current = mCurrent;

        java.lang.String javaLangStringMboundView11111 = null;
        int androidxDatabindingViewDataBindingSafeUnboxCurrent5ViewAndroidColorColorBlackViewAndroidColorMainCardTitle = 0;
        boolean CurrentNullCurrentAsInt1Current0 = false;

        // 0x5 is the target bit plus the full-refresh bit. For example, after only setCurrent the
        // flags are 0x2, 0x2 & 0x5 is 0, and the title is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                java.lang.String targetTargetName;
                    // read Target.name
                    targetTargetName = (Target != null) ? Target.name : null;


                // read ("为 ") + (target.name)
                java.lang.StringBuilder androidxDatabindingViewDataBindingSafeUnboxJavaLangStringMboundView11111 = new java.lang.StringBuilder();
                // The title is built as a fixed prefix, the target's name and a fixed suffix,
                // appended in that order.
                androidxDatabindingViewDataBindingSafeUnboxJavaLangStringMboundView11111.append("为 ").append(targetTargetName);
                // read ("为 ") + (target.name) + (" 选择一个父类")
                java.lang.StringBuilder androidxDatabindingViewDataBindingSafeUnboxJavaLangStringMboundView11111BoxingBoxedJavaLangStringMboundView11111 = androidxDatabindingViewDataBindingSafeUnboxJavaLangStringMboundView11111.append(" 选择一个父类");
                javaLangStringMboundView11111 = androidxDatabindingViewDataBindingSafeUnboxJavaLangStringMboundView11111BoxingBoxedJavaLangStringMboundView11111.toString();
        }
        // 0x6 is the current bit plus the full-refresh bit. For example, after only setTarget the
        // flags are 0x1, 0x1 & 0x6 is 0, and the tint is not recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read (current) != (null)
                    CurrentNullCurrentAsInt1Current0 = (Current) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(CurrentNullCurrentAsInt1Current0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read current != null ? @color/colorBlack : @color/main_card_title
                androidxDatabindingViewDataBindingSafeUnboxCurrent5ViewAndroidColorColorBlackViewAndroidColorMainCardTitle = androidx.databinding.ViewDataBinding.safeUnbox(CurrentNullCurrentAsInt1Current0) ? 
                        getColorFromResource(save, R.color.colorBlack)
                    : getColorFromResource(save, R.color.main_card_title);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringMboundView11111);
        }
        // setImageTintList exists only from API 21, so on older devices the save button keeps the
        // tint from its layout.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {

                // Wraps the single color in a ColorStateList so it applies in every state of the
                // button.
                this.save.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxCurrent5ViewAndroidColorColorBlackViewAndroidColorMainCardTitle));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): target
        flag 1 (0x2L): current
        flag 2 (0x4L): null
        flag 3 (0x8L): current != null ? @color/colorBlack : @color/main_card_title (false)
        flag 4 (0x10L): current != null ? @color/colorBlack : @color/main_card_title (true)
    flag mapping end*/
}
