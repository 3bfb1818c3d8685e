/*
 * Typed holder for the feed_state_row layout that exposes its one StateLayout as a field. Callers
 * get an instance from inflate, which builds the view tree from the layout resource, or from bind,
 * which wraps a view that already exists. Each short overload fills in DataBindingUtil's default
 * component and calls the longer one. The longer overloads end in ViewDataBinding.inflateInternal
 * or bind and cast the result to this type.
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
import com.callevik.shared.ui.StateLayout;

/**
 * Holds only view references. The concrete subclass supplies the dirty tracking and rebinding.
 */
public abstract class FeedStateRowBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  /**
   * The local field count sizes ViewDataBinding's table of observed fields. The subclass passes 0
   * because it observes nothing.
   */
  protected FeedStateRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FeedStateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Recommended entry point. It uses the app-wide default component, so callers never pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FeedStateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the row is added to root. With attachToRoot false, root only
    // supplies layout params. The cast matches because the layout id is fixed to feed_state_row.
    return (FeedStateRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_state_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FeedStateRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the result is neither attached nor given a container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FeedStateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false means the caller must add the returned root view to a container.
    return (FeedStateRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_state_row, null, false, bindingComponent);
  }

  public static FeedStateRowBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FeedStateRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view is expected to come from feed_state_row, so that the returned binding's cast and
    // its stateLayout field line up.
    return (FeedStateRowBinding)bind(bindingComponent, view, R.layout.feed_state_row);
  }
}
