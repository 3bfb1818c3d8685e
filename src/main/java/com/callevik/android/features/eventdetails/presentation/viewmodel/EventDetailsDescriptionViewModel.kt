/*
 * Exposes a single suspend call that fetches an event's external about text through
 * GetEventAboutExternal and unwraps the result with get().
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel

import com.callevik.android.features.eventdetails.domain.usecase.GetEventAboutExternal

import javax.inject.Inject

class EventDetailsDescriptionViewModel @Inject constructor(
    private val getEventAboutExternal: GetEventAboutExternal,
) : ViewModel() {

    suspend fun getEventAboutDescription(
        eventId: String
    ): String = getEventAboutExternal.fetch(eventId).get()
}
