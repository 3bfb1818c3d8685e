/*
 * Declares the data binding class for the common_abstract_html_fragment layout, exposing its
 * header, state layout and web view as final fields. The inflate overloads differ in whether a
 * parent is given and which binding component is used; the forms without a component pass
 * DataBindingUtil's default. bind wraps a view that was already inflated. The class is abstract,
 * so the concrete subclass supplies the view lookup and binding behaviour.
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
import com.callevik.attendee.legacy.common.components.AppBarHeader;
import com.callevik.attendee.legacy.common.components.StateLayout;

public abstract class CommonAbstractHtmlFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final WebView webview;

  /**
   * The subclass passes in the views it found in the layout; _localFieldCount is handed straight
   * to ViewDataBinding.
   */
  protected CommonAbstractHtmlFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarHeader header, StateLayout stateLayout, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.stateLayout = stateLayout;
    this.webview = webview;
  }

  @NonNull
  public static CommonAbstractHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the parent and attachToRoot flag are passed on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonAbstractHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and root must then be
    // non-null.
    return ViewDataBinding.<CommonAbstractHtmlFragmentBinding>inflateInternal(inflater, R.layout.common_abstract_html_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CommonAbstractHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonAbstractHtmlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root is not
    // attached to any view.
    return ViewDataBinding.<CommonAbstractHtmlFragmentBinding>inflateInternal(inflater, R.layout.common_abstract_html_fragment, null, false, component);
  }

  public static CommonAbstractHtmlFragmentBinding bind(@NonNull View view) {
    // For a view that is already inflated, with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonAbstractHtmlFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from common_abstract_html_fragment.
    return (CommonAbstractHtmlFragmentBinding)bind(component, view, R.layout.common_abstract_html_fragment);
  }
}
