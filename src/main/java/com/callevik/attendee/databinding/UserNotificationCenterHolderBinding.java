/*
 * Holds the one id-tagged view of the notification holder layout, the notification bell, as a
 * final field that a subclass sets through the constructor. Callers can then reach the bell
 * without calling findViewById.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.NotificationsIcon;

public abstract class UserNotificationCenterHolderBinding extends ViewDataBinding {
  public final NotificationsIcon notificationBell;

  protected UserNotificationCenterHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NotificationsIcon notificationBell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationBell = notificationBell;
  }
}
