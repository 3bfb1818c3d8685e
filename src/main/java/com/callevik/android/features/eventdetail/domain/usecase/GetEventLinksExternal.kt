/*
 * Fetches an event's widgets through GetStructuredContent and passes a success through unchanged.
 * Any failure, whatever its type, is turned into the single StructuredContentError.
 */
package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.features.eventdetail.domain.model.EventDetailErrors
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.language.core.Either
import javax.inject.Inject

class GetEventLinksExternal @Inject constructor(
    private val getStructuredContent: GetStructuredContent
) {

    suspend fun fetch(eventId: String): Either<EventDetailErrors.StructuredContentError, EventWidgets> {
        // The Left value itself is discarded, so every failure reaches callers as the same error
        // object.
        return when (val result = getStructuredContent.fetch(eventId = eventId)) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(EventDetailErrors.StructuredContentError)
        }
    }
}
