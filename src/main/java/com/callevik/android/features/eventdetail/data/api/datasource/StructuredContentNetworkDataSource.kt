package com.callevik.android.features.eventdetail.data.api.datasource

import com.callevik.android.features.eventdetail.data.api.EventApi
import com.callevik.android.features.eventdetail.data.api.dto.mapper.toDomain
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.repository.StructuredContentRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

/**
 * Implements StructuredContentRepository over EventApi and maps the structured-content response to
 * EventWidgets.
 */
class StructuredContentNetworkDataSource @Inject constructor(
    private val api: EventApi,
) : StructuredContentRepository {

    /**
     * A Left from getEventStructuredContent passes through as is; the mapping to the domain runs
     * only on a Right.
     */
    override suspend fun getEventStructuredContent(
        eventId: String,
    ): Either<NetworkFailure, EventWidgets> =
        when (val response = api.getEventStructuredContent(eventId)) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(
                value = response.value.toDomain(),
            )
        }
}
