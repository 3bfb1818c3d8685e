/*
 * Turns a contacts permission result into event dispatches for the event detail screen.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

private class PermissionResultAction(
    private val event: (EventDetailEvents) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // A grant dispatches two events in order, the tracking event first and then ToFindFriends,
        // while a denial sends only the tracking event.
        when (granted) {
            true -> {
                event(EventDetailEvents.TrackReadContactsPermissionGranted)
                event(EventDetailEvents.ToFindFriends)
            }
            false -> event(EventDetailEvents.TrackReadContactsPermissionDenied)
        }
    }
}
