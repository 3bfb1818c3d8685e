/*
 * Resolves the listing summary layout to its binding for the AndroidX data binding runtime. A
 * layout resource id is first turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag must then equal "layout/listing_summary_fragment_0" before a
 * ListingSummaryFragmentBindingImpl is built. getLayoutId runs the reverse path, from that tag
 * back to the resource id. collectDependencies returns the other modules' mappers in the order
 * they are to be asked.
 */
package com.callevik.android.features.abouthisevent.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.abouthisevent.ui.databinding.ListingSummaryFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local index. SparseIntArray.get returns 0 for an absent key, so 0
   * means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listing_summary_fragment, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root fails loudly instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/listing_summary_fragment_0".equals(tag)) {
            return new ListingSummaryFragmentBindingImpl(component, view);
          }
          // The id matched but the tag did not, which is treated as an error rather than a miss.
          throw new IllegalArgumentException("The tag for listing_summary_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids end here, so the caller can ask another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and even for a known id this overload ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag absent from the table yields 0, the same not-found value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order sets the lookup order across modules; the capacity of 5 matches the number of mappers
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.callevik.app.ui.DataBinderMapperImpl()); app/ui's bindings are missing from the tree (as in the attendee mapper)
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.models.DataBinderMapperImpl());
    result.add(new com.callevik.shared.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-id table in a nested class, so the map is built only when getLayoutId first
   * touches sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/listing_summary_fragment_0", R.layout.listing_summary_fragment);
    }
  }
}
