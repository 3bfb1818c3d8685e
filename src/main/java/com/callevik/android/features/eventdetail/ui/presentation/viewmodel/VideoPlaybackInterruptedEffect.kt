/*
 * Takes no input and always returns the VideoPlaybackInterrupted effect object.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

object VideoPlaybackInterruptedEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.VideoPlaybackInterrupted
}
