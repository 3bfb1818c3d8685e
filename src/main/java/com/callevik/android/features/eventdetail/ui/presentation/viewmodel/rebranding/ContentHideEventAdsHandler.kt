/*
 * Forwards a hide-ads request to the events sink as a HideEventAds event for the given event id.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

/**
 * Lambda for handling the hide event ads action.
 */
internal class ContentHideEventAdsHandler(
    private val events: ((EventDetailEvents) -> Unit)
) : (String) -> Unit {

    /**
     * The id is passed through as given; no checks for empty or blank ids.
     */
    override fun invoke(eventId: String) = events(EventDetailEvents.HideEventAds(eventId = eventId))
}
