/*
 * Loads an event's about description by running GetEventAbout on the injected IO dispatcher. It
 * keeps only the description from a right result and swaps any left value for one shared error.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.aboutthisevent.core.domain.usecase.GetEventAbout
import com.callevik.android.features.eventdetail.domain.model.EventAboutErrors
import com.callevik.android.language.core.Either
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetEventAboutExternal @Inject constructor(
    private val getEventAbout: GetEventAbout,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    suspend fun fetch(eventId: String): Either<EventAboutErrors.DefaultError, String> = withContext(dispatcher) {
        getEventAbout(eventId)
            .mapRight {
                it.description
            }.mapLeft {
                // Every failure becomes this same object, so callers cannot tell what went wrong.
                EventAboutErrors.DefaultError
            }
    }
}
