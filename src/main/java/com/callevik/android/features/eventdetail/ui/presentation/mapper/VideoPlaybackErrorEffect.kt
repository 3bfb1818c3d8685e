/*
 * Captures a video id, its location and the playback exception, then on each call returns a
 * playback-error effect with all three, in that order.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.media3.common.PlaybackException
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.VideoLocation

private class VideoPlaybackErrorEffect(
    private val id: String,
    private val videoLocation: VideoLocation,
    private val exception: PlaybackException,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.VideoPlaybackError(id, videoLocation, exception)
}
