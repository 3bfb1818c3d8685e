/*
 * Wires the five view fields of EventMapCustomView to views found by id in the source view and
 * clears them again on unbind.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.google.android.gms.maps.MapView;

public class EventMapCustomView_ViewBinding<T extends EventMapCustomView> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw when the id is absent; the
   * string names the field in that message.
   */
  @UiThread
  public EventMapCustomView_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapWrapper = Utils.findRequiredView(source, R.id.layout_map_wrapper, "field 'mMapWrapper'");
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mMapLaunchButton = Utils.findRequiredViewAsType(source, R.id.button_new_event_detail_launch_google_maps, "field 'mMapLaunchButton'", Button.class);
    target.mEventAddressView = Utils.findRequiredViewAsType(source, R.id.custom_event_detail_address_panel, "field 'mEventAddressView'", EventAddressView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.layout_map_view, "field 'mMapView'", MapView.class);
  }

  /**
   * Nulls every bound field and the target, so a second call finds the target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapWrapper = null;
    target.mDivider = null;
    target.mMapLaunchButton = null;
    target.mEventAddressView = null;
    target.mMapView = null;

    this.target = null;
  }
}
