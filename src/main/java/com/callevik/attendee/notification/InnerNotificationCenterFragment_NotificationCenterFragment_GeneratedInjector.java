/*
 * Lets a Dagger component inject fields into the nested NotificationCenterFragment through a
 * single method.
 */
package com.callevik.attendee.notification;

public interface InnerNotificationCenterFragment_NotificationCenterFragment_GeneratedInjector {
  void injectInnerNotificationCenterFragment_NotificationCenterFragment(
      InnerNotificationCenterFragment.NotificationCenterFragment notificationCenterFragment);
}
