/*
 * Resolves the lineup list layout to its binding class and lists the other binding mappers this
 * module relies on. getDataBinder turns a layout id into a local index through the lookup table
 * and checks the root view's tag before it builds the binding. getLayoutId works the other way,
 * from the tag string back to the layout id.
 */
package com.callevik.android.features.artist.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.artist.ui.databinding.LineupListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the layout resource id to local index 1. SparseIntArray.get gives 0 for any other id,
   * which is why callers test for a positive result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lineup_list_fragment, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws before the switch. A non-null tag other than the one expected variant
      // throws IllegalArgumentException instead of falling through.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/lineup_list_fragment_0".equals(tag)) {
            return new LineupListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lineup_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check on views[0], every path returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or any other tag gives 0, not an exception.
    return "layout/lineup_list_fragment_0".equals(tag) ? R.layout.lineup_list_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    return result;
  }
}
