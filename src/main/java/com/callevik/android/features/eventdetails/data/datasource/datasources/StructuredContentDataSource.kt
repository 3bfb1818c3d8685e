/*
 * Declares suspend loaders that take an event id and return the event listing, its structured
 * content or its about text as raw DTOs. Each result is an Either with NetworkFailure on the left.
 */
package com.callevik.android.features.eventdetails.data.datasource.datasources

import com.callevik.android.features.eventdetails.data.dto.EventAboutDto
import com.callevik.android.features.eventdetails.data.dto.EventListingDto
import com.callevik.android.features.eventdetails.data.dto.StructuredContentDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface StructuredContentDataSource {

    suspend fun getEvent(eventId: String): Either<NetworkFailure, EventListingDto>
    suspend fun getEventStructuredContent(eventId: String): Either<NetworkFailure, StructuredContentDto>
    suspend fun getEventAbout(eventId: String): Either<NetworkFailure, EventAboutDto>
}
