/*
 * Wraps a single StateLayout as the bound view, which the constructor stores after passing the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.StateLayout;

public abstract class FeedStateHolderBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  protected FeedStateHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
  }
}
