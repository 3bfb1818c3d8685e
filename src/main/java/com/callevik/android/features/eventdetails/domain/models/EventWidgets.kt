/*
 * Describes an event's optional widgets: NoContent when there are none, or Content whose
 * has-checks report which widgets are set.
 */
package com.callevik.android.features.eventdetails.domain.models

import com.callevik.platform.models.domain.ImageResource

sealed class EventWidgets {
    object NoContent : EventWidgets()

    data class Content(
        val agenda: ExternalLink? = null,
        val carousel: List<ImageResource> = emptyList(),
        val faq: ExternalLink? = null,
    ) : EventWidgets() {

        fun hasAgenda(): Boolean = agenda != null

        /**
         * An empty carousel counts as absent, just as a null link does.
         */
        fun hasCarousel(): Boolean = carousel.isNotEmpty()

        fun hasFaq(): Boolean = faq != null
    }
}
