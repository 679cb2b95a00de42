/*
 * Renders one record and its classification as a timeline row: icon and tint, name, reimbursement
 * markers, refund marker, detail, signed remaining amount and handling fee. setData and
 * invalidateAll set dirty bits 0x1 and 0x2. executeBindings then derives each value from the
 * entry, records which side of each condition it took as extra bits in a local copy of the flags,
 * and tests those bits later to decide which values to compute. All views are written together
 * whenever either low bit was set.
 */
package com.lanrimex.hab.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.utils.DataBinding;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.view.NumberTextView;

import java.math.BigDecimal;

public class ItemTimelineContentBindingImpl extends ItemTimelineContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only timeline_content has an id and it takes slot 9, after the tagged views in slots 0 to 8,
    // so mapBindings uses 10 slots.
    sViewsWithIds.put(R.id.timeline_content, 9);
  }

  @NonNull
  private final MaterialCardView mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final NumberTextView mboundView7;

  @NonNull
  private final NumberTextView mboundView8;

  /**
   * All bits set at first, so pending bindings are reported before the constructor's invalidateAll
   * narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;
  public ItemTimelineContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemTimelineContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[9]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (NumberTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (NumberTextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // Schedules the first bind so the row is filled from the current entry, which starts as null.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 18 is accepted and passed to setData; other ids return false.
    if (18 == variableId) {
      setData((RecordWithClassificationEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable RecordWithClassificationEntry Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setData during the bind is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecordWithClassificationEntry data = mData;
    int dataClassificationIcon = 0;
    BigDecimal dataRefundAmount = null;
    BigDecimal dataAmount = null;
    BigDecimal dataHandlingFee = null;
    String dataDetail = null;
    String dataClassificationName = null;
    int dataReimbursement = 0;
    int dataType = 0;
    boolean dataRefundAmountNotNull = false;
    boolean dataDetailEmpty = false;
    int dataHandlingFeeCompareToZero = 0;
    String dataHandlingFeeFormatBigDecimal = null;
    boolean dataHandlingFeeNotNull = false;
    boolean dataReimbursementEqual1 = false;
    boolean dataReimbursementEqual2 = false;
    boolean dataTypeEqual0 = false;
    boolean dataTypeEqual1 = false;
    boolean dataTypeEqual2 = false;
    boolean dataHandlingFeeGreaterThan0 = false;
    int dataDetailVisibility = 0;
    int dataReimbursementEqual1Visibility = 0;
    int dataReimbursementEqual2Visibility = 0;
    String dataRemainingAmountFormatBigDecimal = null;
    int dataHandlingFeeTextColor = 0;
    int classificationIconTint = 0;
    boolean dataRefundAmountGreaterThan0 = false;
    boolean dataHandlingFeeNotZero = false;
    int dataRefundAmountVisibility = 0;
    int dataHandlingFeeVisibility = 0;
    boolean isBalanceChange = false;
    String amountPrefix = null;
    String amountText = null;

    // Either low bit recomputes every value that depends directly on the entry.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null entry every field keeps its default, so type reads as 0 and the row takes
        // the outlay path.
        if (data != null) {
          // read data.classificationIcon
          dataClassificationIcon = data.classificationIcon();
          // read data.refundAmount
          dataRefundAmount = data.refundAmount;
          // read data.detail
          dataDetail = data.detail();
          // read data.classificationName
          dataClassificationName = data.classificationName();
          // read data.amount
          dataAmount = data.amount;
          // read data.handlingFee
          dataHandlingFee = data.handlingFee;
          // read data.reimbursement
          dataReimbursement = data.reimbursement;
          // read data.type
          dataType = data.type;
        }


        // read data.refundAmount != null
        dataRefundAmountNotNull = dataRefundAmount != null;
        // read TextUtils.isEmpty(data.detail)
        dataDetailEmpty = TextUtils.isEmpty(dataDetail);
        // read Utils.compareToZero(data.handlingFee)
        dataHandlingFeeCompareToZero = Utils.compareToZero(dataHandlingFee);
        // read Utils.FormatBigDecimal(data.handlingFee)
        dataHandlingFeeFormatBigDecimal = Utils.FormatBigDecimal(dataHandlingFee);
        // read data.handlingFee != null
        dataHandlingFeeNotNull = dataHandlingFee != null;
        // read data.reimbursement == 1
        dataReimbursementEqual1 = dataReimbursement == 1;
        // read data.reimbursement == 2
        dataReimbursementEqual2 = dataReimbursement == 2;
        // read data.type == 0
        dataTypeEqual0 = dataType == 0;

        // record which branch of each condition is taken
        if ((dirtyFlags & 0x3L) != 0) {
          // Bit 0x20000 marks a non-null refund and 0x10000 a null one; the refund sign check
          // below runs only when 0x20000 is set.
          if (dataRefundAmountNotNull) {
                  dirtyFlags |= 0x20000L;
          }
          else {
                  dirtyFlags |= 0x10000L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= dataDetailEmpty ? 0x8000000L : 0x4000000L;
        }
        // Bit 0x80000000 marks a non-null handling fee and gates the non-zero check that decides
        // the fee view's visibility.
        if ((dirtyFlags & 0x3L) != 0) {
          if (dataHandlingFeeNotNull) {
                  dirtyFlags |= 0x80000000L;
          }
          else {
                  dirtyFlags |= 0x40000000L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= dataReimbursementEqual1 ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= dataReimbursementEqual2 ? 0x800L : 0x400L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
          // Type 0 sets 0x80000 and 0x2000000, and any other type sets 0x40000 and 0x1000000;
          // those last two bits unlock the type-1 and type-2 steps below.
          if (dataTypeEqual0) {
                  dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L;
          }
          else {
                  dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
          }
        }

        // read data.amount.subtract(data.refundAmount)
        BigDecimal dataRemainingAmount = dataAmount != null ? (dataRefundAmountNotNull ? dataAmount.subtract(dataRefundAmount) : dataAmount) : null;
        // read TextUtils.isEmpty(data.detail) ? View.GONE : View.VISIBLE
        dataDetailVisibility = dataDetailEmpty ? View.GONE : View.VISIBLE;
        // read Utils.compareToZero(data.handlingFee) > 0
        dataHandlingFeeGreaterThan0 = dataHandlingFeeCompareToZero > 0;
        // read data.reimbursement == 1 ? View.VISIBLE : View.GONE
        dataReimbursementEqual1Visibility = dataReimbursementEqual1 ? View.VISIBLE : View.GONE;
        // read data.reimbursement == 2 ? View.VISIBLE : View.GONE
        dataReimbursementEqual2Visibility = dataReimbursementEqual2 ? View.VISIBLE : View.GONE;
        // read Utils.FormatBigDecimal(data.amount.subtract(data.refundAmount))
        dataRemainingAmountFormatBigDecimal = Utils.FormatBigDecimal(dataRemainingAmount);
        // A fee that Utils.compareToZero reports as positive uses the typeOutlay colour, and any
        // other result uses typeIncome; visibility is decided separately later.
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= dataHandlingFeeGreaterThan0 ? 0x8000L : 0x4000L;
        }
        dataHandlingFeeTextColor = dataHandlingFeeGreaterThan0
            ? ViewDataBinding.getColorFromResource(this.mboundView8, R.color.typeOutlay)
            : ViewDataBinding.getColorFromResource(this.mboundView8, R.color.typeIncome);
    }

    // data.type != 0
    if ((dirtyFlags & 0x1040000L) != 0) {

        // Re-reads type for a non-zero type; a null entry never gets here because its type
        // defaults to 0.
        if (data != null) {
          // read data.type
          dataType = data.type;
        }
        // read data.type == 1
        dataTypeEqual1 = dataType == 1;
        // 0x2000 marks type 1, and 0x1000 marks a non-zero type other than 1, which gates the
        // type-2 and balance-change steps.
        if ((dirtyFlags & 0x1000000L) != 0) {
          if (dataTypeEqual1) {
                  dirtyFlags |= 0x2000L;
          }
          else {
                  dirtyFlags |= 0x1000L;
          }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
          dirtyFlags |= dataTypeEqual1 ? 0x20000000L : 0x10000000L;
        }
        // A type-1 icon is tinted typeIncome and other non-zero types typeTransfer; type 0 gets
        // typeOutlay in the next block.
        classificationIconTint = (dirtyFlags & 0x40000L) != 0
            ? ViewDataBinding.getColorFromResource(this.mboundView1,
            dataTypeEqual1 ? R.color.typeIncome : R.color.typeTransfer) : 0;
    }

    // read Utils.compareToZero(data.refundAmount) > 0
    dataRefundAmountGreaterThan0 = (dirtyFlags & 0x20000L) != 0 && Utils.compareToZero(dataRefundAmount) > 0;
    // read Utils.compareToZero(data.handlingFee) != 0
    dataHandlingFeeNotZero = (dirtyFlags & 0x80000000L) != 0 && dataHandlingFeeCompareToZero != 0;

    // Each marker needs both checks to pass, so a null refund or fee forces its view to GONE
    // whatever compareToZero would report.
    if ((dirtyFlags & 0x3L) != 0) {

        if (!dataRefundAmountNotNull) {
          dataRefundAmountGreaterThan0 = false;
        }
        if (dataTypeEqual0) {
          classificationIconTint = ViewDataBinding.getColorFromResource(this.mboundView1, R.color.typeOutlay);
        }
        if (!dataHandlingFeeNotNull) {
          dataHandlingFeeNotZero = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= dataRefundAmountGreaterThan0 ? 0x8L : 0x4L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= dataHandlingFeeNotZero ? 0x800000L : 0x400000L;
        }
        // Example: a refund of 30 makes the refund marker VISIBLE, while a refund of 0 or a null
        // refund leaves it GONE.
        dataRefundAmountVisibility = dataRefundAmountGreaterThan0 ? View.VISIBLE : View.GONE;
        dataHandlingFeeVisibility = dataHandlingFeeNotZero ? View.VISIBLE : View.GONE;
    }

    // data.type is neither 0 nor 1
    if ((dirtyFlags & 0x1000L) != 0) {

        // read data.type == 2
        dataTypeEqual2 = dataType == 2;
        if ((dirtyFlags & 0x1000L) != 0) {
          // Among non-zero types other than 1, 0x20 marks type 2 and 0x10 the rest.
          if (dataTypeEqual2) {
                  dirtyFlags |= 0x20L;
          }
          else {
                  dirtyFlags |= 0x10L;
          }
        }
    }

    // Only a type-2 record is tested as a balance change: its classification name must match the
    // fixed literal exactly.
    if ((dirtyFlags & 0x20L) != 0) {
        if (data != null) {
          // read data.classificationName
          dataClassificationName = data.classificationName();
        }
        isBalanceChange = TextUtils.equals(dataClassificationName, "\u4f59\u989d\u53d8\u66f4");
    }

    // Clears the flag for types other than 2, then 0x200000 marks a balance change so its sign can
    // follow the account direction.
    if ((dirtyFlags & 0x1000L) != 0) {
        if (!dataTypeEqual2) {
          isBalanceChange = false;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
          if (isBalanceChange) {
                  dirtyFlags |= 0x200000L;
          }
          else {
                  dirtyFlags |= 0x100000L;
          }
        }
    }
    else {
        // Types 0 and 1 never count as balance changes.
        isBalanceChange = false;
    }

    // A balance change whose fromAccountId is above 0 is shown with '-', otherwise with '+'; a
    // null entry counts as 0.
    if ((dirtyFlags & 0x200000L) != 0) {
        // read data.fromAccountId > 0
        boolean dataFromAccountIdGreaterThan0 = (data != null ? data.fromAccountId : 0L) > 0L;
        if ((dirtyFlags & 0x200000L) != 0) {
          dirtyFlags |= dataFromAccountIdGreaterThan0 ? 0x200L : 0x100L;
        }
        amountPrefix = dataFromAccountIdGreaterThan0 ? "-" : "+";
    }

    // Non-zero types other than 1 get an empty prefix unless they are balance changes; types 0 and
    // 1 start here from null.
    if ((dirtyFlags & 0x1000L) != 0) {
        if (!isBalanceChange) {
          amountPrefix = "";
        }
    }
    else {
        amountPrefix = null;
    }

    // Type 1 always ends with '+'; type 0 keeps null here, which the '-' chosen for amountText
    // replaces.
    if ((dirtyFlags & 0x1000000L) != 0) {
        if (dataTypeEqual1) {
          amountPrefix = "+";
        }
    }
    else {
        amountPrefix = null;
    }

    // The remaining amount is amount minus refund when both exist, the amount alone when refund is
    // null, and null when amount is null. Example: type 0 with amount 100 and refund 30 gives '-'
    // followed by the formatted 70, and a type-2 record that is not a balance change gets the
    // formatted amount with no sign.
    if ((dirtyFlags & 0x3L) != 0) {
        // read (data.type == 0 ? "-" : amountPrefix) + amount
        amountText = (dataTypeEqual0 ? "-" : amountPrefix) + dataRemainingAmountFormatBigDecimal;
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // setImageTintList exists only from API 21, so older devices keep the icon's own colours.
        if (ViewDataBinding.getBuildSdkInt() >= 21) {
          this.mboundView1.setImageTintList(Converters.convertColorToColorStateList(classificationIconTint));
        }
        // The icon is set through the project's DataBinding helper from the resource value read
        // from the entry.
        DataBinding.setImageDrawable(this.mboundView1, dataClassificationIcon);
        TextViewBindingAdapter.setText(this.mboundView2, dataClassificationName);
        // Views 3 and 4 show reimbursement states 1 and 2, and view 5 is the refund marker.
        this.mboundView3.setVisibility(dataReimbursementEqual1Visibility);
        this.mboundView4.setVisibility(dataReimbursementEqual2Visibility);
        this.mboundView5.setVisibility(dataRefundAmountVisibility);
        // The detail view is hidden when its text is null or empty, but it still receives that
        // text.
        this.mboundView6.setVisibility(dataDetailVisibility);
        TextViewBindingAdapter.setText(this.mboundView6, dataDetail);
        TextViewBindingAdapter.setText(this.mboundView7, amountText);
        // The fee view is shown only for a non-null, non-zero fee, and its colour follows the sign
        // computed earlier.
        this.mboundView8.setVisibility(dataHandlingFeeVisibility);
        TextViewBindingAdapter.setText(this.mboundView8, dataHandlingFeeFormatBigDecimal);
        this.mboundView8.setTextColor(dataHandlingFeeTextColor);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
