/*
 * Keeps final references to the three views of the checkout_embedded_fragment layout (a
 * StateLayout, a Toolbar and a CheckoutWebView) and inflates that layout through the data binding
 * library. The three-argument inflate supplies DataBindingUtil's default component and passes
 * control to the deprecated four-argument form. That form calls ViewDataBinding.inflateInternal
 * with the layout id and casts the result to this type.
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

public abstract class CheckoutEmbeddedFragmentBinding extends ViewDataBinding {

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckoutWebView webview;

  /**
   * Because the class is abstract, a subclass supplies the inflated views. The super call records
   * the binding component, root view and local field count before the fields are assigned.
   */
  protected CheckoutEmbeddedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateLayout stateLayout, Toolbar toolbar, CheckoutWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static CheckoutEmbeddedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutEmbeddedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CheckoutEmbeddedFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.checkout_embedded_fragment, root, attachToRoot, component);
  }
}
