/*
 * Gives typed access to the dialog_record_detail layout. It exposes eight views, among them a
 * NumberTextView for the amount, two user boxes, an image list, an options container and two
 * action text views. It holds five binding variables: a record with its classification, a parent
 * classification, creator and editor users, and a book user count. The setters are abstract, so a
 * subclass decides how each value reaches the views, and the getters only return the stored
 * fields. The static inflate and bind overloads all route to ViewDataBinding with this layout id.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.view.NumberTextView;

public abstract class DialogRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final NumberTextView amount;

  @NonNull
  public final LinearLayout creatorUserBox;

  @NonNull
  public final TextView deleteRecord;

  @NonNull
  public final LinearLayout editorUserBox;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final LinearLayout timelineContent;

  @NonNull
  public final TextView updateRecord;

  /**
   * Boxed Integer, so the count can be left null, as the nullable setter also allows.
   */
  @Bindable
  protected Integer mBookUserSize;

  /**
   * Creator and editor are separate fields of the same type, so each can be set or cleared on its
   * own.
   */
  @Bindable
  protected BookUserEntry mCreatorUser;

  @Bindable
  protected RecordWithClassificationEntry mData;

  @Bindable
  protected BookUserEntry mEditorUser;

  @Bindable
  protected ClassificationEntry mParentClassification;

  /**
   * A subclass passes the views already found in the inflated tree in this parameter order. Each
   * is kept in a final public field for direct use by callers.
   */
  protected DialogRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberTextView amount, LinearLayout creatorUserBox, TextView deleteRecord,
      LinearLayout editorUserBox, RecyclerView imageList, LinearLayout options,
      LinearLayout timelineContent, TextView updateRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.creatorUserBox = creatorUserBox;
    this.deleteRecord = deleteRecord;
    this.editorUserBox = editorUserBox;
    this.imageList = imageList;
    this.options = options;
    this.timelineContent = timelineContent;
    this.updateRecord = updateRecord;
  }

  /**
   * Abstract, so this class only declares the variable. Storing it in mBookUserSize and refreshing
   * views is left to the implementing subclass.
   */
  public abstract void setBookUserSize(@Nullable Integer bookUserSize);

  @Nullable
  public Integer getBookUserSize() {
    return mBookUserSize;
  }

  public abstract void setCreatorUser(@Nullable BookUserEntry creatorUser);

  @Nullable
  public BookUserEntry getCreatorUser() {
    return mCreatorUser;
  }

  public abstract void setData(@Nullable RecordWithClassificationEntry data);

  @Nullable
  public RecordWithClassificationEntry getData() {
    return mData;
  }

  public abstract void setEditorUser(@Nullable BookUserEntry editorUser);

  @Nullable
  public BookUserEntry getEditorUser() {
    return mEditorUser;
  }

  public abstract void setParentClassification(@Nullable ClassificationEntry parentClassification);

  @Nullable
  public ClassificationEntry getParentClassification() {
    return mParentClassification;
  }

  public static DialogRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil and forwards root and attachToRoot
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it.
    return ViewDataBinding.<DialogRecordDetailBinding>inflateInternal(inflater, R.layout.dialog_record_detail, root, attachToRoot, component);
  }

  public static DialogRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached for the caller to place.
    return ViewDataBinding.<DialogRecordDetailBinding>inflateInternal(inflater, R.layout.dialog_record_detail, null, false, component);
  }

  public static DialogRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, casting the
    // general result to this type.
    return (DialogRecordDetailBinding)bind(component, view, R.layout.dialog_record_detail);
  }
}
