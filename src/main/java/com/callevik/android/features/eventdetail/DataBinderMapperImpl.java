/*
 * Resolves the event detail layout to its binding and lists the binding mappers of the modules it
 * depends on, the artist UI mapper among them. A lookup goes from layout id to local index, then
 * to a tag check, before a binding is built. getLayoutId maps the expected tag string back to the
 * layout id.
 */
package com.callevik.android.features.eventdetail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.eventdetail.databinding.ListingsEventDetailFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index 1 is for the one layout here. Every other id reads back as 0 from SparseIntArray.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listings_event_detail_fragment, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string. A different non-null tag throws rather than
          // falling through to null.
          if ("layout/listings_event_detail_fragment_0".equals(tag)) {
            return new ListingsEventDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listings_event_detail_fragment is invalid. Received: " + tag);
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
    return "layout/listings_event_detail_fragment_0".equals(tag) ? R.layout.listings_event_detail_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each added mapper covers another module's layouts. The artist UI mapper in turn lists its
    // own dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callevik.android.features.artist.ui.DataBinderMapperImpl());
    // result.add(new com.callevik.android.features.eventsignal.DataBinderMapperImpl()); its bindings are in no copy
    result.add(new com.callevik.android.features.orderconfirmation.DataBinderMapperImpl());
    // result.add(new com.callevik.app.ui.DataBinderMapperImpl()); app/ui's bindings are missing from the tree
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.models.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.network.DataBinderMapperImpl());
    result.add(new com.callevik.shared.DataBinderMapperImpl());
    return result;
  }
}
