package com.callevik.android.features.eventdetails.performance

/**
 * Represents a metric that can be incremented in a telemetry trace.
 *
 * Each variant holds a [property] that pairs an attribute name with its associated value.
 *
 * Usage:
 *
 * To track a successful interaction:
 * ```
 * telemetry.incrementBy(
 *     action = EventDetailsTelemetryTrace.TimeToLoadMoreLikeThis,
 *     metric = EventDetailsTelemetryMetric.Success
 * )
 * ```
 *
 * To track an error event:
 * ```
 * telemetry.incrementBy(
 *     action = EventDetailsTelemetryTrace.TimeToLoadMoreLikeThis,
 *     metric = EventDetailsTelemetryMetric.Error
 * )
 * ```
 */
sealed class EventDetailsTelemetryMetric(val property: Pair<String, Long>) {

    /**
     * Each increment adds 1 to the "success" counter, so the counter equals the number of times
     * this metric was reported on one trace.
     */
    object Success : EventDetailsTelemetryMetric(property = "success" to 1L)

    /**
     * Kept under its own attribute name so errors and successes count separately on the same
     * trace, for example 3 successes and 1 error.
     */
    object Error : EventDetailsTelemetryMetric(property = "error" to 1L)
}
