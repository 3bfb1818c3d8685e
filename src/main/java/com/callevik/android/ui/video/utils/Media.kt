/*
 * Hosts a platform PlayerView inside Compose with its built-in controller turned off, and layers
 * the caller's composables over it. The isShowController and isLeading parameters are pushed into
 * the shared MediaState or its player through effects. The view's player and resize mode are
 * reapplied on every update pass. A ContentScale is mapped in two steps: first to a ResizeMode,
 * then to an AspectRatioFrameLayout constant.
 */
package com.callevik.android.ui.video.utils

import android.view.ViewGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * Shows the video of [state]'s player with the app's own overlays: [buffering] while it buffers,
 * [errorMessage] when playback fails and [controlBar] above the picture. In the listing a tap opens
 * the full-screen video; in full screen a tap shows or hides the controller, and a double tap on
 * the left or right third seeks back or forward (when [isRewind] / [isForward]). A media that is
 * not [isLeading] (not the one in front) is paused.
 */
@Composable
fun Media(
    modifier: Modifier = Modifier,
    state: MediaState,
    contentScale: ContentScale = ContentScale.Fit,
    isLeading: Boolean = true,
    isShowController: Boolean = false,
    isFullScreen: Boolean = false,
    buffering: @Composable () -> Unit = {},
    errorMessage: @Composable (PlaybackException) -> Unit = {},
    controlBar: @Composable () -> Unit = {},
    isRewind: Boolean = false,
    isForward: Boolean = false,
    onListingClickFullScreenVideo: () -> Unit = {},
) {
    // This runs only when the parameter changes. A new value overrides any toggling done by taps,
    // and later taps flip it again until the parameter changes once more.
    LaunchedEffect(isShowController) {
        state.isControllerShowing = isShowController
    }
    // The player is also a key, so a player attached later is paused too when this media is not
    // leading.
    LaunchedEffect(state.player, isLeading) {
        if (!isLeading) state.player?.pause()
    }
    Box(
        modifier = modifier.pointerInput(isFullScreen, isRewind, isForward) {
            detectTapGestures(
                onTap = {
                    if (isFullScreen) {
                        state.isControllerShowing = !state.isControllerShowing
                    } else {
                        onListingClickFullScreenVideo()
                    }
                },
                onDoubleTap = { offset ->
                    val player = state.player ?: return@detectTapGestures
                    when {
                        // The thirds are measured on this Box's size. For example, with a width of
                        // 900 px, a double tap at x = 200 (below 300) seeks back and one at x =
                        // 700 (above 600) seeks forward. The middle third does nothing.
                        isRewind && offset.x < size.width / 3f -> player.seekBack()
                        isForward && offset.x > size.width * 2f / 3f -> player.seekForward()
                    }
                },
            )
        },
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                PlayerView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    // Off so the view's own controls never cover the app's controlBar.
                    useController = false
                }
            },
            update = { view ->
                view.player = state.player
                view.resizeMode = contentScale.toResizeMode().toAspectRatioMode()
            },
        )
        val error = state.playerError
        // An error wins over buffering: a failed player shows only the error content.
        when {
            error != null -> errorMessage(error)
            state.isBuffering -> Box(Modifier.fillMaxSize()) { buffering() }
        }
        // Composed last inside the Box, so it is drawn above the picture and the other overlays.
        controlBar()
    }
}

/**
 * Any other ContentScale, such as Inside or None, falls back to Fit.
 */
internal fun ContentScale.toResizeMode(): ResizeMode = when (this) {
    ContentScale.Crop -> ResizeMode.Zoom
    ContentScale.FillBounds -> ResizeMode.Fill
    ContentScale.FillWidth -> ResizeMode.FixedWidth
    ContentScale.FillHeight -> ResizeMode.FixedHeight
    else -> ResizeMode.Fit
}

private fun ResizeMode.toAspectRatioMode(): Int = when (this) {
    ResizeMode.Fit -> AspectRatioFrameLayout.RESIZE_MODE_FIT
    ResizeMode.FixedWidth -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
    ResizeMode.FixedHeight -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
    ResizeMode.Fill -> AspectRatioFrameLayout.RESIZE_MODE_FILL
    ResizeMode.Zoom -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
}
