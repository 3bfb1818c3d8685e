/*
 * Supplies an OrdersNetworkDataSource from an OrdersApi, which in turn comes from the
 * Retrofit-backed API factory. The network repository factory takes this data source as its input,
 * which chains Retrofit to OrdersApi to this data source to OrdersRepository.
 */
package com.callevik.tickets.data.di;

import com.callevik.attendee.features.tickets.datasources.OrdersNetworkDataSource;
import com.callevik.tickets.data.list.api.OrdersApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatasourceModule_ProvideNetworkDataSource$dataFactory implements Provider {
  private final DatasourceModule module;

  private final Provider<OrdersApi> ordersApiProvider;

  public DatasourceModule_ProvideNetworkDataSource$dataFactory(DatasourceModule module,
      Provider<OrdersApi> ordersApiProvider) {
    this.module = module;
    this.ordersApiProvider = ordersApiProvider;
  }

  @Override
  public OrdersNetworkDataSource get() {
    // The OrdersApi is resolved at the moment of each call, not when the factory is built.
    return provideNetworkDataSource$data(module, ordersApiProvider.get());
  }

  public static OrdersNetworkDataSource provideNetworkDataSource$data(DatasourceModule instance,
      OrdersApi ordersApi) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkDataSource$data(ordersApi));
  }
}
