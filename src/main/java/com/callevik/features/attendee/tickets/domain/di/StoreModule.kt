package com.callevik.features.attendee.tickets.domain.di

import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus
import com.callevik.features.attendee.tickets.domain.store.Domain
import com.callevik.features.attendee.tickets.domain.store.OrdersDomainEffectHandler
import com.callevik.features.attendee.tickets.domain.store.OrdersState
import com.callevik.features.attendee.tickets.domain.store.OrdersStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

@Module
@InstallIn(SingletonComponent::class)
class StoreModule {

    /**
     * The "Main" scope and dispatcher drive the store itself, while the "IO" dispatcher only runs
     * domain effect handling.
     */
    @Provides
    fun provideOrdersStore(
        domainHandler: OrdersDomainEffectHandler,
        featureFlagStatus: PostOrderFormStatus,
        @Named("Main") scope: CoroutineScope,
        @Named("Main") default: CoroutineDispatcher,
        @Named("IO") io: CoroutineDispatcher
    ): OrdersStore = OrdersStore(
        postOrderFormStatus = featureFlagStatus,
        coroutineScope = scope,
        coroutineDispatcher = default,
        initialState = OrdersState()
    ).also { store ->
        // Domain effects are handled on the IO dispatcher; resulting actions are sent back to the store.
        store.effect.filterIsInstance<Domain>()
            .onEach { domainEffect ->
                domainHandler.handle(domainEffect, store::event)
            }
            .launchIn(scope + io)
    }
}
