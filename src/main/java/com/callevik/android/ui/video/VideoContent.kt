package com.callevik.android.ui.video

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.callevik.android.ui.video.utils.Media
import com.callevik.android.ui.video.utils.MediaState
import com.callevik.android.ui.video.utils.rememberManagedExoPlayer
import com.callevik.android.ui.video.utils.rememberMediaState

/**
 * A reusable video content that can be used both in the listing page and on the full-screen page.
 *
 * In the listing page, the video will start playing muted, and on the full-screen (simple detail) page, it will play
 * unmuted. When playing on full-screen, closing or clicking unmute (in that session, i.e. without
 * destroying the composable) will preserve the unmute state when re-composed.
 *
 * @param modifier The [Modifier] object.
 * @param isFullScreen A flag indicating whether playing on full-screen or not.
 * @param isLoop A flag indicating whether the video is allowed to loop.
 * @param contentScale The video display scale type.
 * @param url The video URL.
 * @param listeners A [VideoPlayerListeners] object for the video control bar's action callbacks.
 * @param playerInit The [Player] object if this is required to be used, otherwise, null.
 */
@Composable
fun VideoContent(
    modifier: Modifier = Modifier,
    isFullScreen: Boolean,
    isLoop: Boolean = true,
    contentScale: ContentScale = ContentScale.Fit,
    url: String,
    listeners: VideoPlayerListeners = VideoPlayerListeners(),
    playerInit: Player? = null
) {
    // Starts unmuted, but volume still comes out as 0 outside full-screen, because getVideoVolume
    // only returns 1 when both full-screen and unmuted hold.
    val isMutedValue = remember { mutableStateOf(false) }

    // Use the input player if supplied, otherwise create a new ExoPlayer
    val playerState = if (playerInit != null) {
        remember { mutableStateOf(playerInit) }
    } else {
        rememberManagedExoPlayer()
    }

    // Runs on every recomposition, so toggling isMutedValue takes effect at once without
    // relaunching the effect below.
    playerState.value?.volume = getVideoVolume(
        isFullScreen = isFullScreen,
        isMuted = isMutedValue.value
    )

    val state = rememberMediaState(player = playerState.value, listeners = listeners)

    // Keyed on both the player and the url, so a new url or a swapped player reloads the media
    // item, while recomposition alone does not reload it.
    LaunchedEffect(key1 = playerState.value, key2 = url) {
        playerState.value?.let { player ->
            // Do not create a new media item if playing on the same video
            if (player.currentMediaItem?.mediaId == url) {
                // The url doubles as the media id, so returning here keeps the current playback
                // position when the same video is shown again on the same player.
                return@LaunchedEffect
            } else {
                val mediaItem = MediaItem.Builder()
                    .setMediaId(url)
                    .setUri(url)
                    .build()
                player.apply {
                    playWhenReady = true
                    // Volume is set again here because this effect runs after composition, and the
                    // player may have been handed in with a different volume.
                    volume = getVideoVolume(isFullScreen = isFullScreen, isMuted = isMutedValue.value)
                    // REPEAT_MODE_ONE repeats only the current item, which is the one item that
                    // setMediaItem leaves in the playlist.
                    repeatMode = if (isLoop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                    // setMediaItem replaces whatever was queued before, and prepare() then starts
                    // loading it; playWhenReady set above makes playback begin once it is ready.
                    setMediaItem(mediaItem)
                    prepare()
                }
            }
        }
    }

    // Both branches render the same display, and only the wrapping container changes with
    // orientation.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            VideoContentDisplay(
                modifier = modifier,
                state = state,
                isFullScreen = isFullScreen,
                contentScale = contentScale,
                isMutedValue = isMutedValue,
                listeners = listeners
            )
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VideoContentDisplay(
                modifier = modifier,
                state = state,
                isFullScreen = isFullScreen,
                contentScale = contentScale,
                isMutedValue = isMutedValue,
                listeners = listeners
            )
        }
    }
}

@Composable
private fun VideoError(messageError: String?) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = messageError ?: "",
            modifier = Modifier
                .background(
                    color = Color(0x80808080),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun VideoContentDisplay(
    modifier: Modifier,
    state: MediaState,
    isFullScreen: Boolean,
    contentScale: ContentScale,
    isMutedValue: MutableState<Boolean>,
    listeners: VideoPlayerListeners
) {
    Media(
        modifier = modifier
            .aspectRatio(
                if (isFullScreen) {
                    // Full-screen uses a portrait 9:16 box, so the width is 9/16 of the height;
                    // the listing uses a square box.
                    9f / 16f
                } else {
                    1f
                }
            ).background(color = Color.Black),
        state = state,
        contentScale = contentScale,
        isLeading = true,
        isShowController = false,
        isFullScreen = isFullScreen,
        buffering = {
            CircularProgressIndicator()
        },
        errorMessage = { error ->
            VideoError(messageError = error.message)
        },
        controlBar = {
            Controller(
                modifier,
                contentScale,
                state,
                ControlBarConfiguration(
                    isFullScreen = isFullScreen,
                    isMuted = isMutedValue.value,
                    muteClicked = {
                        isMutedValue.value = !isMutedValue.value
                    }
                ),
                listeners
            )
        },
        isRewind = true,
        isForward = true,
        onListingClickFullScreenVideo = listeners.onListingClickFullScreenVideo
    )
}

/**
 * Gives 1f only for full-screen and unmuted; all three other combinations give 0f. For example,
 * isFullScreen=false with isMuted=false still gives 0f.
 */
private fun getVideoVolume(isFullScreen: Boolean, isMuted: Boolean) = if (isFullScreen && isMuted.not()) 1f else 0f
