/*
 * Names the timed event-detail loads; each name keys a Firebase trace in TelemetryImpl, and each
 * equals a string in EventDetailTraces.
 */
package com.callevik.android.features.eventdetail.performance

sealed class EventDetailTelemetryTrace(val name: String) {
    data object TimeToBff : EventDetailTelemetryTrace("event_details_time_to_load_bff")

    data object TimeToDestination : EventDetailTelemetryTrace("event_details_time_to_load_destination")

    data object TimeToDescription : EventDetailTelemetryTrace("event_details_time_to_load_description")

    data object TimeToLoadMoreLikeThis : EventDetailTelemetryTrace("event_details_time_to_load_more_like_this")
}
