/*
 * Supplies a DislikeEventsRepository by giving the network datasource to
 * DislikeEventsRepositoryModule. The datasource provider is queried only inside get(), never at
 * construction.
 */
package com.callevik.android.features.truefeed.data.di.event;

import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsNetworkDatasource;
import com.callevik.android.features.truefeed.domain.repository.DislikeEventsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DislikeEventsRepositoryModule_ProvideDislikeEventsRepositoryFactory implements Factory<DislikeEventsRepository> {
  @Override
  public DislikeEventsRepository get() {
    // A new datasource lookup happens on every call; this class keeps no cached repository.
    return provideDislikeEventsRepository(instance, dataSourceProvider.get());
  }

  private final DislikeEventsRepositoryModule instance;

  private final Provider<DislikeEventsNetworkDatasource> dataSourceProvider;

  public DislikeEventsRepositoryModule_ProvideDislikeEventsRepositoryFactory(
      DislikeEventsRepositoryModule instance,
      Provider<DislikeEventsNetworkDatasource> dataSourceProvider) {
    this.instance = instance;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static DislikeEventsRepository provideDislikeEventsRepository(
      DislikeEventsRepositoryModule instance, DislikeEventsNetworkDatasource dataSource) {
    // Shared by get() and any direct caller; a null return from the module fails here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDislikeEventsRepository(dataSource));
  }
}
