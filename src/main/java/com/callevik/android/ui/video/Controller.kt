/*
 * Draws a video overlay driven by the media state. While the controller is showing, a dimmed layer
 * with a centred play/pause button fades in and hides itself after three seconds unless it is
 * pinned. In full-screen configuration a bottom bar with a scrubbing time bar and a mute toggle is
 * drawn as well. One controller state, remembered from the media state, is shared by the button
 * and the bar. Scrubbing pins the overlay through a shared flag, and each play/pause tap bumps a
 * counter that restarts the hide timer.
 */
package com.callevik.android.ui.video

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.color.MarmaladeColors
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.ui.video.utils.ControllerState
import com.callevik.android.ui.video.utils.MediaState
import com.callevik.android.ui.video.utils.TimeBar
import com.callevik.android.ui.video.utils.rememberControllerState
import com.callevik.app.ui.R

import kotlinx.coroutines.delay

@Composable
fun Controller(
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    mediaState: MediaState,
    controlBarConfiguration: ControlBarConfiguration,
    listeners: VideoPlayerListeners,
) {
    // Crossfade animates between the shown and hidden layouts whenever isControllerShowing
    // changes, including when the hide timer below sets it to false.
    Crossfade(targetState = mediaState.isControllerShowing, modifier = modifier) { show ->
        val controllerState = rememberControllerState(mediaState)

        // This is true only between the start and the stop of a scrub, and it keeps the hide timer
        // from running during that time.
        val isPinnedShowing = remember { mutableStateOf(false) }

        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            if (show) {
                // When this value flips from true to false, the effect key changes and the timer
                // starts from zero.
                val shouldStayVisible = mediaState.shouldShowControllerIndefinitely ||
                    isPinnedShowing.value
                // This counter is used only as an effect key. Each increment cancels the pending
                // delay and starts a new one, so a tap 2.5 s in gives another full 3 s.
                val showControlsLaunchEffectKey = remember { mutableIntStateOf(0) }
                // Hides the controls after a timeout unless they are pinned; restarted when the key changes.
                LaunchedEffect(!shouldStayVisible, showControlsLaunchEffectKey.intValue) {
                    if (!shouldStayVisible) {
                        delay(3000L)
                        // Writing false back to the media state flips the Crossfade target, which
                        // fades the overlay out.
                        mediaState.isControllerShowing = false
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color(0x98000000)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    PlayPauseButton(
                        state = controllerState,
                        scale = contentScale,
                        hideEffectResetAction = { showControlsLaunchEffectKey.intValue++ },
                        listeners = listeners,
                    )
                }
            }
            // This sits outside the show check, so in full screen the bar stays on screen even
            // after the timed overlay hides.
            if (controlBarConfiguration.isFullScreen) {
                // Scrub start and stop toggle the pinned flag read above, which links the bar to
                // the hide timer.
                ControlBar(
                    state = controllerState,
                    isMuted = controlBarConfiguration.isMuted,
                    muteClicked = {
                        controlBarConfiguration.muteClicked()
                        if (controlBarConfiguration.isMuted) listeners.onListingClickUnmuteVideo()
                    },
                    scrubbingStartClicked = { isPinnedShowing.value = true },
                    scrubbingStopClicked = { isPinnedShowing.value = false },
                )
            }
        }
    }
}

@Composable
private fun BoxScope.ControlBar(
    modifier: Modifier = Modifier,
    state: ControllerState,
    isMuted: Boolean,
    muteClicked: () -> Unit = {},
    scrubbingStartClicked: () -> Unit = {},
    scrubbingStopClicked: () -> Unit = {},
) {
    // Periodically refreshes the playback position shown in the time bar.
    LaunchedEffect(Unit) {
        while (true) {
            // The bar refreshes the position about five times a second while it is composed. The
            // loop ends when the effect is cancelled as the bar leaves composition.
            delay(200L)
            state.triggerPositionUpdate()
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .zIndex(1f)
            .align(Alignment.BottomCenter)
            .padding(
                start = MarmaladeSpacing.xLarge,
                end = MarmaladeSpacing.xLarge,
                bottom = MarmaladeSpacing.xXXLarge,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The time bar has a fixed 300 dp width. Gesture exclusion keeps system edge swipes from
        // taking drags that start on the bar.
        TimeBar(
            modifier = Modifier
                .width(300.dp)
                .systemGestureExclusion().height(7.dp),
            durationMs = state.durationMs,
            positionMs = state.positionMs,
            bufferedPositionMs = state.bufferedPositionMs,
            scrubbingStartClicked = { scrubbingStartClicked() },
            scrubbingStopClicked = {
                scrubbingStopClicked()
                state.seekTo(it)
            },
            centeredX = true,
        )
        // The mute click asks the caller to flip its muted state (reporting an unmute); the icon changes only when
        // the caller passes a new configuration.
        MutedButton(isMuted = isMuted, onClick = { muteClicked() })
    }
}

/**
 * This is a centred round button that toggles playback, restarts the hide timer and reports a
 * pause event.
 */
@Composable
private fun BoxScope.PlayPauseButton(
    modifier: Modifier = Modifier,
    state: ControllerState,
    scale: ContentScale,
    hideEffectResetAction: () -> Unit,
    listeners: VideoPlayerListeners,
) {
    IconButton(
        onClick = {
            if (scale != ContentScale.Crop) {
                // The timer is reset before toggling, so the overlay gets a full three seconds
                // after every accepted tap.
                hideEffectResetAction()
                state.playOrPause()
                // showPause is read after the toggle; the event fires only when it is false. The
                // percentage uses integer maths: a position of 15000 ms out of 60000 ms gives 100
                // * 15000 / 60000 = 25.
                if (!state.showPause) {
                    // call the analytics event only when the pause button is clicked.
                    listeners.onListingClickPauseVideo(
                        state.durationMs.toInt() * 1000,
                        (
                            (
                                100 * state.positionMs /
                                    state.durationMs
                                ).toInt()
                            ),
                    )
                }
            }
        },
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(color = MarmaladeTheme.semanticColors.inverse.background.base, shape = CircleShape)
            .align(Alignment.Center),
        interactionSource = remember { MutableInteractionSource() },
    ) {
        // The icon shows the action the next tap would take: pause while showPause is true, play
        // otherwise.
        Icon(
            painter = painterResource(
                id = if (state.showPause) {
                    R.drawable.ic_media_control_pause
                } else {
                    R.drawable.ic_media_control_play
                },
            ),
            tint = MarmaladeColors.coolGray100,
            contentDescription = null,
        )
    }
}

/**
 * This button holds no state of its own. Its icon follows isMuted from the caller, and each tap is
 * forwarded unchanged.
 */
@Composable
private fun RowScope.MutedButton(
    modifier: Modifier = Modifier,
    isMuted: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(color = MarmaladeTheme.semanticColors.inverse.background.base, shape = CircleShape),
    ) {
        Icon(
            painter = painterResource(
                id = if (isMuted) {
                    // The muted icon shows while the caller reports muted; otherwise the
                    // high-volume icon is drawn.
                    R.drawable.ic_media_volume_mute
                } else {
                    R.drawable.ic_media_volume_high
                },
            ),
            tint = MarmaladeColors.coolGray100,
            contentDescription = null,
        )
    }
}
