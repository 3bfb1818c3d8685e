/*
 * Fetches an event's external about text and flattens the Either result into a nullable string for
 * the caller.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.callevik.android.features.eventdetail.domain.usecase.GetEventAboutExternal
import com.callevik.android.language.core.Either
import javax.inject.Inject

internal class EventDetailDescriptionViewModel @Inject constructor(
    private val getEventAboutExternal: GetEventAboutExternal,
) : ViewModel() {

    /**
     * Suspends until the fetch completes; a Right gives back its value unchanged.
     */
    suspend fun getEventAboutDescription(eventId: String): String? {
        return when (val either = getEventAboutExternal.fetch(eventId)) {
            // Any error leaves the description empty
            is Either.Left -> null
            is Either.Right -> either.value
        }
    }
}
