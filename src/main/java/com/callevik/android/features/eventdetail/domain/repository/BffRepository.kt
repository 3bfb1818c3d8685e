package com.callevik.android.features.eventdetail.domain.repository

import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

/** The event listing from the BFF (basic info, gallery, good to know, agenda, organizer, venue...). */
interface BffRepository {
    suspend fun getEvent(eventId: String): Either<NetworkFailure, BffEvent>
}
