/*
 * Compose previews of the hero image carousel, each rendered in light and dark variants through
 * PreviewLightDark. One preview shows the loading placeholder and the others feed HeroCarousel
 * image lists of one, three and four entries. Every callback is a no-op and isFavorite stays
 * false, so only the layout for each image count is shown.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.marmalade.MarmaladeTheme

/**
 * Holds preview functions only; nothing in the app calls these members.
 */
class HeroCarouselPreview {
    @PreviewLightDark
    @Composable
    fun HeroCarouselLoading() {
        // darkTheme follows the system setting, so each variant produced by PreviewLightDark
        // renders with the matching theme colours.
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            RebrandingHeroCarouselLoading()
        }
    }

    @PreviewLightDark
    @Composable
    fun HeroCarouselPreviewSingle() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            // This is the only call that passes buttonTextStyle, set to null; the other previews
            // leave it out and take HeroCarousel's default value for it.
            HeroCarousel(
                images = listOf(image3_4_carousal),
                onShareButtonClick = {},
                onFavoriteButtonClick = {},
                buttonTextStyle = null,
                isFavorite = false,
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun HeroCarouselPreviewThree() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            // Three distinct images in one list show the carousel with several pages to swipe
            // between.
            HeroCarousel(
                images = listOf(image1_1_carousal, image3_4_carousal, image9_16_carousal),
                onShareButtonClick = {},
                onFavoriteButtonClick = {},
                isFavorite = false,
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun HeroCarouselPreviewMax() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            // Four entries, with image9_16_carousal listed twice, so a repeated image in the list
            // is rendered as well.
            HeroCarousel(
                images = listOf(
                    image3_4_carousal,
                    image1_1_carousal,
                    image9_16_carousal,
                    image9_16_carousal,
                ),
                onShareButtonClick = {},
                onFavoriteButtonClick = {},
                isFavorite = false,
            )
        }
    }
}
