/*
 * Builds paired transitions: content grows downward from its top edge while fading in from 30%
 * opacity, and collapses toward its top edge while fading out, both over 500 ms.
 */
package com.callevik.android.ui.utilities

import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

/**
 * remember keeps the same transition object across recompositions of the caller instead of
 * building a new one each time.
 */
@Composable
fun acquireEnterTransition() = remember {
    val expandFrom = Alignment.Top
    expandVertically(
        animationSpec = tween(500),
        expandFrom = expandFrom
    )
        .plus(
            fadeIn(
                animationSpec = tween(500),
                initialAlpha = 0.3f
            )
        )
}

@Composable
fun acquireExitTransition() = remember {
    val shrinkFrom = Alignment.Top
    shrinkVertically(
        animationSpec = tween(500),
        shrinkTowards = shrinkFrom
    )
        .plus(
            fadeOut(
                animationSpec = tween(500)
            )
        )
}
