/*
 * Shows one BudgetEntry as a row: a classification icon and name, the remaining amount, the budget
 * and used amounts, and a bar. The bar color and the icon tint depend on whether the budget still
 * covers what was used. setData stores the entry and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings takes and clears those bits under the lock, derives the strings and colors,
 * then writes them to the views. All three amounts are formatted through Utils.FormatBigDecimal.
 */
package com.lanrimex.hab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrimex.hab.R;
import com.lanrimex.hab.utils.Utils;

public class ItemBudetClassificationBindingImpl extends ItemBudetClassificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views con and progress_bar_b are reached by id rather than by tag, and they take
        // slots 7 and 8 after the tagged slots 0 through 6.
        sViewsWithIds.put(R.id.con, 7);
        sViewsWithIds.put(R.id.progress_bar_b, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView5;
    @NonNull
    private final com.lanrimex.hab.view.NumberTextView mboundView6;

    public ItemBudetClassificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 9 slots: 0 to 6 for the tagged views and 7 to 8 for the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBudetClassificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields take amount from slot 3, con from slot 7, progressBarA from slot 4 and
        // progressBarB from slot 8.
        super(bindingComponent, root, 0
            , (com.lanrimex.hab.view.NumberTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            );
        // amount and progressBarA live in base fields but are bound here too, so their tags are
        // cleared like those of the private views.
        this.amount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.lanrimex.hab.view.NumberTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.lanrimex.hab.view.NumberTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBarA.setTag(null);
        setRootTag(root);
        // Starts the first bind, replacing the all-ones initializer of mDirtyFlags with 0x2.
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
        // Only id 18 is accepted and routed to setData with a cast to BudgetEntry. Other ids
        // return false.
        if (18 == variableId) {
            setData((com.lanrimex.hab.database.entry.BudgetEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lanrimex.hab.database.entry.BudgetEntry Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 set by invalidateAll.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal dataUsed = null;
        java.lang.String dataClassificationName = null;
        com.lanrimex.hab.database.entry.ClassificationEntry dataClassification = null;
        java.math.BigDecimal dataBudgetSubtractDataUsed = null;
        int dataClassificationIcon = 0;
        int progressBarAColor = 0;
        int mboundView1TintColor = 0;
        java.math.BigDecimal dataBudget = null;
        int dataBudgetCompareToDataUsed = 0;
        com.lanrimex.hab.database.entry.BudgetEntry data = mData;
        boolean withinBudget = false;
        java.lang.String remainingText = null;
        java.lang.String usedText = null;
        java.lang.String budgetText = null;

        // With data null, every read stays null or 0. The name and remaining amount are null,
        // compareTo is skipped and counted as 0, so withinBudget is true and the income color is
        // used. The icon id passed on is 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.used
                    dataUsed = data.used;
                    // read data.classification
                    dataClassification = data.classification;
                    // read data.budget
                    dataBudget = data.budget;
                    // read data.classificationIcon()
                    dataClassificationIcon = data.classificationIcon();
                }
                // read (data.classification) != (null) ? data.classification.name : null
                dataClassificationName = (dataClassification) != (null) ? dataClassification.name : null;
                // read Utils.FormatBigDecimal(data.used)
                usedText = Utils.FormatBigDecimal(dataUsed);
                // read Utils.FormatBigDecimal(data.budget)
                budgetText = Utils.FormatBigDecimal(dataBudget);
                // read data.budget.subtract(data.used)
                dataBudgetSubtractDataUsed = (dataBudget) == null ? null : dataBudget.subtract(dataUsed);
                // read data.budget.compareTo(data.used)
                dataBudgetCompareToDataUsed = (dataBudget) == null ? 0 : dataBudget.compareTo(dataUsed);
                // read Utils.FormatBigDecimal(data.budget.subtract(data.used))
                remainingText = Utils.FormatBigDecimal(dataBudgetSubtractDataUsed);
                // read data.budget.compareTo(data.used) >= 0
                withinBudget = (dataBudgetCompareToDataUsed) >= (0);
            // Example: a budget of 100 with 120 used gives compareTo -1, so withinBudget is false
            // and bits 0x4 and 0x10 go into the local copy. The icon tint and the bar then use
            // typeOutlay, and the remaining amount is -20. A budget of 100 with 100 used gives 0,
            // which counts as within budget.
            if((dirtyFlags & 0x3L) != 0) {
                if(withinBudget) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read data.budget.compareTo(data.used) >= 0 ? @color/typeIncome : @color/typeOutlay
                mboundView1TintColor = withinBudget ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.typeIncome) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, R.color.typeOutlay);
                // read data.budget.compareTo(data.used) >= 0 ? @color/typeIncome : @color/typeOutlay
                progressBarAColor = withinBudget ? androidx.databinding.ViewDataBinding.getColorFromResource(progressBarA, R.color.typeIncome) : androidx.databinding.ViewDataBinding.getColorFromResource(progressBarA, R.color.typeOutlay);
        }
        // Views are written only when 0x1 or 0x2 was set. The bar's color int is turned into a
        // drawable by convertColorToDrawable before it becomes the background.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, remainingText);
            // The icon id from classificationIcon() goes straight to the app's own
            // DataBinding.setImageDrawable adapter.
            com.lanrimex.hab.utils.DataBinding.setImageDrawable(this.mboundView1, dataClassificationIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataClassificationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, budgetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, usedText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.progressBarA, androidx.databinding.adapters.Converters.convertColorToDrawable(progressBarAColor));
            // setImageTintList exists only from API 21, so older builds skip the tint step.
            if(getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView1TintColor));
            }
        }
    }
    /**
     * Starts all-ones so the binding counts as pending until invalidateAll in the constructor sets
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
