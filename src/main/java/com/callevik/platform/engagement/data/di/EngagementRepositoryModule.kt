/*
 * Binds the UI-layer EngagementRepository interface to the data-layer EngagementRepositoryImpl,
 * which combines the queue manager, the cache datasource and EngagementMapper.
 */
package com.callevik.platform.engagement.data.di

import com.callevik.platform.engagement.data.cache.EngagementCacheDatasource
import com.callevik.platform.engagement.data.mappers.EngagementMapper
import com.callevik.platform.engagement.data.repository.EngagementQueueManager
import com.callevik.platform.engagement.data.repository.EngagementRepositoryImpl
import com.callevik.platform.engagement.ui.repository.EngagementRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EngagementRepositoryModule {

    /**
     * Constructor arguments are passed by position, so their order must match
     * EngagementRepositoryImpl; the queue manager comes from EngagementQueueManagerModule and the
     * cache datasource from EngagementCacheDatasourceModule.
     */
    @Provides
    fun provideEngagementRepository(
        engagementQueueManager: EngagementQueueManager,
        engagementCacheDatasource: EngagementCacheDatasource,
        searchEngagementMapper: EngagementMapper
    ): EngagementRepository =
        EngagementRepositoryImpl(
            engagementQueueManager,
            engagementCacheDatasource,
            searchEngagementMapper
        )

}
