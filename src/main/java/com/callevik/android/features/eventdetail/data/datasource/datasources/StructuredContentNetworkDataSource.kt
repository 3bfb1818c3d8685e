package com.callevik.android.features.eventdetail.data.datasource.datasources

import com.callevik.android.features.eventdetail.data.datasource.api.EventApi
import com.callevik.android.features.eventdetail.data.dto.mapper.toDomain
import com.callevik.android.features.eventdetail.data.repository.StructuredContentRepository
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import javax.inject.Inject

/**
 * Fetches the structured content for an event and maps the response to domain widgets, leaving
 * failures as they come from the call processor.
 */
class StructuredContentNetworkDataSource @Inject constructor(
    private val api: EventApi,
    private val apiCallProcessor: ApiCallProcessor
) : StructuredContentRepository {
    override suspend fun getEventStructuredContent(
        eventId: String
    ): Either<NetworkFailure, EventWidgets> {
        // A Left is rebuilt rather than returned so the Right type changes from the DTO to
        // EventWidgets; the failure value is passed on untouched.
        return when (val result = apiCallProcessor.awaitResponse {
            api.getEventStructuredContent(eventId)
        }) {
            is Either.Left -> Either.Left(result.value)
            is Either.Right -> Either.Right(result.value.toDomain())
        }
    }
}
