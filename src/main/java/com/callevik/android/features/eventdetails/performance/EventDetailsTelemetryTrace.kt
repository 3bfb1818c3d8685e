package com.callevik.android.features.eventdetails.performance

/**
 * Represents a performance telemetry trace for key operations within the event details screen.
 *
 * Each trace corresponds to the performance of loading specific event-related data, such as
 * additional sessions or more events, allowing metrics to be logged through a specified
 * [Telemetry] handler.
 *
 * Named attributes are used for consistent tracking in performance monitoring tools, with predefined
 * trace types available as static instances.
 *
 * For usage examples, see [EventDetailsTelemetryMetric].
 */
sealed class EventDetailsTelemetryTrace(val name: String) {

    /**
     * The name doubles as the key TelemetryImpl stores traces under, so every trace needs a
     * distinct name or their start and stop calls would collide.
     */
    object TimeToContent : EventDetailsTelemetryTrace(name = "event_details_time_to_content")

    /**
     * This name is also the trace name sent to Firebase Performance, so renaming it starts a new
     * series in reports.
     */
    object TimeToLoadMoreSessions :
        EventDetailsTelemetryTrace(name = "event_details_time_to_load_more_sessions")

    object TimeToLoadMoreLikeThis :
        EventDetailsTelemetryTrace(name = "event_details_time_to_load_more_like_this")
}
