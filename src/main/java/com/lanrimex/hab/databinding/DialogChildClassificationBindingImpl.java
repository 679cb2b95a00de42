/*
 * Keeps the views of a classification options dialog in step with two bound values: a count named
 * subNum and a ClassificationEntry. Setters store a value, set a dirty bit under the lock and
 * request a rebind; executeBindings then clears the bits and updates the icon, the name, the
 * enable or deactivate label, the delete and update buttons, and the move button. The move button
 * depends on both values, so its section runs whenever either changes, and it is shown only when
 * subNum is 0 or null and the entry's systemTag is null or empty.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.R;

public class DialogChildClassificationBindingImpl extends DialogChildClassificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.options, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets 0x4. Bits: 0x1 subNum,
     * 0x2 data, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    public DialogChildClassificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogChildClassificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; the casts take the named views from their
        // slots, and a mismatched view type fails with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[5]
        );
        this.delete.setTag(null);
        this.isDisplay.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.move.setTag(null);
        this.update.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of every section mask (0x7 and 0x6), so setting it alone forces every
            // view to refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ID 57 goes to setSubNum and 18 to setData; any other ID returns false, and a value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (57 == variableId) {
            setSubNum((Integer) variable);
        } else if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.ClassificationEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the count and marks bit 0x1 under the lock that executeBindings reads; only the move
     * button depends on it.
     */
    @Override
    public void setSubNum(@Nullable Integer SubNum) {
        this.mSubNum = SubNum;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2 and notifies ID 18; every bound view depends on data, the move button through
     * systemTag.
     */
    @Override
    public void setData(@Nullable com.lanrimex.hab.database.entry.ClassificationEntry Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Reads and clears the flags in one locked step, so a setter that runs during binding
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subNum
        java.lang.Integer subNum = mSubNum;
        // data
        com.lanrimex.hab.database.entry.ClassificationEntry data = mData;
        // (subNum != null) ? subNum : 0
        int subNumSubNumInt = 0;
        // subNum == 0
        boolean subNum0 = false;
        // data.systemTag
        java.lang.String dataSystemTag = null;
        // data.isDisplay
        int dataIsDisplay = 0;
        // data.name
        java.lang.String dataName = null;
        // data.icon
        java.lang.String dataIcon = null;
        // data.systemTag == null
        boolean dataSystemTagNull = false;
        // data.isDisplay == 0
        boolean dataIsDisplay0 = false;
        // Utils.getResId(data.icon)
        int utilsGetResIdDataIcon = 0;
        // data.isDisplay == 0 ? @string/enable : @string/deactivate
        java.lang.String dataIsDisplay0Enable = null;
        // data.systemTag == null || "".equals(data.systemTag)
        boolean dataSystemTagEquals = false;
        // dataSystemTagEquals ? View.VISIBLE : View.GONE
        int dataSystemTagEqualsViewVISIBLEViewGONE = 0;
        // subNum == 0 && (data.systemTag == null || "".equals(data.systemTag))
        boolean movable = false;
        // movable ? View.VISIBLE : View.GONE
        int movableViewVISIBLEViewGONE = 0;

        // Mask 0x7 makes this run when either value changes, since movable uses both. A null
        // subNum counts as 0, and the local bit 0x4000 set for subNum 0 is what lets the systemTag
        // check further down run.
        if ((dirtyFlags & 0x7L) != 0) {
            if (subNum != null) {
                // read (subNum != null) ? subNum : 0
                subNumSubNumInt = subNum;
            }

            // read subNum == 0
            subNum0 = (subNumSubNumInt) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (subNum0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // With data null every field stays null or 0: a null systemTag shows delete and update,
        // isDisplay 0 picks the enable string, and the icon ID comes from Utils.getResId(null).
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                // read data.systemTag
                dataSystemTag = data.systemTag;
                // read data.isDisplay
                dataIsDisplay = data.isDisplay;
                // read data.name
                dataName = data.name;
                // read data.icon
                dataIcon = data.icon;
            }

            // read data.systemTag == null
            dataSystemTagNull = (dataSystemTag) == (null);
            // read data.isDisplay == 0
            dataIsDisplay0 = (dataIsDisplay) == (0);
            // read Utils.getResId(data.icon)
            utilsGetResIdDataIcon = com.lanrimex.hab.utils.Utils.getResId(dataIcon);
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataSystemTagNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Any isDisplay other than 0, such as 1 or -1, selects the deactivate string.
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataIsDisplay0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read data.isDisplay == 0 ? @string/enable : @string/deactivate
            dataIsDisplay0Enable = ((dataIsDisplay0) ? (this.isDisplay.getResources().getString(R.string.enable)) : (this.isDisplay.getResources().getString(R.string.deactivate)));
            // read data.systemTag == null || "".equals(data.systemTag)
            dataSystemTagEquals = (dataSystemTagNull) || (dataSystemTag.equals(""));
            // The null test comes first, so equals is never called on a null systemTag; an empty
            // tag counts the same as no tag.
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataSystemTagEquals) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read dataSystemTagEquals ? View.VISIBLE : View.GONE
            dataSystemTagEqualsViewVISIBLEViewGONE = ((dataSystemTagEquals) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when the local bit for subNum == 0 is set; otherwise movable keeps its default
        // false. It reads systemTag again because the data section may have been skipped, as when
        // only subNum changed.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (data != null) {
                // read data.systemTag
                dataSystemTag = data.systemTag;
            }

            // read data.systemTag == null
            dataSystemTagNull = (dataSystemTag) == (null);
            // read data.systemTag == null || "".equals(data.systemTag)
            movable = (dataSystemTagNull) || (android.text.TextUtils.equals(dataSystemTag, ""));
        }
        // Clears movable whenever subNum is not 0. Traces: subNum 2 sets 0x2000, movable stays
        // false and move is GONE; subNum null with an empty tag sets 0x4000, movable is true and
        // move is VISIBLE; subNum 0 with a non-empty tag gives false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!subNum0) {
                movable = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (movable) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read movable ? View.VISIBLE : View.GONE
            movableViewVISIBLEViewGONE = ((movable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // delete and update share one visibility, shown only for entries whose systemTag is null
        // or empty.
        if ((dirtyFlags & 0x6L) != 0) {
            this.delete.setVisibility(dataSystemTagEqualsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isDisplay, dataIsDisplay0Enable);
            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, utilsGetResIdDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            this.update.setVisibility(dataSystemTagEqualsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.move.setVisibility(movableViewVISIBLEViewGONE);
        }
    }
}
