/*
 * Exposes the repository's event-description stream as an injectable use case that callers invoke
 * like a function.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.features.eventdetails.data.repository.EventDescriptionRepository
import com.callevik.android.features.eventdetails.domain.models.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetEventDescription @Inject constructor(
    private val repository: EventDescriptionRepository
) {
    /**
     * This is not a suspend function because it only hands back the flow; each emitted item is
     * either a network failure or the widgets.
     */
    operator fun invoke(eventID: String): Flow<Either<NetworkFailure, EventWidgets>> =
        repository.getEventDescription(eventID)

}
