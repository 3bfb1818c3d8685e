package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Effect emitted when the listing video is unmuted
 */
internal object UnmuteVideoClick : () -> EventDetailEffects {

    /**
     * Always returns the same singleton effect, so every unmute click is indistinguishable
     * downstream.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.ListingClickUnmuteVideo
}
