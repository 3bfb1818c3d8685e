/*
 * Builds the PushNotificationReceiver delegate by pulling a Logger and an Analytics instance from
 * their providers and passing both to the module's providePushNotificationReceiverDelegate method.
 * get() resolves the two dependencies in that order on every call and then calls the static
 * method. Callers that already hold both instances can call that static method directly.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.pushnotifications.data.receiver.PushNotificationReceiver;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationReceiverDelegateModule_ProvidePushNotificationReceiverDelegateFactory implements Provider<PushNotificationReceiver.PushNotificationReceiverDelegate> {
  private final PushNotificationReceiverDelegateModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<Analytics> analyticsProvider;

  public PushNotificationReceiverDelegateModule_ProvidePushNotificationReceiverDelegateFactory(
      PushNotificationReceiverDelegateModule module, Provider<Logger> loggerProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PushNotificationReceiver.PushNotificationReceiverDelegate providePushNotificationReceiverDelegate(
      PushNotificationReceiverDelegateModule instance, Logger logger, Analytics analytics) {
    // A null return from the module fails fast here with a NullPointerException instead of being
    // handed to the receiver.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationReceiverDelegate(logger, analytics));
  }

  @Override
  public PushNotificationReceiver.PushNotificationReceiverDelegate get() {
    return providePushNotificationReceiverDelegate(module, loggerProvider.get(), analyticsProvider.get());
  }
}
