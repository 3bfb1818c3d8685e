/*
 * Gives the cross-fade used when the ticket total changes: the new price fades in from fully
 * transparent while the old one fades out to fully transparent.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with

@OptIn(ExperimentalAnimationApi::class)
internal object PricingContentTransition : () -> ContentTransform {
    override operator fun invoke(): ContentTransform {
        return (fadeIn(initialAlpha = 0.0f) with fadeOut(targetAlpha = 0.0f))
    }
}
