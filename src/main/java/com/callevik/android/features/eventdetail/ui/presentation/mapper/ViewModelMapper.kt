/*
 * Converts domain data for the event detail screen into UI types. An image list becomes hero
 * carousel state, and each image is mapped to the UI image type. Event info becomes a likeable
 * event tagged for analytics.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.platform.models.domain.ImageResource
import kotlinx.collections.immutable.toImmutableList

internal fun List<ImageResource>.toDescriptionCarouselState(): HeroCarouselState {
    // An empty list gives `NoMedia` rather than a `MediaList` with no items.
    return if (this.isEmpty()) {
        HeroCarouselState.NoMedia
    } else {
        // The images keep their order and become an immutable list; for example, three images give
        // a three-item `MediaList`.
        HeroCarouselState.MediaList(
            mediaList = this.map {
                it.toUiModel()
            }.toImmutableList(),
            maxImages = 99
        )
    }
}

/**
 * The plain url serves as the shown image, and also as the full-size one when originalUrl is null.
 */
internal fun ImageResource.toUiModel(): com.callevik.android.ui.image.ImageResource {
    return com.callevik.android.ui.image.ImageResource(
        edgeColor = this.edgeColor,
        url = this.url,
        originalUrl = this.originalUrl ?: this.url
    )
}

/**
 * `id`, `title` and `liked` map to `eventId`, `name` and `bookmark`. Every event gets the same
 * listing analytics category and the fixed label "Listing page".
 */
internal fun EventInfo.toLikeable(): LikeableEvent {
    return LikeableEvent(
        eventId = this.id,
        name = this.title,
        category = AnalyticsCategory.LISTING,
        label = "Listing page",
        bookmark = this.liked
    )
}
