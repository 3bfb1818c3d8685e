/*
 * Analytics event reporting which verified badge type a listing shows, under the listing category
 * with no label or value.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class ListingsVerifiedBadgeTypeEvent(
    private val verifiedBadgeType: String,
) : Event {
    override val label: String? = null
    override val value: Long? = null
    override val action: EventDetailActions.ListingVerifiedBadge = EventDetailActions.ListingVerifiedBadge
    override val category: Analytics.Category = EventListingsCategory

    /**
     * The badge type string is forwarded exactly as given, with no check for empty or unknown
     * values.
     */
    override fun params(): List<Param> {
        return listOf(
            Param(NetworkAnalyticsParamId.badgeType, verifiedBadgeType),
        )
    }
}
