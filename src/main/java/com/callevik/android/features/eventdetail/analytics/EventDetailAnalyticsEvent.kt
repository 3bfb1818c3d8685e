/*
 * Builds a generic event-detail analytics event whose params are fixed when it is constructed: the
 * event id, plus the "More like this" bucket label for related-event views.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Analytics.Param.ParamId

private const val MORE_LIKE_THIS = "More like this"

class EventDetailAnalyticsEvent(
    override val action: EventDetailActions,
    override val label: String? = null,
    override val value: Long? = null,
    eventId: String? = null
) : Analytics.Event {

    override val category: Analytics.Category = EventListingsCategory

    /**
     * A null eventId gives an empty list, so even a related-events view then carries no bucket
     * label.
     */
    val params: List<Analytics.Param> = if (eventId != null) {
        listOf(Analytics.Param(ParamId.EVENT_ID, eventId)).addParamIfNecessary().orEmpty()
    } else {
        emptyList()
    }

    override fun params() = params

    // Related-event views are tagged with the "More like this" bucket label.
    fun List<Analytics.Param>?.addParamIfNecessary(): List<Analytics.Param>? {
        val newParam = if (action is EventDetailActions.ListingRelatedEventsView) {
            Analytics.Param(
                ParamId.EVENT_BUCKET_LABEL,
                MORE_LIKE_THIS
            )
        } else {
            null
        }

        // With no extra param the receiver comes back unchanged; a null receiver combined with a
        // param becomes a one-item list.
        return newParam?.let { param ->
            this?.plus(param) ?: listOf(param)
        } ?: this
    }
}
