/*
 * Keeps five composable lambdas in static fields for reuse: one draws a back-arrow icon, and the
 * other four draw RebrandingHeroCarousel in different gallery states. The carousel samples go from
 * Loading to a single image, then to Multi galleries with three and ten copies of MOCK_IMAGE. Each
 * one passes a default GalleryConfiguration and the same urgency signals, New and Popular with an
 * empty second list, so the gallery state is the only difference between them.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.color.MarmaladeColors
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI.Category
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

import kotlinx.collections.immutable.toImmutableList

object `ComposableSingletons$RebrandingHeroCarouselKt` {
    @JvmField
    var lambda_1 =
        @Composable {
            // The icon is tinted coolGray100, and its content description is resolved from
            // R.string.close during composition through stringResource, so it follows the current
            // locale.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(id = R.string.close),
                tint = MarmaladeColors.coolGray100,
            )
        }

    @JvmField
    var lambda_2 =
        @Composable {
            // The Loading state needs no image, so this sample shows the carousel before any image
            // is available.
            RebrandingHeroCarousel(
                galleryState = GalleryState.Loading,
                galleryConfiguration = GalleryConfiguration(),
                urgencySignals = UrgencySignalsUI(listOf(Category.New, Category.Popular), emptyList()),
            )
        }

    @JvmField
    var lambda_3 =
        @Composable {
            RebrandingHeroCarousel(
                galleryState = GalleryState.Single(image = MOCK_IMAGE),
                galleryConfiguration = GalleryConfiguration(),
                urgencySignals = UrgencySignalsUI(listOf(Category.New, Category.Popular), emptyList()),
            )
        }

    /**
     * The MagicNumber suppression covers the literal 3 that sets the image count below.
     */
    @JvmField
    @Suppress("MagicNumber")
    var lambda_4 =
        @Composable {
            // List(size = 3) { MOCK_IMAGE } repeats one image three times and toImmutableList
            // converts it before it goes to Multi; the second argument is an empty list and
            // onImageClick ignores taps.
            RebrandingHeroCarousel(
                galleryState = GalleryState.Multi(
                    images = List(size = 3) { MOCK_IMAGE }.toImmutableList(),
                    emptyList(),
                    onImageClick = {},
                ),
                galleryConfiguration = GalleryConfiguration(),
                urgencySignals = UrgencySignalsUI(listOf(Category.New, Category.Popular), emptyList()),
            )
        }

    @JvmField
    @Suppress("MagicNumber")
    var lambda_5 =
        @Composable {
            // Same as lambda_4 except for the count: ten copies of MOCK_IMAGE instead of three.
            RebrandingHeroCarousel(
                galleryState = GalleryState.Multi(
                    images = List(size = 10) { MOCK_IMAGE }.toImmutableList(),
                    emptyList(),
                    onImageClick = {},
                ),
                galleryConfiguration = GalleryConfiguration(),
                urgencySignals = UrgencySignalsUI(listOf(Category.New, Category.Popular), emptyList()),
            )
        }

    /**
     * Only lambda_1, the icon, has a getter; the four carousel samples are reachable only through
     * their fields.
     */
    fun `getLambda_1$ui_attendeePlaystoreRelease`(): @Composable () -> Unit = lambda_1
}
