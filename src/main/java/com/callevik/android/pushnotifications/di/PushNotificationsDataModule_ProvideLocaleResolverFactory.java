/*
 * Provides a LocaleResolver by taking a Logger from its provider and passing it to the data
 * module's provideLocaleResolver method.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.pushnotifications.data.LocaleResolver;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsDataModule_ProvideLocaleResolverFactory implements Provider<LocaleResolver> {
  private final PushNotificationsDataModule module;

  private final Provider<Logger> loggerProvider;

  public PushNotificationsDataModule_ProvideLocaleResolverFactory(
      PushNotificationsDataModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  public static LocaleResolver provideLocaleResolver(PushNotificationsDataModule instance,
      Logger logger) {
    // A null from the module is rejected with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleResolver(logger));
  }

  @Override
  public LocaleResolver get() {
    // The logger is fetched on each call; this factory does not cache it.
    return provideLocaleResolver(module, loggerProvider.get());
  }
}
