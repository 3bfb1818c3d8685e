/*
 * Abstract binding for a list screen layout that holds its views, including a header,
 * swipe-refresh container, list and empty-state wrapper, as non-null final fields. A subclass
 * finds the views and hands them to the protected constructor, which stores each one once. Callers
 * then reach the views through these fields instead of looking them up by id.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.legacy.common.components.AppBarHeader;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;

public abstract class CommonAbstractListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyLayoutWrapper;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabsViewWrapper;

  protected CommonAbstractListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, LinearLayout emptyLayoutWrapper,
      AppBarHeader header, RecyclerView recyclerview, StateLayout stateLayout,
      CustomSwipeRefreshLayout swipeRefreshLayout, LinearLayout tabsViewWrapper) {
    // The superclass must be set up before any field is assigned; _localFieldCount is the number
    // of observed fields, and the Impl below passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.emptyLayoutWrapper = emptyLayoutWrapper;
    this.header = header;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsViewWrapper = tabsViewWrapper;
  }
}
