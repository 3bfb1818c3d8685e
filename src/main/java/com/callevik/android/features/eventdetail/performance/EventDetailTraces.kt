/*
 * Holds preset Trace descriptions for loading parts of event detail. Each one is tagged with the
 * Listings feature, a snake_case name and a trace type. Four of the names match the
 * EventDetailTelemetryTrace names; the rest appear only here.
 */
package com.callevik.android.features.eventdetail.performance

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class EventDetailTraces {
    companion object {
        /**
         * Public, like LoadBff and LoadMoreLikeThis; the others are private to this companion.
         */
        val LoadDestination: Trace =
            Trace(Feature.Listings, "event_details_time_to_load_destination", TraceType.Network)
        private val LoadDescription: Trace =
            Trace(Feature.Listings, "event_details_time_to_load_description", TraceType.Network)
        private val LoadStructuredContent: Trace =
            Trace(Feature.Listings, "event_details_time_to_load_structured_content", TraceType.Network)
        val LoadBff: Trace = Trace(Feature.Listings, "event_details_time_to_load_bff", TraceType.Network)
        private val LoadMoreSessions: Trace =
            Trace(Feature.Listings, "event_details_time_to_load_more_sessions", TraceType.Network)
        val LoadMoreLikeThis: Trace =
            Trace(Feature.Listings, "event_details_time_to_load_more_like_this", TraceType.Network)
        /**
         * This is the only entry typed TTI rather than Network.
         */
        private val CalendarContent: Trace =
            Trace(Feature.Listings, "event_details_time_to_load_calendar", TraceType.TTI)
    }
}
