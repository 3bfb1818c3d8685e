/*
 * Defers creating a TrackLike effect for the stored string until invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal class TrackLikeEffect(
    private val value: String
) : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.TrackLike(value)
}
