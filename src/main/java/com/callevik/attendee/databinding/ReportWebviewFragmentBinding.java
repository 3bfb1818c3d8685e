/*
 * Declares the abstract data binding for report_webview_fragment, holding its state layout,
 * toolbar, toolbar title and web view as final fields set once in the constructor. Its static
 * factories resolve the concrete binding through the library by the report_webview_fragment layout
 * id. They use DataBindingUtil's default component whenever the caller passes none.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import com.callevik.attendee.legacy.common.components.StateLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.callevik.attendee.R;

/**
 * Binding for the report event web page: toolbar with its title, and the web view inside the state layout.
 */
public abstract class ReportWebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  /**
   * The four views arrive in alphabetical field order, and a subclass has to pass them in that
   * order.
   */
  protected ReportWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout stateLayout, Toolbar toolbar, TextView toolbarTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  @NonNull
  public static ReportWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding made
    // for that layout.
    return ViewDataBinding.<ReportWebviewFragmentBinding>inflateInternal(inflater, R.layout.report_webview_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReportWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReportWebviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of report_webview_fragment; the library's result is cast to
    // this type.
    return (ReportWebviewFragmentBinding)bind(component, view, R.layout.report_webview_fragment);
  }
}
