/*
 * Supplies an OrdersLocalDataSource by taking an OrdersDao from its provider and passing it to the
 * DatasourceModule method. The local data source it yields is the input to the persistable data
 * source factory and the local repository factory.
 */
package com.callevik.tickets.data.di;

import com.callevik.attendee.features.tickets.local.datasources.OrdersDao;
import com.callevik.attendee.features.tickets.local.datasources.OrdersLocalDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatasourceModule_ProvideLocalDatasource$dataFactory implements Provider {
  private final DatasourceModule module;

  private final Provider<OrdersDao> ordersDaoProvider;

  public DatasourceModule_ProvideLocalDatasource$dataFactory(DatasourceModule module,
      Provider<OrdersDao> ordersDaoProvider) {
    this.module = module;
    this.ordersDaoProvider = ordersDaoProvider;
  }

  @Override
  public OrdersLocalDataSource get() {
    // The DAO provider is queried on every call, so each call asks the module for a new data
    // source unless the caller caches the result.
    return provideLocalDatasource$data(module, ordersDaoProvider.get());
  }

  public static OrdersLocalDataSource provideLocalDatasource$data(DatasourceModule instance,
      OrdersDao ordersDao) {
    // A null from the module method raises a NullPointerException here rather than being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDatasource$data(ordersDao));
  }
}
