package com.callevik.android.analytics

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceStatus
import com.callevik.android.analytics.develytics.ViewInfo

/**
 * Tracks developer events and measures traces
 */
interface Develytics {

    /**
     * A part of the app that reports under its own fixed name.
     */
    interface Component {
        val name: String
    }

    /**
     * Track an error for developer tracking
     * @param error the error captured
     *
     * see [Error]
     */
    fun trackError(error: Error)

    /**
     * Track a debug event for developer tracking
     * @param event: the event for develytics
     *
     * see [Event]
     */
    fun trackEvent(event: Event)

    /**
     * Starts a new trace.
     *
     * @param trace: the trace for develytics
     * @return the started trace
     *
     * See [Trace]
     **/
    fun startTrace(trace: Trace): Trace

    /**
     * Stops an in-progress trace and reports it.
     *
     * @param key: the key for develytics
     * @return the status of the trace
     *
     * See [Trace]
     */
    fun stopTrace(key: String): TraceStatus

    /**
     * Abandons an in-progress trace.
     *
     * @param key: the key for develytics
     * @return the status of the trace
     *
     * See [Trace]
     */
    fun abandonTrace(key: String): TraceStatus

    /**
     * Stops an in-progress view and reports it.
     *
     * @param viewInfo: the viewInfo for develytics
     */
    fun stopView(viewInfo: ViewInfo)

    /**
     * Starts a View for tracking. After its started, it can be stopped trough call to [stopView].
     *
     * @param viewInfo: the viewInfo for develytics
     */
    fun startView(viewInfo: ViewInfo)

    /**
     * Add a session property to be sent with all subsequent analytic events.
     *
     * @param key: the key of the session property
     * @param value: the value of the session property
     */
    fun addSessionProperty(key: String, value: String)

    /**
     * Set the user information for Development Analytics
     * See [User]; null clears it
     */
    fun setUser(user: User?)

    /**
     * Logs an action to Development Analytics
     * @param action action: user action
     */
    fun logAction(action: DevelopmentAction)
}
