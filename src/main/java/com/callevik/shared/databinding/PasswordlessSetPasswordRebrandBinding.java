/*
 * Gives typed access to the views of the passwordless_set_password_rebrand layout: a LinearLayout
 * named content, a ComposeView header and a toolbar. Both inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal and return the binding.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

/**
 * The final fields are set once by the constructor, so each refers to the views of one inflation.
 */
public abstract class PasswordlessSetPasswordRebrandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected PasswordlessSetPasswordRebrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, ComposeView headerCompose, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headerCompose = headerCompose;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PasswordlessSetPasswordRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordlessSetPasswordRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new views to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<PasswordlessSetPasswordRebrandBinding>inflateInternal(inflater, R.layout.passwordless_set_password_rebrand, root, attachToRoot, component);
  }
}
