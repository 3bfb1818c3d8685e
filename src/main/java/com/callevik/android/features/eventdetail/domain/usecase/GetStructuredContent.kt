package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.repository.StructuredContentRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Use case to fetch the event structured content.
 */
class GetStructuredContent @Inject constructor(
    private val repository: StructuredContentRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Call this API to fetch the event structured content.
     *
     * @return Returns the [EventWidgets] or an error if the fetch failed.
     */
    suspend fun fetch(
        eventId: String,
    ): Either<NetworkFailure, EventWidgets> = withContext(dispatcher) {
        repository.getEventStructuredContent(eventId = eventId)
    }
}
