/*
 * Analytics event for receipt of hero carousel content, filed under the listing category with no
 * label or value.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class HeroCarouselReceivedEvent(
    private val eventId: String,
    private val numberOfImages: Int,
) : Event {
    override val label: String? = null
    override val value: Long? = null
    override val action: EventDetailActions.HeroCarouselContentReceived = EventDetailActions.HeroCarouselContentReceived
    override val category: Analytics.Category = EventListingsCategory

    /**
     * The image count is sent in decimal as numberOfElements, so 4 images become "4", alongside
     * the event id.
     */
    override fun params(): List<Param> {
        return listOf(
            Param(NetworkAnalyticsParamId.eventId, eventId),
            Param(NetworkAnalyticsParamId.numberOfElements, numberOfImages.toString()),
        )
    }
}
