package com.callevik.attendee.legacy.event.tracking

import com.callevik.android.analytics.analytics.ParamId

/**
 * Analytics ParamId that describes extra data about the event.
 *
 */
internal class ListingAnalyticsParamId {

    companion object {
        /**
         * "eventId" is the key sent with listing events that carry an event id.
         */
        val EventId = ParamId("eventId")
    }
}
