package com.callevik.tickets.data.di

import com.callevik.attendee.features.tickets.datasources.OrdersNetworkDataSource
import com.callevik.attendee.features.tickets.local.datasources.OrdersLocalDataSource
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository

class RepositoryModule {

    /**
     * Both repositories bind the same interface, so the caller must tell the network and local
     * ones apart when injecting.
     */
    internal fun provideNetworkRepository(network: OrdersNetworkDataSource): OrdersRepository = network

    internal fun provideLocalRepository(local: OrdersLocalDataSource): OrdersRepository = local
}
