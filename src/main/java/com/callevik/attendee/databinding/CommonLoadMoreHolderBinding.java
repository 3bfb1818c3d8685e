/*
 * Keeps final references to a CustomTypeFaceTextView named message and a LoadingView named spinner
 * from the common_load_more_holder layout, and inflates that layout through the data binding
 * library. The three-argument inflate supplies DataBindingUtil's default component and forwards to
 * the deprecated four-argument form, which casts what ViewDataBinding.inflateInternal returns.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.callevik.attendee.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.LoadingView;

public abstract class CommonLoadMoreHolderBinding extends ViewDataBinding {

  @NonNull
  public final CustomTypeFaceTextView message;

  @NonNull
  public final LoadingView spinner;

  protected CommonLoadMoreHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView message, LoadingView spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.spinner = spinner;
  }

  @NonNull
  public static CommonLoadMoreHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLoadMoreHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, but the returned binding still
    // refers to the layout's own root view.
    return (CommonLoadMoreHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_load_more_holder, root, attachToRoot, component);
  }
}
