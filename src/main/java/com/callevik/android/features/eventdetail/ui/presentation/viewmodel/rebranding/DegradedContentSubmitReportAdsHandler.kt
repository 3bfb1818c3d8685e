/*
 * Bundles an ad report's event id, email, comment and reason into one SubmitReportAds event and
 * sends it to the events callback.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

internal class DegradedContentSubmitReportAdsHandler(
    private val events: (EventDetailEvents) -> Unit,
) : (String, String, String, String) -> Unit {
    /**
     * All four arguments are Strings, so callers must keep this order.
     */
    override fun invoke(
        eventId: String,
        email: String,
        comment: String,
        reason: String,
    ) = events(EventDetailEvents.SubmitReportAds(eventId, email, comment, reason))
}
