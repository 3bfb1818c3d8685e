/*
 * Keeps a final reference to the ShimmerLayout of the common_loading_title_holder layout and
 * inflates that layout through the data binding library. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the deprecated four-argument form, which
 * casts the result of ViewDataBinding.inflateInternal.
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

import com.callevik.attendee.legacy.common.components.ShimmerLayout;

public abstract class CommonLoadingTitleHolderBinding extends ViewDataBinding {

  @NonNull
  public final ShimmerLayout shimmerLayout;

  protected CommonLoadingTitleHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static CommonLoadingTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLoadingTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot is ignored and the view is returned without a
    // parent.
    return (CommonLoadingTitleHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_loading_title_holder, root, attachToRoot, component);
  }
}
