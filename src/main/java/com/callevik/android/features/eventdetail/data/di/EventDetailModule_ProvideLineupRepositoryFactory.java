/*
 * Supplies a LineupRepository for Dagger by passing a LineupNetworkDataSource to
 * EventDetailModule.provideLineupRepository. get() asks datasourceProvider for a data source each
 * time and keeps no reference to the result. Repeated calls therefore yield whatever the module
 * returns for each new argument.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.features.eventdetail.data.api.datasource.LineupNetworkDataSource;
import com.callevik.android.features.eventdetail.domain.repository.LineupRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailModule_ProvideLineupRepositoryFactory implements Provider<LineupRepository> {
  private final EventDetailModule module;

  private final Provider<LineupNetworkDataSource> datasourceProvider;

  public EventDetailModule_ProvideLineupRepositoryFactory(EventDetailModule module,
      Provider<LineupNetworkDataSource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public LineupRepository get() {
    return provideLineupRepository(module, datasourceProvider.get());
  }

  public static LineupRepository provideLineupRepository(EventDetailModule instance,
      LineupNetworkDataSource datasource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLineupRepository(datasource));
  }
}
