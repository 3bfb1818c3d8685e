/*
 * Contract for loading an event's structured content widgets by event id, returning either
 * NetworkFailure or EventWidgets.
 */
package com.callevik.android.features.eventdetail.data.repository

import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface StructuredContentRepository {
    suspend fun getEventStructuredContent(eventId: String): Either<NetworkFailure, EventWidgets>
}
