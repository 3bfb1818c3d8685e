/*
 * Supplies the single category name reported by every ticket details event.
 */
package com.callevik.android.features.tickets.detail.ui.analytics

import com.callevik.android.analytics.Analytics

internal object TicketDetailsCategory : Analytics.Category {
    override val name: String
        get() = "ticket-details"
}
