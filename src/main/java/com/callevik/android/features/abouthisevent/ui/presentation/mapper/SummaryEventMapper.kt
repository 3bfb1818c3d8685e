/*
 * Turns a loaded EventAbout or a NetworkFailure into the Summary screen's UI model, and wires each
 * back button to emit SummaryEffects.BackPressed through the supplied effect callback. The
 * callback receives an optional lambda that produces the effect, so it is up to the callback when
 * that lambda runs. SummaryReducer calls both mappers with the same callback signature and wraps
 * their results in view states.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.mapper

import com.callevik.android.features.abouthisevent.ui.presentation.SummaryErrors
import com.callevik.android.features.abouthisevent.ui.presentation.SummaryUiError
import com.callevik.android.features.abouthisevent.ui.presentation.SummaryUiModel
import com.callevik.android.features.abouthisevent.ui.presentation.viewmodel.SummaryEffects
import com.callevik.android.features.abouthisevent.ui.presentation.views.SimpleNavBarListeners
import com.callevik.android.features.abouthisevent.ui.presentation.views.SimpleNavBarState
import com.callevik.android.features.aboutthisevent.core.domain.models.EventAbout
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.image.ImageResource
import kotlinx.collections.immutable.toImmutableList

/**
 * The images list picks the carousel variant: one or more images give a media list, and an empty
 * list gives NoMedia. Videos and description pass through unchanged.
 */
fun EventAbout.toUiModel(
    effect: ((() -> SummaryEffects)?) -> Unit
): SummaryUiModel {
    // The back listener captures effect, so effect is called only when back is pressed, not while
    // mapping.
    val simpleNavBarState = SimpleNavBarState(
        listeners = SimpleNavBarListeners(
            onBack = {
                effect { SummaryEffects.BackPressed }
            }
        )
    )

    // The carousel height is fixed at 99 with no placeholder, and each ImageResource gets null as
    // its third argument.
    val heroCarouselState =
        if (images.isNotEmpty()) {
            // Each image URL doubles as its original URL; three images give three
            // ImageResource entries in the same order.
            HeroCarouselState.MediaList(
                mediaList = images.map { ImageResource(url = it, originalUrl = it, null) }
                    .toImmutableList(),
                height = 99,
                placeholder = null
            )
        } else {
            HeroCarouselState.NoMedia
        }

    return SummaryUiModel(
        navBarState = simpleNavBarState,
        carouselState = heroCarouselState,
        videoList = videos,
        description = description
    )
}

/**
 * Every NetworkFailure maps to ConnectivityError, and none of the failure's own data is read. The
 * error screen still gets a working back listener.
 */
fun NetworkFailure.toSummaryError(
    effect: ((() -> SummaryEffects)?) -> Unit
): SummaryUiError =
    SummaryUiError(
        navBarState = SimpleNavBarState(
            listeners = SimpleNavBarListeners(
                onBack = { effect { SummaryEffects.BackPressed } }
            )
        ),
        error = SummaryErrors.ConnectivityError
    )
