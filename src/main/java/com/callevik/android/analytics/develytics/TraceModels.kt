/*
 * Builds normalized trace keys and moves TraceStatus values between states. stop and abandon
 * change only an InProgress status, to Finished with the elapsed time or to Abandoned.
 * transitionStatus never applies a transition to a Finished or Abandoned status; it logs and
 * returns that status unchanged. Otherwise it applies the transition and logs the result.
 */
package com.callevik.android.analytics.develytics

import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import java.util.Locale

internal fun getTraceKey(name: String, label: String, traceType: TraceType) =
    "$name.${label.asKey()}.${traceType.name.asKey()}"

/**
 * " Home Screen " becomes "home_screen": trim runs before replace, so outer spaces are dropped
 * rather than turned into underscores.
 */
private fun String.asKey() = lowercase(Locale.ROOT).trim().replace(" ", "_")

fun TraceStatus.stop(): TraceStatus = when (this) {
    is TraceStatus.InProgress -> TraceStatus.Finished(this.timeMark.elapsedNow())
    else -> this
}

fun TraceStatus.abandon(): TraceStatus = when (this) {
    is TraceStatus.InProgress -> TraceStatus.Abandoned
    else -> this
}

fun TraceStatus.transitionStatus(
    info: Trace,
    transitionName: String,
    transition: TraceStatus.() -> TraceStatus,
    logger: Logger,
): TraceStatus {
    return when (this) {
        is TraceStatus.Finished -> {
            logger.d(Feature.TimeTracker, "Trace already finished (${info.key})")
            this
        }

        is TraceStatus.Abandoned -> {
            logger.d(Feature.TimeTracker, "Trace already abandoned (${info.key})")
            this
        }

        else -> {
            val newStatus = this.transition()
            logger.d(Feature.TimeTracker, "$transitionName: ${info.key} [$newStatus]")
            newStatus
        }
    }
}

/**
 * The match is exact and case-sensitive, so any other string, including "Startup", maps to
 * Unknown.
 */
fun String.traceType(): TraceType {
    return when (this) {
        "startup" -> TraceType.Startup
        "p2p" -> TraceType.P2P
        "s2s" -> TraceType.S2S
        "ttd" -> TraceType.TTD
        "tti" -> TraceType.TTI
        "network" -> TraceType.Network
        else -> TraceType.Unknown
    }
}
