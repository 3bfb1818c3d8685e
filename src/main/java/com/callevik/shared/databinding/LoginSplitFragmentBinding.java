/*
 * Gives typed access to the single CustomViewPager in the login_split_fragment layout. Either
 * inflate overload inflates that layout through ViewDataBinding.inflateInternal and returns the
 * binding.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomViewPager;
import com.callevik.shared.R;

/**
 * viewPager is the only view this layout exposes through the binding.
 */
public abstract class LoginSplitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields watched.
   */
  protected LoginSplitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static LoginSplitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSplitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root may be null.
    return ViewDataBinding.<LoginSplitFragmentBinding>inflateInternal(inflater, R.layout.login_split_fragment, root, attachToRoot, component);
  }
}
