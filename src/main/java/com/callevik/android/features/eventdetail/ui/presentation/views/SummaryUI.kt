package com.callevik.android.features.eventdetail.ui.presentation.views

import com.callevik.android.ui.carousel.HeroCarouselState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Summary data
 */
@Suppress("LOREM_IPSUM")
public class SummaryUI(
    public val summary:
        String = "One thing was certain, that the white kitten had had nothing to do with it:—it was the black kitten’s fault entirely. black kitten was done ",
    public val full:
        String = "One thing was certain, that the white kitten had had nothing to do with it:—it was the black kitten’s fault entirely. black kitten was done ",
    public val category: String = "Music",
    public val aboutCarousel: HeroCarouselState = HeroCarouselState.Loading,
    public val videoList: ImmutableList<String> = persistentListOf(),
    public val showTitle: Boolean = false,
    public val onReadMoreClicked: () -> Unit = {},
    public val onReadLessClicked: () -> Unit = {}
)
