/*
 * Gives typed access to the destination_load_more layout, whose message text view and LoadingView
 * spinner are held as final fields. A caller either inflates the layout anew or binds an existing
 * view. Both routes hand over a component, which is DataBindingUtil's default one unless the
 * deprecated overloads are called with another.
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
import com.callevik.components.ui.LoadingView;

public abstract class DestinationLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView message;

  @NonNull
  public final LoadingView spinner;

  protected DestinationLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView message, LoadingView spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.spinner = spinner;
  }

  @NonNull
  public static DestinationLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that the default component is fetched in one place for this three-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestinationLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends its
    // layout parameters.
    return ViewDataBinding.<DestinationLoadMoreBinding>inflateInternal(inflater, R.layout.destination_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static DestinationLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DestinationLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<DestinationLoadMoreBinding>inflateInternal(inflater, R.layout.destination_load_more, null, false, component);
  }

  public static DestinationLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DestinationLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the destination_load_more layout id to this
    // type.
    return (DestinationLoadMoreBinding)bind(component, view, R.layout.destination_load_more);
  }
}
