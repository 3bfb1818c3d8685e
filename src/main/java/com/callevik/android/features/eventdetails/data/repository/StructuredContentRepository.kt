/*
 * Loads an event's structured content by event id as domain EventWidgets, or returns a
 * NetworkFailure on the left.
 */
package com.callevik.android.features.eventdetails.data.repository

import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

internal interface StructuredContentRepository {
    suspend fun getEventStructuredContent(eventId: String): Either<NetworkFailure, EventWidgets>
}
