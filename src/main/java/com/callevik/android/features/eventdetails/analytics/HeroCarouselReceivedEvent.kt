/*
 * Reports, to Heap Analytics only, how many hero carousel images an event details page received.
 * It is logged under the HeroCarouselContentReceived action in the listing category.
 */
package com.callevik.android.features.eventdetails.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.AnalyticsDestination
import com.callevik.android.ui.carousel.HeroCarouselState

class HeroCarouselReceivedEvent(private val eventId: String, private val numberOfImages: Int) : Analytics.Event {

    /**
     * Derives the count from the carousel state: an ImageList with three images gives 3, and any
     * other state gives 0.
     */
    constructor(eventId: String, carouselState: HeroCarouselState) : this(
        eventId = eventId,
        numberOfImages = if (carouselState is HeroCarouselState.ImageList) carouselState.images.size else 0
    )

    override val label: String? = null
    override val value: Long? = null

    override val action: EventDetailsActions.HeroCarouselContentReceived =
        EventDetailsActions.HeroCarouselContentReceived

    override val category: Analytics.Category =
        EventListingsCategory

    override fun destination(): AnalyticsDestination {
        return AnalyticsDestination.HEAP_ANALYTICS
    }

    /**
     * Sends the event id and the image count as decimal text, for example "3".
     */
    override fun params(): List<Analytics.Param> {
        return listOf(
            Analytics.Param(Analytics.Param.ParamId.EVENT_ID, eventId),
            Analytics.Param(Analytics.Param.ParamId.NUMBER_OF_ELEMENTS, numberOfImages.toString())
        )
    }
}
