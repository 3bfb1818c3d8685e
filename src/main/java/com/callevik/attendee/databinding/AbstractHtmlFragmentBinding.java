/*
 * Declares the binding for abstract_html_fragment, exposing its header, state layout and web view
 * to the code that inflates it. It has no bindable values; every static inflate and bind overload
 * resolves to ViewDataBinding with this one layout id, using the default binding component unless
 * one is passed.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.components.AppBarHeader;
import com.callevik.shared.ui.StateLayout;

public abstract class AbstractHtmlFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.callevik.attendee.components.AppBarHeader header;

  @NonNull
  public final com.callevik.shared.ui.StateLayout stateLayout;

  @NonNull
  public final WebView webview;

  /**
   * Views arrive already located in the inflated layout and are kept as final fields for direct
   * access.
   */
  protected AbstractHtmlFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarHeader header, StateLayout stateLayout, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.stateLayout = stateLayout;
    this.webview = webview;
  }

  @NonNull
  public static AbstractHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot controls whether root receives the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractHtmlFragmentBinding>inflateInternal(inflater, R.layout.abstract_html_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AbstractHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<AbstractHtmlFragmentBinding>inflateInternal(inflater, R.layout.abstract_html_fragment, null, false, component);
  }

  public static AbstractHtmlFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractHtmlFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an abstract_html_fragment layout.
    return (AbstractHtmlFragmentBinding)bind(component, view, R.layout.abstract_html_fragment);
  }
}
