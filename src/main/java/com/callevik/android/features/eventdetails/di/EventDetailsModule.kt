/*
 * Wires the event-details data layer. The APIs and ApiCallProcessor feed network data sources, and
 * those data sources back the repositories. The legacy data source also takes two DAOs and the IO
 * dispatcher. The legacy repository it becomes is then fed into DestinationEventRepositoryImpl.
 * None of these bindings is scoped, so each injection builds a new instance.
 */
package com.callevik.android.features.eventdetails.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetails.data.datasource.api.DestinationEventApi
import com.callevik.android.features.eventdetails.data.datasource.api.EventApi
import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao
import com.callevik.android.features.eventdetails.data.datasource.database.ListingsDestinationEventDao
import com.callevik.android.features.eventdetails.data.datasource.datasources.DestinationEventNetworkDataSource
import com.callevik.android.features.eventdetails.data.datasource.datasources.LegacyEventNetworkDataSource
import com.callevik.android.features.eventdetails.data.datasource.datasources.StructuredContentNetworkDataSource
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepositoryImpl
import com.callevik.android.features.eventdetails.data.repository.LegacyEventRepository
import com.callevik.android.features.eventdetails.data.repository.StructuredContentRepository
import com.callevik.android.features.eventdetails.performance.Telemetry
import com.callevik.android.features.eventdetails.performance.TelemetryImpl
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher

/**
 * An dependency module for retrieving event details
 */
@Module
class EventDetailsModule {

    @Provides
    fun provideDestinationEventDataSource(
        api: DestinationEventApi,
        apiCallProcessor: ApiCallProcessor,
    ): DestinationEventNetworkDataSource = DestinationEventNetworkDataSource(
        api = api,
        apiCallProcessor = apiCallProcessor,
    )

    @Provides
    fun providesStructuredContentDataSource(
        api: EventApi,
        apiCallProcessor: ApiCallProcessor,
    ): StructuredContentNetworkDataSource = StructuredContentNetworkDataSource(
        eventApi = api,
        apiCallProcessor = apiCallProcessor,
    )

    /**
     * Combines the destination data source with the legacy repository. The legacy binding below
     * must therefore resolve for this binding to build.
     */
    @Provides
    fun provideDestinationEventRepository(
        dataSource: DestinationEventNetworkDataSource,
        legacyRepository: LegacyEventRepository,
    ): DestinationEventRepository = DestinationEventRepositoryImpl(
        dataSource = dataSource,
        legacyRepository = legacyRepository,
    )

    /**
     * Returns the data source itself as the repository, so the data source class has to implement
     * StructuredContentRepository.
     */
    @Provides
    fun provideStructuredContentRepository(
        dataSource: StructuredContentNetworkDataSource,
    ): StructuredContentRepository = dataSource

    @Provides
    fun provideLegacyEventNetworkDataSource(
        api: DestinationEventApi,
        apiCallProcessor: ApiCallProcessor,
        eventTagDao: EventTagDao,
        destinationEventDao: ListingsDestinationEventDao,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): LegacyEventNetworkDataSource = LegacyEventNetworkDataSource(
        api = api,
        apiCallProcessor = apiCallProcessor,
        destinationEventDao = destinationEventDao,
        eventTagDao = eventTagDao,
        ioDispatcher = dispatcher,
    )

    /**
     * Follows the structured content pattern: the data source itself serves as the repository.
     */
    @Provides
    fun provideLegacyEventRepository(
        dataSource: LegacyEventNetworkDataSource,
    ): LegacyEventRepository = dataSource

    /**
     * Unscoped, so every injection gets a fresh TelemetryImpl.
     */
    @Provides
    fun provideTelemetry(): Telemetry = TelemetryImpl()
}
