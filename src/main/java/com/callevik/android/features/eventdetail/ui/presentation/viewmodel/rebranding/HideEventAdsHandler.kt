/*
 * Sends a HideEventAds event, keyed by the given event id, straight to the events callback rather
 * than through the effect sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

internal class HideEventAdsHandler(private val events: (EventDetailEvents) -> Unit) : (String) -> Unit {
    override fun invoke(eventId: String) = events(EventDetailEvents.HideEventAds(eventId))
}
