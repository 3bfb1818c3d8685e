/*
 * Gives typed access to the three views of signal_state_layout and offers static ways to get a
 * binding for it, either by inflating the layout fresh or by wrapping views already inflated.
 * Every overload ends in inflateInternal or the library's bind, passing the layout's resource id.
 * The short forms supply the default binding component. The concrete subclass fills the final
 * fields through the protected constructor once it has found the views.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.attendee.legacy.common.components.SignalStatusComponent;

/**
 * Binding for signal_state_layout: the event's sales signal selector and its sold-out and tickets signals.
 */
public abstract class SignalStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StateSelector signalStatus;

  @NonNull
  public final SignalStatusComponent soldOutSignal;

  @NonNull
  public final SignalStatusComponent ticketSignal;

  /**
   * The local field count is the number of observable fields a subclass watches; the concrete
   * subclass passes 0.
   */
  protected SignalStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, StateSelector signalStatus, SignalStatusComponent soldOutSignal, SignalStatusComponent ticketSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signalStatus = signalStatus;
    this.soldOutSignal = soldOutSignal;
    this.ticketSignal = ticketSignal;
  }

  @NonNull
  public static SignalStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignalStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignalStateLayoutBinding>inflateInternal(inflater, R.layout.signal_state_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SignalStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignalStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters.
    return ViewDataBinding.<SignalStateLayoutBinding>inflateInternal(inflater, R.layout.signal_state_layout, null, false, component);
  }

  public static SignalStateLayoutBinding bind(@NonNull View view) {
    // The view must come from signal_state_layout, as that is the layout id handed to the library.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignalStateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding the library returns to this layout's type.
    return (SignalStateLayoutBinding) bind(component, view, R.layout.signal_state_layout);
  }
}
