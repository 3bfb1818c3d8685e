/*
 * Requests an event's structured content through ApiCallProcessor and converts a successful
 * response into the EventWidgets domain model, keeping failures as NetworkFailure.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources

import com.callevik.android.features.eventdetails.data.datasource.api.EventApi
import com.callevik.android.features.eventdetails.data.dto.mapper.toDomain
import com.callevik.android.features.eventdetails.data.repository.StructuredContentRepository
import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import javax.inject.Inject

class StructuredContentNetworkDataSource @Inject constructor(
    private val api: EventApi,
    private val apiCallProcessor: ApiCallProcessor,
) : StructuredContentRepository {

    override suspend fun getEventStructuredContent(eventId: String): Either<NetworkFailure, EventWidgets> {
        return apiCallProcessor.awaitResponse {
            api.getEventStructuredContent(eventId)
        }.map {
            it.toDomain()
        }
    }
}
