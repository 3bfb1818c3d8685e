/*
 * Exposes the notification center screen's views: a CoordinatorLayout, an AppBarHeader, a
 * RecyclerView, a StateLayout and a CustomSwipeRefreshLayout. A single inflate passes
 * DataBindingUtil's default component straight to ViewDataBinding.inflateInternal with the
 * notification_center_fragment layout id; there is no overload that takes a component.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.callevik.attendee.R;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.legacy.common.components.AppBarHeader;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;

public abstract class NotificationCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * A subclass supplies the five views in field-name order; the base ViewDataBinding keeps the
   * root and the local field count.
   */
  protected NotificationCenterFragmentBinding(Object _bindingComponent, View _root,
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
  public static NotificationCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The screen is added to root only when attachToRoot is true; otherwise the caller attaches
    // binding.getRoot() itself.
    return ViewDataBinding.<NotificationCenterFragmentBinding>inflateInternal(inflater, R.layout.notification_center_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
