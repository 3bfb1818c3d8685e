/*
 * Turns a successful Bff fetch event into a state reducer that merges the event's info into the
 * component through the component's plus operator.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

private class BffSuccessUpdate(
    private val bff: EventDetailEvents.OnFetchBffInfoSuccess,
) :
    (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(stateAndTrack: RebrandingDetailComponent): RebrandingDetailComponent =
        stateAndTrack + bff.info
}
