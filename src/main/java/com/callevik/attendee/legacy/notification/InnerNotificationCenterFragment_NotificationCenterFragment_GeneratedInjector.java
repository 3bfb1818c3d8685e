/*
 * Declares one method taking the NotificationCenterFragment nested in
 * InnerNotificationCenterFragment, named as that fragment's injection entry point.
 */
package com.callevik.attendee.legacy.notification;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public interface InnerNotificationCenterFragment_NotificationCenterFragment_GeneratedInjector {
  void injectInnerNotificationCenterFragment_NotificationCenterFragment(
      InnerNotificationCenterFragment.NotificationCenterFragment notificationCenterFragment);
}
