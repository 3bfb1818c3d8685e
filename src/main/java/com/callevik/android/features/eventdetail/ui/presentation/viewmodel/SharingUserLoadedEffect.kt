/*
 * Forwards connectableUser from a TrackSharingUserLoaded event into an effect; any other event
 * subtype makes the cast throw ClassCastException when invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal class SharingUserLoadedEffect(
    private val event: EventDetailEvents,
) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.TrackSharingUserLoaded(
        (event as EventDetailEvents.TrackSharingUserLoaded).connectableUser,
    )
}
