/*
 * Builds the analytics event for a failed login under loginPlayIntegrityCategory, with a fixed
 * action name and the caller's message as its label.
 */
package com.callevik.shared.login.usecase

import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

class LoginErrorAnalyticsEvent(message: String) : Event {

    override val category = loginPlayIntegrityCategory

    override val action = object : Event.Action {
        override val name = "LoginPIFailure"
    }

    override val label = message

    override val value: Long? = null

    override fun params(): List<Param> = emptyList()
}
