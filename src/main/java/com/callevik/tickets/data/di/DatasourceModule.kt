/*
 * Wires the order data sources into the singleton graph. The network source wraps OrdersApi and
 * the local source wraps OrdersDao. The local source is also handed out as
 * PersistableOrdersRepository by returning the injected instance unchanged. None of these
 * providers carries a scope annotation, so each injection builds a new data source object.
 */
package com.callevik.tickets.data.di

import com.callevik.attendee.features.tickets.datasources.OrdersNetworkDataSource
import com.callevik.attendee.features.tickets.local.datasources.OrdersDao
import com.callevik.attendee.features.tickets.local.datasources.OrdersLocalDataSource
import com.callevik.features.attendee.tickets.domain.repository.PersistableOrdersRepository
import com.callevik.tickets.data.list.api.OrdersApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DatasourceModule {

    @Provides
    internal fun provideNetworkDataSource(api: OrdersApi): OrdersNetworkDataSource = OrdersNetworkDataSource(api)

    @Provides
    internal fun provideLocalDatasource(dao: OrdersDao): OrdersLocalDataSource = OrdersLocalDataSource(dao)

    @Provides
    internal fun providePersistableDataSource(dataSource: OrdersLocalDataSource): PersistableOrdersRepository = dataSource
}
