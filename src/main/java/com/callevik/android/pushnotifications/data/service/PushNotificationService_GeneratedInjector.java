/*
 * Declares the hook through which a PushNotificationService instance receives its injected
 * members.
 */
package com.callevik.android.pushnotifications.data.service;

public interface PushNotificationService_GeneratedInjector {
  void injectPushNotificationService(PushNotificationService pushNotificationService);
}
