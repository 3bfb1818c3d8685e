/*
 * Declares the binding for the search_location_fragment_appbarheader layout and exposes four views
 * as public final fields: a coordinator layout, a header, a recycler view and a state layout. A
 * subclass finds these views and passes them to the protected constructor, which stores them
 * before any caller receives the binding. The static inflate and bind overloads fill in the
 * default component when none is given. They then delegate to inflateInternal or the base bind
 * with this layout's id, so every factory returns this type.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.AppBarHeader;
import com.callevik.shared.ui.StateLayout;

public abstract class SearchLocationFragmentAppbarheaderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and marked non-null, so callers may use it without a null check.
   */
  @NonNull
  public final CoordinatorLayout fragmentContent;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  protected SearchLocationFragmentAppbarheaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout fragmentContent, AppBarHeader header,
      RecyclerView recyclerview, StateLayout stateLayout) {
    // The base constructor must run first, as Java requires; the four view fields are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.header = header;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static SearchLocationFragmentAppbarheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLocationFragmentAppbarheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root and added to it only when attachToRoot is true.
    return ViewDataBinding.<SearchLocationFragmentAppbarheaderBinding>inflateInternal(inflater, R.layout.search_location_fragment_appbarheader, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLocationFragmentAppbarheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLocationFragmentAppbarheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached from any parent.
    return ViewDataBinding.<SearchLocationFragmentAppbarheaderBinding>inflateInternal(inflater, R.layout.search_location_fragment_appbarheader, null, false, component);
  }

  public static SearchLocationFragmentAppbarheaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLocationFragmentAppbarheaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (SearchLocationFragmentAppbarheaderBinding)bind(component, view, R.layout.search_location_fragment_appbarheader);
  }
}
