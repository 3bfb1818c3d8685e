/*
 * Metric counters for telemetry traces, each pairing a metric name with an increment of one.
 */
package com.callevik.android.features.abouthisevent.ui.performance

sealed class AboutThisEventTelemetryMetric(
    val property: Pair<String, Long>
) {
    object Success : AboutThisEventTelemetryMetric(
        property = "success" to 1L
    )

    object Error : AboutThisEventTelemetryMetric(
        property = "error" to 1L
    )
}
