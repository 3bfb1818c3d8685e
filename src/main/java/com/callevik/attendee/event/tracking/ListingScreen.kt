/*
 * Describes the event screen for analytics, sending the event id as a parameter only when it is
 * non-null.
 */
package com.callevik.attendee.event.tracking

import com.callevik.android.analytics.Analytics

class ListingScreen(val eventId: String?) : Analytics.Screen {
    override val id = "Event"

    override fun params(): List<Analytics.Param> = eventId?.let { listOf(Analytics.Param(Analytics.Param.ParamId.EVENT_ID, it)) }
        ?: emptyList()
}
