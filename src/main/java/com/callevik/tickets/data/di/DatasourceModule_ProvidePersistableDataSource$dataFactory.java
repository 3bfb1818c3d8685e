/*
 * Turns an OrdersLocalDataSource into a PersistableOrdersRepository by passing it to the
 * DatasourceModule method. This factory and the local repository factory both consume the same
 * local data source type, so whether they share one instance depends on that provider's scoping.
 */
package com.callevik.tickets.data.di;

import com.callevik.attendee.features.tickets.local.datasources.OrdersLocalDataSource;
import com.callevik.features.attendee.tickets.domain.repository.PersistableOrdersRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatasourceModule_ProvidePersistableDataSource$dataFactory implements Provider {
  private final DatasourceModule module;

  private final Provider<OrdersLocalDataSource> ordersLocalDataSourceProvider;

  public DatasourceModule_ProvidePersistableDataSource$dataFactory(DatasourceModule module,
      Provider<OrdersLocalDataSource> ordersLocalDataSourceProvider) {
    this.module = module;
    this.ordersLocalDataSourceProvider = ordersLocalDataSourceProvider;
  }

  @Override
  public PersistableOrdersRepository get() {
    // Resolves the local data source first, then builds the repository, on every call.
    return providePersistableDataSource$data(module, ordersLocalDataSourceProvider.get());
  }

  /**
   * Static so that callers holding a module and a data source can build the repository without
   * creating this factory; it applies the same null check as get().
   */
  public static PersistableOrdersRepository providePersistableDataSource$data(DatasourceModule instance,
      OrdersLocalDataSource ordersLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistableDataSource$data(ordersLocalDataSource));
  }
}
