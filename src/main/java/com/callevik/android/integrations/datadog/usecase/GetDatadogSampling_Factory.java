/*
 * Assembles a GetDatadogSampling from a GetAnalyticsEnvironment, an IsRebrandedEnabled and a
 * GetTodayAsLocalDate, each held as a Provider. get() resolves all three in that order and passes
 * them to newInstance, which forwards them to the GetDatadogSampling constructor, so every call
 * yields a new instance. The constructor and create only store the providers and resolve nothing.
 */
package com.callevik.android.integrations.datadog.usecase;

import com.callevik.android.analytics.GetAnalyticsEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDatadogSampling_Factory implements Factory<GetDatadogSampling> {
  private final Provider<GetAnalyticsEnvironment> getAnalyticsEnvironmentProvider;

  private final Provider<IsRebrandedEnabled> isRebrandedEnabledProvider;

  /**
   * The field name differs from its type; the value is a GetTodayAsLocalDate, the same type that
   * DatadogModule.provideGetTodayAsLocalDate returns.
   */
  private final Provider<GetTodayAsLocalDate> getLocalDateProvider;

  public GetDatadogSampling_Factory(
      Provider<GetAnalyticsEnvironment> getAnalyticsEnvironmentProvider,
      Provider<IsRebrandedEnabled> isRebrandedEnabledProvider,
      Provider<GetTodayAsLocalDate> getLocalDateProvider) {
    this.getAnalyticsEnvironmentProvider = getAnalyticsEnvironmentProvider;
    this.isRebrandedEnabledProvider = isRebrandedEnabledProvider;
    this.getLocalDateProvider = getLocalDateProvider;
  }

  @Override
  public GetDatadogSampling get() {
    return newInstance(getAnalyticsEnvironmentProvider.get(), isRebrandedEnabledProvider.get(), getLocalDateProvider.get());
  }

  public static GetDatadogSampling_Factory create(
      Provider<GetAnalyticsEnvironment> getAnalyticsEnvironmentProvider,
      Provider<IsRebrandedEnabled> isRebrandedEnabledProvider,
      Provider<GetTodayAsLocalDate> getLocalDateProvider) {
    return new GetDatadogSampling_Factory(getAnalyticsEnvironmentProvider, isRebrandedEnabledProvider, getLocalDateProvider);
  }

  /**
   * Lets callers pass values directly and skip the providers; the argument order must follow the
   * GetDatadogSampling constructor.
   */
  public static GetDatadogSampling newInstance(GetAnalyticsEnvironment getAnalyticsEnvironment,
      IsRebrandedEnabled isRebrandedEnabled, GetTodayAsLocalDate getLocalDate) {
    return new GetDatadogSampling(getAnalyticsEnvironment, isRebrandedEnabled, getLocalDate);
  }
}
