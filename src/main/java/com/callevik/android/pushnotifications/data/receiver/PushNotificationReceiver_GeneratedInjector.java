/*
 * Declares the hook that injects dependencies into a PushNotificationReceiver instance.
 */
package com.callevik.android.pushnotifications.data.receiver;

public interface PushNotificationReceiver_GeneratedInjector {
  void injectPushNotificationReceiver(PushNotificationReceiver pushNotificationReceiver);
}
