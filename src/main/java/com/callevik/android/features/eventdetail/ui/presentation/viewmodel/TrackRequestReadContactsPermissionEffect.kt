/*
 * Takes no input and always returns the TrackRequestReadContactsPermission effect object.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

object TrackRequestReadContactsPermissionEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.TrackRequestReadContactsPermission
    }
}
