/*
 * Fetches events similar to a given one from DestinationEventRepository. The request runs on the
 * injected IO dispatcher rather than on the caller's dispatcher.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetails.data.dto.MoreLikeThisParams
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvents
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetMoreLikeThis @Inject constructor(
    private val repository: DestinationEventRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Returns the repository's Either as is: a NetworkFailure on the left or MoreLikeThisEvents on
     * the right, with no mapping or retry added here.
     */
    suspend fun fetch(params: MoreLikeThisParams): Either<NetworkFailure, MoreLikeThisEvents> =
        withContext(dispatcher) {
            repository.getMoreLikeThis(params)
        }
}
