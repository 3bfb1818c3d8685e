/*
 * Holds an event summary as short and full text, with carousel state, videos and
 * read-more/read-less callbacks that default to a loading carousel, an empty list and no-op
 * lambdas; Content carries real values, Loading fixed blank text.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.ui.Placeholder
import com.callevik.android.ui.carousel.HeroCarouselState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

sealed class SummaryState(
    val short: String,
    val full: String,
    val carouselState: HeroCarouselState = HeroCarouselState.Loading,
    val videos: ImmutableList<Media.Video> = persistentListOf(),
    val onReadMoreClicked: () -> Unit = {},
    val onReadLessClicked: () -> Unit = {},
) {
    class Content(
        short: String,
        full: String,
        carouselState: HeroCarouselState = HeroCarouselState.Loading,
        videos: ImmutableList<Media.Video> = persistentListOf(),
        onReadMoreClicked: () -> Unit = {},
        onReadLessClicked: () -> Unit = {},
    ) : SummaryState(short, full, carouselState, videos, onReadMoreClicked, onReadLessClicked)

    // Loading sets short to 240 spaces and full to empty, so a blank text of fixed length stands
    // in until Content arrives; it is also a Placeholder.
    data object Loading : SummaryState(
        short = " ".repeat(240),
        full = "",
    ), Placeholder
}
