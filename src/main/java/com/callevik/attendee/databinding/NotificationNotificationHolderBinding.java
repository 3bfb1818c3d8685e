/*
 * Holds typed references to the three views of notification_notification_holder: the
 * notification's image, its text and its call-to-action text. Static methods create the binding
 * either by inflating that layout or by binding a view already inflated from it. Each path ends in
 * inflateInternal or in the component-taking bind. Calls that give no component use
 * DataBindingUtil's default component.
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

/**
 * Binding for notification_notification_holder: a notification's image, text and call to action.
 */
public abstract class NotificationNotificationHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView notificationCta;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final CustomTypeFaceTextView notificationText;

  /**
   * Stores each view once; the subclass passes them in slot order cta, image, text, matching its
   * id table.
   */
  protected NotificationNotificationHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTypeFaceTextView notificationCta, ImageView notificationImage, CustomTypeFaceTextView notificationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationCta = notificationCta;
    this.notificationImage = notificationImage;
    this.notificationText = notificationText;
  }

  /**
   * If attachToRoot is true the holder view is added to root; otherwise root can still supply
   * layout params.
   */
  @NonNull
  public static NotificationNotificationHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationNotificationHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationNotificationHolderBinding>inflateInternal(inflater, R.layout.notification_notification_holder, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and no attach, reached through the deprecated
   * component overload.
   */
  @NonNull
  public static NotificationNotificationHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationNotificationHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationNotificationHolderBinding>inflateInternal(inflater, R.layout.notification_notification_holder, null, false, component);
  }

  /**
   * The layout id passed along tells the binder which binding class to build for the given view.
   */
  public static NotificationNotificationHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationNotificationHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationNotificationHolderBinding) bind(component, view, R.layout.notification_notification_holder);
  }
}
