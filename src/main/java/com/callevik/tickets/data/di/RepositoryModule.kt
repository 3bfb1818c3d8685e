/*
 * Exposes the network and local order data sources as two OrdersRepository bindings, told apart by
 * the "network" and "local" qualifiers. Callers pick the source through the qualifier, and each
 * provider returns the injected source unchanged.
 */
package com.callevik.tickets.data.di

import com.callevik.attendee.features.tickets.datasources.OrdersNetworkDataSource
import com.callevik.attendee.features.tickets.local.datasources.OrdersLocalDataSource
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    @Named("network")
    internal fun provideNetworkRepository(network: OrdersNetworkDataSource): OrdersRepository = network

    @Provides
    @Named("local")
    internal fun provideLocalRepository(local: OrdersLocalDataSource): OrdersRepository = local
}
