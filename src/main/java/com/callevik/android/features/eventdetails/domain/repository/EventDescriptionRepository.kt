/*
 * Declares how event-details data is fetched by event ID: the description and listing arrive as a
 * Flow of Either values that fail with NetworkFailure, while the about data comes from a single
 * suspend call.
 */
package com.callevik.android.features.eventdetails.domain.repository

import com.callevik.android.features.eventdetails.domain.models.EventAbout
import com.callevik.android.features.eventdetails.domain.models.EventListing
import com.callevik.android.features.eventdetails.domain.models.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import kotlinx.coroutines.flow.Flow

interface EventDescriptionRepository {
    fun getEventDescription(eventID: String): Flow<Either<NetworkFailure, EventWidgets>>
    fun getEvent(eventID: String): Flow<Either<NetworkFailure, EventListing>>

    suspend fun getEventAbout(eventID: String): Either<NetworkFailure, EventAbout>
}
