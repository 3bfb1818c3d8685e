/*
 * Contract for timing event-detail loads and adding counts to a timer, keyed by trace.
 */
package com.callevik.android.features.eventdetail.performance

interface Telemetry {
    // Timers
    fun start(action: EventDetailTelemetryTrace)

    fun stop(action: EventDetailTelemetryTrace)

    // Metrics
    fun incrementBy(
        action: EventDetailTelemetryTrace,
        metric: EventDetailTelemetryMetric,
    )
}
