/*
 * Forwards Develytics events and errors to CrashLog, each as one line joining component name,
 * category and name with dashes, followed by the info; errors also pass their throwable.
 */
package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Develytics
import com.callevik.shared.log.CrashLog

internal class DevelyticsAdapter(private val crashLog: CrashLog) : Develytics {

    override fun trackEvent(event: Develytics.Event) {
        crashLog.log("${event.component.name} - ${event.category} - ${event.name}: ${event.info}")
    }

    override fun trackError(error: Develytics.Error) {
        crashLog.logError(
            "${error.component.name} - ${error.category} - ${error.name}: ${error.info}",
            error.throwable
        )
    }
}
