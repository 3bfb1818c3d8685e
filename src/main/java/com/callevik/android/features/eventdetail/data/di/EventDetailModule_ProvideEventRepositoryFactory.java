/*
 * Supplies a DestinationEventRepository for Dagger by passing a DestinationEventNetworkDataSource
 * through EventDetailModule.provideEventRepository. Each get() resolves the data source afresh and
 * calls the module again. The static method serves callers that already hold the module and the
 * data source.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.features.eventdetail.data.api.datasource.DestinationEventNetworkDataSource;
import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailModule_ProvideEventRepositoryFactory implements Provider<DestinationEventRepository> {
  private final EventDetailModule module;

  private final Provider<DestinationEventNetworkDataSource> destinationEventDatasourceProvider;

  public EventDetailModule_ProvideEventRepositoryFactory(EventDetailModule module,
      Provider<DestinationEventNetworkDataSource> destinationEventDatasourceProvider) {
    this.module = module;
    this.destinationEventDatasourceProvider = destinationEventDatasourceProvider;
  }

  @Override
  public DestinationEventRepository get() {
    return provideEventRepository(module, destinationEventDatasourceProvider.get());
  }

  public static DestinationEventRepository provideEventRepository(EventDetailModule instance,
      DestinationEventNetworkDataSource destinationEventDatasource) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventRepository(destinationEventDatasource));
  }
}
