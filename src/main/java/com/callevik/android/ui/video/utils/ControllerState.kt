/*
 * Keeps the current player's duration, position and buffered position as Compose state, and sends
 * play, pause and seek commands to that player. The player is read through mediaState on every
 * access, so a player swapped into that state is used at once. The three times are not pushed by
 * the player. They change only when triggerPositionUpdate runs, which happens at construction and
 * after each command; callers must call it themselves to follow playback.
 */
package com.callevik.android.ui.video.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.media3.common.C
import androidx.media3.common.Player

/**
 * What the controller shows of [mediaState]'s player: play/pause and the playback position, which
 * is read again on [triggerPositionUpdate].
 */
@Stable
class ControllerState internal constructor(private val mediaState: MediaState) {
    private val player: Player? get() = mediaState.player

    var durationMs: Long by mutableLongStateOf(0L)
        private set
    var positionMs: Long by mutableLongStateOf(0L)
        private set
    var bufferedPositionMs: Long by mutableLongStateOf(0L)
        private set

    init {
        triggerPositionUpdate()
    }

    /** Pause shows while the player plays or is about to (ready to play, not ended or failed). */
    val showPause: Boolean
        get() = mediaState.isPlaying || (
            mediaState.playbackState != Player.STATE_ENDED &&
                mediaState.playbackState != Player.STATE_IDLE &&
                mediaState.playerError == null &&
                player?.playWhenReady == true
            )

    fun playOrPause() {
        val player = player ?: return
        if (showPause) {
            player.pause()
        } else {
            // From idle the player must be prepared before it can play. From ended it is sent back
            // to the default position of its current item (C.TIME_UNSET), so play restarts the
            // item instead of staying at its end.
            when (player.playbackState) {
                Player.STATE_IDLE -> player.prepare()
                Player.STATE_ENDED -> player.seekTo(player.currentMediaItemIndex, C.TIME_UNSET)
            }
            player.play()
        }
        triggerPositionUpdate()
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
        triggerPositionUpdate()
    }

    fun triggerPositionUpdate() {
        val player = player
        // An unknown duration comes back as C.TIME_UNSET and is shown as 0. A negative value or a
        // missing player also gives 0.
        durationMs = player?.duration?.takeIf { it != C.TIME_UNSET }?.coerceAtLeast(0L) ?: 0L
        positionMs = player?.currentPosition?.coerceAtLeast(0L) ?: 0L
        bufferedPositionMs = player?.bufferedPosition?.coerceAtLeast(0L) ?: 0L
    }
}

/**
 * Keyed on mediaState, so a different MediaState gets a fresh ControllerState.
 */
@Composable
fun rememberControllerState(mediaState: MediaState): ControllerState =
    remember(mediaState) { ControllerState(mediaState) }
