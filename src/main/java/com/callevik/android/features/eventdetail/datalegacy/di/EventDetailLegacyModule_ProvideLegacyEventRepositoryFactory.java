/*
 * Produces a LegacyEventRepository for Dagger by passing a LegacyEventNetworkDataSource from its
 * provider to EventDetailLegacyModule. create builds the factory, get resolves the data source on
 * each call, and the static provide method enforces a non-null result. The repository thus
 * receives its data source from whatever provider is supplied, such as the data source factory in
 * this document.
 */
package com.callevik.android.features.eventdetail.datalegacy.di;

import com.callevik.android.features.eventdetail.datalegacy.datasource.datasources.LegacyEventNetworkDataSource;
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailLegacyModule_ProvideLegacyEventRepositoryFactory implements Provider<LegacyEventRepository> {
  private final EventDetailLegacyModule module;

  private final Provider<LegacyEventNetworkDataSource> legacyEventNetworkDataSourceProvider;

  public EventDetailLegacyModule_ProvideLegacyEventRepositoryFactory(EventDetailLegacyModule module,
      Provider<LegacyEventNetworkDataSource> legacyEventNetworkDataSourceProvider) {
    this.module = module;
    this.legacyEventNetworkDataSourceProvider = legacyEventNetworkDataSourceProvider;
  }

  @Override
  public LegacyEventRepository get() {
    // The data source is fetched here on each call, not in the constructor, so building the
    // factory does not build the data source.
    return provideLegacyEventRepository(module, legacyEventNetworkDataSourceProvider.get());
  }

  public static EventDetailLegacyModule_ProvideLegacyEventRepositoryFactory create(
      EventDetailLegacyModule module,
      Provider<LegacyEventNetworkDataSource> legacyEventNetworkDataSourceProvider) {
    return new EventDetailLegacyModule_ProvideLegacyEventRepositoryFactory(module, legacyEventNetworkDataSourceProvider);
  }
  public static LegacyEventRepository provideLegacyEventRepository(EventDetailLegacyModule instance,
      LegacyEventNetworkDataSource legacyEventNetworkDataSource) {
    // Throws when the module returns null, so callers of get never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyEventRepository(legacyEventNetworkDataSource));
  }
}
