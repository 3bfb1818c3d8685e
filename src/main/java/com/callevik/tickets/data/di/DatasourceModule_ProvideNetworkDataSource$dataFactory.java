package com.callevik.tickets.data.di;

import com.callevik.attendee.features.tickets.datasources.OrdersNetworkDataSource;
import com.callevik.tickets.data.list.api.OrdersApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatasourceModule_ProvideNetworkDataSource$dataFactory implements Provider {
  /**
   * Wraps the OrdersApi in a network data source; a null result from the module fails immediately
   * inside this provider.
   */
  public static OrdersNetworkDataSource provideNetworkDataSource$data(DatasourceModule instance,
      OrdersApi ordersApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkDataSource$data(ordersApi));
  }
}
