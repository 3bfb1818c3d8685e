/*
 * Hilt module that binds GetAbandonCartInfoFromDestinationEventId to
 * GetAbandonCartInfoFromDestinationEventIdAdapter, wrapping the injected Flow-based
 * GetAbandonCartInfoById in a blocking lookup.
 */
package com.callevik.android.shared.bindings.cart

import com.callevik.abandoncart.di.GetAbandonCartInfoFromDestinationEventId
import com.callevik.features.cart.data.usecase.GetAbandonCartInfoById
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
class GetAbandonCartInfoBindings {

    /**
     * Unscoped, so Dagger builds a new adapter for each injection.
     */
    @Provides
    fun provideGetAbandonCartInfoFromDestinationEventId(
        getAbandonCartInfoById: GetAbandonCartInfoById,
    ): GetAbandonCartInfoFromDestinationEventId {
        return GetAbandonCartInfoFromDestinationEventIdAdapter(getAbandonCartInfoById)
    }
}
