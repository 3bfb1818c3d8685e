/*
 * Declares the contract for fetching an event's structured content by its ID, leaving the source
 * to implementations.
 */
package com.callevik.android.features.eventdetail.domain.repository

import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface StructuredContentRepository {
    /**
     * Returns either a NetworkFailure or the event's EventWidgets, so callers must handle both
     * outcomes.
     */
    suspend fun getEventStructuredContent(eventId: String): Either<NetworkFailure, EventWidgets>
}
