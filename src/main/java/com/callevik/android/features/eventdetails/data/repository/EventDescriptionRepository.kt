/*
 * Declares how event data is fetched by event ID. Each result holds either a NetworkFailure or a
 * domain model. The description and listing come back as flows, while the about section is a
 * single suspend call.
 */
package com.callevik.android.features.eventdetails.data.repository

import com.callevik.android.features.eventdetails.domain.models.EventAbout
import com.callevik.android.features.eventdetails.domain.models.EventListing
import com.callevik.android.features.eventdetails.domain.models.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

import kotlinx.coroutines.flow.Flow

interface EventDescriptionRepository {

    fun getEventDescription(
        eventID: String
    ): Flow<Either<NetworkFailure, EventWidgets>>

    suspend fun getEventAbout(
        eventID: String
    ): Either<NetworkFailure, EventAbout>

    fun getEvent(
        eventID: String
    ): Flow<Either<NetworkFailure, EventListing>>
}
