/*
 * Typed handle for the location_search_location_online_events_holder row, whose only exposed view
 * is its root LinearLayout. The fragment binding holds one of these as a nested binding and
 * forwards invalidation, lifecycle and rebinds to it. Construction goes through the static inflate
 * and bind factories. These defer to ViewDataBinding with the default component unless one is
 * supplied.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class LocationSearchLocationOnlineEventsHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout onlineLocation;

  /**
   * Stores the root layout once; the local field count passes straight to ViewDataBinding.
   */
  protected LocationSearchLocationOnlineEventsHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout onlineLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineLocation = onlineLocation;
  }

  /**
   * Shortcut that inflates with the default component into an optional root.
   */
  @NonNull
  public static LocationSearchLocationOnlineEventsHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationSearchLocationOnlineEventsHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.location_search_location_online_events_holder, root, attachToRoot, component);
  }

  @NonNull
  public static LocationSearchLocationOnlineEventsHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, leaving placement to the caller.
   */
  @Deprecated
  @NonNull
  public static LocationSearchLocationOnlineEventsHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LocationSearchLocationOnlineEventsHolderBinding>inflateInternal(inflater, R.layout.location_search_location_online_events_holder, null, false, component);
  }

  public static LocationSearchLocationOnlineEventsHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding ViewDataBinding finds for the view; that view must come from this row's
   * layout.
   */
  @Deprecated
  public static LocationSearchLocationOnlineEventsHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LocationSearchLocationOnlineEventsHolderBinding)bind(component, view, R.layout.location_search_location_online_events_holder);
  }
}
