/*
 * Supplies a TrackStartupFeatureResolution to the dependency graph by calling
 * MetricsModule.provideStartupFeatureResolutionDevelytics with a Develytics taken from its
 * provider. get() resolves the Develytics on each call and hands it to the static helper, which
 * can also be called directly when both arguments are already in hand.
 */
package com.callevik.platform.metrics.domain.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartupFeatureResolution;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MetricsModule_ProvideStartupFeatureResolutionDevelyticsFactory implements Provider<TrackStartupFeatureResolution> {
  private final MetricsModule module;

  private final Provider<Develytics> develyticsProvider;

  public MetricsModule_ProvideStartupFeatureResolutionDevelyticsFactory(MetricsModule module,
      Provider<Develytics> develyticsProvider) {
    this.module = module;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public TrackStartupFeatureResolution get() {
    return provideStartupFeatureResolutionDevelytics(module, develyticsProvider.get());
  }

  public static MetricsModule_ProvideStartupFeatureResolutionDevelyticsFactory create(MetricsModule module,
      Provider<Develytics> develyticsProvider) {
    return new MetricsModule_ProvideStartupFeatureResolutionDevelyticsFactory(module, develyticsProvider);
  }

  public static TrackStartupFeatureResolution provideStartupFeatureResolutionDevelytics(MetricsModule instance,
      Develytics develytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideStartupFeatureResolutionDevelytics(develytics));
  }
}
