/*
 * Sends a SubmitReportAds event whose four strings map by position to event id, email, comment and
 * reason. Each value reaches the event exactly as given, since none is checked here.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

internal class SubmitReportAdsHandler(private val events: (EventDetailEvents) -> Unit) : (String, String, String, String) -> Unit {
    override fun invoke(eventId: String, email: String, comment: String, reason: String) =
        events(
            EventDetailEvents.SubmitReportAds(
                eventId = eventId,
                email = email,
                comment = comment,
                reason = reason
            )
        )
}
