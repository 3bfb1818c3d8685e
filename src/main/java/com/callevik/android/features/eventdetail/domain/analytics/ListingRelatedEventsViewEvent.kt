/*
 * Analytics event for viewing related events on a listing, tagged with the "More like this" bucket
 * under the listing category.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class ListingRelatedEventsViewEvent(
    override val label: String? = null,
    override val value: Long? = null,
    eventId: String,
    anyFriendsGoing: Boolean? = null,
) : Event {
    override val category: Analytics.Category = EventListingsCategory
    override val action: Event.Action = EventDetailActions.ListingRelatedEventsView

    /**
     * Built once at construction. anyFriendsGoing is added only when it is non-null, so null omits
     * the key rather than sending "null", which gives two parameters instead of three.
     */
    private val params = buildList {
        add(Param(NetworkAnalyticsParamId.eventId, eventId))
        add(Param(NetworkAnalyticsParamId.eventBucketLabel, "More like this"))
        anyFriendsGoing?.let {
            add(Param(NetworkAnalyticsParamId.anyFriendsGoing, anyFriendsGoing.toString()))
        }
    }

    override fun params(): List<Param> = params
}
