/*
 * Implements Develytics by writing each call to the Logger and sending nothing elsewhere: events
 * are logged at info level, errors at error level, and everything else at debug level. Trace calls
 * keep no timing state, so any call order is accepted and each key is handled on its own.
 * stopTrace always reports Finished with zero duration, and abandonTrace always reports Abandoned.
 */
package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.User
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceStatus
import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import kotlin.time.Duration

class LogDevelytics(private val logger: Logger) : Develytics {

    init {
        logger.d(TAG, "initialising develytics")
    }

    override fun addSessionProperty(key: String, value: String) {
        logger.d(TAG, "Adding user property: [$key, $value]")
    }

    override fun trackEvent(event: Event) {
        // The event's feature name is used as the log tag, so events are grouped by feature rather
        // than under TAG.
        logger.i(event.feature.name, "[${event.name}] ${event.info}")
    }

    override fun trackError(error: Error) {
        // When a throwable is present it goes to the three-argument overload so it is logged with
        // the message; otherwise only the message is logged.
        error.throwable?.let {
            logger.e(error.feature.name, error.info, it)
        } ?: logger.e(error.feature.name, error.info)
    }

    override fun startTrace(trace: Trace): Trace {
        // Returns the same trace unchanged; nothing records that it started.
        logger.d(Feature.TimeTracker, "startTrace: ${trace.key}")
        return trace
    }

    override fun stopTrace(key: String): TraceStatus {
        logger.d(Feature.TimeTracker, "stopTrace: $key")
        // No start time is kept, so even a key that was never started reports a zero duration.
        return TraceStatus.Finished(Duration.ZERO)
    }

    override fun abandonTrace(key: String): TraceStatus {
        logger.d(Feature.TimeTracker, "abandonTrace: $key")
        return TraceStatus.Abandoned
    }
    override fun startView(viewInfo: ViewInfo) {
        logger.d(Feature.Develytics, "startView: ${viewInfo.key}")
    }

    override fun stopView(viewInfo: ViewInfo) {
        logger.d(Feature.Develytics, "stopView: ${viewInfo.key}")
    }

    override fun setUser(user: User?) {
        logger.d(TAG, "user is set as: $user")
    }

    override fun logAction(action: DevelopmentAction) {
        // Each attribute pair becomes "[first,second]" joined by commas, e.g. a=1 and b=2 give
        // "[a,1],[b,2]".
        logger.d(TAG, "Recorded ${action.name} with attributes: ${action.attributes.toList().joinToString(",") { "[" + it.first + "," + it.second + "]"}}")
    }

    companion object {
        private const val TAG = "LogDevelytics"
    }
}
