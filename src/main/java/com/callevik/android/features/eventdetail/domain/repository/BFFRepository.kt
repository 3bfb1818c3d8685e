/*
 * Contract for loading one event by id. It suspends and returns either a NetworkFailure or the
 * EventBff model.
 */
package com.callevik.android.features.eventdetail.domain.repository

import com.callevik.android.features.eventdetail.domain.model.EventBff
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface BFFRepository {

    suspend fun getEvent(
        eventId: String,
    ): Either<NetworkFailure, EventBff>
}
