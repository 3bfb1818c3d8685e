/*
 * Abstract data-binding type for the component_bell_notification layout, exposing a FrameLayout
 * button frame, a dot image and a bell image. Callers create it through inflate, and the
 * three-argument form forwards to the four-argument one with the default component. The
 * data-binding runtime then inflates the layout and builds the concrete binding, which passes the
 * views to the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class ComponentBellNotificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout notificationButton;

  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final ImageView notificationImage;

  protected ComponentBellNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout notificationButton, ImageView notificationDot,
      ImageView notificationImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationButton = notificationButton;
    this.notificationDot = notificationDot;
    this.notificationImage = notificationImage;
  }

  @NonNull
  public static ComponentBellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentBellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates component_bell_notification into root, attaching only when
    // attachToRoot is true, and returns the binding for it. The result is cast to this type.
    return (ComponentBellNotificationBinding)inflateInternal(inflater, R.layout.component_bell_notification, root, attachToRoot, component);
  }
}
