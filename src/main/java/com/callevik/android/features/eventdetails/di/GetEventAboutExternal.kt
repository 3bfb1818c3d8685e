/*
 * Suspending lookup returning an event's about text as a String, or an EventAboutErrors failure.
 */
package com.callevik.android.features.eventdetails.di

import com.callevik.android.features.eventdetails.domain.models.EventAboutErrors
import com.callevik.android.language.core.Either

interface GetEventAboutExternal {
    suspend operator fun invoke(
        eventId: String
    ): Either<EventAboutErrors, String>
}
