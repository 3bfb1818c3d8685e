/*
 * Implements Develytics by forwarding each call to DatadogWrapper, so analytics callers do not
 * depend on Datadog directly. Most methods pass their argument straight through, and trace start,
 * stop and abandon return the wrapper's result unchanged.
 */
package com.callevik.android.integrations.datadog

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.User
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceStatus
import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.integrations.datadog.helper.DatadogWrapper
import javax.inject.Inject

class DevelyticsDatadog @Inject constructor(
    private val datadogWrapper: DatadogWrapper,
) : Develytics {

    override fun addSessionProperty(key: String, value: String) {
        datadogWrapper.setUserProperty(key, value)
    }

    override fun trackEvent(event: Event) {
        datadogWrapper.trackEvent(event)
    }

    /**
     * Sends the error's scope and info as custom attributes alongside the error itself.
     */
    override fun trackError(error: Error) {
        val customAttributes = mapOf(
            "scope" to error.scope,
            "info" to error.info,
        )
        datadogWrapper.trackError(error, customAttributes)
    }

    override fun startTrace(trace: Trace): Trace {
        return datadogWrapper.startTrace(trace)
    }

    /**
     * Traces are stopped or abandoned by the string key they were started under, and the returned
     * TraceStatus comes from the wrapper.
     */
    override fun stopTrace(key: String): TraceStatus {
        return datadogWrapper.stopTrace(key)
    }

    override fun abandonTrace(key: String): TraceStatus {
        return datadogWrapper.abandonTrace(key)
    }

    override fun startView(viewInfo: ViewInfo) {
        datadogWrapper.startView(viewInfo)
    }

    override fun stopView(viewInfo: ViewInfo) {
        datadogWrapper.stopView(viewInfo)
    }

    /**
     * A null user makes no call to the wrapper at all.
     */
    override fun setUser(user: User?) {
        user?.let { datadogWrapper.setUser(it) }
    }

    override fun logAction(action: DevelopmentAction) {
        datadogWrapper.logAction(action)
    }
}
