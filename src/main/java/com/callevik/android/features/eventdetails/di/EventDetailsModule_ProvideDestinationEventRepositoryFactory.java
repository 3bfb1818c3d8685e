/*
 * Provides DestinationEventRepository from EventDetailsModule by combining a
 * DestinationEventNetworkDataSource with a LegacyEventRepository. get() resolves both providers
 * and defers to the static method, which calls the module and rejects null. The legacy input is
 * the type EventDetailsModule_ProvideLegacyEventRepositoryFactory yields.
 * DestinationEventRepositoryImpl_Factory takes a DestinationEventRepository, so this binding sits
 * between those two.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.data.datasource.datasources.DestinationEventNetworkDataSource;
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository;
import com.callevik.android.features.eventdetails.data.repository.LegacyEventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsModule_ProvideDestinationEventRepositoryFactory implements Factory<DestinationEventRepository> {
  private final EventDetailsModule module;

  /**
   * Resolved on each get(), not when the factory is created.
   */
  private final Provider<DestinationEventNetworkDataSource> dataSourceProvider;

  private final Provider<LegacyEventRepository> legacyRepositoryProvider;

  public EventDetailsModule_ProvideDestinationEventRepositoryFactory(EventDetailsModule module,
      Provider<DestinationEventNetworkDataSource> dataSourceProvider,
      Provider<LegacyEventRepository> legacyRepositoryProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.legacyRepositoryProvider = legacyRepositoryProvider;
  }

  @Override
  public DestinationEventRepository get() {
    // The data source goes first and the legacy repository second, matching the module method's
    // parameters.
    return provideDestinationEventRepository(module, dataSourceProvider.get(), legacyRepositoryProvider.get());
  }

  public static EventDetailsModule_ProvideDestinationEventRepositoryFactory create(
      EventDetailsModule module, Provider<DestinationEventNetworkDataSource> dataSourceProvider,
      Provider<LegacyEventRepository> legacyRepositoryProvider) {
    return new EventDetailsModule_ProvideDestinationEventRepositoryFactory(module, dataSourceProvider, legacyRepositoryProvider);
  }

  public static DestinationEventRepository provideDestinationEventRepository(
      EventDetailsModule instance, DestinationEventNetworkDataSource dataSource,
      LegacyEventRepository legacyRepository) {
    // A null repository from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDestinationEventRepository(dataSource, legacyRepository));
  }
}
