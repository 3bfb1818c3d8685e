/*
 * Declares the binding for abstract_list_fragment, holding seven view references: a coordinator
 * layout, header, swipe-refresh layout, tabs wrapper, state layout, recycler view and empty-state
 * wrapper. There are no bindable values, so the binding only gives direct typed access to those
 * views. Every static inflate and bind overload ends in ViewDataBinding with this layout id, using
 * the default binding component unless one is supplied.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.AppBarHeader;
import com.callevik.components.ui.CustomSwipeRefreshLayout;
import com.callevik.shared.ui.StateLayout;

public abstract class AbstractListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyLayoutWrapper;

  @NonNull
  public final com.callevik.attendee.components.AppBarHeader header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final com.callevik.shared.ui.StateLayout stateLayout;

  @NonNull
  public final com.callevik.components.ui.CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabsViewWrapper;

  /**
   * Arguments come in a fixed order that the subclass must follow when passing mapped views;
   * swapping the two LinearLayout arguments would still compile but give emptyLayoutWrapper and
   * tabsViewWrapper each other's views.
   */
  protected AbstractListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, LinearLayout emptyLayoutWrapper, AppBarHeader header,
      RecyclerView recyclerview, StateLayout stateLayout,
      CustomSwipeRefreshLayout swipeRefreshLayout, LinearLayout tabsViewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.emptyLayoutWrapper = emptyLayoutWrapper;
    this.header = header;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabsViewWrapper = tabsViewWrapper;
  }

  @NonNull
  public static AbstractListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether root gets the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractListFragmentBinding>inflateInternal(inflater, R.layout.abstract_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AbstractListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back unattached, so the caller must add it.
    return ViewDataBinding.<AbstractListFragmentBinding>inflateInternal(inflater, R.layout.abstract_list_fragment, null, false, component);
  }

  public static AbstractListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from abstract_list_fragment.
    return (AbstractListFragmentBinding)bind(component, view, R.layout.abstract_list_fragment);
  }
}
