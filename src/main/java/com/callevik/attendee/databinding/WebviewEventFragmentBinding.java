/*
 * Gives typed access to the state layout, toolbar and CheckoutWebView of the
 * webview_event_fragment layout, and provides static inflate and bind factories. Each factory
 * either inflates the layout or binds to an existing tree through ViewDataBinding, with
 * DataBindingUtil's default component filled in when the caller gives none.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.integrations.checkout.CheckoutWebView;

public abstract class WebviewEventFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckoutWebView webview;

  /**
   * The three views are stored as given and never reassigned; _localFieldCount goes straight to
   * ViewDataBinding as the number of watched observable fields.
   */
  protected WebviewEventFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateLayout stateLayout, Toolbar toolbar, CheckoutWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static WebviewEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates webview_event_fragment into root, attaching it only when attachToRoot is true, and
    // returns the binding for that layout.
    return ViewDataBinding.<WebviewEventFragmentBinding>inflateInternal(inflater, R.layout.webview_event_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the fragment layout is inflated standalone; the caller is
    // responsible for placing the returned root view.
    return ViewDataBinding.<WebviewEventFragmentBinding>inflateInternal(inflater, R.layout.webview_event_fragment, null, false, component);
  }

  public static WebviewEventFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewEventFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding build the right binding for view. The cast is valid only
    // if view came from webview_event_fragment.
    return (WebviewEventFragmentBinding)bind(component, view, R.layout.webview_event_fragment);
  }
}
