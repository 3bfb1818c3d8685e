/*
 * Packs the four report-ads strings into one SubmitReportAds event and sends it to the events
 * sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

/**
 * Lambda for handling the submit report ads action.
 */
internal class ContentSubmitReportAdsHandler(
    private val events: ((EventDetailEvents) -> Unit)
) : (String, String, String, String) -> Unit {

    /**
     * All four parameters are Strings passed by position, so callers must keep the order eventId,
     * email, comment, reason; a swap still compiles.
     */
    override fun invoke(
        eventId: String,
        email: String,
        comment: String,
        reason: String
    ) = events(
        EventDetailEvents.SubmitReportAds(
            eventId,
            email,
            comment,
            reason
        )
    )
}
