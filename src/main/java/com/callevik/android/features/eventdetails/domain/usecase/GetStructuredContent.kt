/*
 * Loads an event's structured-content widgets from StructuredContentRepository on the injected IO
 * dispatcher. It returns the repository's Either without mapping it. GetEventLinksExternal builds
 * on this class and narrows the failure type.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetails.data.repository.StructuredContentRepository
import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class GetStructuredContent @Inject constructor(
    private val repository: StructuredContentRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * A NetworkFailure stays on the left, leaving callers to map it.
     */
    suspend fun fetch(eventId: String): Either<NetworkFailure, EventWidgets> = withContext(dispatcher) {
        repository.getEventStructuredContent(eventId)
    }
}
