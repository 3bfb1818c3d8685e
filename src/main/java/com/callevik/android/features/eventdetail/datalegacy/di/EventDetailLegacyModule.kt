/*
 * Registers the legacy event data source in Hilt's singleton component and exposes the same object
 * as LegacyEventRepository. Consumers that ask for the repository interface therefore get the
 * network data source, along with its local caching.
 */
package com.callevik.android.features.eventdetail.datalegacy.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.ListingsDestinationEventDao
import com.callevik.android.features.eventdetail.datalegacy.datasource.datasources.LegacyEventNetworkDataSource
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal class EventDetailLegacyModule {

    /**
     * Named arguments bind each DAO to its matching constructor parameter, even though the
     * parameter order here differs from the constructor's. The dispatcher must carry the
     * IoDispatcher qualifier to match the dispatcher that getEvent switches to.
     */
    @Provides
    fun provideLegacyEventNetworkDataSource(
        api: LegacyDestinationEventApi,
        apiCallProcessor: ApiCallProcessor,
        eventTagDao: EventTagDao,
        destinationEventDao: ListingsDestinationEventDao,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): LegacyEventNetworkDataSource =
        LegacyEventNetworkDataSource(
            api = api,
            apiCallProcessor = apiCallProcessor,
            destinationEventDao = destinationEventDao,
            eventTagDao = eventTagDao,
            dispatcher = dispatcher,
        )

    /**
     * This binding hands back the data source unchanged. Neither provider is scoped, so each
     * repository request builds a new data source.
     */
    @Provides
    fun provideLegacyEventRepository(
        dataSource: LegacyEventNetworkDataSource
    ): LegacyEventRepository = dataSource
}
