/*
 * Supplies an OrdersRepository backed by the network, built by passing an OrdersNetworkDataSource
 * to the RepositoryModule method. It ends the chain from Retrofit through OrdersApi and the
 * network data source, and shares its return type with the local repository factory.
 */
package com.callevik.tickets.data.di;

import com.callevik.attendee.features.tickets.datasources.OrdersNetworkDataSource;
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideNetworkRepository$dataFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<OrdersNetworkDataSource> ordersNetworkDataSourceProvider;

  public RepositoryModule_ProvideNetworkRepository$dataFactory(RepositoryModule module,
      Provider<OrdersNetworkDataSource> ordersNetworkDataSourceProvider) {
    this.module = module;
    this.ordersNetworkDataSourceProvider = ordersNetworkDataSourceProvider;
  }

  @Override
  public OrdersRepository get() {
    // Each call resolves the network data source, and through it the OrdersApi and Retrofit
    // providers, before the repository is built.
    return provideNetworkRepository$data(module, ordersNetworkDataSourceProvider.get());
  }

  public static OrdersRepository provideNetworkRepository$data(RepositoryModule instance,
      OrdersNetworkDataSource ordersNetworkDataSource) {
    // Throws a NullPointerException when the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkRepository$data(ordersNetworkDataSource));
  }
}
