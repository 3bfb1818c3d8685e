/*
 * Provides LegacyEventRepository by passing a LegacyEventNetworkDataSource into
 * EventDetailsModule.provideLegacyEventRepository. get() resolves the data source on every call
 * and defers to the static method, which rejects a null return. The repository it yields is the
 * legacy input that the destination repository factory asks for.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.data.datasource.datasources.LegacyEventNetworkDataSource;
import com.callevik.android.features.eventdetails.data.repository.LegacyEventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsModule_ProvideLegacyEventRepositoryFactory implements Factory<LegacyEventRepository> {
  private final EventDetailsModule module;

  private final Provider<LegacyEventNetworkDataSource> dataSourceProvider;

  public EventDetailsModule_ProvideLegacyEventRepositoryFactory(EventDetailsModule module,
      Provider<LegacyEventNetworkDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LegacyEventRepository get() {
    // The data source is resolved only here, so constructing the factory builds nothing.
    return provideLegacyEventRepository(module, dataSourceProvider.get());
  }

  public static EventDetailsModule_ProvideLegacyEventRepositoryFactory create(
      EventDetailsModule module, Provider<LegacyEventNetworkDataSource> dataSourceProvider) {
    return new EventDetailsModule_ProvideLegacyEventRepositoryFactory(module, dataSourceProvider);
  }

  public static LegacyEventRepository provideLegacyEventRepository(EventDetailsModule instance,
      LegacyEventNetworkDataSource dataSource) {
    // A null from the module becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyEventRepository(dataSource));
  }
}
