/*
 * Provides a TimeZoneResolver through the data module. Unlike the other data-module factories here
 * it needs no dependencies, so get() only forwards the stored module.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.pushnotifications.data.TimeZoneResolver;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsDataModule_ProvideTimeZoneResolverFactory implements Provider<TimeZoneResolver> {
  private final PushNotificationsDataModule module;

  public PushNotificationsDataModule_ProvideTimeZoneResolverFactory(
      PushNotificationsDataModule module) {
    this.module = module;
  }

  public static TimeZoneResolver provideTimeZoneResolver(PushNotificationsDataModule instance) {
    // A null resolver triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeZoneResolver());
  }

  @Override
  public TimeZoneResolver get() {
    return provideTimeZoneResolver(module);
  }
}
