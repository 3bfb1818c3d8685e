/*
 * Returns the TrackEventWithLineupOpen effect value each time it is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

private object TrackEventWithLineupOpenEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackEventWithLineupOpen
}
