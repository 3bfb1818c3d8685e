/*
 * Supplies Develytics to Dagger's object graph by taking a Sentry and a LogDevelytics from their
 * providers and passing both to DevelyticsAdapterModule.provideDevelytics. Dagger calls create
 * once to build the factory, then calls get whenever a Develytics is needed. get routes through
 * the static provideDevelytics, which callers can also use directly with instances they already
 * hold.
 */
package com.callevik.android.shared.bindings.analytics;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.integrations.sentry.Sentry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevelyticsAdapterModule_ProvideDevelyticsFactory implements Factory<Develytics> {
  private final DevelyticsAdapterModule module;

  private final Provider<Sentry> sentryProvider;

  private final Provider<LogDevelytics> logDevelyticsProvider;

  public DevelyticsAdapterModule_ProvideDevelyticsFactory(DevelyticsAdapterModule module,
      Provider<Sentry> sentryProvider, Provider<LogDevelytics> logDevelyticsProvider) {
    this.module = module;
    this.sentryProvider = sentryProvider;
    this.logDevelyticsProvider = logDevelyticsProvider;
  }

  @Override
  public Develytics get() {
    // Both providers are queried again on every call, so the module method runs once per get and
    // this factory keeps no result of its own.
    return provideDevelytics(module, sentryProvider.get(), logDevelyticsProvider.get());
  }

  public static DevelyticsAdapterModule_ProvideDevelyticsFactory create(
      DevelyticsAdapterModule module, Provider<Sentry> sentryProvider,
      Provider<LogDevelytics> logDevelyticsProvider) {
    return new DevelyticsAdapterModule_ProvideDevelyticsFactory(module, sentryProvider, logDevelyticsProvider);
  }

  public static Develytics provideDevelytics(DevelyticsAdapterModule module, Sentry sentry,
      LogDevelytics logDevelytics) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // no injection site ever receives a null Develytics.
    return Preconditions.checkNotNullFromProvides(module.provideDevelytics(sentry, logDevelytics));
  }
}
