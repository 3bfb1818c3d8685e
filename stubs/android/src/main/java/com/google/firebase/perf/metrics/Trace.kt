// Stand-in for com.google.firebase.perf.metrics.Trace of Firebase Performance Monitoring
// (com.google.firebase:firebase-perf, not served): start/stop times and metrics kept in memory.
package com.google.firebase.perf.metrics

class Trace internal constructor(val name: String) {
    private val metrics = mutableMapOf<String, Long>()
    private var startNanos: Long? = null
    private var stopNanos: Long? = null

    fun start() {
        if (startNanos == null) startNanos = System.nanoTime()
    }

    fun stop() {
        if (startNanos != null && stopNanos == null) stopNanos = System.nanoTime()
    }

    fun incrementMetric(metricName: String, incrementBy: Long) {
        metrics[metricName] = getLongMetric(metricName) + incrementBy
    }

    fun getLongMetric(metricName: String): Long = metrics[metricName] ?: 0L
}
