/*
 * Backs Telemetry with Firebase Performance, keeping at most one running trace per name in a map.
 * Calls only take effect once start has been called.
 */
package com.callevik.android.features.eventdetail.performance

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace

class TelemetryImpl(
    private val performance: FirebasePerformance = Firebase.performance,
    private val traces: MutableMap<String, Trace> = mutableMapOf(),
) : Telemetry {
    override fun start(action: EventDetailTelemetryTrace) {
        traces[action.name] = performance.newTrace(action.name).also { it.start() }
    }

    override fun stop(action: EventDetailTelemetryTrace) {
        traces[action.name]?.stop()
        // Removing the entry makes later incrementBy calls for it do nothing.
        traces.remove(action.name)
    }

    override fun incrementBy(
        action: EventDetailTelemetryTrace,
        metric: EventDetailTelemetryMetric,
    ) {
        // For example, Error adds 1 to the "error" metric of that running trace.
        traces[action.name]?.incrementMetric(metric.property.first, metric.property.second)
    }
}
