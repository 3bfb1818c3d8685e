package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Effect emitted when the listing video is unmuted
 */
internal object UnmuteVideoClickSecond : () -> EventDetailEffects {

    /**
     * Returns the same effect as UnmuteVideoClick, so both sources produce an identical unmute
     * event.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.ListingClickUnmuteVideo
}
