/*
 * Renders NewHierarchyHeroCarousel in four states. One is the loading state; the other three pass
 * image lists of one, three and ten entries. Every entry is the same MOCK_IMAGE, so the previews
 * vary only in how many images there are. Unlike the date and location previews, these do not wrap
 * the carousel in EBTheme.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.runtime.Composable
import com.callevik.android.ui.carousel.HeroCarouselState
import kotlinx.collections.immutable.toImmutableList

internal class HeroCarouselPreview {
    @ThemePreviews
    @Composable
    fun HeroCarouselLoading() {
        NewHierarchyHeroCarousel(state = HeroCarouselState.Loading)
    }

    @ThemePreviews
    @Composable
    fun HeroCarouselPreviewSingle() {
        NewHierarchyHeroCarousel(
            state = HeroCarouselState.ImageList(
                imageUrls = listOf(MOCK_IMAGE).toImmutableList()
            )
        )
    }

    @ThemePreviews
    @Composable
    fun HeroCarouselPreviewThree() {
        // List(size = 3) calls its lambda once per index, giving three copies of MOCK_IMAGE before
        // the list is turned into an immutable list.
        val imageUrls = List(size = 3) { MOCK_IMAGE }.toImmutableList()
        NewHierarchyHeroCarousel(
            state = HeroCarouselState.ImageList(
                imageUrls = imageUrls
            )
        )
    }

    @ThemePreviews
    @Composable
    fun HeroCarouselPreviewMax() {
        // Builds the same list as the three-image preview, but with ten copies of MOCK_IMAGE.
        val imageUrls = List(size = 10) { MOCK_IMAGE }.toImmutableList()
        NewHierarchyHeroCarousel(
            state = HeroCarouselState.ImageList(
                imageUrls = imageUrls
            )
        )
    }
}
