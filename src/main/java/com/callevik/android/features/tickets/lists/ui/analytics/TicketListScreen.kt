package com.callevik.android.features.tickets.lists.ui.analytics

import com.callevik.android.analytics.Analytics

/**
 * trackScreen always reports the screen id "Ticket".
 */
object TicketListScreen : Analytics.Screen {
    override val id: String
        get() = "Ticket"
}
