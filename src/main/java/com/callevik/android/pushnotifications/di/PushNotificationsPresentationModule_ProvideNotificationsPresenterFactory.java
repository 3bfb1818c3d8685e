/*
 * Creates the NotificationPresenter, which the service logic factory consumes. Its inputs are a
 * deeplink intent factory, an Android Context, a NotificationManager, a Logger, a channel id
 * string and an application-info lookup. get() pulls each from its provider in constructor order
 * and hands them to the presentation module. The static method does the same for callers that hold
 * the values directly.
 */
package com.callevik.android.pushnotifications.di;

import android.app.NotificationManager;
import android.content.Context;

import com.callevik.android.pushnotifications.data.GetApplicationInfo;
import com.callevik.android.pushnotifications.presentation.NotificationPresenter;
import com.callevik.android.pushnotifications.presentation.PushNotificationDeeplinkIntentFactory;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsPresentationModule_ProvideNotificationsPresenterFactory implements Provider<NotificationPresenter> {
  private final PushNotificationsPresentationModule module;

  private final Provider<PushNotificationDeeplinkIntentFactory> deeplinkIntentFactoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * The presentation module's providecontextNotificationManager method produces this type from a
   * Context.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The channel id is bound as a plain String, so the injected value depends on which String
   * binding the graph resolves for this parameter. It reaches the module as channelId.
   */
  private final Provider<String> channelIdProvider;

  private final Provider<GetApplicationInfo> getApplicationInfoProvider;

  public PushNotificationsPresentationModule_ProvideNotificationsPresenterFactory(
      PushNotificationsPresentationModule module,
      Provider<PushNotificationDeeplinkIntentFactory> deeplinkIntentFactoryProvider,
      Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<Logger> loggerProvider, Provider<String> channelIdProvider,
      Provider<GetApplicationInfo> getApplicationInfoProvider) {
    this.module = module;
    this.deeplinkIntentFactoryProvider = deeplinkIntentFactoryProvider;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.channelIdProvider = channelIdProvider;
    this.getApplicationInfoProvider = getApplicationInfoProvider;
  }

  public static NotificationPresenter provideNotificationsPresenter(
      PushNotificationsPresentationModule instance,
      PushNotificationDeeplinkIntentFactory deeplinkIntentFactory, Context context,
      NotificationManager notificationManager, Logger logger, String channelId,
      GetApplicationInfo getApplicationInfo) {
    // Six dependencies go in by position. A null presenter throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsPresenter(deeplinkIntentFactory, context, notificationManager, logger, channelId, getApplicationInfo));
  }

  @Override
  public NotificationPresenter get() {
    // Every call resolves all six providers anew.
    return provideNotificationsPresenter(module, deeplinkIntentFactoryProvider.get(), contextProvider.get(), notificationManagerProvider.get(), loggerProvider.get(), channelIdProvider.get(), getApplicationInfoProvider.get());
  }
}
