/*
 * Wires the event detail network data sources to their APIs and exposes those same objects under
 * their domain repository interfaces. Each repository binding returns the data source itself, so a
 * repository and its data source are one instance whenever the data source is scoped. The BFF
 * source takes the @BffRetrofit API, while the destination and structured content sources use the
 * unqualified APIs from ApiModule.
 */
package com.callevik.android.features.eventdetail.data.di

import com.callevik.android.features.eventdetail.data.api.BffApi
import com.callevik.android.features.eventdetail.data.api.DestinationEventApi
import com.callevik.android.features.eventdetail.data.api.EventApi
import com.callevik.android.features.eventdetail.data.api.datasource.BffNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.datasource.DestinationEventNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.datasource.LineupNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.datasource.StructuredContentNetworkDataSource
import com.callevik.android.features.eventdetail.domain.repository.BffRepository
import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository
import com.callevik.android.features.eventdetail.domain.repository.LineupRepository
import com.callevik.android.features.eventdetail.domain.repository.StructuredContentRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class EventDetailModule {

    // Data Sources -------------------------------------------------------------------------------
    @Provides
    @Singleton
    fun provideDestinationEventDataSource(
        api: DestinationEventApi
    ): DestinationEventNetworkDataSource = DestinationEventNetworkDataSource(api)

    @Provides
    fun providesStructuredContentDataSource(
        api: EventApi
    ): StructuredContentNetworkDataSource = StructuredContentNetworkDataSource(api)

    @Provides
    @Singleton
    fun providesBffDataSource(
        @BffRetrofit api: BffApi
    ): BffNetworkDataSource = BffNetworkDataSource(api)

    /**
     * Returning the data source only compiles because it implements BffRepository. Callers of the
     * repository therefore share state with direct users of BffNetworkDataSource.
     */
    @Provides
    @Singleton
    fun provideBffRepository(
        dataSource: BffNetworkDataSource
    ): BffRepository = dataSource

    @Provides
    @Singleton
    fun provideEventRepository(
        dataSource: DestinationEventNetworkDataSource
    ): DestinationEventRepository = dataSource

    /**
     * Depends on a LineupNetworkDataSource binding that this module does not declare.
     */
    @Provides
    @Singleton
    fun provideLineupRepository(
        dataSource: LineupNetworkDataSource
    ): LineupRepository = dataSource

    @Provides
    @Singleton
    fun provideStructuredContentRepository(
        dataSource: StructuredContentNetworkDataSource
    ): StructuredContentRepository = dataSource
}
