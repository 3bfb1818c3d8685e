/*
 * Wraps the datasource's dislike request in a cold flow that emits one result, mapping a failure
 * to a domain Failure with its message and passing success through. The request runs on each
 * collection, not when dislikeEvents is called.
 */
package com.callevik.android.features.truefeed.data.repository

import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsNetworkDatasource
import com.callevik.android.features.truefeed.data.datasource.dto.event.DislikeEventPostBodyDto
import com.callevik.android.features.truefeed.domain.model.Failure
import com.callevik.android.features.truefeed.domain.repository.DislikeEventsRepository
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DislikeEventsRepositoryImpl(
    private val dislikeEventsNetworkDatasource: DislikeEventsNetworkDatasource
) : DislikeEventsRepository {
    /**
     * The id list goes into one post body as given; empty or duplicate ids are not filtered.
     */
    override suspend fun dislikeEvents(eventIds: List<String>): Flow<Either<Failure, Unit>> = flow {
        emit(
            when (
                val result =
                    dislikeEventsNetworkDatasource.dislikeEvents(DislikeEventPostBodyDto(eventIds))
            ) {
                is Either.Left -> {
                    Either.Left(
                        Failure.DislikeEventsFailure(result.value.message)
                    )
                }
                is Either.Right -> Either.Right(result.value)
            }
        )
    }
}
