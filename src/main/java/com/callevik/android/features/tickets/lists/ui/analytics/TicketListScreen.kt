/*
 * Identifies the ticket list screen to analytics by a fixed id and attaches no parameters.
 */
package com.callevik.android.features.tickets.lists.ui.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param

object TicketListScreen : Analytics.Screen {
    override val id: String
        get() = "Ticket"

    override fun params(): List<Param> = emptyList()
}
