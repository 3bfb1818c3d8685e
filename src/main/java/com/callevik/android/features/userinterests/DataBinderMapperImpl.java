/*
 * Maps layout ids to data-binding objects for a module with one bound layout,
 * fragment_user_interests. A layout id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag picks the binding class. getLayoutId
 * goes the other way, from tag string to layout id. collectDependencies returns the mappers of the
 * other modules this one relies on.
 */
package com.callevik.android.features.userinterests;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.userinterests.databinding.FragmentUserInterestsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTUSERINTERESTS = 1;

  /**
   * SparseIntArray.get returns 0 for any id never put here, and getDataBinder reads 0 as "not this
   * module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_interests, LAYOUT_FRAGMENTUSERINTERESTS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result means the layout is unknown here, so null is returned without looking at the
    // tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTUSERINTERESTS: {
          // The tag must match exactly. Any other non-null tag, for example
          // "layout/fragment_user_interests", throws IllegalArgumentException instead of returning
          // null.
          if ("layout/fragment_user_interests_0".equals(tag)) {
            return new FragmentUserInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_interests is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-view overload only checks that the first view of a known layout carries a tag.
    // Every path through it returns null.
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
    if (tag == null) {
      return 0;
    }
    // Reverse lookup from tag to layout id. An unknown tag gives 0, the same value returned for a
    // null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Every call builds new mapper instances; this class caches nothing.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.callevik.app.ui.DataBinderMapperImpl()); app/ui's bindings are missing from the tree
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.models.DataBinderMapperImpl());
    result.add(new com.callevik.shared.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the JVM fills sKeys only when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_user_interests_0", R.layout.fragment_user_interests);
    }
  }

}
