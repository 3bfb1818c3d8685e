/*
 * Success counterpart of LoginErrorAnalyticsEvent, kept as one shared object because nothing in it
 * varies: same category, a fixed action name, and no label, value or params.
 */
package com.callevik.shared.login.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

object LoginSuccessAnalyticsEvent : Event {

    override val label: String? = null

    override val value: Long? = null

    override val category: Analytics.Category = loginPlayIntegrityCategory

    override val action: Event.Action = object : Event.Action {
        override val name = "LoginPISuccess"
    }

    override fun params(): List<Param> = emptyList()
}
