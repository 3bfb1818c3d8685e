/*
 * Holds typed references to the state layout, toolbar and checkout web view of the ticket digital
 * content layout, which a concrete subclass sets once through the protected constructor. Callers
 * get an instance through inflate. The three-argument form supplies the default binding component,
 * and the four-argument form has ViewDataBinding.inflateInternal inflate
 * R.layout.ticket_digital_content_fragment and return its binding.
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

public abstract class TicketDigitalContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckoutWebView webview;

  protected TicketDigitalContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateLayout stateLayout, Toolbar toolbar, CheckoutWebView webview) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static TicketDigitalContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketDigitalContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketDigitalContentFragmentBinding>inflateInternal(inflater, R.layout.ticket_digital_content_fragment, root, attachToRoot, component);
  }
}
