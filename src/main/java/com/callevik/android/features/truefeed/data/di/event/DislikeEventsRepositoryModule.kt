package com.callevik.android.features.truefeed.data.di.event

import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsNetworkDatasource
import com.callevik.android.features.truefeed.data.repository.DislikeEventsRepositoryImpl
import com.callevik.android.features.truefeed.domain.repository.DislikeEventsRepository

/**
 * Provides [DislikeEventsRepository].
 */
public class DislikeEventsRepositoryModule {
    /**
     * Provides [DislikeEventsRepository].
     */
    public fun provideDislikeEventsRepository(
        dislikeEventsNetworkDatasource: DislikeEventsNetworkDatasource
    ): DislikeEventsRepository {
        // The returned value is typed as the domain interface so callers depend only on
        // DislikeEventsRepository, not the data-layer implementation.
        return DislikeEventsRepositoryImpl(
            dislikeEventsNetworkDatasource = dislikeEventsNetworkDatasource
        )
    }
}
