package com.callevik.android.features.eventdetail.data.api.datasource

import com.callevik.android.features.eventdetail.data.api.LineupApi
import com.callevik.android.features.eventdetail.data.di.LineupRetrofit
import javax.inject.Inject
import com.callevik.android.features.eventdetail.data.api.dto.mapper.toDomain
import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.repository.LineupRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

/**
 * The api parameter carries the LineupRetrofit annotation, so the injected LineupApi instance
 * follows the binding declared for that annotation.
 */
class LineupNetworkDataSource @Inject constructor(
    @LineupRetrofit private val api: LineupApi,
) : LineupRepository {

    override suspend fun getEventLineup(eventId: String): Either<NetworkFailure, Lineup> =
        when (val response = api.getEventLineup(eventId)) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> Either.Right(
                value = response.value.toDomain(),
            )
        }
}
