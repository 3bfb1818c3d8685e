/*
 * Builds the analytics event for starting checkout from a listing, in the listings category. The
 * label is who sells the tickets, and the event id and paid flag go out as params.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class CheckoutStartAnalyticsEvent(
    private val eventId: String,
    ticketsBy: String?,
    private val isPaid: Boolean
) : Event {
    override val value: Long? = null
    override val label: String? = ticketsBy
    override val action: EventDetailActions.CheckoutStart = EventDetailActions.CheckoutStart
    override val category: Analytics.Category = EventListingsCategory

    override fun params(): List<Param> {
        // isPaid is sent as the text true or false.
        return listOf(
            Param(NetworkAnalyticsParamId.eventId, eventId),
            Param(NetworkAnalyticsParamId.isPaid, isPaid.toString())
        )
    }
}
