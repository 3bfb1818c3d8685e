/*
 * Supplies an OrdersRepository backed by local storage, built by passing an OrdersLocalDataSource
 * to the RepositoryModule method. The network repository factory returns the same OrdersRepository
 * type, so the two results are told apart by which factory produced them, not by their type.
 */
package com.callevik.tickets.data.di;

import com.callevik.attendee.features.tickets.local.datasources.OrdersLocalDataSource;
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideLocalRepository$dataFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<OrdersLocalDataSource> ordersLocalDataSourceProvider;

  public RepositoryModule_ProvideLocalRepository$dataFactory(RepositoryModule module,
      Provider<OrdersLocalDataSource> ordersLocalDataSourceProvider) {
    this.module = module;
    this.ordersLocalDataSourceProvider = ordersLocalDataSourceProvider;
  }

  @Override
  public OrdersRepository get() {
    // The local data source is resolved on every call, so each call asks the module for a new
    // repository unless the caller caches it.
    return provideLocalRepository$data(module, ordersLocalDataSourceProvider.get());
  }

  public static OrdersRepository provideLocalRepository$data(RepositoryModule instance,
      OrdersLocalDataSource ordersLocalDataSource) {
    // A null repository from the module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository$data(ordersLocalDataSource));
  }
}
