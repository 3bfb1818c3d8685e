/*
 * Captures a video id and its location and returns a playback-start effect with both each time it
 * is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.VideoLocation

private class VideoPlaybackStartEffect(
    private val id: String,
    private val videoLocation: VideoLocation,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.VideoPlaybackStart(id, videoLocation)
}
