/*
 * Describes one ticket-list analytics event whose category is always the legacy tickets category
 * and whose action name comes from the wrapped legacy action.
 */
package com.callevik.android.features.tickets.lists.ui.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory

class TicketListEvent(
    private val legacyAction: AnalyticsAction,
    override val label: String? = null,
    override val value: Long? = null,
) : Event {

    /**
     * Both getters build a new object on every read, so two reads never return the same instance;
     * only their names stay equal.
     */
    override val category: Analytics.Category
        get() = object : Analytics.Category {
            override val name: String
                get() = AnalyticsCategory.TICKETS.value
        }

    override val action: Event.Action
        get() = TicketListActionAdapter(action = legacyAction)
}
