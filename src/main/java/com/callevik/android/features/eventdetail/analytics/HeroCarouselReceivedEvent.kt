/*
 * Reports how many images the hero carousel received for an event, sending the event id and the
 * count as params under the listing category.
 */
package com.callevik.android.features.eventdetail.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.ui.carousel.HeroCarouselState

class HeroCarouselReceivedEvent(
    private val eventId: String,
    private val numberOfImages: Int
) : Analytics.Event {

    override val action: EventDetailActions.HeroCarouselContentReceived =
        EventDetailActions.HeroCarouselContentReceived
    override val category: Analytics.Category = EventListingsCategory
    /**
     * Value and label stay null; their setters are private and nothing here assigns them.
     */
    override var value: Long? = null
        private set
    override var label: String? = null
        private set

    /**
     * Any carousel state other than ImageList counts as zero images.
     */
    constructor(eventId: String, carouselState: HeroCarouselState) : this(
        eventId = eventId,
        numberOfImages = (carouselState as? HeroCarouselState.ImageList)?.images?.size ?: 0
    )

    override fun params(): List<Analytics.Param> {
        return listOf(
            Analytics.Param(Analytics.Param.ParamId.EVENT_ID, eventId),
            Analytics.Param(Analytics.Param.ParamId.NUMBER_OF_ELEMENTS, numberOfImages.toString())
        )
    }
}
