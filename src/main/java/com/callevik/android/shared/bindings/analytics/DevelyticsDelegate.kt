/*
 * Forwards each Develytics call to every delegate in list order. Calls that return nothing just
 * loop over the delegates. The trace calls run on all delegates and collect every result, but they
 * return only the first one, so callers see the first delegate's Trace or TraceStatus.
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

class DevelyticsDelegate(
    private val delegates: List<Develytics>
) : Develytics {

    override fun addSessionProperty(key: String, value: String) {
        delegates.forEach { develytics ->
            develytics.addSessionProperty(key, value)
        }
    }

    override fun trackEvent(event: Event) {
        delegates.forEach { develytics ->
            develytics.trackEvent(event)
        }
    }

    override fun trackError(error: Error) {
        delegates.forEach { develytics ->
            develytics.trackError(error)
        }
    }

    /**
     * Every delegate starts the trace, but only the Trace returned by the first delegate goes back
     * to the caller. With an empty list, first() throws NoSuchElementException.
     */
    override fun startTrace(trace: Trace): Trace =
        delegates.map { develytics ->
            develytics.startTrace(trace)
        }.first()

    /**
     * Stops the trace on all delegates and returns only the first delegate's status.
     */
    override fun stopTrace(key: String): TraceStatus =
        delegates.map { develytics ->
            develytics.stopTrace(key)
        }.first()

    /**
     * Abandons the trace on all delegates and returns only the first delegate's status. With an
     * empty list it throws, like the other trace calls.
     */
    override fun abandonTrace(key: String): TraceStatus =
        delegates.map { develytics ->
            develytics.abandonTrace(key)
        }.first()

    override fun startView(viewInfo: ViewInfo) {
        delegates.forEach { develytics ->
            develytics.startView(viewInfo)
        }
    }

    override fun stopView(viewInfo: ViewInfo) {
        delegates.forEach { develytics ->
            develytics.stopView(viewInfo)
        }
    }

    /**
     * A null user is passed on unchanged to every delegate.
     */
    override fun setUser(user: User?) {
        delegates.forEach { develytics ->
            develytics.setUser(user)
        }
    }

    override fun logAction(action: DevelopmentAction) {
        delegates.forEach { develytics ->
            develytics.logAction(action)
        }
    }
}
