/*
 * Wraps an event id in a HideEventAds event and sends it to the events callback, keeping no state
 * between calls.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

internal class DegradedContentHideEventAdsHandler(
    private val events: (EventDetailEvents) -> Unit,
) : (String) -> Unit {
    /**
     * Each call sends a new event; the same id twice sends two events.
     */
    override fun invoke(eventId: String) = events(EventDetailEvents.HideEventAds(eventId))
}
