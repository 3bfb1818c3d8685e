/*
 * Defers creating a TrackDislike effect for the stored string until invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal class TrackDislikeEffect(
    private val value: String
) : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.TrackDislike(value)
}
