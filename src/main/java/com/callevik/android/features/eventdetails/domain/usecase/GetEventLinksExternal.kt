/*
 * Returns an event's structured-content widgets by delegating to GetStructuredContent, which
 * already switches to the IO dispatcher. It narrows any failure to one StructuredContentError.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.features.eventdetails.domain.model.EventDetailErrors
import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.language.core.Either
import javax.inject.Inject

class GetEventLinksExternal @Inject internal constructor(
    private val getStructuredContent: GetStructuredContent
) {

    suspend fun fetch(eventId: String): Either<EventDetailErrors.StructuredContentError, EventWidgets> {
        return getStructuredContent.fetch(eventId)
            .mapLeft {
                // The NetworkFailure detail is dropped here, while widgets on the right pass
                // through unchanged.
                EventDetailErrors.StructuredContentError
            }
    }
}
