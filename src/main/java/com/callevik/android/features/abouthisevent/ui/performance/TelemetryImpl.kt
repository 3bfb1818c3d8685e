/*
 * Times traces with Firebase Performance, keeping each running Trace in a map keyed by trace name
 * from start until stop, and sends metric increments to the running trace of that name.
 */
package com.callevik.android.features.abouthisevent.ui.performance

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace

class TelemetryImpl(
    private val performance: FirebasePerformance = Firebase.performance,
    private val traces: MutableMap<String, Trace> = mutableMapOf()
) : Telemetry {

    override fun start(action: AboutThisEventTelemetryTrace) {
        traces[action.name] = performance.newTrace(action.name).apply {
            start()
        }
    }

    override fun stop(action: AboutThisEventTelemetryTrace) {
        // With no running trace for the name, the safe call makes this a no-op, as it does in
        // incrementBy.
        traces[action.name]?.stop()

        // Removing the entry lets a later start create a fresh trace.
        traces.remove(action.name)
    }

    override fun incrementBy(action: AboutThisEventTelemetryTrace, metric: AboutThisEventTelemetryMetric) {
        traces[action.name]?.incrementMetric(metric.property.first, metric.property.second)
    }
}
