/*
 * Maps an interrupted video playback to its fixed effect through a stateless singleton function.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Event of trigger 'Video Playback Interrupted'
 */
internal object VideoPlaybackInterruptedClick : () -> EventDetailEffects {
    /**
     * The block body with an explicit return behaves the same as the expression form that the
     * other mappers use.
     */
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.VideoPlaybackInterrupted
    }
}
