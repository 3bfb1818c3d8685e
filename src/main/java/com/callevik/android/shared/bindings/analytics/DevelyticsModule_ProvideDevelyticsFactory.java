package com.callevik.android.shared.bindings.analytics;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.integrations.datadog.DevelyticsDatadog;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevelyticsModule_ProvideDevelyticsFactory implements Provider {
  public static Develytics provideDevelytics(DevelyticsModule instance, LogDevelytics logDevelytics,
      DevelyticsDatadog datadogDevelytics) {
    // Develytics is composed from the log and Datadog implementations by the module; a null return
    // throws at provision.
    return Preconditions.checkNotNullFromProvides(instance.provideDevelytics(logDevelytics, datadogDevelytics));
  }
}
