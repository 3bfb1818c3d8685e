/*
 * Assembles a PushNotificationServiceLogic, the type that PushNotificationService_MembersInjector
 * writes into a service's delegate field. The factory holds one provider per collaborator: the job
 * manager, the message parser, the notification presenter, two analytics sinks, a logger and the
 * unread-notification use case. get() resolves all seven providers in constructor order and passes
 * the results by position to the module's providePushNotificationService method, which builds the
 * logic object. The static method offers the same construction to callers that already hold the
 * instances.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.pushnotifications.data.RemoteMessageParser;
import com.callevik.android.pushnotifications.data.service.PushNotificationService;
import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager;
import com.callevik.android.pushnotifications.domain.usecase.NotifyUnreadNotification;
import com.callevik.android.pushnotifications.presentation.NotificationPresenter;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationServiceLogicModule_ProvidePushNotificationServiceFactory implements Provider<PushNotificationService.PushNotificationServiceLogic> {
  private final PushNotificationServiceLogicModule module;

  private final Provider<NotificationsJobManager> jobManagerProvider;

  private final Provider<RemoteMessageParser> parserProvider;

  private final Provider<NotificationPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NotifyUnreadNotification> unreadNotificationUseCaseProvider;

  public PushNotificationServiceLogicModule_ProvidePushNotificationServiceFactory(
      PushNotificationServiceLogicModule module,
      Provider<NotificationsJobManager> jobManagerProvider,
      Provider<RemoteMessageParser> parserProvider,
      Provider<NotificationPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<Develytics> develyticsProvider, Provider<Logger> loggerProvider,
      Provider<NotifyUnreadNotification> unreadNotificationUseCaseProvider) {
    this.module = module;
    this.jobManagerProvider = jobManagerProvider;
    this.parserProvider = parserProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.develyticsProvider = develyticsProvider;
    this.loggerProvider = loggerProvider;
    this.unreadNotificationUseCaseProvider = unreadNotificationUseCaseProvider;
  }

  public static PushNotificationService.PushNotificationServiceLogic providePushNotificationService(
      PushNotificationServiceLogicModule instance, NotificationsJobManager jobManager,
      RemoteMessageParser parser, NotificationPresenter presenter, Analytics analytics,
      Develytics develytics, Logger logger, NotifyUnreadNotification unreadNotificationUseCase) {
    // Arguments go by position, so this parameter list and the module call must be reordered
    // together. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationService(jobManager, parser, presenter, analytics, develytics, logger, unreadNotificationUseCase));
  }

  @Override
  public PushNotificationService.PushNotificationServiceLogic get() {
    // Each provider is asked for a value on every get(). Whether instances are shared depends on
    // how those providers are scoped.
    return providePushNotificationService(module, jobManagerProvider.get(), parserProvider.get(), presenterProvider.get(), analyticsProvider.get(), develyticsProvider.get(), loggerProvider.get(), unreadNotificationUseCaseProvider.get());
  }
}
