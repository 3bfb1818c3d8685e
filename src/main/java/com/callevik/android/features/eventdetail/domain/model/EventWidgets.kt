package com.callevik.android.features.eventdetail.domain.model

import com.callevik.platform.models.domain.ImageResource

/** The event's structured content: links to its agenda and FAQ widgets, and its carousel images. */
sealed class EventWidgets {
    data object NoContent : EventWidgets()

    data class Content(
        val agenda: ExternalLink? = null,
        val carousel: List<ImageResource> = emptyList(),
        val faqs: ExternalLink? = null,
    ) : EventWidgets() {
        fun hasAgenda() = agenda != null
        fun hasCarousel() = carousel.isNotEmpty()
        fun hasFaqs() = faqs != null
    }
}
