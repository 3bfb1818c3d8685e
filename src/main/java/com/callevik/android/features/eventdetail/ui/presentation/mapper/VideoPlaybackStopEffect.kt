/*
 * Pairs a video id with its location and, when invoked, returns the matching playback-stop effect
 * with both values.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.VideoLocation

private class VideoPlaybackStopEffect(
    private val id: String,
    private val videoLocation: VideoLocation,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.VideoPlaybackStop(id, videoLocation)
}
