/*
 * Gives typed access to the view_more_row layout, exposing its title text view. The inflate
 * overloads build the row and return its binding, and the bind overloads wrap a view already
 * inflated from that layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. Those call ViewDataBinding with R.layout.view_more_row.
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
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class ViewMoreRowBinding extends ViewDataBinding {
  /**
   * Assigned once from mapped slot 1, which is found by the title id, and never reassigned.
   */
  @NonNull
  public final CustomTypeFaceTextView title;

  protected ViewMoreRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ViewMoreRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMoreRowBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // root and attachToRoot pass through unchanged, leaving attachment to the caller.
    return ViewDataBinding.<ViewMoreRowBinding>inflateInternal(inflater, R.layout.view_more_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMoreRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMoreRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewMoreRowBinding>inflateInternal(inflater, R.layout.view_more_row, null, false, component);
  }

  public static ViewMoreRowBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMoreRowBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The layout id lets the base class build the matching binding. The cast assumes the view came
    // from view_more_row.
    return (ViewMoreRowBinding)bind(component, view, R.layout.view_more_row);
  }
}
