/*
 * Concrete binding for the classification chart layout that turns the stored sum-amount entry and
 * type into text on four views. Each setter records its value, sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits, recomputes
 * only the strings whose inputs changed and pushes them through TextViewBindingAdapter. The
 * constructor maps the layout into eight slots, keeps the views and calls invalidateAll, so the
 * first pass fills every view.
 */
package com.lanrimex.hab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

public class ActivityClassificationChartBindingImpl extends ActivityClassificationChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that carry an id but no expression are listed, in slots 5 to 7; slots 0 to 4
        // hold the root and the four text views written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 5);
        sViewsWithIds.put(R.id.backspace, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    /**
     * These four views are written only by executeBindings: 1 gets the classification title, 2 the
     * subtitle, 3 the total title and 4 the formatted amount.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final NumberTextView mboundView4;

    public ActivityClassificationChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexed as in sViewsWithIds and the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityClassificationChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[5]
            );
        // Tags are cleared once each view has been captured into a field.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NumberTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first full pass; without it the text views stay empty until a setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x4 alone runs every group in executeBindings,
                // because each group mask (0x5, 0x6, 0x7) contains it.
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
        // 60 and 76 are the only ids this binding accepts; any other id returns false so the
        // caller knows nothing was set.
        if (60 == variableId) {
            setSumAmount((SumAmountWithTypeEntry) variable);
        }
        else if (76 == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSumAmount(@Nullable SumAmountWithTypeEntry SumAmount) {
        this.mSumAmount = SumAmount;
        synchronized(this) {
            // Bit 0x1 marks the sum amount as changed; observers of id 60 are then notified before
            // the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SumAmountWithTypeEntry sumAmount = mSumAmount;
        int type = mType;

        String fullSubscriptStr = null;
        String timeInterval = null;
        String classificationTitle = null;
        boolean isOutlay = false;
        String totalTitle = null;
        String subtitle = null;
        BigDecimal amount = null;

        // The subtitle depends only on sumAmount (0x1) or a full invalidate (0x4); for example,
        // fullSubscriptStr "A" and timeInterval "B" give "A[B]".
        if ((dirtyFlags & 0x5L) != 0) {



                if (sumAmount != null) {
                    // read sumAmount.getFullSubscriptStr()
                    fullSubscriptStr = sumAmount.getFullSubscriptStr();
                    // read sumAmount.getTimeInterval()
                    timeInterval = sumAmount.getTimeInterval();
                }


                // read sumAmount.getFullSubscriptStr() + "["
                subtitle = (fullSubscriptStr) + ("[");
                // read (sumAmount.getFullSubscriptStr() + "[") + (sumAmount.getTimeInterval())
                subtitle = (subtitle) + (timeInterval);
                // read ((sumAmount.getFullSubscriptStr() + "[") + (sumAmount.getTimeInterval())) + ("]")
                subtitle = (subtitle) + ("]");
        }
        // Reached on any change; for example, setType(1) leaves flags at 0x2, so isOutlay is
        // false, bits 0x8, 0x80 and 0x20 are added, the titles and the income amount are
        // recomputed, and the subtitle block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // read type == 0
                isOutlay = (type) == (0);
            // Bits 0x8 to 0x100 only record which branch was taken; the amount test below checks
            // 0x60, and the next check always sets one of those bits inside this block.
            if((dirtyFlags & 0x6L) != 0) {
                if(isOutlay) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isOutlay) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                if ((dirtyFlags & 0x6L) != 0) {

                        // read type == 0 ? "支出分类" : "收入分类"
                        classificationTitle = isOutlay ? "支出分类" : "收入分类";
                        // read "总" + (type == 0 ? "支出" : "收入")
                        totalTitle = "总" + (isOutlay ? "支出" : "收入");
                }

                // Reads the field that matches the type; if sumAmount is null, amount stays null.
                if ((dirtyFlags & 0x60L) != 0) {

                        // read type == 0 ? sumAmount.outlaySumAmount : sumAmount.incomeSumAmount
                        if (sumAmount != null) {
                            amount = isOutlay ? sumAmount.outlaySumAmount : sumAmount.incomeSumAmount;
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The amount text is refreshed on any change, because either input can alter it.
            TextViewBindingAdapter.setText(this.mboundView4, Utils.FormatBigDecimal(amount));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, classificationTitle);
            TextViewBindingAdapter.setText(this.mboundView3, totalTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sumAmount
        flag 1 (0x2L): type
        flag 2 (0x4L): null
        flag 3 (0x8L): type == 0 is false (titles)
        flag 4 (0x10L): type == 0 is true (titles)
        flag 5 (0x20L): type == 0 ? sumAmount.outlaySumAmount : sumAmount.incomeSumAmount
        flag 6 (0x40L): type == 0 ? sumAmount.outlaySumAmount : sumAmount.incomeSumAmount
        flag 7 (0x80L): type == 0 is false (titles)
        flag 8 (0x100L): type == 0 is true (titles)
    flag mapping end*/
}
