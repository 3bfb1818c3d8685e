/*
 * Describes one follow-organizer action for Analytics: it has no label and no value, and params
 * always yields exactly one entry, the organizer id under the organizerId key.
 */
package com.callevik.android.feature.bookmarks.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

class FollowOrganizerAnalyticsEvent(
    override val action: FollowOrganizerAction,
    override val category: Analytics.Category,
    private val organizerId: String
) : Event {

    override val label: String? = null

    override val value: Long? = null

    override fun params(): List<Param> = listOf(
        Param(FollowOrganizerAnalyticsParamId.OrganizerId, organizerId)
    )
}
