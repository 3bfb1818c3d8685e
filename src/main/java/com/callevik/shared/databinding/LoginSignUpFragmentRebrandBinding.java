/*
 * Gives typed access to the views of the login_sign_up_fragment_rebrand layout: a FrameLayout
 * named content, a ComposeView header and a toolbar. Both inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

/**
 * The fields are final and set in the constructor, so they keep referring to one set of inflated
 * views.
 */
public abstract class LoginSignUpFragmentRebrandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views already located in the inflated tree; _localFieldCount is passed to
   * ViewDataBinding as is.
   */
  protected LoginSignUpFragmentRebrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content, ComposeView headerCompose, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headerCompose = headerCompose;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginSignUpFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSignUpFragmentRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated views to root only if attachToRoot is true.
    return ViewDataBinding.<LoginSignUpFragmentRebrandBinding>inflateInternal(inflater, R.layout.login_sign_up_fragment_rebrand, root, attachToRoot, component);
  }
}
