/*
 * Declares the binding type for the search_location_online_events_row layout and its static
 * factories. The overloads without a component use DataBindingUtil's default one and forward to
 * the deprecated overloads. Those either inflate the layout through inflateInternal or bind an
 * existing view with this layout's id. No view fields are declared, so the row is reached through
 * the root alone.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class SearchLocationOnlineEventsRowBinding extends ViewDataBinding {
  protected SearchLocationOnlineEventsRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchLocationOnlineEventsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLocationOnlineEventsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root and added to it only when attachToRoot is true.
    return ViewDataBinding.<SearchLocationOnlineEventsRowBinding>inflateInternal(inflater, R.layout.search_location_online_events_row, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLocationOnlineEventsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLocationOnlineEventsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached, and no parent
    // layout params are applied.
    return ViewDataBinding.<SearchLocationOnlineEventsRowBinding>inflateInternal(inflater, R.layout.search_location_online_events_row, null, false, component);
  }

  public static SearchLocationOnlineEventsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLocationOnlineEventsRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from search_location_online_events_row, since
    // bind resolves the binding by that id.
    return (SearchLocationOnlineEventsRowBinding)bind(component, view, R.layout.search_location_online_events_row);
  }
}
