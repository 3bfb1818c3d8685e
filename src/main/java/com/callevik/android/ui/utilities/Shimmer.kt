/*
 * Produces a shimmering brush for loading views: a diagonal linear gradient in the theme's
 * onBackground colour, strong at both ends and faint in the middle, whose end point keeps sliding
 * back and forth so each recomposition that reads it draws a moving highlight.
 */
package com.callevik.android.ui.utilities

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

import com.callevik.android.theme.EBTheme

@Composable
fun determineBrushForLoadingView(): Brush {
    val gradient = listOf(
        EBTheme.colors.onBackground.copy(alpha = 0.9f),
        EBTheme.colors.onBackground.copy(alpha = 0.2f),
        EBTheme.colors.onBackground.copy(alpha = 0.9f)
    )
    val transition = rememberInfiniteTransition()
    // The value runs from 0 to 1000 over 1200 ms with FastOutSlowIn easing, then reverses, so the
    // gradient's end sweeps out along the diagonal and back without a jump.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    return Brush.linearGradient(
        colors = gradient,
        start = Offset(10f, 10f),
        end = Offset(translateAnimation.value, translateAnimation.value)
    )
}
