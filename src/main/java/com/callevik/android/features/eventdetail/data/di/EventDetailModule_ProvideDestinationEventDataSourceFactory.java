/*
 * Supplies a DestinationEventNetworkDataSource for Dagger: get() resolves a DestinationEventApi
 * and passes it to EventDetailModule.provideDestinationEventDataSource. The resulting type is the
 * input that EventDetailModule_ProvideEventRepositoryFactory takes, so the API, the data source
 * and the repository form one chain of providers.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.features.eventdetail.data.api.DestinationEventApi;
import com.callevik.android.features.eventdetail.data.api.datasource.DestinationEventNetworkDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailModule_ProvideDestinationEventDataSourceFactory implements Provider<DestinationEventNetworkDataSource> {
  private final EventDetailModule module;

  private final Provider<DestinationEventApi> destinationEventApiProvider;

  public EventDetailModule_ProvideDestinationEventDataSourceFactory(EventDetailModule module,
      Provider<DestinationEventApi> destinationEventApiProvider) {
    this.module = module;
    this.destinationEventApiProvider = destinationEventApiProvider;
  }

  @Override
  public DestinationEventNetworkDataSource get() {
    return provideDestinationEventDataSource(module, destinationEventApiProvider.get());
  }

  public static DestinationEventNetworkDataSource provideDestinationEventDataSource(
      EventDetailModule instance, DestinationEventApi destinationEventApi) {
    // A null data source from the module stops injection with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDestinationEventDataSource(destinationEventApi));
  }
}
