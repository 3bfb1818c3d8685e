/*
 * Fetches event sessions by moving the repository call onto the injected IO dispatcher. The caller
 * suspends until the repository answers. The Either, holding either an EventSessionsError or the
 * EventSessions, comes back unchanged.
 */
package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsError
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams
import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository
import com.callevik.android.language.core.Either
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public class GetEventSessions @Inject constructor(
    private val repository: DestinationEventRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    public suspend fun fetchWithoutCompliance(
        params: EventSessionsParams
    ): Either<EventSessionsError, EventSessions> {
        // withContext keeps the repository work off the caller's dispatcher and resumes the caller
        // with its result.
        return withContext(dispatcher) {
            repository.getEventSessions(params)
        }
    }
}
