/*
 * Describes the location search screen as a typed set of view references. These are a circular
 * root view, an app bar header holding two included rows, a clickable background with a map icon,
 * a search field, a divider view, a state layout and a RecyclerView. The included rows are exposed
 * as their own bindings, currentLocation and onlineLocation, so their views and rebinds are
 * reached through them rather than directly. Instances come only from the static inflate and bind
 * factories, which defer to ViewDataBinding with the default or a given component.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.common.components.AppBarHeader;
import com.callevik.attendee.common.components.StateLayout;
import com.callevik.components.ui.CustomCircularView;
import com.callevik.components.ui.CustomTypeFaceEditText;

public abstract class LocationSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickableBackground;

  /**
   * A nested binding for the included location_current_holder row rather than a plain view; the
   * subclass registers it as a contained binding.
   */
  @NonNull
  public final LocationCurrentHolderBinding currentLocation;

  @NonNull
  public final CustomCircularView customCircularView;

  @NonNull
  public final CoordinatorLayout fragmentContent;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final ImageView mapIcon;

  /**
   * A nested binding for the included location_search_location_online_events_holder row, handled
   * the same way as currentLocation.
   */
  @NonNull
  public final LocationSearchLocationOnlineEventsHolderBinding onlineLocation;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomTypeFaceEditText searchView;

  @NonNull
  public final View searchViewDevider;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Every reference is final and assigned once here; callers pass them in the slot order their
   * view map produced.
   */
  protected LocationSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clickableBackground, LocationCurrentHolderBinding currentLocation,
      CustomCircularView customCircularView, CoordinatorLayout fragmentContent, AppBarHeader header,
      ImageView mapIcon, LocationSearchLocationOnlineEventsHolderBinding onlineLocation,
      RecyclerView recyclerview, CustomTypeFaceEditText searchView, View searchViewDevider,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableBackground = clickableBackground;
    this.currentLocation = currentLocation;
    this.customCircularView = customCircularView;
    this.fragmentContent = fragmentContent;
    this.header = header;
    this.mapIcon = mapIcon;
    this.onlineLocation = onlineLocation;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.searchViewDevider = searchViewDevider;
    this.stateLayout = stateLayout;
  }

  /**
   * Uses the default component and leaves attaching to root up to attachToRoot.
   */
  @NonNull
  public static LocationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.location_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters on the layout's root tag are not resolved
    // against any container.
    return ViewDataBinding.<LocationSearchFragmentBinding>inflateInternal(inflater, R.layout.location_search_fragment, null, false, component);
  }

  public static LocationSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for an existing view; that view must come from
   * location_search_fragment.
   */
  @Deprecated
  public static LocationSearchFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LocationSearchFragmentBinding)bind(component, view, R.layout.location_search_fragment);
  }
}
