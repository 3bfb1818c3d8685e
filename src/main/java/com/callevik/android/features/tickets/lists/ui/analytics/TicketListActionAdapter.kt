/*
 * Wraps a legacy analytics action as an event action whose name is the legacy action's value.
 */
package com.callevik.android.features.tickets.lists.ui.analytics

import com.callevik.android.analytics.analytics.Event
import com.callevik.legacy.common.analytics.AnalyticsAction

internal class TicketListActionAdapter(override val name: String) : Event.Action {
    constructor(action: AnalyticsAction) : this(action.value)
}
