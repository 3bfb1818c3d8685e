/*
 * Builds the two order-cancellation use cases, CancelFreeOrder and RefundOrder. Each gets the same
 * pair of OrdersRepository bindings, qualified "local" and "network", plus the IO dispatcher.
 */
package com.callevik.features.attendee.tickets.domain.di

import com.callevik.android.di.IoDispatcher
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository
import com.callevik.features.attendee.tickets.domain.usecase.CancelFreeOrder
import com.callevik.features.attendee.tickets.domain.usecase.RefundOrder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class RefundModule {
    /**
     * This provider has no scope annotation, so Dagger runs it on every injection and each
     * consumer gets a new CancelFreeOrder.
     */
    @Provides
    fun provideCancelFreeOrder(
        @Named("local") local: OrdersRepository,
        @Named("network") network: OrdersRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ) = CancelFreeOrder(local, network, dispatcher)

    /**
     * Both repositories share one type, so the compiler would not catch them being swapped. Local
     * must stay first and network second to match RefundOrder's positional parameters.
     */
    @Provides
    fun provideRequestRefunds(
        @Named("local") local: OrdersRepository,
        @Named("network") network: OrdersRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ) = RefundOrder(local, network, dispatcher)
}
