package com.callevik.android.features.eventdetail.data.api.datasource

import com.callevik.android.features.eventdetail.data.api.BffApi
import com.callevik.android.features.eventdetail.data.api.dto.mapper.toDomain
import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.repository.BffRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

/**
 * Implements BffRepository straight over BffApi, with no caching or retry, so every getEvent call
 * goes to the network.
 */
class BffNetworkDataSource @Inject constructor(
    private val api: BffApi,
) : BffRepository {

    /**
     * A Left from the API is passed through as the same NetworkFailure; only a Right is mapped to
     * the domain BffEvent.
     */
    override suspend fun getEvent(eventId: String): Either<NetworkFailure, BffEvent> =
        when (val response = api.getEvent(eventId)) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(
                value = response.value.toDomain(),
            )
        }
}
