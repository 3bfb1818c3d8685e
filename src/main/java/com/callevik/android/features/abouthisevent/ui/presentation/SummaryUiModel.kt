/*
 * Summary screen content where every field has a default, so the bare constructor gives an empty
 * page with no media, videos or description.
 */
package com.callevik.android.features.abouthisevent.ui.presentation

import com.callevik.android.features.abouthisevent.ui.presentation.views.SimpleNavBarState
import com.callevik.android.ui.carousel.HeroCarouselState

data class SummaryUiModel(
    val navBarState: SimpleNavBarState = SimpleNavBarState(),
    val carouselState: HeroCarouselState = HeroCarouselState.NoMedia,
    val videoList: List<String> = emptyList(),
    val description: String = "",
)
