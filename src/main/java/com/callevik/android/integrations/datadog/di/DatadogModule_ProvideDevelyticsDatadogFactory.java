/*
 * Wraps a DatadogWrapper into a DevelyticsDatadog. get() asks its provider for the wrapper and
 * passes it to DatadogModule's provideDevelyticsDatadog, so each call also triggers whatever work
 * that provider does to produce the wrapper.
 */
package com.callevik.android.integrations.datadog.di;

import com.callevik.android.integrations.datadog.DevelyticsDatadog;
import com.callevik.android.integrations.datadog.helper.DatadogWrapper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatadogModule_ProvideDevelyticsDatadogFactory implements Provider<DevelyticsDatadog> {
  private final DatadogModule module;

  private final Provider<DatadogWrapper> datadogWrapperProvider;

  public DatadogModule_ProvideDevelyticsDatadogFactory(DatadogModule module,
      Provider<DatadogWrapper> datadogWrapperProvider) {
    this.module = module;
    this.datadogWrapperProvider = datadogWrapperProvider;
  }

  @Override
  public DevelyticsDatadog get() {
    return provideDevelyticsDatadog(module, datadogWrapperProvider.get());
  }

  public static DevelyticsDatadog provideDevelyticsDatadog(DatadogModule instance,
      DatadogWrapper datadogWrapper) {
    // A null DevelyticsDatadog from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDevelyticsDatadog(datadogWrapper));
  }
}
