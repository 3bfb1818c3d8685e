/*
 * Wraps a LoginAnalyticsAction, a category, an optional label and params as an Event whose value
 * is always null.
 */
package com.callevik.shared.login.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

class LoginAnalyticsEvent(
    override val category: Analytics.Category,
    action: LoginAnalyticsAction,
    val eventParams: List<Param> = emptyList(),
    override val label: String? = null
) : Event {

    /**
     * name returns the value of the LoginAnalyticsAction passed to the constructor.
     */
    override val action: Event.Action = object : Event.Action {
        override val name: String
            get() = action.value
    }

    override val value: Long?
        get() = null

    override fun params(): List<Param> {
        return eventParams
    }
}
