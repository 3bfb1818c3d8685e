/*
 * Declares the typed view holder for the search results fragment layout. It has one final field
 * per view with an id, plus static entry points that either inflate the layout or bind a view that
 * already exists. Each path ends in a ViewDataBinding helper keyed by
 * R.layout.search_results_fragment and returns this type, so callers read views straight from the
 * public fields instead of looking them up. The overloads without a component delegate to their
 * deprecated counterparts, passing the DataBindingUtil default component.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class SearchResultsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout facets;

  @NonNull
  public final HorizontalScrollView facetsWrapper;

  @NonNull
  public final CustomTypeFaceButton location;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomTypeFaceEditText search;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Two RecyclerViews are held, recyclerview and suggestionsRecyclerView, so code that touches a
   * list must pick the right one.
   */
  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives each view already resolved by the subclass, in this fixed order, and stores it
   * unchanged. _localFieldCount is handed to the base class; the Impl passes 0.
   */
  protected SearchResultsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CustomCollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, LinearLayout facets, HorizontalScrollView facetsWrapper,
      CustomTypeFaceButton location, RecyclerView recyclerview, CustomTypeFaceEditText search,
      StateLayout stateLayout, RecyclerView suggestionsRecyclerView, TabLayout tabLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.facets = facets;
    this.facetsWrapper = facetsWrapper;
    this.location = location;
    this.recyclerview = recyclerview;
    this.search = search;
    this.stateLayout = stateLayout;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the inflated view is added to root;
    // with false, root is used only to produce layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_results_fragment through the base helper and returns it typed. The
    // component, which may be null, is passed along.
    return ViewDataBinding.<SearchResultsFragmentBinding>inflateInternal(inflater, R.layout.search_results_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result has no parent and its root layout params are not
    // resolved against any container.
    return ViewDataBinding.<SearchResultsFragmentBinding>inflateInternal(inflater, R.layout.search_results_fragment, null, false, component);
  }

  public static SearchResultsFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from search_results_fragment. The layout id is
    // passed so the base helper binds against that layout.
    return (SearchResultsFragmentBinding)bind(component, view, R.layout.search_results_fragment);
  }
}
