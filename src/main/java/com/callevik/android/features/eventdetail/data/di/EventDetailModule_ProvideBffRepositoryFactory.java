/*
 * Supplies a BffRepository for Dagger by handing a BffNetworkDataSource to
 * EventDetailModule.provideBffRepository. The data source is resolved from its provider on each
 * get() call. Whether repositories share one data source therefore depends on that provider, not
 * on this class.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.features.eventdetail.data.api.datasource.BffNetworkDataSource;
import com.callevik.android.features.eventdetail.domain.repository.BffRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailModule_ProvideBffRepositoryFactory implements Provider<BffRepository> {
  private final EventDetailModule module;

  private final Provider<BffNetworkDataSource> bffNetworkDataSourceProvider;

  public EventDetailModule_ProvideBffRepositoryFactory(EventDetailModule module,
      Provider<BffNetworkDataSource> bffNetworkDataSourceProvider) {
    this.module = module;
    this.bffNetworkDataSourceProvider = bffNetworkDataSourceProvider;
  }

  @Override
  public BffRepository get() {
    return provideBffRepository(module, bffNetworkDataSourceProvider.get());
  }

  public static BffRepository provideBffRepository(EventDetailModule instance,
      BffNetworkDataSource bffNetworkDataSource) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBffRepository(bffNetworkDataSource));
  }
}
