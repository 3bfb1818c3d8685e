package com.callevik.android.ui.video.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.callevik.android.ui.video.VideoPlayerListeners

/**
 * The observable state of one player for the video composables: whether it is playing, buffering
 * or failed, and whether the controller overlay shows. Player events are mirrored into Compose
 * state and reported to [listeners].
 */
@Stable
class MediaState internal constructor(
    player: Player?,
    private val listeners: VideoPlayerListeners,
) {
    var player: Player? by mutableStateOf(player)
        internal set

    /** Whether the controller overlay (play/pause, time bar) is shown. */
    var isControllerShowing: Boolean by mutableStateOf(false)

    var isPlaying: Boolean by mutableStateOf(player?.isPlaying ?: false)
        private set

    var playbackState: Int by mutableStateOf(player?.playbackState ?: Player.STATE_IDLE)
        private set

    var playerError: PlaybackException? by mutableStateOf(player?.playerError)
        private set

    val isBuffering: Boolean get() = playbackState == Player.STATE_BUFFERING

    /** The controller stays until playback runs: while idle, ended, paused or failed. */
    val shouldShowControllerIndefinitely: Boolean
        get() = playerError != null ||
            playbackState == Player.STATE_IDLE ||
            playbackState == Player.STATE_ENDED ||
            !(player?.playWhenReady ?: false)

    internal val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            this@MediaState.isPlaying = isPlaying
            if (isPlaying) listeners.onVideoPlaybackStart() else listeners.onVideoPlaybackStop()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            this@MediaState.playbackState = playbackState
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
            playerError = error
        }

        override fun onPlayerError(error: PlaybackException) {
            listeners.onPlaybackError(error)
        }
    }
}

/**
 * Remembers a [MediaState] for [player]; its listener is attached while the player is in the
 * composition and moved when another player is passed.
 */
@Composable
fun rememberMediaState(player: Player?, listeners: VideoPlayerListeners = VideoPlayerListeners()): MediaState {
    val state = remember { MediaState(player, listeners) }
    state.player = player
    DisposableEffect(player) {
        player?.addListener(state.playerListener)
        onDispose { player?.removeListener(state.playerListener) }
    }
    return state
}
