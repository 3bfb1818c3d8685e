/*
 * Abstract binding for a location search screen that holds its content coordinator, app bar
 * header, recycler view and state layout as non-null final fields. A subclass fills these fields
 * once through the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.legacy.common.components.AppBarHeader;
import com.callevik.attendee.legacy.common.components.StateLayout;

public abstract class LocationSearchLocationFragmentAppbarheaderBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout fragmentContent;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  protected LocationSearchLocationFragmentAppbarheaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout fragmentContent, AppBarHeader header,
      RecyclerView recyclerview, StateLayout stateLayout) {
    // The superclass is initialised first, as Java requires, and the Impl passes 0 for
    // _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.header = header;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
  }
}
