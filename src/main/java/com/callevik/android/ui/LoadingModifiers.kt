package com.callevik.android.ui

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.ui.utilities.determineBrushForLoadingView

/**
 * Draws the loading shimmer in the given shape instead of the content.
 */
fun Modifier.loading(shape: Shape = RectangleShape): Modifier = composed {
    val brush = determineBrushForLoadingView()
    clip(shape).drawWithContent { drawRect(brush) }
}

/**
 * The loading shimmer while isLoading, the content otherwise.
 */
fun Modifier.loading(isLoading: Boolean, shape: Shape = RectangleShape): Modifier =
    if (isLoading) loading(shape) else this

/**
 * The loading shimmer while the state is a Placeholder (or PlaceholderStatus.LOADING), the content
 * otherwise.
 */
fun Modifier.loading(state: Any?, shape: Shape = RectangleShape): Modifier =
    loading(state is Placeholder || state == PlaceholderStatus.LOADING, shape)

/**
 * The loading shimmer while the status is LOADING, the content once it is CONTENT.
 */
fun Modifier.applyLoadingShimmer(status: PlaceholderStatus, shape: Shape = RectangleShape): Modifier =
    loading(status == PlaceholderStatus.LOADING, shape)

/**
 * The loading shimmer in the Marmalade screens' shape: small rounded corners.
 */
fun Modifier.rebrandingLoading(shape: Shape = RoundedCornerShape(MarmaladeRadii.small)): Modifier = loading(shape)

/**
 * Pads the top by the status bar's height, so content drawn edge to edge starts below it.
 */
fun Modifier.statusBarTopInset(): Modifier = composed {
    windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
}

/**
 * Makes the element clickable, with the default ripple.
 */
fun Modifier.clickable(onClick: () -> Unit): Modifier = foundationClickable(onClick = onClick)
