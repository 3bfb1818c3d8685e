/*
 * Supplies DestinationEventNetworkDataSource to Dagger. The constructor or create stores the
 * single DestinationEventApi provider, which is read on every get(). newInstance passes that value
 * to the data source constructor, so each get() yields a new data source.
 */
package com.callevik.android.features.eventdetail.data.api.datasource;

import com.callevik.android.features.eventdetail.data.api.DestinationEventApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestinationEventNetworkDataSource_Factory implements Factory<DestinationEventNetworkDataSource> {
  private final Provider<DestinationEventApi> apiProvider;

  public DestinationEventNetworkDataSource_Factory(Provider<DestinationEventApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DestinationEventNetworkDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static DestinationEventNetworkDataSource_Factory create(Provider<DestinationEventApi> apiProvider) {
    return new DestinationEventNetworkDataSource_Factory(apiProvider);
  }

  /**
   * Static, so it can be used without a factory or a provider.
   */
  public static DestinationEventNetworkDataSource newInstance(DestinationEventApi api) {
    return new DestinationEventNetworkDataSource(api);
  }
}
