/*
 * Builds a listing-category analytics event from an action, an optional label and value, and an
 * optional event id that becomes its only extra parameter.
 */
package com.callevik.attendee.legacy.event.tracking

import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

/**
 * Analytics event definition for listing screens.
 *
 */
internal class ListingAnalyticsEvent(
    override val action: ListingAction,
    override val label: String? = null,
    override val value: Long? = null,
    eventId: String? = null,
) : Event {

    override val category: ListingCategory = ListingCategory()
    private val params: List<Param>
    override fun params(): List<Param> = params

    /**
     * With no eventId, params is empty; with "abc" it holds one EventId parameter.
     */
    init {
        params = eventId?.let {
            listOf(Param(ListingAnalyticsParamId.EventId, eventId))
        } ?: emptyList()
    }
}
