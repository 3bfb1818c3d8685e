/*
 * Implements LegacyEventRepository by fetching an event from the destination API on the injected
 * dispatcher. ApiCallProcessor wraps the call into an Either. The onRight block caches the event's
 * tags and then the event in Room, and the Either is returned. The private helper turns API tag
 * DTOs into domain tags for insertTags.
 */
package com.callevik.android.features.eventdetail.data.datasource.datasources

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetail.data.datasource.api.LegacyDestinationEventApi
import com.callevik.android.features.eventdetail.data.datasource.database.EventTagDao
import com.callevik.android.features.eventdetail.data.datasource.database.ListingsDestinationEventDao
import com.callevik.android.features.eventdetail.data.datasource.database.insertTags
import com.callevik.android.features.eventdetail.data.repository.LegacyEventRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.legacy.models.eventTag.EventTagDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LegacyEventNetworkDataSource @Inject constructor(
    internal val api: LegacyDestinationEventApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val destinationEventDao: ListingsDestinationEventDao,
    private val eventTagDao: EventTagDao,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : LegacyEventRepository {

    /**
     * The DAO methods are not suspend functions, so running inside withContext keeps their
     * blocking writes on the injected dispatcher as well as the request.
     */
    override suspend fun getEvent(eventId: String): Either<NetworkFailure, DestinationEvent> =
        withContext(dispatcher) {
            apiCallProcessor.awaitResponse {
                api.getEvent(eventId)
            }.onRight { fromDestinationService ->
                eventTagDao.insertTags(fromDestinationService.destinationId, fromDestinationService.tags.toEventTags())
                destinationEventDao.insert(fromDestinationService)
            }
        }

    // Tags without a prefix are dropped.
    private fun List<EventTagDTO>?.toEventTags(): List<EventTag> =
        this.orEmpty()
            .filter { it.prefix != null }
            .map {
                // The filter above removes null prefixes, so the !! cannot throw here. For
                // example, three DTOs with one null prefix give two tags. A null DTO list gives an
                // empty list.
                EventTag(
                    displayName = it.displayName,
                    localizedDisplayName = it.localizedDisplayName,
                    tag = it.tag,
                    prefix = it.prefix!!
                )
            }
}
