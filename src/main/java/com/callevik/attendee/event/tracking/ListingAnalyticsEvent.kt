/*
 * Builds a listing-category analytics event from an action, an optional label and value, adding an
 * event-id parameter only when an id is given.
 */
package com.callevik.attendee.event.tracking

import com.callevik.android.analytics.Analytics

class ListingAnalyticsEvent(
    override val action: ListingAction,
    override val label: String? = null,
    override val value: Long? = null,
    eventId: String? = null
) : Analytics.Event {
    override val category: ListingCategory = ListingCategory()

    /**
     * Computed once at construction, so a null eventId always yields an empty list.
     */
    val params: List<Analytics.Param> = if (eventId == null) {
        emptyList()
    } else {
        listOf(Analytics.Param(Analytics.Param.ParamId.EVENT_ID, eventId))
    }

    override fun params(): List<Analytics.Param> = params
}
