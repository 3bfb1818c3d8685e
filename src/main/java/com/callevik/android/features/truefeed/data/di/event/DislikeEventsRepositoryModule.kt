/*
 * Binds the domain-layer DislikeEventsRepository interface to DislikeEventsRepositoryImpl, built
 * on the datasource from DislikeEventsNetworkDatasourceModule.
 */
package com.callevik.android.features.truefeed.data.di.event

import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsNetworkDatasource
import com.callevik.android.features.truefeed.data.repository.DislikeEventsRepositoryImpl
import com.callevik.android.features.truefeed.domain.repository.DislikeEventsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides [DislikeEventsRepository].
 */
@Module
@InstallIn(SingletonComponent::class)
public class DislikeEventsRepositoryModule {
    /**
     * Provides [DislikeEventsRepository].
     */
    @Provides
    public fun provideDislikeEventsRepository(
        dislikeEventsNetworkDatasource: DislikeEventsNetworkDatasource
    ): DislikeEventsRepository {
        // The declared return type is the interface, so injection sites ask only for
        // DislikeEventsRepository. Because the provider is unscoped, each injection gets a new
        // implementation instance.
        return DislikeEventsRepositoryImpl(
            dislikeEventsNetworkDatasource = dislikeEventsNetworkDatasource
        )
    }
}
