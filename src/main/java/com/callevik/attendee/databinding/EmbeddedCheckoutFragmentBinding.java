/*
 * Gives typed access to the views of the embedded checkout fragment layout: a state layout, a
 * toolbar and a web view. The inflate methods create that layout, and the bind methods wrap a view
 * already inflated from it. Each returns this type with its final view fields filled by a subclass
 * constructor. The overloads that omit a component pass the default component from
 * DataBindingUtil.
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

public abstract class EmbeddedCheckoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * The subclass supplies views it has already located in the tree. Being final, the fields stay
   * tied to this one inflation.
   */
  protected EmbeddedCheckoutFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateLayout stateLayout, Toolbar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static EmbeddedCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmbeddedCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With it false, root may be null and serves
    // only for layout parameters.
    return ViewDataBinding.<EmbeddedCheckoutFragmentBinding>inflateInternal(inflater, R.layout.embedded_checkout_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmbeddedCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmbeddedCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give back a standalone tree with no layout parameters taken
    // from a parent.
    return ViewDataBinding.<EmbeddedCheckoutFragmentBinding>inflateInternal(inflater, R.layout.embedded_checkout_fragment, null, false, component);
  }

  public static EmbeddedCheckoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmbeddedCheckoutFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the base bind producing a binding of this class for this layout id before the
    // cast.
    return (EmbeddedCheckoutFragmentBinding)bind(component, view, R.layout.embedded_checkout_fragment);
  }
}
