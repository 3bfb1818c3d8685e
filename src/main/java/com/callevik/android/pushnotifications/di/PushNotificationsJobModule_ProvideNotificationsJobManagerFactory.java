/*
 * Builds the NotificationsJobManager through the job module's provideNotificationsJobManager
 * method. Its inputs are a Context, a Logger and two identifier lookups, GetUserId and GetBrazeId.
 * get() resolves the four providers in that order on each call. The service logic factory takes
 * this manager type as one of its inputs.
 */
package com.callevik.android.pushnotifications.di;

import android.content.Context;

import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager;
import com.callevik.android.pushnotifications.domain.usecase.GetBrazeId;
import com.callevik.android.pushnotifications.domain.usecase.GetUserId;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsJobModule_ProvideNotificationsJobManagerFactory implements Provider<NotificationsJobManager> {
  private final PushNotificationsJobModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GetUserId> getUserIdProvider;

  private final Provider<GetBrazeId> getBrazeIdProvider;

  public PushNotificationsJobModule_ProvideNotificationsJobManagerFactory(
      PushNotificationsJobModule module, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<GetUserId> getUserIdProvider,
      Provider<GetBrazeId> getBrazeIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.getUserIdProvider = getUserIdProvider;
    this.getBrazeIdProvider = getBrazeIdProvider;
  }

  public static NotificationsJobManager provideNotificationsJobManager(
      PushNotificationsJobModule instance, Context context, Logger logger, GetUserId getUserId,
      GetBrazeId getBrazeId) {
    // Arguments are positional and must follow the module's parameter order. Null is rejected with
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsJobManager(context, logger, getUserId, getBrazeId));
  }

  @Override
  public NotificationsJobManager get() {
    // Nothing is cached, so every get() fetches all four dependencies again.
    return provideNotificationsJobManager(module, contextProvider.get(), loggerProvider.get(), getUserIdProvider.get(), getBrazeIdProvider.get());
  }
}
