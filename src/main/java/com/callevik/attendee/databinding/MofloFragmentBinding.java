/*
 * Binds the moflo_fragment layout, exposing its StateLayout, Toolbar and WebView as final fields.
 * The inflate overloads build the view tree from that layout. The bind overloads wrap a tree that
 * already exists. Every overload without a component uses DataBindingUtil's default component and
 * delegates to a deprecated overload that takes one.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.shared.ui.StateLayout;

public abstract class MofloFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Protected, so instances come only from a subclass. The views are stored once, after the
   * component, root and local field count go to ViewDataBinding.
   */
  protected MofloFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout stateLayout, Toolbar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static MofloFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MofloFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the fragment's root view is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<MofloFragmentBinding>inflateInternal(inflater, R.layout.moflo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MofloFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MofloFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller adds it to a
    // container.
    return ViewDataBinding.<MofloFragmentBinding>inflateInternal(inflater, R.layout.moflo_fragment, null, false, component);
  }

  public static MofloFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MofloFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the moflo_fragment layout id to this binding
    // type.
    return (MofloFragmentBinding)bind(component, view, R.layout.moflo_fragment);
  }
}
