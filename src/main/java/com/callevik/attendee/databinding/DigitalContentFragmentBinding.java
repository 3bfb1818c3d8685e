/*
 * Gives typed access to the views of the digital content fragment layout: a state layout, a
 * toolbar and a web view. Callers obtain an instance by inflating the layout or by binding a view
 * that came from it, and each route yields this type with the three fields set by a subclass
 * constructor. Overloads without a component use the default component from DataBindingUtil.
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

public abstract class DigitalContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Views arrive already found in the inflated tree. Final fields tie this binding to exactly
   * those views.
   */
  protected DigitalContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateLayout stateLayout, Toolbar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static DigitalContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added under root. If it is false, root may be
    // null and only shapes the layout parameters.
    return ViewDataBinding.<DigitalContentFragmentBinding>inflateInternal(inflater, R.layout.digital_content_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned tree has no parent and no layout
    // parameters from one.
    return ViewDataBinding.<DigitalContentFragmentBinding>inflateInternal(inflater, R.layout.digital_content_fragment, null, false, component);
  }

  public static DigitalContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitalContentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind returning a binding for this layout id, which maps to this
    // class.
    return (DigitalContentFragmentBinding)bind(component, view, R.layout.digital_content_fragment);
  }
}
