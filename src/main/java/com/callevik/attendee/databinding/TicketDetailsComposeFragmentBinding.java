/*
 * Typed holder for the ticket details layout, whose one id-bearing view is a ComposeView. Callers
 * can set Compose content into it through the layout field. Static inflate and bind methods pass
 * R.layout.ticket_details_compose_fragment to ViewDataBinding helpers, and the overloads without a
 * component use the DataBindingUtil default.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class TicketDetailsComposeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView layout;

  /**
   * Stores the ComposeView the subclass resolved, and passes _localFieldCount straight to the base
   * class.
   */
  protected TicketDetailsComposeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static TicketDetailsComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root is used only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketDetailsComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns it typed; the component may be null.
    return ViewDataBinding.<TicketDetailsComposeFragmentBinding>inflateInternal(inflater, R.layout.ticket_details_compose_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TicketDetailsComposeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketDetailsComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view starts detached.
    return ViewDataBinding.<TicketDetailsComposeFragmentBinding>inflateInternal(inflater, R.layout.ticket_details_compose_fragment, null, false, component);
  }

  public static TicketDetailsComposeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketDetailsComposeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from ticket_details_compose_fragment for the cast to hold.
    return (TicketDetailsComposeFragmentBinding)bind(component, view, R.layout.ticket_details_compose_fragment);
  }
}
