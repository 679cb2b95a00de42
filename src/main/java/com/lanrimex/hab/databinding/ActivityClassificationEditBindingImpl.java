/*
 * Binds the classification edit screen's views to two entries: the one being edited (data) and an
 * optional parent entry. Setting either entry stores it, marks a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under a lock and updates only the views that
 * depend on the entries that changed. The data entry drives the toolbar title, the type
 * background, its icon and the name field, while the parent entry drives a row shown only when a
 * parent is set. Edits to the name field flow back into data.name through an inverse listener
 * attached on a full binding pass.
 */
package com.lanrimex.hab.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.Utils;

public class ActivityClassificationEditBindingImpl extends ActivityClassificationEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids go into binding slots 8 to 12, after slots 0 to 7, which hold the
        // root and the bound views; the constructor passes 13 as the slot count, so every index
        // here fits.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 8);
        sViewsWithIds.put(R.id.backspace, 9);
        sViewsWithIds.put(R.id.save_classification, 10);
        sViewsWithIds.put(R.id.name_layout, 11);
        sViewsWithIds.put(R.id.rv, 12);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    /**
     * Row for the parent entry; executeBindings sets it VISIBLE when a parent is set and GONE when
     * it is null.
     */
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into data.name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // mData is read once into a local, so the null check and the write use the same entry;
            // with no entry set, the typed text is not stored anywhere.
            ClassificationEntry data = mData;
            if (data != null) {
                data.name = callbackArg_0;
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x4. Bits: 0x1 data changed, 0x2 parent changed, 0x4 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityClassificationEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 13 views of the layout into an array indexed as in sViewsWithIds, then
        // hands it to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityClassificationEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (ImageButton) bindings[10]
            , (LinearLayout) bindings[8]
            );
        // The tags used to locate views while mapping are cleared once each view is held in a
        // field.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.nameEdit.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every view is filled and the name listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone matches both masks 0x5 and 0x6, so
                // executeBindings runs the data and parent groups and also attaches the text
                // watcher.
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
        boolean variableSet = true;
        // Only ids 18 and 43 are accepted, routed to setData and setParent. For any other id
        // nothing is stored and false is returned, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (18 == variableId) {
            setData((ClassificationEntry) variable);
        }
        else if (43 == variableId) {
            setParent((ClassificationEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ClassificationEntry Data) {
        // The views are updated later in executeBindings, not here. Repeated calls before that
        // pass collapse into one update that uses the last value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setParent(@Nullable ClassificationEntry Parent) {
        // Same order as setData, with bit 0x2, which only the parent row depends on.
        this.mParent = Parent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter called while views are being updated
            // sets its bit again and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassificationEntry data = mData;
        ClassificationEntry parent = mParent;
        String dataName = null;
        int dataIconResId = 0;
        Drawable typeBackground = null;
        String toolbarTitle = null;
        String parentName = null;
        int parentIconResId = 0;
        int parentVisibility = 0;
        // Mask 0x5 runs this group when data changed or on a full rebind. With data null, type and
        // id stay 0, so the screen shows the outlay background and the add title, and the name
        // field is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            int dataType = 0;
            long dataId = 0L;
            String dataIcon = null;
            if (data != null) {
                dataName = data.name;
                dataType = data.type;
                dataId = data.id;
                dataIcon = data.icon;
            }
            boolean dataTypeZero = dataType == 0;
            boolean dataIdPositive = dataId > 0L;
            dataIconResId = Utils.getResId(dataIcon);
            if (dataTypeZero) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            if (dataIdPositive) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // type 0 uses the outlay background, anything else the income one
            Context context = mboundView5.getContext();
            typeBackground = AppCompatResources.getDrawable(context,
                    dataTypeZero ? R.drawable.bk_classification_outlay : R.drawable.bk_classification_income);
            // an existing entry (id > 0) is being edited, otherwise a new one is added
            toolbarTitle = dataIdPositive ? "\u4fee\u6539\u5206\u7c7b" : "\u6dfb\u52a0\u5206\u7c7b";
        }
        // Mask 0x6 covers a parent change or a full rebind. Example: setParent(null) after the
        // first pass sets only 0x2, so this group runs, the parent row gets GONE and its text
        // null, while the data group (0x5) is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean parentNotNull = parent != null;
            if (parentNotNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            String parentIcon = null;
            if (parent != null) {
                parentName = parent.name;
                parentIcon = parent.icon;
            }
            parentVisibility = parentNotNull ? View.VISIBLE : View.GONE;
            parentIconResId = Utils.getResId(parentIcon);
        }
        // Views are written only after both groups have computed their values, using the same
        // masks, so a group that did not change leaves its views untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, toolbarTitle);
            ViewBindingAdapter.setBackground(mboundView5, typeBackground);
            DataBinding.setImageDrawable(mboundView6, dataIconResId);
            TextViewBindingAdapter.setText(nameEdit, dataName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView2.setVisibility(parentVisibility);
            DataBinding.setImageDrawable(mboundView3, parentIconResId);
            TextViewBindingAdapter.setText(mboundView4, parentName);
        }
        // Only the full-rebind bit attaches the watcher, so it is installed on the constructor's
        // pass and on any later invalidateAll, not on setData or setParent.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
        }
    }
}
