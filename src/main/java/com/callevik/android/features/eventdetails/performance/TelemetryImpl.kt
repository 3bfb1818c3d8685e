package com.callevik.android.features.eventdetails.performance

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace

/**
 * Implementation of [Telemetry].
 *
 * This class manages telemetry traces and metrics based on [EventDetailsTelemetryTrace] perform within
 * the Event Detail screen.
 */
class TelemetryImpl(
    private val performance: FirebasePerformance = Firebase.performance,
    private val traces: MutableMap<String, Trace> = mutableMapOf(),
) : Telemetry {

    /**
     * Starts a new trace for the specified [action].
     *
     * If a trace with the same [action] name is already being tracked, it is replaced by the new one.
     *
     * @param action The [EventDetailsTelemetryTrace] instance representing the operation to start tracing.
     */
    override fun start(action: EventDetailsTelemetryTrace) {
        // The trace is started before it is stored, and any earlier trace under this name is
        // replaced without ever being stopped, so only the newest start is ever reported.
        traces[action.name] = performance.newTrace(action.name).also(Trace::start)
    }

    /**
     * Stops the trace for the specified [action].
     *
     * If the specified trace is not found in the map, no trace is stopped.
     *
     * @param action The [EventDetailsTelemetryTrace] instance representing the operation to stop tracing.
     */
    override fun stop(action: EventDetailsTelemetryTrace) {
        // Stopping first sends the trace to Firebase Performance; removing it afterwards means a
        // second stop, or an increment after stop, finds nothing and does nothing.
        traces[action.name]?.stop()
        traces.remove(action.name)
    }

    /**
     * Increments a specified metric by the metric's default amount for the trace associated with
     * the specified [action].
     *
     * If the specified trace is not found in the map, no metric is incremented.
     *
     * @param action The [EventDetailsTelemetryTrace] instance representing the operation to track.
     * @param metric The [EventDetailsTelemetryMetric] instance representing the metric to increment.
     */
    override fun incrementBy(action: EventDetailsTelemetryTrace, metric: EventDetailsTelemetryMetric) {
        // The metric name and amount come from the pair, so Success adds 1 to "success"; an
        // increment before start, or after stop, is dropped.
        traces[action.name]?.incrementMetric(metric.property.first, metric.property.second)
    }
}
