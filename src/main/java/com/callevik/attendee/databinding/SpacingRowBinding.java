/*
 * Gives typed access to the spacing_row layout: the inflate overloads build a new view tree from
 * it and return its binding, and the bind overloads attach a binding to a view already inflated
 * from that layout. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones. The deprecated ones do the work through ViewDataBinding.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class SpacingRowBinding extends ViewDataBinding {
  /**
   * Subclasses pass the number of observed local fields, which the base class uses to size its
   * observer slots.
   */
  protected SpacingRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SpacingRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpacingRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // root and attachToRoot are passed through with the layout id, so the caller decides whether
    // the new row is added to root at once.
    return ViewDataBinding.<SpacingRowBinding>inflateInternal(inflater, R.layout.spacing_row, root, attachToRoot, component);
  }

  @NonNull
  public static SpacingRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpacingRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with false inflates the row detached, with no layout parameters taken from a
    // parent.
    return ViewDataBinding.<SpacingRowBinding>inflateInternal(inflater, R.layout.spacing_row, null, false, component);
  }

  public static SpacingRowBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpacingRowBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The layout id lets the base class match the view to this layout's binding. The cast assumes
    // the view really came from spacing_row.
    return (SpacingRowBinding)bind(component, view, R.layout.spacing_row);
  }
}
