/*
 * Supplies BffNetworkDataSource to Dagger. get() reads one BffApi from the stored provider and
 * passes it to newInstance, which constructs the data source, so each call returns a new object.
 */
package com.callevik.android.features.eventdetail.data.api.datasource;

import com.callevik.android.features.eventdetail.data.api.BffApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BffNetworkDataSource_Factory implements Factory<BffNetworkDataSource> {
  private final Provider<BffApi> apiProvider;

  public BffNetworkDataSource_Factory(Provider<BffApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BffNetworkDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static BffNetworkDataSource_Factory create(Provider<BffApi> apiProvider) {
    return new BffNetworkDataSource_Factory(apiProvider);
  }

  /**
   * Lets callers build one from a ready BffApi without a provider.
   */
  public static BffNetworkDataSource newInstance(BffApi api) {
    return new BffNetworkDataSource(api);
  }
}
