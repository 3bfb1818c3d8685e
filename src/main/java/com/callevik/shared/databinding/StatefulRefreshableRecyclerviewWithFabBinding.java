/*
 * Holds typed, final references to the views of a screen made of a toolbar, a swipe-to-refresh
 * container, a state layout, a recycler view and a floating action button. A subclass finds the
 * views and passes them in a fixed order to the constructor, which stores each one once, so
 * callers use fields instead of lookups.
 */
package com.callevik.shared.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.legacy.components.ui.CustomSwipeRefreshLayout;
import com.callevik.shared.ui.StateLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("unchecked")
public abstract class StatefulRefreshableRecyclerviewWithFabBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final RecyclerView recyclerview;

  public final StateLayout stateLayout;

  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  /**
   * The subclass casts its mapped slots into these parameters in this exact order.
   */
  protected StatefulRefreshableRecyclerviewWithFabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, RecyclerView recyclerview,
      StateLayout stateLayout, CustomSwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }
}
