/*
 * Declares the editing form of the activity_periodic_task_edit layout: amount, fee and remark
 * inputs, account and classification rows, start and end date rows, a period row, a notify switch
 * and a type group with income, outlay and transfer buttons. Nine bindable values are pushed in
 * through abstract setters that a subclass implements: the task request, its id, the type, both
 * accounts, the classification, the period and the two dates. The getters only return what the
 * fields hold, which is null until the matching setter runs. All the inflate and bind methods pass
 * R.layout.activity_periodic_task_edit to ViewDataBinding, which builds the concrete subclass.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.network.entry.ReqPeriodicTask;
import com.lanrimex.hab.ui.periodictask.edit.PeriodAdapter;

import java.util.Date;

public abstract class ActivityPeriodicTaskEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText amountEdit;

  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final LinearLayout classificationLayout;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageButton emptyEndDate;

  @NonNull
  public final LinearLayout endDate;

  @NonNull
  public final LinearLayout fromAccountLayout;

  @NonNull
  public final TextInputEditText handlerFeeEdit;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SwitchMaterial notify;

  @NonNull
  public final LinearLayout periodLayout;

  @NonNull
  public final TextInputEditText remarkEdit;

  @NonNull
  public final TextInputLayout remarkLayout;

  @NonNull
  public final ImageButton saveAccount;

  @NonNull
  public final LinearLayout startDate;

  @NonNull
  public final LinearLayout titleBox;

  @NonNull
  public final LinearLayout toAccountLayout;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final MaterialRadioButton typeIncome;

  @NonNull
  public final MaterialRadioButton typeOutlay;

  @NonNull
  public final MaterialRadioButton typeTransfer;

  /**
   * These fields are protected so the implementing subclass can read them while binding; callers
   * use the setters and getters.
   */
  @Bindable
  protected ClassificationEntry mClassification;

  @Bindable
  protected ReqPeriodicTask mData;

  /**
   * Date is mutable, and changing it in place after setEndDate sends no change notice; pass the
   * value to the setter again to refresh the view.
   */
  @Bindable
  protected Date mEndDate;

  @Bindable
  protected AccountEntry mFromAccount;

  @Bindable
  protected PeriodAdapter.Period mPeriod;

  @Bindable
  protected Date mStartDate;

  /**
   * Boxed Long, so it can hold null as well as any id.
   */
  @Bindable
  protected Long mTaskId;

  @Bindable
  protected AccountEntry mToAccount;

  /**
   * Boxed Integer, null until setType runs.
   */
  @Bindable
  protected Integer mType;

  protected ActivityPeriodicTaskEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText amountEdit, ImageButton backspace,
      LinearLayout classificationLayout, ConstraintLayout coordinatorLayout,
      ImageButton emptyEndDate, LinearLayout endDate, LinearLayout fromAccountLayout,
      TextInputEditText handlerFeeEdit, ImageView iv, SwitchMaterial notify,
      LinearLayout periodLayout, TextInputEditText remarkEdit, TextInputLayout remarkLayout,
      ImageButton saveAccount, LinearLayout startDate, LinearLayout titleBox,
      LinearLayout toAccountLayout, RadioGroup typeGroup, MaterialRadioButton typeIncome,
      MaterialRadioButton typeOutlay, MaterialRadioButton typeTransfer) {
    // _localFieldCount comes from the subclass and tells the base class how many observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.backspace = backspace;
    this.classificationLayout = classificationLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyEndDate = emptyEndDate;
    this.endDate = endDate;
    this.fromAccountLayout = fromAccountLayout;
    this.handlerFeeEdit = handlerFeeEdit;
    this.iv = iv;
    this.notify = notify;
    this.periodLayout = periodLayout;
    this.remarkEdit = remarkEdit;
    this.remarkLayout = remarkLayout;
    this.saveAccount = saveAccount;
    this.startDate = startDate;
    this.titleBox = titleBox;
    this.toAccountLayout = toAccountLayout;
    this.typeGroup = typeGroup;
    this.typeIncome = typeIncome;
    this.typeOutlay = typeOutlay;
    this.typeTransfer = typeTransfer;
  }

  /**
   * Abstract, so the implementing subclass decides how the value reaches the views;
   * getClassification only returns the protected field.
   */
  public abstract void setClassification(@Nullable ClassificationEntry Classification);

  @Nullable
  public ClassificationEntry getClassification() {
    return mClassification;
  }

  public abstract void setData(@Nullable ReqPeriodicTask Data);

  @Nullable
  public ReqPeriodicTask getData() {
    return mData;
  }

  public abstract void setEndDate(@Nullable Date EndDate);

  @Nullable
  public Date getEndDate() {
    return mEndDate;
  }

  public abstract void setFromAccount(@Nullable AccountEntry FromAccount);

  @Nullable
  public AccountEntry getFromAccount() {
    return mFromAccount;
  }

  /**
   * Takes the Period type nested in PeriodAdapter.
   */
  public abstract void setPeriod(@Nullable PeriodAdapter.Period Period);

  @Nullable
  public PeriodAdapter.Period getPeriod() {
    return mPeriod;
  }

  public abstract void setStartDate(@Nullable Date StartDate);

  @Nullable
  public Date getStartDate() {
    return mStartDate;
  }

  public abstract void setTaskId(@Nullable Long TaskId);

  @Nullable
  public Long getTaskId() {
    return mTaskId;
  }

  public abstract void setToAccount(@Nullable AccountEntry ToAccount);

  @Nullable
  public AccountEntry getToAccount() {
    return mToAccount;
  }

  public abstract void setType(@Nullable Integer Type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static ActivityPeriodicTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPeriodicTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (ActivityPeriodicTaskEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_periodic_task_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeriodicTaskEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPeriodicTaskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root.
    return (ActivityPeriodicTaskEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_periodic_task_edit, null, false, component);
  }

  public static ActivityPeriodicTaskEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeriodicTaskEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view tree inflated from activity_periodic_task_edit.
    return (ActivityPeriodicTaskEditBinding)bind(component, view, R.layout.activity_periodic_task_edit);
  }
}
