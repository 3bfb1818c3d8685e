/*
 * Implements LegacyEventRepository by loading a DestinationEvent over the network and caching it
 * in two local tables. getEvent sends the request through ApiCallProcessor, which wraps the
 * outcome in an Either. It then passes the event to EventTagDao and ListingsDestinationEventDao,
 * in that order, all on the dispatcher qualified with @IoDispatcher. A private extension turns the
 * event's tag DTOs into EventTag rows.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetails.data.datasource.api.DestinationEventApi
import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao
import com.callevik.android.features.eventdetails.data.datasource.database.ListingsDestinationEventDao
import com.callevik.android.features.eventdetails.data.repository.LegacyEventRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.also
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.legacy.models.eventTag.EventTagDTO
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LegacyEventNetworkDataSource @Inject constructor(
    private val api: DestinationEventApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val destinationEventDao: ListingsDestinationEventDao,
    private val eventTagDao: EventTagDao,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : LegacyEventRepository {

    // Fetches the event and, on success, stores its tags and the event itself locally.
    override suspend fun getEvent(
        eventId: String,
    ): Either<NetworkFailure, DestinationEvent> = withContext(dispatcher) {
        // Tags are stored under the event's destinationId before the event row itself is inserted.
        // The whole chain evaluates to the Either from awaitResponse, which is what getEvent
        // returns.
        val event = apiCallProcessor
            .awaitResponse { api.getEvent(eventId) }
            .also { event ->
                eventTagDao.insertTags(
                    destinationId = event.destinationId,
                    tags = event.tags.toEventTags(),
                )
            }
            .also { destinationEventDao.insert(it) }

        event
    }

    /**
     * A null receiver gives an empty list. Tags with a null prefix are dropped before mapping,
     * which is why the prefix!! below cannot throw. For example, two DTOs where one has a null
     * prefix give a single EventTag.
     */
    private fun List<EventTagDTO>?.toEventTags(): List<EventTag> {
        return this?.filter { it.prefix != null }?.map { tag ->
            EventTag(
                categoryName = tag.displayName,
                localizedCategoryName = tag.localizedDisplayName,
                tagName = tag.tag,
                prefix = tag.prefix!!,
            )
        } ?: emptyList()
    }
}
