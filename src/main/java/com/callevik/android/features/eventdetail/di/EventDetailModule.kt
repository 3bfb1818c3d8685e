/*
 * Hilt module wiring the event detail data layer. The qualified Retrofit creates
 * DestinationEventApi, the APIs and an ApiCallProcessor feed the network data sources, and those
 * data sources are handed out as the repository interfaces. It also supplies telemetry and a
 * Datadog screen-created tracker.
 */
package com.callevik.android.features.eventdetail.di

import com.callevik.android.features.eventdetail.analytics.DatadogEventDetailScreenCreatedTracker
import com.callevik.android.features.eventdetail.analytics.EventDetailScreenCreatedTracker
import com.callevik.android.features.eventdetail.data.datasource.api.DestinationEventApi
import com.callevik.android.features.eventdetail.data.datasource.api.EventApi
import com.callevik.android.features.eventdetail.data.datasource.datasources.DestinationEventNetworkDataSource
import com.callevik.android.features.eventdetail.data.datasource.datasources.StructuredContentNetworkDataSource
import com.callevik.android.features.eventdetail.data.repository.DestinationEventRepository
import com.callevik.android.features.eventdetail.data.repository.StructuredContentRepository
import com.callevik.android.features.eventdetail.performance.Telemetry
import com.callevik.android.features.eventdetail.performance.TelemetryImpl
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal class EventDetailModule {
    /**
     * Singleton, so a single Retrofit-created service instance is shared.
     */
    @Provides @Singleton
    fun providesDestinationApi(
        @EventDetail retrofit: Retrofit,
    ): DestinationEventApi = retrofit.create(DestinationEventApi::class.java)

    @Provides
    fun provideDestinationEventDataSource(
        api: DestinationEventApi,
        apiCallProcessor: ApiCallProcessor,
    ): DestinationEventNetworkDataSource = DestinationEventNetworkDataSource(api, apiCallProcessor)

    @Provides
    fun providesStructuredContentDataSource(
        api: EventApi,
        apiCallProcessor: ApiCallProcessor,
    ) = StructuredContentNetworkDataSource(api, apiCallProcessor)

    /**
     * The data source itself implements the repository interface. Neither binding is scoped, so
     * each injection gets a new data source.
     */
    @Provides
    fun provideStructuredContentRepository(dataSource: StructuredContentNetworkDataSource): StructuredContentRepository {
        return dataSource
    }

    @Provides
    fun provideEventRepository(dataSource: DestinationEventNetworkDataSource): DestinationEventRepository {
        return dataSource
    }

    /**
     * Unscoped: every injection point receives its own TelemetryImpl.
     */
    @Provides
    fun provideTelemetry(): Telemetry = TelemetryImpl()

    @Provides
    fun provideEventDetailScreenCreatedTracker(): EventDetailScreenCreatedTracker {
        return DatadogEventDetailScreenCreatedTracker()
    }
}
