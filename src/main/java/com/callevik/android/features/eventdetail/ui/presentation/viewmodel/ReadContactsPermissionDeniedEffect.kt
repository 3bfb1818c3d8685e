/*
 * Returns the singleton TrackReadContactsPermissionDenied effect, so one shared object serves
 * every call.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal object ReadContactsPermissionDeniedEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.TrackReadContactsPermissionDenied
}
