/*
 * Holds a video's length in seconds and the played percentage, and turns them into the same
 * ListingClickPauseVideo effect as PauseVideoClick.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Effect emitted when the listing video is paused
 */
internal class PauseVideoClickSecond(
    private val videoSecondsDuration: Int,
    private val percVideoPlayed: Int
) : () -> EventDetailEffects {

    /**
     * Named arguments keep the two Int values from being swapped, a mistake the compiler could not
     * catch by type.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.ListingClickPauseVideo(
            videoSecondsDuration = videoSecondsDuration,
            percVideoPlayed = percVideoPlayed
        )
}
