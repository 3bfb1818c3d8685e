/*
 * Defines the counters that telemetry adds to a running trace, each adding one.
 */
package com.callevik.android.features.eventdetail.performance

sealed class EventDetailTelemetryMetric(val property: Pair<String, Long>) {
    data object Error : EventDetailTelemetryMetric(property = "error" to 1L)

    data object Success : EventDetailTelemetryMetric(property = "success" to 1L)
}
