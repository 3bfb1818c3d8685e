/*
 * Builds the generic event-detail analytics event in the listings category, holding an action with
 * optional label and value. Its params are computed once at construction: with no event id the
 * list is empty, otherwise it holds the event id plus at most one extra param chosen by the
 * action.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class EventDetailAnalyticsEvent(
    override val action: EventDetailActions,
    override val label: String? = null,
    override val value: Long? = null,
    eventId: String? = null
) : Event {
    override val category: Analytics.Category = EventListingsCategory
    /**
     * This runs after the constructor properties are set, so action is ready. Share with id 42
     * gives eventId=42 and eventBucketLabel=listing; Share with no id gives an empty list.
     */
    private val params = if (eventId == null) emptyList() else addParamIfNecessary(listOf(Param(NetworkAnalyticsParamId.eventId, eventId))).orEmpty()

    override fun params(): List<Param> = params

    /**
     * Picks at most one extra param from the action and appends it; a null list yields just that
     * param or an empty list.
     */
    private fun addParamIfNecessary(list: List<Param>?): List<Param>? {
        val maybeParam = when {
            action is EventDetailActions.Share ->
                Param(NetworkAnalyticsParamId.eventBucketLabel, "listing")

            action is EventDetailActions.ShareRelatedEvent ||
                action is EventDetailActions.LikeRelatedEvent ||
                action is EventDetailActions.UnlikeRelatedEvent ->
                Param(NetworkAnalyticsParamId.eventBucketLabel, "related events")

            action is EventDetailActions.ContactOrganizerAttempt ||
                action is EventDetailActions.ContactOrganizerSuccess ->
                Param(NetworkAnalyticsParamId.screen, "listing")

            else -> null
        }
        return list?.let { it + listOfNotNull(maybeParam) } ?: listOfNotNull(maybeParam)
    }
}
