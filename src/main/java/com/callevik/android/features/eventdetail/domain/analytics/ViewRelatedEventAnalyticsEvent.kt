package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

/**
 * A related ("more like this") event was opened from the listing: the event viewed, its bucket,
 * and how many friends go to it when that is known.
 */
internal class ViewRelatedEventAnalyticsEvent(
    eventId: String,
    numberOfFriendsGoing: Int? = null,
) : Event {
    override val category: Analytics.Category = EventListingsCategory
    override val action: Event.Action = EventDetailActions.ViewEvent
    override val label: String? = null
    override val value: Long? = null

    private val params = buildList {
        add(Param(NetworkAnalyticsParamId.eventId, eventId))
        add(Param(NetworkAnalyticsParamId.eventBucketLabel, "More like this"))
        numberOfFriendsGoing?.let { add(Param(NetworkAnalyticsParamId.numberOfFriends, it.toString())) }
    }

    override fun params(): List<Param> = params
}
