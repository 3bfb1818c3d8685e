/*
 * Holds two composable lambdas as single shared instances on an object, so callers reuse them
 * rather than building new ones. The first draws an empty centered box that fills its space. The
 * second takes a playback error and draws nothing. Each is wrapped with composableLambdaInstance
 * and then cast to a plain function type that ends in Composer and Int.
 */
@file:Suppress("PackageNaming", "UNCHECKED_CAST")

package com.callevik.android.ui.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.common.PlaybackException

internal object ComposableSingletonsVideoContentKt {
    // Empty full-size box, centered
    internal val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -706496479,
            false,
            @Composable {
                // The content block is empty, so the box has no child to center and only takes up
                // the space.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) { }
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * The exception comes first in Function3, ahead of Composer and Int, and it is ignored.
     */
    internal val `lambda-2`: Function3<PlaybackException, Composer, Int, Unit> =
        composableLambdaInstance(
            1680098404,
            false,
            @Composable { _: PlaybackException -> }
        ) as Function3<PlaybackException, Composer, Int, Unit>
}
