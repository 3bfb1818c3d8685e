/*
 * Creates one ExoPlayer per Context and hands it out through a State, so readers recompose when it
 * appears or is cleared. Two independent effects share that state. One owns the player's lifetime.
 * The other pauses playback on ON_STOP, looking the player up at event time, so it pauses
 * whichever player is current.
 */
package com.callevik.android.ui.video.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * An ExoPlayer owned by the composition: built on entry, paused when the lifecycle stops and
 * released when it leaves the composition (the state then holds null).
 */
@Composable
fun rememberManagedExoPlayer(): State<Player?> {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val playerState: MutableState<Player?> = remember { mutableStateOf(null) }
    // Keyed on context: a new context disposes of this effect, which releases the old player
    // before a new one is built.
    DisposableEffect(context) {
        val player = ExoPlayer.Builder(context).build()
        playerState.value = player
        onDispose {
            // The state is cleared before release, so readers are not handed a released player.
            playerState.value = null
            player.release()
        }
    }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) playerState.value?.pause()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return playerState
}
