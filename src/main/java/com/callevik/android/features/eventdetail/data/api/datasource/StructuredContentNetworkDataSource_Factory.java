/*
 * Supplies StructuredContentNetworkDataSource to Dagger, using EventApi rather than a type named
 * after the data source. get() reads the stored provider, and newInstance wraps the result in a
 * new data source on each call.
 */
package com.callevik.android.features.eventdetail.data.api.datasource;

import com.callevik.android.features.eventdetail.data.api.EventApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StructuredContentNetworkDataSource_Factory implements Factory<StructuredContentNetworkDataSource> {
  private final Provider<EventApi> apiProvider;

  public StructuredContentNetworkDataSource_Factory(Provider<EventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StructuredContentNetworkDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static StructuredContentNetworkDataSource_Factory create(Provider<EventApi> apiProvider) {
    return new StructuredContentNetworkDataSource_Factory(apiProvider);
  }

  public static StructuredContentNetworkDataSource newInstance(EventApi api) {
    return new StructuredContentNetworkDataSource(api);
  }
}
