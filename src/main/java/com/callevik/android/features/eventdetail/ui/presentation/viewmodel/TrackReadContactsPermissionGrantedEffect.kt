/*
 * Takes no input and always returns the TrackReadContactsPermissionGranted effect object.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

object TrackReadContactsPermissionGrantedEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.TrackReadContactsPermissionGranted
    }
}
