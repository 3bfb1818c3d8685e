/*
 * Holds a network failure until invoked, then produces an ErrorReceived effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.language.core.errors.NetworkFailure

/** An effect carrying a received error */
internal class TrackErrorEffect(
    private val error: NetworkFailure
) : () -> EventDetailEffects {
    /**
     * Each call builds a new effect wrapping the same error.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.ErrorReceived(error)
}
