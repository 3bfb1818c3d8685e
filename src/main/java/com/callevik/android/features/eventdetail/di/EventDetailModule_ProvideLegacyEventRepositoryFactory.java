/*
 * Provides a LegacyEventRepository. On each get() it resolves a LegacyEventNetworkDataSource from
 * its provider and passes it to EventDetailModule.provideLegacyEventRepository. Which data-source
 * binding that provider supplies is set by whoever builds this factory.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.data.datasource.datasources.LegacyEventNetworkDataSource;
import com.callevik.android.features.eventdetail.data.repository.LegacyEventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_ProvideLegacyEventRepositoryFactory implements Factory<LegacyEventRepository> {
  private final EventDetailModule module;

  private final Provider<LegacyEventNetworkDataSource> dataSourceProvider;

  public EventDetailModule_ProvideLegacyEventRepositoryFactory(EventDetailModule module,
      Provider<LegacyEventNetworkDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LegacyEventRepository get() {
    // A data source is requested from the provider on every call, so an unscoped binding gives
    // each repository its own data source.
    return provideLegacyEventRepository(module, dataSourceProvider.get());
  }

  public static EventDetailModule_ProvideLegacyEventRepositoryFactory create(
      EventDetailModule module, Provider<LegacyEventNetworkDataSource> dataSourceProvider) {
    return new EventDetailModule_ProvideLegacyEventRepositoryFactory(module, dataSourceProvider);
  }

  public static LegacyEventRepository provideLegacyEventRepository(EventDetailModule instance,
      LegacyEventNetworkDataSource dataSource) {
    // A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyEventRepository(dataSource));
  }
}
