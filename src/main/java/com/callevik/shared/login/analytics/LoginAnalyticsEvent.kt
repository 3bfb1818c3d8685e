package com.callevik.shared.login.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

/**
 * The action parameter is not kept as a property; only its value string is read, through the
 * anonymous Event.Action.
 */
class LoginAnalyticsEvent(
    val userCategory: Analytics.Category,
    action: LoginAnalyticsAction,
    val eventParams: List<Param> = emptyList(),
    val labelParam: String? = null
) : Event {
    override val category: Analytics.Category
        get() = userCategory

    override val action: Event.Action = object : Event.Action {
        override val name: String
            get() = action.value
    }

    override val label: String?
        get() = labelParam

    /**
     * No numeric value is ever reported for these events.
     */
    override val value: Long?
        get() = null

    override fun params(): List<Param> {
        return eventParams
    }
}
