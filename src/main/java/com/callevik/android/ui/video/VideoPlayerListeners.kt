/*
 * Groups the video player callbacks for errors, playback start and stop, and listing clicks; each
 * one defaults to a no-op, so callers override only those they need.
 */
package com.callevik.android.ui.video

import androidx.media3.common.PlaybackException

data class VideoPlayerListeners(
    val onPlaybackError: (PlaybackException) -> Unit = { },
    val onVideoPlaybackStart: () -> Unit = { },
    val onVideoPlaybackStop: () -> Unit = { },
    val onListingClickPauseVideo: (Int, Int) -> Unit = { _, _ -> },
    val onListingClickUnmuteVideo: () -> Unit = { },
    val onListingClickFullScreenVideo: () -> Unit = { },
)
