/*
 * Gives typed access to the notifications icon in user_header_notifications_icon, together with
 * static factories that produce a binding for it. The inflate overloads create the views from the
 * layout, while bind wraps views that were inflated earlier. Each short form forwards to a
 * deprecated overload that takes a binding component, filling in the default one. The concrete
 * subclass passes the icon it found into the protected constructor.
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
import com.callevik.attendee.legacy.common.components.NotificationsIcon;

/**
 * Binding for user_header_notifications_icon: the notification centre's bell in the profile header.
 */
public abstract class UserHeaderNotificationsIconBinding extends ViewDataBinding {
  @NonNull
  public final NotificationsIcon userHeaderNotificationsIcon;

  /**
   * Subclasses pass the number of observable fields they watch; the concrete subclass passes 0.
   */
  protected UserHeaderNotificationsIconBinding(Object _bindingComponent, View _root, int _localFieldCount, NotificationsIcon userHeaderNotificationsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHeaderNotificationsIcon = userHeaderNotificationsIcon;
  }

  @NonNull
  public static UserHeaderNotificationsIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view; with true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHeaderNotificationsIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHeaderNotificationsIconBinding>inflateInternal(inflater, R.layout.user_header_notifications_icon, root, attachToRoot, component);
  }

  @NonNull
  public static UserHeaderNotificationsIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHeaderNotificationsIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, for a view the caller places itself.
    return ViewDataBinding.<UserHeaderNotificationsIconBinding>inflateInternal(inflater, R.layout.user_header_notifications_icon, null, false, component);
  }

  public static UserHeaderNotificationsIconBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHeaderNotificationsIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets a binding for the given view under this layout id from the library and narrows it to
    // this type.
    return (UserHeaderNotificationsIconBinding) bind(component, view, R.layout.user_header_notifications_icon);
  }
}
