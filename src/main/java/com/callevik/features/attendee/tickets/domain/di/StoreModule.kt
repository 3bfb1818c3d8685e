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
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.di.IoDispatcher
import com.callevik.android.di.MainScope
import javax.inject.Singleton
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
     * The main scope and the default dispatcher drive the store itself, while the IO dispatcher only runs
     * domain effect handling.
     */
    @Provides
    @Singleton
    fun provideOrdersStore(
        domainHandler: OrdersDomainEffectHandler,
        featureFlagStatus: PostOrderFormStatus,
        @MainScope scope: CoroutineScope,
        @DefaultDispatcher default: CoroutineDispatcher,
        @IoDispatcher io: CoroutineDispatcher
    ): OrdersStore = OrdersStore(
        status = featureFlagStatus,
        scope = scope,
        dispatcher = default,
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
