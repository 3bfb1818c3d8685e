/*
 * Maps the fragment_age_signals layout to its binding class for the data binding runtime. A
 * resource layout id is first translated through a private lookup to a local constant, and only a
 * known layout whose root carries the expected tag yields a FragmentAgeSignalsBindingImpl.
 * getLayoutId goes the other way, from tag to layout id. collectDependencies lists the mappers of
 * other modules that are consulted alongside this one.
 */
package com.callevik.platform.agesignals.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.platform.agesignals.ui.databinding.FragmentAgeSignalsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTAGESIGNALS = 1;

  /**
   * Keyed by resource layout id. SparseIntArray.get returns 0 for an absent key, which is why the
   * local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_age_signals, LAYOUT_FRAGMENTAGESIGNALS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 here means the layout id is not one this mapper knows, so the method falls through to
    // null and leaves it to the other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAGESIGNALS: {
          // Any other tag on a view of this known layout is an error rather than a null result, so
          // a mismatched binding fails at once.
          if ("layout/fragment_age_signals_0".equals(tag)) {
            return new FragmentAgeSignalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_age_signals is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout the first view's
    // tag must still be non-null.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_age_signals_0".equals(tag) ? R.layout.fragment_age_signals : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.callevik.app.ui.DataBinderMapperImpl()); waits on app/ui's bindings (CollectionCard, LinkView, OrganizerProfileCard, Signal), missing from the tree
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.models.DataBinderMapperImpl());
    // result.add(new com.callevik.shared.DataBinderMapperImpl()); waits on shared's mapper (not in the build yet)
    return result;
  }

  private static class InnerBrLookup {
    /** The layout declares no variables, so "_all" is the only BR id. */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // convertBrIdToString returns null for any id other than 0, because SparseArray.get yields
      // null for an absent key.
      sKeys.put(0, "_all");
    }
  }
}
