package com.callevik.android.features.eventdetails.performance

/**
 * Defines a contract for managing performance telemetry in the event details screen.
 *
 * Implementations of this interface provide methods to capture and report the performance of
 * specific actions or events within the event details screen. This includes starting, stopping,
 * and incrementing performance metrics for various operations.
 */
interface Telemetry {

    /**
     * Starts a telemetry trace for the specified [action].
     *
     * @param action The [EventDetailsTelemetryTrace] representing the specific event operation to trace.
     */
    fun start(action: EventDetailsTelemetryTrace)

    /**
     * Stops the telemetry trace for the specified [action].
     *
     * @param action The [EventDetailsTelemetryTrace] representing the specific event operation to stop tracing.
     */
    fun stop(action: EventDetailsTelemetryTrace)

    /**
     * Increments a specified metric by a set amount for the given [action].
     *
     * @param action The [EventDetailsTelemetryTrace] instance representing the operation being tracked.
     * @param metric The [EventDetailsTelemetryMetric] instance containing the metric name and increment value.
     */
    fun incrementBy(action: EventDetailsTelemetryTrace, metric: EventDetailsTelemetryMetric)
}
