/*
 * Binding for the search_location_fragment layout that exposes seven non-null view references and
 * static factories to create or attach it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and bind ends in ViewDataBinding.bind on
 * an existing view. The non-deprecated overloads fetch DataBindingUtil.getDefaultComponent() and
 * pass it to the deprecated overloads that take the component as Object. A concrete subclass fills
 * the view fields through the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.common.components.CustomCollapsingToolbarLayout;
import com.callevik.attendee.common.components.StateLayout;
import com.callevik.components.ui.CustomTypeFaceEditText;
import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout fragmentContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomTypeFaceEditText search;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass supplies each view already cast to its field type; _localFieldCount goes straight
   * to the superclass and counts observed fields, which the subclass passes as 0.
   */
  protected SearchLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CustomCollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout fragmentContent, RecyclerView recyclerview, CustomTypeFaceEditText search,
      StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.fragmentContent = fragmentContent;
    this.recyclerview = recyclerview;
    this.search = search;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent instance passed as Object.
   */
  @NonNull
  @Deprecated
  public static SearchLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for layout parameters and, when attachToRoot is true, the inflated view is
    // added to it; the returned binding then wraps the layout's own root view.
    return ViewDataBinding.<SearchLocationFragmentBinding>inflateInternal(inflater, R.layout.search_location_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding with no parent and no attaching, so the caller must add
    // binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent instance passed as Object.
   */
  @NonNull
  @Deprecated
  public static SearchLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater ignores the layout parameters declared on the layout's
    // top-level view.
    return ViewDataBinding.<SearchLocationFragmentBinding>inflateInternal(inflater, R.layout.search_location_fragment, null, false, component);
  }

  /**
   * The view must be the top-level view of a search_location_fragment layout, as the shared bind
   * lookup goes by that layout id.
   */
  public static SearchLocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent instance passed as Object.
   */
  @Deprecated
  public static SearchLocationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind resolves the binding class from
    // R.layout.search_location_fragment.
    return (SearchLocationFragmentBinding)bind(component, view, R.layout.search_location_fragment);
  }
}
