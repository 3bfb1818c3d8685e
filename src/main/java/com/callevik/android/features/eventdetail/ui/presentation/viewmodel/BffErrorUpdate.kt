/*
 * Turns a failed Bff fetch event into a state reducer: applying it passes the event's error to the
 * component's onBffError and returns that call's result.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

private class BffErrorUpdate(private val error: EventDetailEvents.OnFetchBffInfoError) :
    (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(stateAndTrackError: RebrandingDetailComponent): RebrandingDetailComponent =
        stateAndTrackError.onBffError(error.error)
}
