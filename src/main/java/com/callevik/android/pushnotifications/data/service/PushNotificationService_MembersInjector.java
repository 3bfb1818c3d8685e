/*
 * Writes the delegate logic object straight into a PushNotificationService's delegate field,
 * without going through its constructor.
 */
package com.callevik.android.pushnotifications.data.service;

public final class PushNotificationService_MembersInjector {
  public static void injectDelegate(PushNotificationService instance,
      PushNotificationService.PushNotificationServiceLogic delegate) {
    instance.delegate = delegate;
  }
}
