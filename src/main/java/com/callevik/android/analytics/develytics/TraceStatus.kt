/*
 * Models the lifecycle of a trace as a sealed hierarchy, so a `when` over `TraceStatus` can be
 * exhaustive. Each state prints its timing in whole milliseconds.
 */
package com.callevik.android.analytics.develytics

import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource

@OptIn(ExperimentalTime::class)
sealed class TraceStatus {
    /**
     * The default mark is taken when this status is created, so `toString` reports the time since
     * construction.
     */
    class InProgress(val timeMark: TimeMark = TimeSource.Monotonic.markNow()) : TraceStatus() {
        override fun toString(): String {
            return "InProgress(startedAgo=${timeMark.elapsedNow().inWholeMilliseconds}ms)"
        }
    }

    class Finished(private val duration: Duration) : TraceStatus() {
        override fun toString(): String {
            return "Finished(duration=${duration.inWholeMilliseconds}ms)"
        }
    }

    data object NotInitialized : TraceStatus() {
        override fun toString(): String {
            return "NotInitialized"
        }
    }

    data object Abandoned : TraceStatus()
}
