/*
 * Fetches the sessions of an event from DestinationEventRepository. The call runs on the injected
 * IO dispatcher rather than on the caller's own dispatcher.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetEventSessions @Inject constructor(
    private val repository: DestinationEventRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Returns the repository's Either unchanged, with a NetworkFailure on the left or
     * EventSessions on the right. withContext resumes the caller on its own context once the
     * repository call finishes.
     */
    internal suspend fun fetch(params: EventSessionsParams): Either<NetworkFailure, EventSessions> =
        withContext(dispatcher) {
            repository.getEventSessions(params)
        }
}
