/*
 * Gives typed access to the five views of the event search results screen. These are a coordinator
 * layout, an AppBarHeader, a list named recyclerview, a StateLayout and a
 * CustomSwipeRefreshLayout. The inflate overloads build the tree from
 * search_results_events_fragment, and the bind overloads wrap one that already exists. Each
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * deprecated version, which does the work in ViewDataBinding. A subclass resolves the views and
 * passes them in through the protected constructor.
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
import com.callevik.attendee.legacy.common.components.AppBarHeader;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;

public abstract class SearchResultsEventsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarHeader header;

  /**
   * The field name is all lowercase, unlike recyclerView in the other bindings, so code reaching
   * for the list must use this exact spelling.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The views must be passed in this order, because they are matched by position. Each is stored
   * once in a final field.
   */
  protected SearchResultsEventsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, AppBarHeader header,
      RecyclerView recyclerview, StateLayout stateLayout,
      CustomSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static SearchResultsEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsEventsFragmentBinding>inflateInternal(inflater, R.layout.search_results_events_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<SearchResultsEventsFragmentBinding>inflateInternal(inflater, R.layout.search_results_events_fragment, null, false, component);
  }

  /**
   * This bind is annotated NonNull, unlike the single-argument bind in the other bindings.
   */
  @NonNull
  public static SearchResultsEventsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsEventsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's binding belongs to search_results_events_fragment.
    return (SearchResultsEventsFragmentBinding)bind(component, view, R.layout.search_results_events_fragment);
  }
}
