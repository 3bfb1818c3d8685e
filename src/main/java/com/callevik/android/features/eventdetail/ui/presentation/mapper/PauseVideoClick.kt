/*
 * Captures a video's length in seconds and the played percentage, and, when invoked, reports them
 * as the pause effect for the listing video.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Effect emitted when the listing video is paused
 */
internal class PauseVideoClick(
    private val videoSecondsDuration: Int,
    private val percVideoPlayed: Int
) : () -> EventDetailEffects {

    /**
     * Both captured values pass through unchanged, and nothing here checks their range.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.ListingClickPauseVideo(
            videoSecondsDuration = videoSecondsDuration,
            percVideoPlayed = percVideoPlayed
        )
}
