/*
 * Declares how a Dagger component injects fields into a PushNotificationService.
 */
package com.callevik.shared.receivers;

public interface PushNotificationService_GeneratedInjector {
  void injectPushNotificationService(PushNotificationService pushNotificationService);
}
