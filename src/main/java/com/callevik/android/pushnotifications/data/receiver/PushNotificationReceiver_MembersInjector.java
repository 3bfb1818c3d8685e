/*
 * Writes the given delegate straight into the receiver's delegate field, so that field cannot be
 * private.
 */
package com.callevik.android.pushnotifications.data.receiver;

public final class PushNotificationReceiver_MembersInjector {
  public static void injectDelegate(PushNotificationReceiver instance,
      PushNotificationReceiver.PushNotificationReceiverDelegate delegate) {
    instance.delegate = delegate;
  }
}
