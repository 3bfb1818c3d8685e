/*
 * Maps layout resource ids to data-binding classes for four layouts in this module. getDataBinder
 * first turns the resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks
 * the view's tag against the expected layout tag before it builds the matching binding. Unknown
 * layouts yield null, and collectDependencies returns three further mappers from other modules.
 */
package com.callevik.app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.app.ui.databinding.CollectionCardBindingImpl;
import com.callevik.app.ui.databinding.LinkViewBindingImpl;
import com.callevik.app.ui.databinding.OrganizerProfileCardBindingImpl;
import com.callevik.app.ui.databinding.SignalBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks an
   * unknown layout.
   */
  private static final int LAYOUT_COLLECTIONCARD = 1;

  private static final int LAYOUT_LINKVIEW = 2;

  private static final int LAYOUT_ORGANIZERPROFILECARD = 3;

  private static final int LAYOUT_SIGNAL = 4;

  // Maps resource layout ids to this module's local layout indices
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.collection_card, LAYOUT_COLLECTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.link_view, LAYOUT_LINKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.organizer_profile_card, LAYOUT_ORGANIZERPROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.signal, LAYOUT_SIGNAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R$layout.signal gives 4 and reaches the signal case, while any id not put in
    // the static block gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, an untagged view throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COLLECTIONCARD: {
          // Only the tag ending in _0 is accepted for each layout. Any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/collection_card_0".equals(tag)) {
            return new CollectionCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKVIEW: {
          if("layout/link_view_0".equals(tag)) {
            return new LinkViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for link_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGANIZERPROFILECARD: {
          if("layout/organizer_profile_card_0".equals(tag)) {
            return new OrganizerProfileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for organizer_profile_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNAL: {
          if("layout/signal_0".equals(tag)) {
            return new SignalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view variant only validates. For a known layout it requires a tag on the first
    // view, but it never builds a binding, so every path that does not throw returns null.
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
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, holding the base adapters mapper and the mappers of two
    // other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callevik.android.features.eventsignal.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    return result;
  }
}
