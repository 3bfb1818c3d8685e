/*
 * Builds SocialGraphNetworkDataSource objects for Dagger: on each get it asks the held provider
 * for a SocialGraphApi and passes it to the data source constructor through newInstance.
 */
package com.callevik.android.features.socialgraph.core.data.api.datasource;

import com.callevik.android.features.socialgraph.core.data.api.SocialGraphApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialGraphNetworkDataSource_Factory
    implements Factory<SocialGraphNetworkDataSource> {
  private final Provider<SocialGraphApi> apiProvider;

  public SocialGraphNetworkDataSource_Factory(Provider<SocialGraphApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SocialGraphNetworkDataSource get() {
    // Nothing is cached here, so each call builds a new data source around whatever API instance
    // the provider's binding hands out at that moment.
    return newInstance(apiProvider.get());
  }

  public static SocialGraphNetworkDataSource_Factory create(Provider<SocialGraphApi> apiProvider) {
    return new SocialGraphNetworkDataSource_Factory(apiProvider);
  }

  public static SocialGraphNetworkDataSource newInstance(SocialGraphApi api) {
    return new SocialGraphNetworkDataSource(api);
  }
}
