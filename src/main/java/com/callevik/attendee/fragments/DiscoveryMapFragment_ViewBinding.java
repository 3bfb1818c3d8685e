/*
 * Connects a DiscoveryMapFragment layout to the fragment's fields and click handlers. Most views
 * are required here, so a layout missing the list, the overlays or the filter label fails at bind
 * time. Only the toolbar and the map view may be null. Three clickable views, two of which lead to
 * onLocationClick, are kept so unbind can remove their listeners before it clears target. unbind
 * works once.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.attendee.components.DiscoveryMapView;

public class DiscoveryMapFragment_ViewBinding<T extends DiscoveryMapFragment> implements Unbinder {
  /**
   * This is non-null from construction until unbind. A null value means the bindings were already
   * cleared.
   */
  protected T target;

  private View view2131820864;

  private View view2131821007;

  private View view2131820866;

  @UiThread
  public DiscoveryMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The list is required and type-checked as a RecyclerView. A missing view or a view of another
    // type makes binding throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The map view is optional and left null when the layout lacks it.
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.map_view, "field 'mMapView'", DiscoveryMapView.class);
    // The loading, empty and error overlays are all required. If any one is missing, binding fails
    // with a message naming the field.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mFullScreenLoadingView = Utils.findRequiredView(source, R.id.layout_full_screen_load, "field 'mFullScreenLoadingView'");
    target.mNoLocationView = Utils.findRequiredView(source, R.id.layout_no_location, "field 'mNoLocationView'");
    target.mNoNetworkView = Utils.findRequiredView(source, R.id.layout_no_network, "field 'mNoNetworkView'");
    target.mNoResultsView = Utils.findRequiredView(source, R.id.no_results, "field 'mNoResultsView'");
    View view;
    // The location title is both a bound field and a click target, so one required lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.nav_location, "field 'mLocationTitle' and method 'onLocationClick'");
    target.mLocationTitle = Utils.castView(view, R.id.nav_location, "field 'mLocationTitle'", TextView.class);
    view2131820864 = view;
    // Tapping the title and tapping the choose-location button both end in onLocationClick.
    // Debouncing keeps a fast double tap to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.mFiltersTextView = Utils.findRequiredViewAsType(source, R.id.filters_text_view, "field 'mFiltersTextView'", TextView.class);
    // The retry action has no field. The view is held only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.overlay_error_button_action, "method 'onRetryClick'");
    view2131821007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_storefront_no_location_choose_location, "method 'onLocationClick'");
    view2131820866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All ten view fields are released so the fragment does not outlive its layout through them.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mMapView = null;
    target.mBottomLayout = null;
    target.mFullScreenLoadingView = null;
    target.mNoLocationView = null;
    target.mNoNetworkView = null;
    target.mNoResultsView = null;
    target.mLocationTitle = null;
    target.mFiltersTextView = null;

    // Listeners are removed from all three stored views before target is dropped, which breaks the
    // callback link back to the fragment.
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131821007.setOnClickListener(null);
    view2131821007 = null;
    view2131820866.setOnClickListener(null);
    view2131820866 = null;

    this.target = null;
  }
}
