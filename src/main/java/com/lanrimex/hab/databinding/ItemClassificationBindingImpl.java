/*
 * Binds one ClassificationEntry to a list row made of a container, an icon and a name label.
 * setData and invalidateAll only record dirty bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, derives the background,
 * icon tint and name color from isDisplay, isChecked and type, and writes all the row views in one
 * batch. Bit 0x1 marks a new data object and 0x2 a full refresh; either one makes executeBindings
 * rewrite every row property.
 */
package com.lanrimex.hab.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.Utils;

/**
 * Holds the container, icon and name views next to the root, plus one long of pending-change bits
 * that starts at -1 with every bit set.
 */
public class ItemClassificationBindingImpl extends ItemClassificationBinding  {

    /**
     * Both stay null, so mapBindings receives no included layouts and no id-to-index table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout containerView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView nameView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemClassificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a four-slot array; the private constructor reads slot 0 as the root
        // LinearLayout and slots 1 to 3 as the container, icon and name views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemClassificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the binding observes no fields, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Each view's tag is cleared once it is captured; setRootTag then tags the root with this
        // binding.
        this.classification.setTag(null);
        this.containerView = (LinearLayout) bindings[1];
        this.containerView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, replacing the initial -1 flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full refresh replaces any pending bits, and 0x2 alone
                // passes every (dirtyFlags & 0x3) gate in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 18 is accepted; a non-null value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        boolean variableSet = true;
        // 18 is the generated id of the "data" variable
        if (18 == variableId) {
            setData((ClassificationEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ClassificationEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh alongside the new-data bit.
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
        // Flags are copied and zeroed under the lock, so a setData arriving during this pass sets
        // fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once so every step of this pass uses the same entry.
        ClassificationEntry data = mData;
        String dataName = null;
        boolean dataIsDisplayEq1 = false;
        int iconResId = 0;
        boolean dataIsChecked = false;
        int iconTint = 0;
        Drawable background = null;
        int nameTextColor = 0;

        // Either 0x1 or 0x2 forces every value to be recomputed. With a null entry isDisplay stays
        // 0, so the row takes the hidden styling and the name is null.
        if ((dirtyFlags & 0x3L) != 0) {
                int dataIsDisplay = 0;
                String dataIcon = null;
                if (data != null) {
                    // read data.isDisplay
                    dataIsDisplay = data.isDisplay;
                    // read data.name
                    dataName = data.name;
                    // read data.icon
                    dataIcon = data.icon;
                }

                // read data.isDisplay == 1
                dataIsDisplayEq1 = dataIsDisplay == 1;

                // read Utils.getResId(data.icon)
                iconResId = Utils.getResId(dataIcon);
            if((dirtyFlags & 0x3L) != 0) {
                // The derived bits steer what follows: 0x8 lets the background depend on
                // isChecked, 0x200 the icon tint and 0x2000 the name color. When isDisplay is not
                // 1 none are set, so isChecked is never read.
                if(dataIsDisplayEq1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // 0x2208 is 0x2000 | 0x200 | 0x8, so isChecked is read only for displayed rows.
        if ((dirtyFlags & 0x2208L) != 0) {
                if (data != null) {
                    // read data.isChecked
                    dataIsChecked = data.isChecked;
                }
            // 0x20 and 0x8000 mark a displayed, checked row and feed the type-dependent block
            // below.
            if((dirtyFlags & 0x8L) != 0) {
                if(dataIsChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(dataIsChecked) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(dataIsChecked) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Example: displayed and checked gives a white tint; displayed but unchecked gives
            // colorBlack.
            if ((dirtyFlags & 0x200L) != 0) {
                // read data.isChecked ? @android:color/white : @color/colorBlack
                iconTint = ViewDataBinding.getColorFromResource(iconView,
                        dataIsChecked ? android.R.color.white : R.color.colorBlack);
            }
        }

        // Hidden rows overwrite the tint with main_card_title. Without 0x1 or 0x2 the tint is
        // reset to 0, and nothing is written to the views in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!dataIsDisplayEq1) {
                iconTint = ViewDataBinding.getColorFromResource(iconView, R.color.main_card_title);
            }
        }
        else {
            iconTint = 0;
        }

        // 0x8020 is 0x8000 | 0x20, both set only for displayed, checked rows. A null entry counts
        // as type 0.
        if ((dirtyFlags & 0x8020L) != 0) {
                // read data.type == 0
                boolean dataTypeEq0 = (data != null ? data.type : 0) == 0;
            if((dirtyFlags & 0x20L) != 0) {
                if(dataTypeEq0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(dataTypeEq0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Type 0 selects the outlay background and typeOutlay text color; any other type
            // selects the income ones.
            if ((dirtyFlags & 0x20L) != 0) {
                background = AppCompatResources.getDrawable(containerView.getContext(),
                        dataTypeEq0 ? R.drawable.bk_classification_outlay : R.drawable.bk_classification_income);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                nameTextColor = ViewDataBinding.getColorFromResource(nameView,
                        dataTypeEq0 ? R.color.typeOutlay : R.color.typeIncome);
            }
        }

        // Keeps the drawable only when the row is displayed (0x8) and checked; every other case
        // clears it.
        if ((dirtyFlags & 0x8L) == 0 || !dataIsChecked) {
            background = null;
        }
        // A displayed but unchecked name is colorBlack; a checked one keeps the type color set
        // above.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (!dataIsChecked) {
                nameTextColor = ViewDataBinding.getColorFromResource(nameView, R.color.colorBlack);
            }
        }
        else {
            nameTextColor = 0;
        }

        // Final override for hidden rows: no background and main_card_title text. Worked case:
        // isDisplay 1, isChecked true, type 1 sets 0x8, 0x200 and 0x2000, then 0x20 and 0x8000, so
        // the container gets the income drawable, the name typeIncome and the icon a white tint.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!dataIsDisplayEq1) {
                background = null;
                nameTextColor = ViewDataBinding.getColorFromResource(nameView, R.color.main_card_title);
            }
        }
        else {
            background = null;
            nameTextColor = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same drawable goes to the standard background setter, which clears the
            // background on null, and to DataBinding.setFadeBackground.
            ViewBindingAdapter.setBackground(this.containerView, background);
            DataBinding.setFadeBackground(this.containerView, background);
            // iconResId comes from Utils.getResId applied to the entry's icon string.
            DataBinding.setImageDrawable(this.iconView, iconResId);
            TextViewBindingAdapter.setText(this.nameView, dataName);
            this.nameView.setTextColor(nameTextColor);
            // Image tint lists exist only from API 21, so older devices skip the tint. The name
            // also serves as the icon's content description.
            if (getBuildSdkInt() >= 21) {

                this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
            if (getBuildSdkInt() >= 4) {

                this.iconView.setContentDescription(dataName);
            }
        }
    }
}
