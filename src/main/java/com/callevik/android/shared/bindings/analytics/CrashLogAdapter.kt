package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.shared.log.CrashLogStrategy

/**
 * Routes CrashLogStrategy output into Develytics. Every entry is tagged with Feature.Analytics,
 * and name is left empty.
 */
class CrashLogAdapter(private val develytics: Develytics) : CrashLogStrategy() {
    override fun log(message: String) {
        // A plain log message becomes a use-case event, with the message as its use-case text.
        develytics.trackEvent(
            Event.UseCase(
                name = "",
                feature = Feature.Analytics,
                info = message
            )
        )
    }

    override fun logError(message: String, throwable: Throwable) {
        // The message goes into the info field.
        develytics.trackError(
            Error.Unknown(
                name = "",
                feature = Feature.Analytics,
                info = message,
                throwable = throwable
            )
        )
    }
}
