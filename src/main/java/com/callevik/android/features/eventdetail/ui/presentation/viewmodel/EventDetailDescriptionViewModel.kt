/*
 * Provides a suspend call that fetches an event's description through GetEventAboutExternal and
 * returns the text, or null when the fetch fails.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.callevik.android.features.eventdetails.domain.usecase.GetEventAboutExternal
import com.callevik.android.language.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventDetailDescriptionViewModel @Inject constructor(
    private val getEventAboutExternal: GetEventAboutExternal
) : ViewModel() {

    suspend fun getEventAboutDescription(eventId: String): String? {
        // A Left result becomes null and its error is dropped, so callers only learn whether text
        // arrived; a Right returns its value unchanged.
        return when (val response = getEventAboutExternal.fetch(eventId)) {
            is Either.Left -> {
                val error = response.value
                null
            }

            is Either.Right -> {
                response.value
            }
        }
    }
}
