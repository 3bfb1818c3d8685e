/*
 * Supplies DestinationEventRepository by passing a DestinationEventNetworkDataSource to
 * EventDetailModule.provideEventRepository. The data source comes from an injected provider
 * resolved on each get(), so the repository is built on whatever data source that provider yields
 * at that time. The static provideEventRepository makes the module call and rejects a null result.
 * get() only adds the provider lookup.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.data.datasource.datasources.DestinationEventNetworkDataSource;
import com.callevik.android.features.eventdetail.data.repository.DestinationEventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventDetailModule_ProvideEventRepositoryFactory implements Factory<DestinationEventRepository> {
  private final EventDetailModule module;

  // Resolved lazily in get(), so constructing this factory does not build a data source.
  private final Provider<DestinationEventNetworkDataSource> dataSourceProvider;

  public EventDetailModule_ProvideEventRepositoryFactory(EventDetailModule module,
      Provider<DestinationEventNetworkDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DestinationEventRepository get() {
    return provideEventRepository(module, dataSourceProvider.get());
  }

  public static EventDetailModule_ProvideEventRepositoryFactory create(EventDetailModule module,
      Provider<DestinationEventNetworkDataSource> dataSourceProvider) {
    return new EventDetailModule_ProvideEventRepositoryFactory(module, dataSourceProvider);
  }

  public static DestinationEventRepository provideEventRepository(EventDetailModule instance,
      DestinationEventNetworkDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventRepository(dataSource));
  }
}
