/*
 * Fetches one destination event over the network on the injected IO dispatcher and caches it
 * locally before returning the call's result. The request goes through ApiCallProcessor, which
 * yields an Either of NetworkFailure or DestinationEvent. Each onRight step gets the fetched
 * event: the tag rows are written first, then the event row.
 */
package com.callevik.android.features.eventdetail.datalegacy.datasource.datasources

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.ListingsDestinationEventDao
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.insertTags
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.legacy.models.eventTag.EventTagDTO
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class LegacyEventNetworkDataSource @Inject constructor(
    private val api: LegacyDestinationEventApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val destinationEventDao: ListingsDestinationEventDao,
    private val eventTagDao: EventTagDao,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : LegacyEventRepository {
    override suspend fun getEvent(eventId: String): Either<NetworkFailure, DestinationEvent> =
        withContext(dispatcher) {
            // Tags are stored under the event's destinationId, not the requested eventId. A null
            // tag list becomes an empty list, so insertTags is still called.
            apiCallProcessor.awaitResponse { api.getEvent(eventId = eventId) }
                .onRight { destinationEvent ->
                    eventTagDao.insertTags(
                        eventId = destinationEvent.destinationId,
                        tags = destinationEvent.tags?.toEventTags() ?: emptyList()
                    )
                }
                .onRight { destinationEventDao.insert(it) }
        }

    /**
     * DTOs with a null prefix are dropped before mapping, which is why the later prefix!! cannot
     * throw. For example, three DTOs where one has no prefix give two EventTags.
     */
    private fun List<EventTagDTO>.toEventTags(): List<EventTag> {
        return filter { it.prefix != null }
            .map {
                EventTag(
                    displayName = it.displayName,
                    localizedDisplayName = it.localizedDisplayName,
                    tag = it.tag,
                    prefix = it.prefix!!,
                )
            }
    }
}
