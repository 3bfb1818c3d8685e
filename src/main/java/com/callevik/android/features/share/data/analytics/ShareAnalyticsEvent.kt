/*
 * Defines the analytics events sent when an organizer, a collection or an event is shared. Each
 * subclass narrows `action` to its own `ShareAction` subtype and builds a fixed `params` list from
 * its ids, keyed by `ShareAnalyticsParamId`.
 */
package com.callevik.android.features.share.data.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.features.share.data.ShareAction

sealed class ShareAnalyticsEvent(
    override val action: ShareAction,
    override val label: String?,
    override val value: Long?,
    override val category: Analytics.Category
) : Event {

    /**
     * Satisfies the `Event` interface by returning the list that each subclass builds in its own
     * initializer.
     */
    override fun params(): List<Param> = params

    abstract val params: List<Param>

    class ShareOrganizerAnalyticsEvent(
        override val action: ShareAction.OrganizerAction,
        override val label: String? = null,
        override val value: Long? = null,
        override val category: Analytics.Category,
        organizerId: String
    ) : ShareAnalyticsEvent(action, label, value, category) {

        override val params: List<Param> = listOf(
            Param(ShareAnalyticsParamId.OrganizerId, organizerId)
        )
    }

    class ShareCollectionAnalyticsEvent(
        override val action: ShareAction.CollectionAction,
        override val label: String? = null,
        override val value: Long? = null,
        override val category: Analytics.Category,
        collectionId: String
    ) : ShareAnalyticsEvent(action, label, value, category) {

        override val params: List<Param> = listOf(Param(ShareAnalyticsParamId.CollectionId, collectionId))
    }

    class ShareEventAnalyticsEvent(
        override val action: ShareAction.EventAction,
        override val label: String? = null,
        override val value: Long? = null,
        override val category: Analytics.Category,
        eventId: String,
        withSharingUserId: Boolean = false
    ) : ShareAnalyticsEvent(action, label, value, category) {

        /**
         * `withSharingUserId` is always sent, as the string "true" or "false", so false still
         * produces a parameter.
         */
        override val params: List<Param> = listOf(
            Param(ShareAnalyticsParamId.EventId, eventId),
            Param(ShareAnalyticsParamId.WithSharingUserId, withSharingUserId.toString())
        )
    }
}
