/*
 * Maps layout ids and view tags to data binding objects for a single layout, the order
 * confirmation fragment. A layout id passes through a small lookup table to a local key, and only
 * a known key whose view carries the expected tag yields a binding. It also lists the other
 * binding mappers this one depends on.
 */
package com.callevik.android.features.orderconfirmation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.orderconfirmation.databinding.RebrandingOrderConfirmationFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_REBRANDINGORDERCONFIRMATIONFRAGMENT = 1;

  /**
   * Translates a layout resource id into a local key; ids not in the table read back as 0, which
   * the lookups treat as not handled here and answer with null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rebranding_order_confirmation_fragment, LAYOUT_REBRANDINGORDERCONFIRMATIONFRAGMENT);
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
        case  LAYOUT_REBRANDINGORDERCONFIRMATIONFRAGMENT: {
          // The tag must match the layout's expected tag exactly; any other tag for this layout is
          // an error rather than a null result.
          if ("layout/rebranding_order_confirmation_fragment_0".equals(tag)) {
            return new RebrandingOrderConfirmationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rebranding_order_confirmation_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-view lookup returns null in every case; for a known layout it still requires the first
    // view to carry a tag.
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
    // Inverse lookup from a tag string to the layout resource id, giving 0 for any tag not
    // recognised here.
    return "layout/rebranding_order_confirmation_fragment_0".equals(tag) ? R.layout.rebranding_order_confirmation_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.callevik.app.ui.DataBinderMapperImpl()); app/ui's bindings are missing from the tree
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.models.DataBinderMapperImpl());
    // result.add(new com.callevik.shared.DataBinderMapperImpl()); shared's mapper is not in the build yet
    return result;
  }
}
