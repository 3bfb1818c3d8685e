/*
 * Turns a layout resource id and a root view into the matching binding class for the three
 * developer settings layouts, and maps layout tags back to resource ids. A lookup first goes
 * through a small table from resource id to an internal constant. The view's tag must then equal
 * the expected layout tag before a binding is built. Layouts the table doesn't hold give null or
 * 0.
 */
package com.callevik.android.features.developersettings.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.developersettings.ui.databinding.FragmentDeveloperSettingsBindingImpl;
import com.callevik.android.features.developersettings.ui.databinding.FragmentTeamSettingsBindingImpl;
import com.callevik.android.features.developersettings.ui.databinding.FragmentTeamSelectorSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the developer settings layouts (developer, team and team selector screens) to their
 * bindings, as the data binding compiler writes it for this module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout isn't in this module.
   */
  private static final int LAYOUT_FRAGMENTDEVELOPERSETTINGS = 1;
  private static final int LAYOUT_FRAGMENTTEAMSETTINGS = 2;
  private static final int LAYOUT_FRAGMENTTEAMSELECTORSETTINGS = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_developer_settings, LAYOUT_FRAGMENTDEVELOPERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_settings, LAYOUT_FRAGMENTTEAMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_selector_settings, LAYOUT_FRAGMENTTEAMSELECTORSETTINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error rather than a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTDEVELOPERSETTINGS: {
          // Only this exact tag string is accepted; any other tag throws below instead of falling
          // back to null.
          if ("layout/fragment_developer_settings_0".equals(tag)) {
            return new FragmentDeveloperSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_developer_settings is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTEAMSETTINGS: {
          if ("layout/fragment_team_settings_0".equals(tag)) {
            return new FragmentTeamSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_settings is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTEAMSELECTORSETTINGS: {
          if ("layout/fragment_team_selector_settings_0".equals(tag)) {
            return new FragmentTeamSelectorSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_selector_settings is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array of views returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For known layouts only the first view's tag is checked. No case here builds a binding from
    // an array of views, so the method still returns null afterwards.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the value that means an unknown layout.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder: a tag maps to its layout resource,
    // and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is returned as this module's dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the same three tag strings that getDataBinder compares against, each mapped to its
   * layout resource.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_developer_settings_0", R.layout.fragment_developer_settings);
      sKeys.put("layout/fragment_team_settings_0", R.layout.fragment_team_settings);
      sKeys.put("layout/fragment_team_selector_settings_0", R.layout.fragment_team_selector_settings);
    }
  }
}
