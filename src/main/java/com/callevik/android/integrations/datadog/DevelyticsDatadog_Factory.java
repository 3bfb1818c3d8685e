/*
 * Builds DevelyticsDatadog for Dagger, passing it the DatadogWrapper obtained from the stored
 * provider.
 */
package com.callevik.android.integrations.datadog;

import com.callevik.android.integrations.datadog.helper.DatadogWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevelyticsDatadog_Factory implements Factory<DevelyticsDatadog> {
  private final Provider<DatadogWrapper> datadogWrapperProvider;

  public DevelyticsDatadog_Factory(Provider<DatadogWrapper> datadogWrapperProvider) {
    this.datadogWrapperProvider = datadogWrapperProvider;
  }

  @Override
  public DevelyticsDatadog get() {
    // The wrapper is requested from the provider on every call, and a new DevelyticsDatadog is
    // built each time. Whether the wrapper itself is shared depends on how that provider is bound.
    return newInstance(datadogWrapperProvider.get());
  }

  public static DevelyticsDatadog_Factory create(Provider<DatadogWrapper> datadogWrapperProvider) {
    return new DevelyticsDatadog_Factory(datadogWrapperProvider);
  }

  public static DevelyticsDatadog newInstance(DatadogWrapper datadogWrapper) {
    return new DevelyticsDatadog(datadogWrapper);
  }
}
