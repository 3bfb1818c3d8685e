/*
 * Models an event's extra widgets as either NoContent or a Content value whose agenda, image
 * carousel and FAQ may each be absent.
 */
package com.callevik.android.features.eventdetails.domain.model

import com.callevik.platform.models.domain.ImageResource

sealed class EventWidgets {
    object NoContent : EventWidgets()
    data class Content(
        val agenda: ExternalLink? = null,
        val carousel: List<ImageResource> = emptyList(),
        val faq: ExternalLink? = null
    ) : EventWidgets() {
        fun hasAgenda() = agenda != null
        fun hasCarousel() = carousel.isNotEmpty()
        fun hasFaq() = faq != null
    }
}
