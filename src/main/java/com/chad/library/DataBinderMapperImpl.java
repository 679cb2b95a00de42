package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the adapter library (BaseRecyclerViewAdapterHelper), which is built with data binding
 * but has no data-binding layouts of its own, so every lookup misses.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The lookup by a single root view misses for every layout id and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  /**
   * The lookup by several root views misses in the same way and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * 0 means that no layout is known for the given tag.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Only the "_all" id (0) exists in a library without variables.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
