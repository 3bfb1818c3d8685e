/*
 * Wraps an event details action with an optional label, value and event id into an analytics event
 * in the listing category. It goes to every destination unless another is given.
 */
package com.callevik.android.features.eventdetails.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.AnalyticsDestination

class EventDetailsAnalyticsEvent(
    override val action: EventDetailsActions,
    override val label: String? = null,
    override val value: Long? = null,
    eventId: String? = null,
    private val analyticsDestination: AnalyticsDestination = AnalyticsDestination.ALL
) : Analytics.Event {
    override val category: Analytics.Category =
        EventListingsCategory

    /**
     * Built once at construction: a null eventId yields an empty list, otherwise a single EVENT_ID
     * param.
     */
    val params: List<Analytics.Param> =
        mutableListOf<Analytics.Param>().apply {
            eventId?.also {
                add(Analytics.Param(Analytics.Param.ParamId.EVENT_ID, it))
            }
        }.toList()

    override fun params(): List<Analytics.Param> = params

    override fun destination() = analyticsDestination
}
