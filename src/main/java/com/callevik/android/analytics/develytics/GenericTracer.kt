/*
 * Tracks timed traces by Trace.key, pairing each one with a span from the injected SpanStarter and
 * an InProgress status. startTrace stores the entry, replacing any earlier one with the same key.
 * stopTrace and abandonTrace look the entry up, move its status through transitionStatus and
 * remove it. A second stop or abandon on the same key therefore returns NotInitialized.
 */
package com.callevik.android.analytics.develytics

import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class GenericTracer<T> @Inject constructor(
    private val spanStarter: SpanStarter<T>,
    private val logger: Logger,
) {

    /**
     * Each value holds the span, the trace and its status; ConcurrentHashMap allows access from
     * several threads.
     */
    private val spans = ConcurrentHashMap<String, Triple<T, Trace, TraceStatus>>()

    fun startTrace(info: Trace): Trace {
        logIfAlreadyStarted(info)
        val timeMark = TraceStatus.InProgress()
        val span = spanStarter.start(info)
        spans[info.key] = Triple(span, info, timeMark)
        return info
    }

    fun stopTrace(key: String): TraceStatus {
        val (span, info, timeMark) = spans[key] ?: run {
            logger.d(Feature.TimeTracker, "Trace not found stop ($key)")
            return TraceStatus.NotInitialized
        }
        val status = timeMark.transitionStatus(info, "stopTrace", TraceStatus::stop, logger)
        // Only stopTrace calls spanStarter.stop; abandonTrace removes the entry without ending its
        // span.
        spanStarter.stop(span)
        spans.remove(key)
        return status
    }

    fun abandonTrace(key: String): TraceStatus {
        val (_, info, timeMark) = spans[key] ?: run {
            logger.d(Feature.TimeTracker, "Trace not found abandon ($key)")
            return TraceStatus.NotInitialized
        }
        val status = timeMark.transitionStatus(info, "abandonTrace", TraceStatus::abandon, logger)
        spans.remove(info.key)
        return status
    }

    private fun logIfAlreadyStarted(info: Trace) {
        spans[info.key]?.let {
            logger.d(Feature.TimeTracker, "Trace already started ($it). Replacing it")
        }
    }
}
