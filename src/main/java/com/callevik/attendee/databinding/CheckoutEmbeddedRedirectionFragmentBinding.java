/*
 * Keeps final references to the StateLayout, Toolbar and CheckoutWebView of the
 * checkout_embedded_redirection_fragment layout and inflates it through the data binding library.
 * Its fields and inflate path match CheckoutEmbeddedFragmentBinding; only the layout resource
 * differs. The three-argument inflate adds DataBindingUtil's default component and calls the
 * deprecated four-argument form, which casts what ViewDataBinding.inflateInternal returns.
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

public abstract class CheckoutEmbeddedRedirectionFragmentBinding extends ViewDataBinding {

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckoutWebView webview;

  /**
   * Only a subclass calls this, passing the views found in the inflated layout. Each view is
   * stored once in a final field.
   */
  protected CheckoutEmbeddedRedirectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateLayout stateLayout, Toolbar toolbar, CheckoutWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static CheckoutEmbeddedRedirectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutEmbeddedRedirectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CheckoutEmbeddedRedirectionFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.checkout_embedded_redirection_fragment, root, attachToRoot, component);
  }
}
