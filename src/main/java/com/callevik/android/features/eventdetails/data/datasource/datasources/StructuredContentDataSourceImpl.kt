/*
 * Fetches an event's structured content, about section and listing by event id, each through the
 * same path: switch to the injected dispatcher, hand the api request to apiCallProcessor, and
 * return its Either of NetworkFailure or the DTO.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources

import com.callevik.android.features.eventdetails.data.datasource.api.EventApi
import com.callevik.android.features.eventdetails.data.dto.EventAboutDto
import com.callevik.android.features.eventdetails.data.dto.EventListingDto
import com.callevik.android.features.eventdetails.data.dto.StructuredContentDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class StructuredContentDataSourceImpl @Inject constructor(
    internal val api: EventApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher
) : StructuredContentDataSource {
    /**
     * withContext runs the whole awaitResponse call on coroutineDispatcher and then resumes the
     * caller in its own context. The api call sits in a lambda that apiCallProcessor invokes
     * itself.
     */
    override suspend fun getEventStructuredContent(eventId: String): Either<NetworkFailure, StructuredContentDto> =
        withContext(coroutineDispatcher) { apiCallProcessor.awaitResponse { api.getEventStructuredContent(eventId) } }
    /**
     * This uses the same dispatcher and processor path as the method above.
     */
    override suspend fun getEventAbout(eventId: String): Either<NetworkFailure, EventAboutDto> =
        withContext(coroutineDispatcher) { apiCallProcessor.awaitResponse { api.getEventAbout(eventId) } }
    /**
     * This follows the same path again, but it returns the event listing DTO.
     */
    override suspend fun getEvent(eventId: String): Either<NetworkFailure, EventListingDto> =
        withContext(coroutineDispatcher) { apiCallProcessor.awaitResponse { api.getEvent(eventId) } }
}
