/*
 * Renders the hero carousel in four states for visual checks: loading, and media lists holding
 * one, three and ten MOCK_IMAGE entries. Each function builds a state and passes it to
 * NewHierarchyHeroCarousel.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.runtime.Composable
import com.callevik.android.ui.carousel.HeroCarouselState
import kotlinx.collections.immutable.toImmutableList

class HeroCarouselPreview {
  /**
   * Preview composable for NewHierarchyHeroCarousel with loading state.
   */
  @Composable
  fun HeroCarouselLoading() {
    NewHierarchyHeroCarousel(carouselState = com.callevik.android.ui.carousel.HeroCarouselState.Loading)
  }

  /**
   * Preview composable for NewHierarchyHeroCarousel with single media.
   */
  @Composable
  fun HeroCarouselPreviewSingle() {
    // toImmutableList converts the plain list into the immutable list type that the MediaList
    // media argument takes.
    NewHierarchyHeroCarousel(
      carouselState =
        HeroCarouselState.MediaList(
          media = listOf(MOCK_IMAGE).toImmutableList(),
        ),
    )
  }

  /**
   * Preview composable for NewHierarchyHeroCarousel with 3 images.
   */
  @Composable
  fun HeroCarouselPreviewThree() {
    NewHierarchyHeroCarousel(
      carouselState =
        HeroCarouselState.MediaList(
          media =
            List(3) {
              // List calls this block once per index and ignores the index, so all three slots
              // hold MOCK_IMAGE.
              MOCK_IMAGE
            }.toImmutableList(),
        ),
    )
  }

  /**
   * Preview composable for NewHierarchyHeroCarousel with 10 images.
   */
  @Composable
  fun HeroCarouselPreviewMax() {
    NewHierarchyHeroCarousel(
      carouselState =
        HeroCarouselState.MediaList(
          media =
            List(10) {
              // The same pattern with ten slots: each entry is MOCK_IMAGE.
              MOCK_IMAGE
            }.toImmutableList(),
        ),
    )
  }
}
