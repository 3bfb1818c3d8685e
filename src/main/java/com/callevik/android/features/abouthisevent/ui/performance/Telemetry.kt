/*
 * Contract for timing named traces and counting metrics on a running trace between start and stop.
 */
package com.callevik.android.features.abouthisevent.ui.performance

interface Telemetry {
    fun incrementBy(action: AboutThisEventTelemetryTrace, metric: AboutThisEventTelemetryMetric)

    fun start(action: AboutThisEventTelemetryTrace)

    fun stop(action: AboutThisEventTelemetryTrace)
}
