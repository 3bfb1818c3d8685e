/*
 * Abstract data-binding type for the component_signal_status layout, holding an image and a
 * message text view. Callers create it with inflate. The three-argument form passes
 * DataBindingUtil's default component to the four-argument form, and the data-binding runtime
 * inflates the layout and builds the concrete binding that fills both fields.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class ComponentSignalStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomTypeFaceTextView signalMessage;

  protected ComponentSignalStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CustomTypeFaceTextView signalMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.signalMessage = signalMessage;
  }

  @NonNull
  public static ComponentSignalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentSignalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates component_signal_status, attaching to root only when attachToRoot is true, and
    // casts the binding the runtime returns to this type.
    return (ComponentSignalStatusBinding)inflateInternal(inflater, R.layout.component_signal_status, root, attachToRoot, component);
  }
}
